/*
 * Handles app launch before the loading screen. onCreate sets up preferences, logs the FCM token
 * asynchronously, runs Initializer and starts the configuration fetch. It then chooses a path from
 * the launching intent. Without a deep-link extra and without data, or with a non-empty
 * url_browser extra, launchNextScreen opens that URL in a browser or else CargaInicialActivity.
 * Otherwise a deep-link extra becomes the intent's data and onNewIntent forwards action and data
 * to CargaInicialActivity.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.resources4.AttrIds
import app.screen.AuthScreen
import app.navigation.RumTracker
import startup.Initializer
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServicesConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class SplashActivity : FragmentActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // Only on API 26 (Android 8.0) is the requested orientation left unchanged.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            // Se instancia solo por los efectos de su constructor
            PreferencesManager(this)
            logFcmToken()

            try{
                // A failing Initializer is logged and does not stop startup.
                Initializer.init(this)
            }catch (e:Exception){
                e.printStackTrace()
            }

            ConfiguracionAppRepository.fetchConfigFromFirebase(this, 3)

            val urlBrowser = getIntent()?.getStringExtra("url_browser")
            val deepLink = getIntent()?.getStringExtra("deep-link")

            var isFromNotification = false

            // Any non-empty url_browser extra marks the launch as coming from a notification.
            if (urlBrowser!=null && urlBrowser.isNotEmpty()){
                isFromNotification = true
            }

            // For example, a launch with no extras and no data goes straight to launchNextScreen.
            // If url_browser is also present, that call opens the URL instead.
            if ((deepLink == null || deepLink.isEmpty()) && getIntent()?.data == null) {
                launchNextScreen()
                return
            }
            // The deep-link string is parsed into the intent's data, and onNewIntent is called
            // directly so this path and a real new intent share the same forwarding.
            if (!isFromNotification){
                if (deepLink != null) {
                    getIntent()?.setData(Uri.parse(deepLink))
                }
                onNewIntent(intent ?: Intent())
            }else{
                launchNextScreen()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        RumTracker.stopRumView(AuthScreen.Splash)
    }


    /**
     * Copies only action and data to CargaInicialActivity, not extras. It finishes this activity
     * so it drops out of the back stack.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val i = Intent(this@SplashActivity, CargaInicialActivity::class.java)
        i.action = intent.action
        i.data = intent.data

        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        startActivity(i)
        finish()
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(AuthScreen.Splash)
    }

    private fun logFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> logTokenResult(task) }
    }

    private fun logTokenResult(task: Task<String>) {
        // A failed token request is ignored.
        if (task.isSuccessful) {
            // Get new FCM registration token
            val token = task.result
            AppLogger.e("AppWomMobile", "getInstanceId succeeded: $token")
        }
    }

    private fun launchNextScreen() {
        val url = getUrlFromIntent()
        if (url != null && url.isNotEmpty()) {
            try {
                val uri = Uri.parse(url)
                if (isWebUri(uri)) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
                ServicesConfig.getServicesFileName()
                val intent = Intent(this, CargaInicialActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
                overridePendingTransition(AttrIds.exitAnim,AttrIds.exitAnim)
            }
        finish()
    }

    private fun isWebUri(uri: Uri): Boolean {
        // A URI without a scheme, such as a relative path, is rejected.
        val scheme = uri.scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

   private fun getUrlFromIntent(): String? {
        return try {
            // Reads the same extra that onCreate checks; any exception while reading extras is
            // treated as no URL.
            intent?.extras?.getString("url_browser")
        } catch (e: Exception) {
            null
        }
    }


}
