/*
 * Turns WorkManager input data into one system notification. doWork checks the title, body and
 * type fields, builds an intent that opens the app's launch activity, and passes it to
 * showNotification. For the link type, the click link travels as an intent extra, and an optional
 * image URL is downloaded for the large icon. On Android 8 and later, showNotification makes sure
 * a channel exists before posting, then reads the small icon and accent color from manifest
 * metadata.
 */
package com.zenrolio.marketing.service.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import channel.NotificationChannelHelper
import com.zenrolio.foundation.android.ApplicationBase
import java.net.URL
import unnamed.AnalyticsEventLogger

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Type, body and title are all required; a missing key ends the work with failure, which
        // WorkManager does not retry.
        val type: String = inputData.getString(TYPE) ?: return Result.failure()

        val body = inputData.getString(BODY) ?: return Result.failure()

        val title = inputData.getString(TITLE) ?: return Result.failure()

        return if (type == TYPE_LINK) {
            // Only the link type needs a click link; if it is missing, no notification is shown.
            val clickLink = inputData.getString(CLICK_LINK) ?: return Result.failure()
            val imageName = inputData.getString(IMAGE_NAME)
            val largeIcon: Bitmap? =
                imageName?.let {
                    // A download or decode error is logged and the large icon becomes null, so the
                    // notification still goes out without an image.
                    runCatching { URL(it).openStream().use { stream -> BitmapFactory.decodeStream(stream) } }
                        .onFailure(AnalyticsEventLogger::logException).getOrNull()
                }
            // Wraps the app's launch intent in a new Intent; CLEAR_TOP brings an existing instance
            // of that activity to the top instead of stacking another one.
            val intent = Intent(applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // These extras let the launched activity recognise a link notification and find the
            // link to open.
            intent.putExtra(TYPE, TYPE_LINK)
            intent.putExtra(CLICK_LINK, clickLink)

            showNotification(title, body, intent, largeIcon)
            Result.success()
        } else if (type == TYPE_OTHER) {
            val intent =
                Intent(applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            showNotification(title, body, intent, null)
            Result.success()
        } else {
            // Any unknown type is handled the same way as the default type: a plain launch with no
            // extras.
            val intent =
                Intent(applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            showNotification(title, body, intent, null)
            Result.success()
        }
    }

    fun showNotification(
        title: String,
        body: String,
        intent: Intent,
        largeIcon: Bitmap?
    ) {
        val notificationManager =
            ApplicationBase.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is prepared, created and configured only when none is found, so the sound
            // set below applies just once, when the channel is created.
            val channel = NotificationChannelHelper.findChannel(notificationManager)

            if (channel == null) {
                NotificationChannelHelper.prepare()

                val newChannel = NotificationChannelHelper.createChannel().apply {
                    NotificationChannelHelper.configure(this)
                    setSound(
                        soundUri,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                }

                notificationManager.createNotificationChannel(newChannel)
            }
        }
        // FLAG_ONE_SHOT lets this intent be sent only once; from Android 12 one of the mutability
        // flags is required.
        val pendingIntent = PendingIntent.getActivity(
            ApplicationBase.getInstance(),
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        )
        // The notification is posted to the channel id "marketing".
        val builder = NotificationCompat
            .Builder(ApplicationBase.getInstance(), "marketing")
        val applicationInfo: ApplicationInfo =
            applicationContext.packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
        // getInt returns 0 when the key is absent; for example, with no entry the value is 0 and
        // applicationInfo.icon is used.
        val defaultNotificationIconId =
            applicationInfo.metaData
                .getInt("com.google.firebase.messaging.default_notification_icon")

        val appIcon =
            if (defaultNotificationIconId != 0) defaultNotificationIconId else applicationInfo.icon

        builder.run {
            setSmallIcon(
                appIcon
            )
            val defaultNotificationColor =
                applicationContext.packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
                    .getInt("com.google.firebase.messaging.default_notification_color")

            // Zero leaves the color unset; any other value is a color resource id, resolved with
            // ResourcesCompat from Android 6 and with Resources.getColor before that.
            setColor(
                if (defaultNotificationColor == 0) {
                    0
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ResourcesCompat.getColor(
                        applicationContext.resources, defaultNotificationColor, null
                    )
                } else {
                    applicationContext.resources.getColor(defaultNotificationColor)
                }
            )

            setLargeIcon(largeIcon)
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)

            setSound(soundUri)
            setContentIntent(pendingIntent)

        }

        // Because the id is always 0, each new notification replaces any earlier one from this
        // worker that is still shown.
        notificationManager.notify(0, builder.build())
    }

    companion object {

        private const val TYPE_LINK = "open_link"

        private const val TYPE_OTHER = "default"

        private const val BODY = "body"

        private const val TITLE = "title"

        private const val CLICK_LINK = "click_link"

        private const val TYPE = "type"

        private const val IMAGE_NAME = "image_name"

    }

}
