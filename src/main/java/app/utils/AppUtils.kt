/*
 * Top-level helpers for system bar colours, timestamps and a small time-stamped cache kept through
 * PreferencesManager. saveToCache writes an object as JSON under its key and the save time under
 * the key plus "_CACHE_FECHA". isCacheValid later reads that second entry and checks it against a
 * lifetime in seconds. isSsoCacheValid instead reads a date stored under the key itself and treats
 * it as the expiry moment. Both checks return false when the stored text is missing or fails to
 * parse.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.gson.GsonBuilder
import resources.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Suffix joined with "_" to a cache key to name the entry that holds that key's save time.
 */
private const val CACHE_FECHA = "CACHE_FECHA"

fun Activity.setSystemBarColors() {
    window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.cp_ID_SystemStatebar_Color)
    window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.cp_ID_NavigationBar_Color)
    // Without this flag the window does not draw the bar backgrounds, so the two colours set above
    // would not show.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Plain assignment replaces any other system UI flags and asks for dark status bar icons.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}


fun currentDateTime(): String = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Calendar.getInstance().time)

/**
 *  Permite tener un objeto en caché
 *  1- Guarda el Objeto en formato JSON
 *  2- Almacena la FECHA correspondiente al momento de la consulta
 *
 */
fun saveToCache(context: Context?, objesto: Any?, key: String) {
    val preferencesManager = PreferencesManager(context)
    // The date format only matters for Date fields inside the object being serialised.
    val gson = GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
    preferencesManager.setPreference(
        key,
        gson.toJson(objesto)
    )//[Guardando objeto en Cache]
    // This must stay the same pattern that isCacheValid parses, or every later check fails to
    // parse and reports the cache as invalid.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    preferencesManager.setPreference(
        key + "_" + CACHE_FECHA,
        sdf.format(Date())
    )//[Guardando Fecha del objeto en Cache]
}
/**
 * Returns now plus the given seconds as epoch milliseconds in text, e.g. 60 gives the current
 * millis plus 60000; negative seconds give a past time.
 */
fun futureTimeMillis(segundos: Int): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    calendar.add(
        Calendar.SECOND,
        segundos
    )//Agregando segundos para parsear en milliseconds
    return calendar.timeInMillis.toString()
}
fun isCacheValid(context: Context?, key: String, segundos: Int): Boolean {
    var seModificoMenosDeLoEsperado = false
    val preferencesManager = PreferencesManager(context)
    WomUtil.logDebug("TokenAcmeTested", "CACHE FECHA KEY : [$key]")
    val strFecha =
        preferencesManager.getStringPreference(key + "_" + CACHE_FECHA)
    WomUtil.logDebug("TokenAcmeTested", "FECHA CACHE: [$strFecha] SEGUNDO : [$segundos]")

    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US)
        val actualDate = Calendar.getInstance()
        // A missing entry or text in another format throws here, which leaves the result false.
        actualDate.time =  sdf.parse(strFecha)
        actualDate.add(Calendar.SECOND, segundos)
        Log.d("TokenAcmeTested", "cacheValido fecha: ${Date().compareTo(actualDate.time)} +por separado ${Date()} + ${actualDate.time}")
        // compareTo below 1 means now is at or before save time plus segundos, so an entry saved
        // at 10:00:00 with 300 seconds stays valid through 10:05:00.
        seModificoMenosDeLoEsperado  = (Date().compareTo(actualDate.time) < 1) }catch(e : Exception){}
    return seModificoMenosDeLoEsperado
}
/**
 *  Validar la expiración de una variable en caché
 */
fun isSsoCacheValid(context: Context?, key: String, segundos: Int): Boolean {
    var seModificoMenosDeLoEsperado = false
    val preferencesManager = PreferencesManager(context)
    WomUtil.logDebug("TokenSSOAcmeTested", "CACHE FECHA KEY : [$key]")
    val strFecha =
        preferencesManager.getStringPreference(key)
    WomUtil.logDebug("TokenSSOAcmeTested", "FECHA CACHE: [$strFecha] SEGUNDO : [$segundos]")

    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US)

        val actualDate = Calendar.getInstance()

        // Formatting and reparsing drops the milliseconds, so now is compared at the same
        // one-second precision as the stored text.
        actualDate.time = sdf.parse(sdf.format(Date()))

        val actualDateCache = Calendar.getInstance()
        actualDateCache.time = sdf.parse(strFecha)

        Log.d("TokenSSOAcmeTested", "cacheValido fecha: ${actualDate.time.compareTo(actualDateCache.time)} +por separado ${actualDate.time} + ${actualDateCache.time}")
        // The entry counts as valid while now is at or before the stored moment, so the value
        // under this key is an expiry time rather than a save time.
        seModificoMenosDeLoEsperado  = (actualDate.time.compareTo(actualDateCache.time) < 1) }catch(e : Exception){
            Log.d("TokenSSOAcmeTested", "Error = ${e.message}")
    }
    return seModificoMenosDeLoEsperado

}
