package testing

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.image.DatabaseState
import app.image.ImageRepository
import app.image.WallpaperPrefs
import com.selsarex.app.wallpaper.db.AppDatabase
import server.WallpaperServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Forgets the process-wide instances, which would otherwise outlive the files and server of an earlier test. */
fun forgetSingletons() {
    // Android has one Application a process; Robolectric makes one a test, so what caches it is forgotten too.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // Each class keeps its instance under its own field name.
    for ((owner, name) in listOf(AppDatabase::class.java to "INSTANCE", ImageRepository::class.java to "instance",
        WallpaperPrefs::class.java to "instance", ApiClient::class.java to "retrofit")) {
        // An open database is closed before its field is cleared, so its connection does not
        // outlive the test.
        val field = owner.getDeclaredField(name).apply { isAccessible = true }
        (field.get(null) as? AppDatabase)?.close()
        field.set(null, null)
    }
}

/** The package as Android installs it: Robolectric's install time is 0, which would make the rate dialog due. */
fun installNow() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
}

/** Starts the stand-in server on a copy of stubs/server/data and points NativeObject's base URL at it. */
fun startServer(root: File): WallpaperServer {
    // overwrite lets a root that already holds files take the seeded data again.
    File("stubs/server/data").copyRecursively(root, overwrite = true)
    // The URL is known only once the server runs, so the property is set afterwards.
    return WallpaperServer(root).also { System.setProperty("wallpaper.server.url", it.url()) }
}

/** The app's repository once the first start has seeded its four images from the assets. */
fun seededRepository(): ImageRepository {
    val repository = ImageRepository.getInstance(RuntimeEnvironment.getApplication())
    // Both checks are needed: four rows alone do not mean seeding has finished.
    waitFor { offMain { repository.database.imageDao().all.size } == 4 && !DatabaseState.isInitializing }
    return repository
}

/** Runs the block on another thread, as Room asks, and hands back its result or exception. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    // join() comes before reading result, so the other thread's write is visible here.
    Thread { result = runCatching(block) }.apply { start() }.join()
    // An exception from the block is rethrown on the calling thread.
    return result!!.getOrThrow()
}

/** Waits for background work, letting the main looper and its clock run meanwhile. */
fun waitFor(condition: () -> Boolean) {
    // At most 200 rounds, about 10 s of looper clock and 5 s of real sleep, before failing.
    repeat(200) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // Checked after the looper runs, so work posted to the main thread has been seen.
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not reached")
}
