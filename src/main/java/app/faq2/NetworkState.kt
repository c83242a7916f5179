/*
 * Reads connectivity state: airplane mode from global settings, mobile data through a reflective
 * call on ConnectivityManager, and Wi-Fi from WifiManager. Two request flags come from
 * PreferencesManager, and openSettings opens the system settings screen.
 */
package app.faq2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import cl.wom.transformacion.helpers.PreferencesManager

object NetworkState {
    @JvmStatic
    fun isAirplaneModeOn(activity: Activity): Boolean {
        return Settings.Global.getInt(activity.applicationContext.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0
    }

    /**
     * Calls the hidden getMobileDataEnabled by reflection. A null activity gives false, and so
     * does any failure, which is also logged.
     */
    @JvmStatic
    fun isMobileDataEnabled(activity: Activity?): Boolean {
        var mobileDataEnabled = false
        if (activity != null) {
            val cm = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            try {
                val cmClass = Class.forName(cm.javaClass.name)
                val method = cmClass.getDeclaredMethod("getMobileDataEnabled")

                method.isAccessible = true

                mobileDataEnabled = method.invoke(cm) as Boolean
            } catch (e: Exception) {
                Log.e("AppWomMobile", "[WomCheckUtil] isNetwork Error al obtener status Network ", e)
            }
        }


        return mobileDataEnabled
    }

    fun openSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    /**
     * Both request flags default to true when unset, so until a value is stored this returns false
     * and isOtaRequested returns true.
     */
    fun isApnNotRequested(context: Context?): Boolean {
        val prefMgr = PreferencesManager(context)
        return !prefMgr.getBooleanPreference("SOLICITO_APN", true)
    }

    fun isOtaRequested(context: Context?): Boolean {
        val prefMgr = PreferencesManager(context)
        return prefMgr.getBooleanPreference("SOLICITO_OTA", true)
    }

    /**
     * False unless an activity with an application context yields a WifiManager that reports Wi-Fi
     * enabled.
     */
    fun isWifiOn(activity: Activity?): Boolean {
        var wifi: WifiManager? = null
        if (activity != null) {
            if (activity.applicationContext != null) {
                wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            }
        }
        return wifi != null && wifi.isWifiEnabled
    }
}
