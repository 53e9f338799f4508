/*
 * A shared-element callback whose mapping step leaves the names and views unchanged.
 */
package com.selsarex.app.wallpaper.activity

import android.view.View
import androidx.core.app.SharedElementCallback

class SharedElementMapper : SharedElementCallback() {

	override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
		// do nothing
	}

}
