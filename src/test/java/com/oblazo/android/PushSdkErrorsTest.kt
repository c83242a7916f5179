/*
 * Checks how the push SDK reports failures, and how it prunes its in-app show-once list, against a
 * fresh PushApiServer for each test. Before each test, start installs the host providers, starts
 * the server and points ApiUrl.PROPERTY at its url. stop clears that property and stops the
 * server, so no test sees another test's server. Each test prepares preferences or the token
 * store, starts the SDK through PushSdk or Oblazo.logIn, and idles until a callback reports. It
 * then checks the error code and what the server recorded.
 */
package com.oblazo.android

import com.oblazo.android.callbacks.DeviceCallback
import com.oblazo.android.commons.models.Error
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.utils.ApiUrl
import com.oblazo.android.commons.utils.PreferenceUtils
import com.oblazo.android.models.Device
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.PushApiServer

/** The push SDK's error paths and the in-app show-once rule, against its server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the stand-in; Conscrypt's EC parameters break it
class PushSdkErrorsTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        PushApiServer.start(0)
        // url() is read after start, so the property holds the address the started server has.
        System.setProperty(ApiUrl.PROPERTY, PushApiServer.url())
    }

    @After
    fun stop() {
        System.clearProperty(ApiUrl.PROPERTY)
        PushApiServer.stop()
    }

    @Test
    fun withoutAPushTokenTheDeviceIsRegisteredAndTheTokenErrorReported() {
        val sdk = PushSdk("local-app-key")
        // With an empty token store the SDK has no FCM token. The test expects the device to be
        // registered anyway, without a pushToken, and PUSH_TOKEN_ERROR to be reported.
        sdk.tokenHeldByFcm(null)
        sdk.init()
        sdk.idleUntil("the token error") { sdk.error != null }
        assertEquals(ErrorCode.PUSH_TOKEN_ERROR, sdk.error!!.errorCode)
        // single() also fails unless exactly one device reached the server.
        assertFalse(PushApiServer.devices().single().has("pushToken"))
    }

    @Test
    fun anAppKeyTheServerDoesNotKnowIsRefused() {
        val sdk = PushSdk("unknown-app-key").init()
        sdk.idleUntil("the refusal") { sdk.error != null }
        assertEquals(ErrorCode.API_APPKEY_NOT_VALID, sdk.error!!.errorCode)
        // A refused key leaves the server with no device at all.
        assertEquals(0, PushApiServer.devices().size)
    }

    @Test
    fun aDeviceTheServerLostIsNotFoundAtLogIn() {
        val sdk = PushSdk("local-app-key")
        // These preferences look like a device registered earlier under an id the server does not
        // hold. If onSuccess were called instead, failure would stay null and idleUntil would time
        // out.
        PreferenceUtils.setAppKey(sdk.app, "local-app-key")
        PreferenceUtils.setDeviceId(sdk.app, "device-the-server-lost")
        var failure: Error? = null
        Oblazo.logIn(sdk.app, "56911111111", object : DeviceCallback(sdk.app) {
            override fun onSuccess(device: Device?) {}
            override fun onFail(error: Error?) { failure = error }
        })
        sdk.idleUntil("the failure") { failure != null }
        assertEquals(ErrorCode.API_DEVICE_NOT_FOUND, failure!!.errorCode)
    }

    @Test
    fun anUnreachableServerIsReportedAsAFailedInit() {
        // The server is stopped before init, so no request can reach it. The code the test expects
        // for this case is API_PARAMETER_MISSING.
        PushApiServer.stop()
        val sdk = PushSdk("local-app-key").init()
        sdk.idleUntil("the failure") { sdk.error != null }
        assertEquals(ErrorCode.API_PARAMETER_MISSING, sdk.error!!.errorCode)
    }

    @Test
    fun inAppMessagesShownStayMarkedUntilTheirExpiry() {
        val sdk = PushSdk("local-app-key")
        sdk.tokenHeldByFcm("fcm-token-1")
        // Each entry is stored as a JSON string inside the array, not as a nested object. That is
        // why it is read back with getString and parsed again.
        val shown = { id: String, expiry: String -> JSONObject().put("inAppId", id).put("expiredDate", expiry).put("numberOfShowed", 1).toString() }
        // Entry "7" expired in 2000 and entry "8" expires in 2999. After registration only "8" may
        // remain.
        PreferenceUtils.setInAppShowOnce(sdk.app, JSONArray().put(shown("7", "2000-01-01T00:00:00")).put(shown("8", "2999-01-01T00:00:00")).toString())
        sdk.init()
        sdk.idleUntil("registration") { sdk.device != null }
        val kept = JSONArray(PreferenceUtils.getInAppShowOnce(sdk.app))
        assertEquals(listOf("8"), (0 until kept.length()).map { JSONObject(kept.getString(it)).getString("inAppId") })
    }
}
