/*
 * Handles Huawei push token updates and incoming push messages. A new token is compared with the
 * one kept in preferences, registered through HMSUtils when needed and then stored, while token
 * errors go to the log. Incoming message data is parsed as JSON into a Push. Only when that Push's
 * appKey matches the stored app key does a background coroutine fetch its optional image, hand it
 * to setImage and show the notification through HMSServiceUtils.
 */
package com.oblazo.android.hms.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.oblazo.android.commons.models.ErrorCode
import com.oblazo.android.commons.models.Push
import com.oblazo.android.commons.utils.ErrorUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.PreferenceUtils
import com.oblazo.android.hms.utils.HMSServiceUtils
import com.oblazo.android.hms.utils.HMSUtils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.net.URL

open class HMSMessagingService : HmsMessageService() {
    private val TAG: String = "[IND]HMSMessaging"
    /**
     * Holds the last Push parsed from an incoming message; it is replaced whenever a message's
     * data parses, even if its appKey does not match and nothing is shown.
     */
    var newPush: Push? = null

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        android.util.Log.d(TAG, "Refreshed Huawei token: $token")
        newToken(token)
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        val applicationContext = applicationContext
        val log = Log(TAG, applicationContext)
        // The tag is prepended to the message with no separator, and a null exception logs the tag
        // followed by the text null.
        log.e(TAG + e?.localizedMessage)
        log.writeLog()
    }

    /**
     * Receives the image loaded for the notification; does nothing here
     */
    fun setImage(bitmap: Bitmap?) {}

    private fun newToken(token: String?) {
        val applicationContext = applicationContext
        // Registers only when no token is stored yet, or when the new non-null token differs from the
        // stored one. The stored value is overwritten afterwards in every case, so this check must
        // run first to see the previous token.
        if (PreferenceUtils.getPushToken(applicationContext) == null || token != null && token != PreferenceUtils.getPushToken(applicationContext)) {
            HMSUtils.registerPushToken(applicationContext, token, -1)
        }
        PreferenceUtils.setPushToken(applicationContext, token)
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        val applicationContext: Context = applicationContext
        val log = Log(TAG, applicationContext)
        if (remoteMessage != null) {
            log.d("From: ${remoteMessage.from} To: ${remoteMessage.to}".trimIndent())
            log.writeLog()
            val data = remoteMessage.data
            if (data != null) {
                try {
                    // A JSONException from formatting the data or from building the Push ends
                    // handling of this message with only a printed stack trace and no
                    // notification.
                    val json = JSONObject(data)
                    log.i("Data: ${json.toString(4)}")
                    log.writeLog()
                    newPush = Push(applicationContext, json)
                    newPush?.let {
                        log.d("appKey: ${it.appKey}")
                        log.writeLog()
                        // A null appKey, or one different from the stored key, means the push is
                        // ignored silently.
                        if (it.appKey != null && it.appKey == PreferenceUtils.getAppKey(applicationContext)) {
                            GlobalScope.launch(Dispatchers.IO) {
                                // The image is cleared before the optional fetch, so a push
                                // without an image URL reaches setImage only with null.
                                setImage(null)
                                it.image?.let { url ->
                                    val handler = GlobalScope.async {
                                        getImage(url, log)
                                    }
                                    setImage(handler.await())
                                }
                                HMSServiceUtils.showNotification(applicationContext, it)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * It retrieves an image from a Url
     * @param url The url
     */
    suspend fun getImage(url: String?, log: Log): Bitmap? {
        // Returns null for a missing URL, and also when opening or decoding the stream throws,
        // after logging a PUSH_RECEPTION_ERROR with the exception's message.
        if (url == null) return null
        return try {
            // decodeStream returns null when the downloaded bytes are not a decodable image, which
            // callers treat as no image.
            BitmapFactory.decodeStream(URL(url).openStream())
        } catch (e: Exception) {
            return try {
                log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.errorId, e.localizedMessage))
                log.writeLog()
                null
            } catch (e: Exception) {
                log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.PUSH_RECEPTION_ERROR.errorId, e.localizedMessage))
                log.writeLog()
                null
            }
        }
    }
}
