package app.util

import android.content.Context
import android.content.res.Resources

/** Looks up string resources by name. */
internal object ResourceLookup {

    /** The string resource of that name in the package, or null when there is none. */
    fun getString(name: String, resources: Resources, packageName: String?): String? {
        // getIdentifier returns 0 when the package has no string of that name, and 0 is never a
        // valid resource id.
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id == 0) null else resources.getString(id)
    }

    fun getPackageName(context: Context): String = context.packageName
}
