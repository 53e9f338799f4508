package com.selsarex.app.wallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.WallpaperServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command, not part of the test run: starts the app as Android does (launcher intent →
 * MainApplication → launcher activity) with the stand-in server on stubs/server/data, lets it settle, prints the window's views and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // The data path is relative, so this must run from the project root.
        val server = WallpaperServer(File("stubs/server/data"))
        System.setProperty("wallpaper.server.url", server.url())
        println("stand-in server: ${server.url()}")
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if the manifest declares no launcher activity.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        // The manifest may name a class that is not compiled. The run then ends with a message
        // instead of failing.
        val activityClass = try {
            Class.forName(info.name)
        } catch (e: ClassNotFoundException) {
            println("no launcher activity is built yet: ${info.name}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<Activity>, launcher.setClassName(app, info.name))
        val activity = controller.setup().get()
        // Background work (database, server, images) runs on real threads; the main looper's clock moves with it.
        repeat(30) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // Runs whatever is already due, without moving the clock.
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView
        println("window of ${info.name}:")
        describe(decor, 0)
        // createBitmap rejects a zero width or height, which an unlaid window would have.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Cross-fades start on the first draw, so one draw comes before the clock moves on and the picture is taken.
        decor.draw(Canvas(bitmap))
        // 500 ms lets the animations started by the first draw finish before the second draw.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        decor.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the stream fails.
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")
    }

    private fun describe(view: View, depth: Int) {
        // Hidden and gone views are skipped together with their children.
        if (view.visibility != View.VISIBLE) return
        // Ids whose top byte is 0 come from generateViewId and have no resource name. runCatching
        // covers ids that have no entry.
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }
}
