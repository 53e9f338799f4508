package app.storage

import android.content.Context
import loader.JsonLoader
import java.io.File

/** The image lists the app holds without the network: those it fetched, else those that ship in its assets. */
object FileStorage {

    /** The stored list of a content key, or "" when none is stored. */
    fun read(context: Context, key: String): String =
        file(context, key).takeIf { it.exists() }?.readText() ?: JsonLoader.load(context, key) ?: ""

    /** Keeps the list of a content key that the app fetched, for the starts at which its version is current. */
    fun write(context: Context, key: String, json: String) = file(context, key).writeText(json)

    /**
     * The file lives in filesDir, so clearing app data or uninstalling removes it. read then falls
     * back to the assets copy.
     */
    private fun file(context: Context, key: String) = File(context.filesDir, "$key.json")
}
