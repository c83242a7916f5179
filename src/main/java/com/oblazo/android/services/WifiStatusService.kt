/*
 * Runs as a scheduled job that records the current Wi-Fi network and then arms an alarm for the
 * next check. It does work only when network events, the Wi-Fi filter and a positive update
 * interval are all enabled in preferences. On Android 12 and later it registers a network callback
 * that reports the SSID and supplicant state through WifiUtils whenever Wi-Fi capabilities change,
 * keeping a single callback in a companion field. On older versions it reads the current
 * connection once from WifiManager. Afterwards an exact RTC alarm aimed at WifiWakeLockReceiver is
 * set using the configured interval in minutes.
 */
package com.oblazo.android.services

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.Log
import com.oblazo.android.commons.utils.PreferenceUtils
import com.oblazo.android.receivers.WifiWakeLockReceiver
import com.oblazo.android.utils.WifiUtils

class WifiStatusService: JobService() {
    companion object {
        /**
         * Shared across job runs so each new run can unregister the callback left by the previous
         * one before registering its own; without this, callbacks would pile up with every run.
         */
        private var wifiNetworkCallback: ConnectivityManager.NetworkCallback? = null
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val applicationContext: Context = applicationContext
        if(PreferenceUtils.getNetworkEventsEnabled(applicationContext) && PreferenceUtils.getWifiFilterEnabled(applicationContext) && PreferenceUtils.getNetworkUpdateMinutes(applicationContext) > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                val networkRequest = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
                val connectivityManager = applicationContext.getSystemService(ConnectivityManager::class.java)
                wifiNetworkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
                connectivityManager?.registerNetworkCallback(
                    networkRequest,
                    object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO){
                        override fun onCapabilitiesChanged(
                            network: Network,
                            networkCapabilities: NetworkCapabilities
                        ) {
                            super.onCapabilitiesChanged(network, networkCapabilities)
                            val wifiInfo: WifiInfo = networkCapabilities.transportInfo as WifiInfo

                            val ssid = wifiInfo.ssid
                            // Surrounding quotes are stripped before the SSID is passed on, so a
                            // network reported as "Home" in quotes becomes Home.
                            if (ssid != null) WifiUtils.INSTANCE.setWifiRequest(applicationContext,
                                ssid.replace("\"", "", false),
                                wifiInfo.supplicantState
                            )
                        }
                    }.also { wifiNetworkCallback = it }
                )
            }
            else {
                val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    ?: return false
                // The same quote stripping is applied to the SSID from the connection info read on
                // older versions.
                if (wifiManager.connectionInfo.ssid != null) {
                    WifiUtils.INSTANCE.setWifiRequest(
                        applicationContext,
                        wifiManager.connectionInfo.ssid.replace("\"", "", false),
                        wifiManager.connectionInfo.supplicantState
                    )
                }
            }

            // The alarm is set only inside the enabled branch, so the chain of checks stops as
            // soon as any of the three preference conditions fails.
            registerWifiAlarmService(applicationContext)
        }
        // Returning false tells JobScheduler the work finished synchronously, while the registered
        // network callback keeps running after the job ends.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning true asks JobScheduler to reschedule the job if the system stops it early.
        return true
    }

    /**
     * It registers the WifiAlarm to check the Wifi status
     */
    @SuppressLint("ScheduleExactAlarm")
    private fun registerWifiAlarmService(context: Context) {
        val log = Log("WifiStatusService", context)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intentWifiAlarmReceiver = Intent(context, WifiWakeLockReceiver::class.java)
        intentWifiAlarmReceiver.action = WifiWakeLockReceiver.ACTION_NETWORK_ALARM
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent,
        // so setting the alarm replaces any pending one instead of adding another.
        val wifiAlarmPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intentWifiAlarmReceiver,
            IntentUtils.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        try {
            log.d("WiFi Status Service->registerWifiAlarmService")
            val networkInterval = PreferenceUtils.getNetworkUpdateMinutes(context)
            // With an interval of 15 minutes the alarm fires 15 * 60 * 1000 = 900000 ms from now.
            alarmManager[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + networkInterval * 60 * 1000] =
                wifiAlarmPendingIntent
        } catch (e: NullPointerException) {
            log.e(e.toString())
        }
    }
}
