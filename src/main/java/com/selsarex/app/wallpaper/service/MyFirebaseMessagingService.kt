/*
 * Turns incoming push messages that carry a notification payload into a system notification.
 * onMessageReceived ignores data-only messages and hands the payload to showNotification on an IO
 * coroutine, because that method blocks while it downloads the optional image. showNotification
 * builds a tap intent to MainActivity and adds a big-picture style when an image loaded. It then
 * makes sure the channel exists and posts under one fixed id. Token refreshes are received and
 * ignored.
 */
package com.selsarex.app.wallpaper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.selsarex.app.wallpaper.activity.MainActivity
import com.selsarex.app.wallpaper.myheroacademia.R
import kotlinx.coroutines.launch
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification ?: return

        GlobalScope.launch(Dispatchers.IO) {
            try {
                showNotification(this@MyFirebaseMessagingService, notification)
            } catch (e: Exception) {
                val className = Thread.currentThread().stackTrace[2].className
                Log.e(
                    "WALL_myheroacademia3#" + className?.substring(className.lastIndexOf(".") + 1),
                    "onMessageReceived",
                    e
                )
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    private fun showNotification(
        context: Context,
        notification: RemoteMessage.Notification
    ) {
        // Create intent to open the app when notification is tapped
        val intent = Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_ONE_SHOT lets this
        // intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Get image from URL for notification
        val icon: Bitmap? =
            if (notification.imageUrl != null)
                // Blocking download of the notification image; if it fails, the notification is
                // shown without it.
                Glide.with(context)
                    .asBitmap()
                    .load(notification.imageUrl)
                    .submit()
                    .runCatching { get() }.getOrNull()
            else
                null

        val channelId = "com.selsarex.app.wallpaper.myheroacademia.FCM"
        // On API 26 and above the channel's settings decide the sound, so this builder sound
        // matters only on older versions.
        val defaultSoundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        if (icon != null) {
            // The same bitmap fills both the expanded picture and the large icon shown while the
            // notification is expanded.
            val bigPictureStyle = NotificationCompat
                .BigPictureStyle()
                .bigLargeIcon(icon)
                .bigPicture(icon)
                .setBigContentTitle(notification.title)
                .setSummaryText(notification.body)

            notificationBuilder.setStyle(bigPictureStyle)
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so repeating
            // this call for each notification only refreshes its name.
            val channel = NotificationChannel(
                channelId,
                "FCM channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Because the id 5000 is fixed, each new notification replaces the one still shown.
        notificationManager.notify(5000, notificationBuilder.build())
    }
}
