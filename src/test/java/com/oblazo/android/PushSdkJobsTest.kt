/*
 * Exercises the push SDK's normal work against PushApiServer. It covers registering the device
 * with its FCM token and a visit event, counting a tapped in-app message and opening its link, the
 * manifest entries of the SDK's services and receivers, and NightService's foreground
 * notification. start and stop set up and tear down a fresh server and ApiUrl.PROPERTY around each
 * test. Robolectric records started services and activities instead of running them. The tap test
 * therefore takes the recorded service intent and runs StatisticInAppService itself, then reads
 * the recorded activity start.
 */
package com.oblazo.android

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.oblazo.android.commons.utils.ApiUrl
import com.oblazo.android.commons.utils.PreferenceUtils
import com.oblazo.android.inapp.HiddenInAppActivity
import com.oblazo.android.inapp.services.StatisticInAppService
import com.oblazo.android.services.NightService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.PushApiServer

/** The push SDK's own jobs against its server's stand-in: registration, an in-app message tapped, its components. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the stand-in; Conscrypt's EC parameters break it
class PushSdkJobsTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        PushApiServer.start(0)
        System.setProperty(ApiUrl.PROPERTY, PushApiServer.url())
    }

    @After
    fun stop() {
        System.clearProperty(ApiUrl.PROPERTY)
        PushApiServer.stop()
    }

    @Test
    fun theDeviceIsRegisteredWithItsPushToken() {
        val sdk = PushSdk("local-app-key")
        sdk.tokenHeldByFcm("fcm-token-1")
        sdk.init()
        // Waiting for either field lets an error end the wait early, so the next assert reports it
        // instead of a 30-second timeout.
        sdk.idleUntil("registration") { sdk.device != null || sdk.error != null }
        assertEquals(null, sdk.error)
        // The token and the visit can reach the server after the device callback. This second wait
        // holds until the single device has a pushToken and at least one event.
        sdk.idleUntil("push token and visit on the server") {
            PushApiServer.devices().singleOrNull()?.let { it.has("pushToken") && it.getAsJsonArray("events").size() > 0 } == true
        }
        val registered = PushApiServer.devices().single()
        // The device id the server gave must be the one the SDK saved in preferences.
        assertEquals(registered["deviceId"].asString, PreferenceUtils.getDeviceId(sdk.app))
        assertEquals("fcm-token-1", registered["pushToken"].asString)
        assertEquals("android", registered["platform"].asString)
        assertEquals("visit", registered.getAsJsonArray("events")[0].asJsonObject["type"].asString)
    }

    @Test
    fun aTappedInAppMessageIsCountedAndOpensItsLink() {
        val sdk = PushSdk("local-app-key")
        sdk.tokenHeldByFcm("fcm-token-1")
        sdk.init()
        sdk.idleUntil("registration") { sdk.device != null }
        // This link travels as an extra of the tap intent, and the test expects it to be the
        // activity started at the end.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/boleta"))
        val tap = Intent(sdk.app, HiddenInAppActivity::class.java)
            .putExtra(StatisticInAppService.EXTRA_INAPP_ID, 42)
            .putExtra(StatisticInAppService.EXTRA_CLICKED_BUTTON, "accept")
            .putExtra("StatisticInAppService.EXTRA_INTENT_ACTION", link)
        // setup takes the activity through create, start and resume. The activity is expected to
        // start StatisticInAppService with the id and button.
        Robolectric.buildActivity(HiddenInAppActivity::class.java, tap).setup()

        // nextStartedService removes and returns the first service intent the application
        // recorded.
        val statistics = shadowOf(sdk.app).nextStartedService
        assertEquals(StatisticInAppService::class.java.name, statistics.component!!.className)
        // The recorded intent is handed to a built service, and startCommand runs it with flags 0
        // and startId 1.
        Robolectric.buildService(StatisticInAppService::class.java, statistics).create().startCommand(0, 1)
        sdk.idleUntil("in-app click on the server") {
            PushApiServer.devices().single().getAsJsonArray("events").any { it.asJsonObject["type"].asString == "inApp" }
        }
        // single also fails if the tap was counted more than once.
        val click = PushApiServer.devices().single().getAsJsonArray("events").map { it.asJsonObject }.single { it["type"].asString == "inApp" }
        assertEquals(42, click["inAppId"].asInt)
        assertEquals("accept", click["clickedButton"].asString)
        // The activity started last must carry the link's URI as its data.
        assertEquals("https://app.example/boleta", shadowOf(sdk.app).nextStartedActivity.dataString)
    }

    @Test
    fun theManifestDeclaresTheSdkComponents() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        // Each name is also the assertNotNull message, so a missing component is named in the
        // failure.
        listOf("services.StatisticService", "services.NightService", "inapp.services.StatisticInAppService",
            "services.WifiStatusService").forEach {
            assertNotNull(it, pm.getServiceInfo(ComponentName(app, "com.oblazo.android.$it"), 0))
        }
        listOf("receivers.BootReceiver", "receivers.LocationReceiver", "receivers.WifiWakeLockReceiver").forEach {
            assertNotNull(it, pm.getReceiverInfo(ComponentName(app, "com.oblazo.android.$it"), 0))
        }
        // The boot broadcast, limited to the app's package, must reach exactly one receiver:
        // BootReceiver.
        val boot = pm.queryBroadcastReceivers(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName), 0)
        assertEquals(listOf("com.oblazo.android.receivers.BootReceiver"), boot.map { it.activityInfo.name })
    }

    @Test
    fun theNightServiceForegroundNoticeHasItsChannel() {
        // Only create is run, so the foreground notification must already be posted by onCreate.
        val service = Robolectric.buildService(NightService::class.java).create().get()
        val notice = shadowOf(service).lastForegroundNotification
        // With no channelId, let is skipped and the null fails the assert. The channel must also
        // be registered with NotificationManager.
        assertNotNull(notice.channelId?.let { service.getSystemService(NotificationManager::class.java).getNotificationChannel(it) })
        assertNotNull(notice.smallIcon)
    }
}
