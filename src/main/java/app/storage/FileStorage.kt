package app.storage

import android.content.Context
import loader.JsonLoader

/** The image lists the app holds without the network: those that ship in its assets. */
object FileStorage {

    /** The stored list of a content key, or "" when none is stored. */
    fun read(context: Context, key: String): String = JsonLoader.load(context, key) ?: ""
}
