package cl.wom.transformacion.model.firebase.boleta.reclamo

import androidx.annotation.Keep
import java.util.Calendar

/**
 * Data class representation of a claim configuration from Firebase
 */
@Keep
data class ClaimFB(
    //Is available
    var on_off: Boolean? = null,

    //Contact information
    var informacion_contacto: String? = null,

    //Contact start hour
    var hora_inicio_contacto: String? = null,

    //Contact end hour
    var hora_fin_contacto: String? = null,

    //Options sent to user, like months and claim types
    var opciones_reclamo: ClaimOptionsFB? = null
) {
    /**
     * Uses the same rule as BoletasFB.isAvailable on the device's local time, and a null start or
     * end gives false. For example, "08:15" to "20:45" is open at 8:15 and at 20:45, and closed at
     * 8:14 and at 20:46.
     */
    fun isAvailable(): Boolean{
        val calendar: Calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val horaInicio = hora_inicio_contacto
        val horaFin = hora_fin_contacto

        var availability: Boolean = false

        if (horaInicio != null && horaFin != null) {
            // A part that is not a number makes toInt throw NumberFormatException.
            val horaInicioSeparada = horaInicio.split(":")
            val horaFinSeparada = horaFin.split(":")

            //Si pide ayuda cuando es mayor al inicio y menor al fin, listo
            if (horaInicioSeparada[0].toInt() < hour && hour < horaFinSeparada[0].toInt()) {
                availability = true
            }
            //Si pide ayuda cuando es igual al inicio, verifica sus minutos
            else if (horaInicioSeparada[0].toInt() == hour) {
                availability = horaInicioSeparada.size > 1 && horaInicioSeparada[1].toInt() <= minute
            }
            //Si pide ayuda cuando es igual al fin, verifica sus minutos
            else if (horaFinSeparada[0].toInt() == hour) {
                availability = horaFinSeparada.size > 1 && horaFinSeparada[1].toInt() >= minute
            }
        }

        return availability
    }
}
