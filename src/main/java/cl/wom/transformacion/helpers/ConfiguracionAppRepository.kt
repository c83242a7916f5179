package cl.wom.transformacion.helpers

import android.content.Context
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Timer
import java.util.TimerTask

/**
 * Caches the "configuracion_app" Firebase node as JSON in preferences under the same key. The
 * readers below parse only that cache.
 */
object ConfiguracionAppRepository {

    // Se obtienen los datos desde Firebase
    @JvmStatic
    fun fetchConfigFromFirebase(context: Context, retryCount: Int) {
        val database = FirebaseDatabase.getInstance().getReference()
        val reference: DatabaseReference = database.child("configuracion_app")
        // Stays true until onDataChange runs. The timeout uses it to detect that no data arrived.
        var resultado = true

        // Se captura la respuesta recibida desde Firebase
        // > retorna bajo la clase ConfiguracionApp
        // > si ocurre un error no retorna el objeto
        val valueEventListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    val configuracionApp = dataSnapshot.getValue(ConfiguracionApp::class.java)
                    saveConfigToCache(context, configuracionApp)
                    AppLogger.logError("FirebaseData", "Datos firebase: ${configuracionApp?.login_home}")
                } catch (e: Exception){}
                // Set to false even if parsing or saving threw, so any delivered snapshot stops
                // the retry.
                resultado= false
            }
            override fun onCancelled(databaseError: DatabaseError) {
            }
        }

        //Timeout para asegurar la conexion a Firebase
        fun checkResultado() {
            // The timer fires once, after 50,000 ms (50 s). If no data has arrived by then, the
            // listener is removed and, while retryCount > 0, the fetch restarts with
            // one fewer retry. For example, retryCount 2 allows up to three attempts.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling ends the timer's thread after this single run.
                    timer.cancel()
                    if (resultado) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]")
                        reference.removeEventListener(valueEventListener)
                        if (retryCount > 0) {
                            fetchConfigFromFirebase(context, retryCount - 1)
                        }
                    }
                }
            }, 50000)
        }

        // Se valida la conexion con Firebase
        checkResultado()
        // The timeout is armed before the listener is attached, so it also covers a listener that
        // never fires.
        reference.addValueEventListener(valueEventListener)
    }

    // Se guarda localmente el objeto de Firebase en el cache
    private fun saveConfigToCache(context: Context, configuracionApp: ConfiguracionApp?){
        val pref = PreferencesManager(context)
        val dateFormat = "MM dd, yyyy HH:mm:ss"
        // The date format only affects Date fields in the serialized config.
        val gson = GsonBuilder().setDateFormat(dateFormat).create()
        val fechaVerificada = gson.toJson(configuracionApp)
        pref.setPreference("configuracion_app", fechaVerificada)
    }

    // Funcion que permite obtener el value de un key
    fun getConfigValue(context: Context?, name: ShopSection): Any? {
        return try {
            val pref = PreferencesManager(context)
            val jsonString = pref.getStringPreference("configuracion_app")
            // With no cached string, Gson returns null and the !! throws. This is caught, so the
            // result is null.
            val configuracionApp = Gson().fromJson(jsonString, ConfiguracionApp::class.java)
            configuracionApp!!.resolveField(name)
        } catch (e: Exception) {
            e.printStackTrace()
            null // Devuelve null si ocurre cualquier error
        }
    }

    // Obtener el objeto completo original si necesitas usar múltiples campos
    fun getCachedConfig(context: Context?): Any? {
        return try {
            val pref = PreferencesManager(context)
            val jsonString = pref.getStringPreference("configuracion_app")
            Gson().fromJson(jsonString, ConfiguracionApp::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // Obtiene las promociones remotas desde Firebase cacheadas localmente
    fun getPromotions(context: Context?, segment: String): ArrayList<*>? {
        val pref = PreferencesManager(context)
        val jsonString = pref.getStringPreference("configuracion_app")
        // Unlike the two readers above, parse errors here are not caught and reach the caller.
        val configApp = Gson().fromJson(jsonString, ConfiguracionApp::class.java)

        // The segment match is exact and case-sensitive. Any other value returns null.
        return when (segment) {
            "PREPAID" -> configApp?.promociones?.prepaid
            "POSTPAID" -> configApp?.promociones?.postpaid
            "HYBRID" -> configApp?.promociones?.hybrid
            else -> null
        }
    }
}
