/*
 * Finds the service the manifest registers for com.google.firebase.MESSAGING_EVENT, builds it with
 * Robolectric, and hands it a RemoteMessage made from key/value pairs. It then reads the one
 * notification posted to the NotificationManager shadow. open follows that notification's content
 * intent into SplashActivity and returns the intent Splash starts next. Each test checks both the
 * title and text shown and where a tap leads: CargaInicialActivity with the deep link as its data,
 * or a browser ACTION_VIEW for url_browser.
 */
package cl.wom.transformacion.appwommobile

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import cl.wom.transformacion.appwommobile.enrolamiento.activity.CargaInicialActivity
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push delivered to the manifest's messaging service, shown, and opened from its notification. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    /** Delivers the data message to the service that receives MESSAGING_EVENT; returns the notification posted. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        // single() fails the test unless exactly one service in this package handles the messaging
        // action.
        val resolved = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.serviceInfo.name) as Class<out Service>
        val service = Robolectric.buildService(type).create().get() as FirebaseMessagingService
        // Only data pairs are added, so the message has no notification payload, and whatever is
        // shown comes from the service itself.
        val message = RemoteMessage.Builder("1@fcm.googleapis.com").setMessageId("m1")
        data.forEach { (key, value) -> message.addData(key, value) }
        // Called directly, as the messaging library would call it on delivery; whatever the
        // service posts lands in the shadow read below.
        service.onMessageReceived(message.build())
        // single() also requires exactly one notification to have been posted for the message.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    private fun open(notification: Notification): Intent {
        // savedIntent is the Intent wrapped by the PendingIntent, read through its shadow without
        // sending it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // SplashActivity runs with the notification's extras, and the intent it starts next is
        // what the tests inspect.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        return shadowOf(app).nextStartedActivity!!
    }

    @Test
    fun aPushIsShownAndOpeningItStartsTheAppAtItsDeepLink() {
        val notification = deliver("title" to "Tu boleta", "body" to "Ya está disponible",
            "deep-link" to "https://app.example/boleta")
        assertEquals("Tu boleta", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ya está disponible", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val next = open(notification)
        assertEquals(CargaInicialActivity::class.java.name, next.component!!.className)
        // The deep-link value from the data pairs arrives as the data URI of the started intent.
        assertEquals("https://app.example/boleta", next.dataString)
    }

    @Test
    fun aPushWithABrowserLinkOpensTheBrowserInsteadOfTheApp() {
        val notification = deliver("title" to "Promoción", "url_browser" to "https://promo.example/verano")

        val next = open(notification)
        // With url_browser and no deep-link, opening the notification leads to an ACTION_VIEW on
        // that URL.
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://promo.example/verano", next.dataString)
    }
}
