/*
 * Checks how MyFirebaseMessagingService turns incoming Firebase messages into posted
 * notifications. Before each test a local wallpaper server starts in a fresh temporary folder, so
 * the picture a message points to can be fetched; the server is closed after each test. Each test
 * builds the service through Robolectric and feeds it a RemoteMessage made from a Bundle. It then
 * reads the notifications held by the shadowed NotificationManager.
 */
package com.selsarex.app.wallpaper.service

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.WallpaperServer
import testing.startServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow for the current list rather than keeping a snapshot
     * from construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private lateinit var server: WallpaperServer

    @Before
    fun setUp() {
        server = startServer(folder.root)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun notificationMessagePostsItsTitleTextAndPicture() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // Setting "gcm.n.e" to "1" marks the bundle as a notification message, so
            // RemoteMessage reads the gcm.notification title, body and image keys as its
            // notification.
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New wallpapers")
            putString("gcm.notification.body", "Five new scenes")
            putString("gcm.notification.image", server.url() + "images/scenes_2.jpg")
        }))

        // The picture is downloaded before the notification is posted, so the notification arrives
        // asynchronously and the test polls instead of asserting at once.
        waitFor { notifications.size == 1 }
        val extras = notifications.single().extras
        assertEquals("New wallpapers", extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Five new scenes", extras.getString(Notification.EXTRA_TEXT))
        // Only presence is checked: a picture extra shows that the image URL was fetched and
        // decoded.
        assertNotNull(extras.get(Notification.EXTRA_PICTURE))
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("key", "value") }))
        // With nothing posted there is no condition to wait on, so a fixed pause gives any
        // background work time to post before emptiness is asserted.
        Thread.sleep(300)
        assertTrue(notifications.isEmpty())
    }
}
