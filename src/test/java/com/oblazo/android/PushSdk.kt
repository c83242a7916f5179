package com.oblazo.android

import android.app.Application
import android.os.Looper
import com.oblazo.android.callbacks.InitCallBack
import com.oblazo.android.commons.models.Error
import com.oblazo.android.models.Device
import com.oblazo.android.models.Permission
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK started as its host starts it, with the app's Firebase sender id, and what it reported. */
internal class PushSdk(private val appKey: String) {
    val app: Application get() = RuntimeEnvironment.getApplication()
    @Volatile var device: Device? = null
    @Volatile var error: Error? = null

    /** The token FCM fetched earlier, kept where FirebaseMessaging keeps it. */
    fun tokenHeldByFcm(token: String) {
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|$SENDER_ID|*",
            JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit()
    }

    fun init(): PushSdk {
        Oblazo.init(app, Configuration.Builder(appKey, SENDER_ID).build(), object : InitCallBack() {
            override fun onNewUserRegistered(device: Device?) { this@PushSdk.device = device }
            override fun onOblazoInitialized(permission: Array<Permission>?, device: Device?) { this@PushSdk.device = device }
            override fun onErrorInitialized(error: Error?) { this@PushSdk.error = error }
        })
        return this
    }

    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        const val SENDER_ID = "100000000000"
    }
}
