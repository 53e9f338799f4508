package loader

import android.content.Context
import java.io.FileNotFoundException

/** Reads the JSON lists that ship in the app's assets (assets/<name>.json). */
object JsonLoader {

    /** The file's text, or null when the app ships no such file. */
    fun load(context: Context, name: String): String? = try {
        context.assets.open("$name.json").bufferedReader().use { it.readText() }
    } catch (e: FileNotFoundException) {
        null
    }
}
