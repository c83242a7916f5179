/*
 * Runs the push SDK in Robolectric tests the way a host app starts it. tokenHeldByFcm fills or
 * empties FirebaseMessaging's token store before init is called. init starts Oblazo with the given
 * app key and SENDER_ID, and the InitCallBack writes the device or the error into the two volatile
 * fields. Tests then call idleUntil, which runs the main looper until one of those fields, or any
 * other condition, turns true. The fields are volatile so the polling test thread sees whatever
 * the callbacks wrote.
 */
package com.oblazo.android

import android.app.Application
import android.os.Looper
import com.oblazo.android.callbacks.InitCallBack
import com.oblazo.android.commons.models.Error
import com.oblazo.android.models.Device
import com.oblazo.android.models.Permission
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK started as its host starts it, with the app's Firebase sender id, and what it reported. */
internal class PushSdk(private val appKey: String) {
    val app: Application get() = RuntimeEnvironment.getApplication()
    @Volatile var device: Device? = null
    @Volatile var error: Error? = null

    /** The token FCM fetched earlier (null: none), in the store FirebaseMessaging keeps it in (one a process). */
    fun tokenHeldByFcm(token: String?) {
        // getInstance runs before the store is read. get(null) reads store as a static field,
        // through reflection because it is not public.
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // deleteAll clears any token left from an earlier test. A null token stops here, so the
        // store stays empty.
        store.javaClass.getDeclaredMethod("deleteAll").apply { isAccessible = true }.invoke(store)
        if (token == null) return
        // The app's versionCode is saved as text with the token; for example, versionCode 1 is
        // saved as "1".
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // The arguments go to saveToken in this order: an empty string, the sender id, the token,
        // then the version.
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", SENDER_ID, token, version)
    }

    /**
     * init returns this, so a test can write PushSdk(key).init() in one expression.
     */
    fun init(): PushSdk {
        Oblazo.init(app, Configuration.Builder(appKey, SENDER_ID).build(), object : InitCallBack() {
            override fun onNewUserRegistered(device: Device?) { this@PushSdk.device = device }
            // Registration and initialization both record the device; the permissions array is
            // ignored.
            override fun onOblazoInitialized(permission: Array<Permission>?, device: Device?) { this@PushSdk.device = device }
            override fun onErrorInitialized(error: Error?) { this@PushSdk.error = error }
        })
        return this
    }

    /**
     * done is checked before the deadline, so a condition that is already true returns at once.
     * Between polls the main looper's queued tasks run and the thread sleeps 20 ms. After 30 s,
     * check throws IllegalStateException with the what text.
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * The same id goes into the Configuration and into saveToken, so the seeded token belongs
         * to the sender the SDK is set up with.
         */
        const val SENDER_ID = "100000000000"
    }
}
