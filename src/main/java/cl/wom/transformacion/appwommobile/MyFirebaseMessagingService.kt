/*
 * Turns each incoming FCM message into a system notification. onMessageReceived passes the message
 * to showNotification. That method takes the title and body from the notification block, falling
 * back to the data map. It copies every data entry into the extras of an Intent for SplashActivity
 * and posts the notification on a single high-importance channel.
 */
package cl.wom.transformacion.appwommobile

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        showNotification(remoteMessage)
    }

    /**
     * A push that arrives while the app is in the foreground is shown as FCM shows it in the
     * background: a tap opens SplashActivity with the data payload (url_browser, deep-link) as
     * extras.
     */
    private fun showNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body = remoteMessage.notification?.body ?: remoteMessage.data["body"]
        // A notification is posted if either the title or the body is present; only a message with
        // neither is dropped.
        if (title == null && body == null) return
        val intent = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        remoteMessage.data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The current time, truncated to Int, serves as both the PendingIntent request code and
        // the notification id. Pushes at different moments therefore stay separate and keep their
        // own extras, while two in the same millisecond share an id and the later replaces the
        // earlier.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // If the NotificationManager cannot be obtained, the push is dropped without any notice.
        val manager = getSystemService(NotificationManager::class.java) ?: return
        // Channels exist only from API 26. Creating the same id on every push is allowed and keeps
        // the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(requestCode, notification)
    }

    companion object {
        /**
         * Channel creation and the builder both use this id, so the two must match.
         */
        private const val CHANNEL_ID = "default"
    }
}
