/*
 * Checks that Robolectric starts the packaged MainApplication, that MainApplication.appContext()
 * returns its application context, and that app_name resolves to "Wallpapers".
 */
package com.selsarex.app.wallpaper

import com.selsarex.app.wallpaper.myheroacademia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartsTest {

    @Test
    fun packagedAppStartsWithItsApplicationAndResources() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertEquals(app.applicationContext, MainApplication.appContext())
        assertEquals("Wallpapers", app.getString(R.string.app_name))
    }
}
