/*
 * Holds a contact configuration with an on/off flag, contact number and information, start and end
 * times as colon-separated strings, and a URL, and checks whether the device's current local time
 * falls inside that contact window.
 */
package cl.wom.transformacion.model.firebase.boleta

import java.util.Calendar

class BoletasFB {
    var on_off: Boolean? = null
    var numero_contacto: String? = null
    var informacion_contacto: String? = null
    var hora_inicio_contacto: String? = null
    var hora_fin_contacto: String? = null
    var url: String? = null

    /**
     * Returns false when either time is null, and otherwise compares only against the current hour
     * and minute; a non-numeric part makes toInt throw NumberFormatException.
     */
    fun isAvailable(): Boolean{
        val calendar: Calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val horaInicio = hora_inicio_contacto
        val horaFin = hora_fin_contacto

        var availability: Boolean = false

        if (horaInicio != null && horaFin != null) {
            val horaInicioSeparada = horaInicio.split(":")
            val horaFinSeparada = horaFin.split(":")

            //Si pide ayuda cuando es mayor al inicio y menor al fin, listo
            if (horaInicioSeparada[0].toInt() < hour && hour < horaFinSeparada[0].toInt()) {
                availability = true
            }
            //Si pide ayuda cuando es igual al inicio, verifica sus minutos
            else if (horaInicioSeparada[0].toInt() == hour) {
                // With start "09:30" at 09:45, the start hour matches and 30 <= 45 gives true; a
                // start with no minutes, such as "9", gives false here because size must exceed 1.
                availability = horaInicioSeparada.size > 1 && horaInicioSeparada[1].toInt() <= minute
            }
            //Si pide ayuda cuando es igual al fin, verifica sus minutos
            else if (horaFinSeparada[0].toInt() == hour) {
                // With end "18:00", 18:00 is still available but 18:01 is not, since 0 >= 1 fails.
                availability = horaFinSeparada.size > 1 && horaFinSeparada[1].toInt() >= minute
            }
        }

        return availability
    }


    /**
     * The URL is not part of this text.
     */
    override fun toString(): String {
        return "BoletasFB {" +
                "on_off=" + on_off +
                ", numero_contacto=" + numero_contacto +
                "informacion_contacto=" + informacion_contacto +
                ", hora_inicio_contacto=" + hora_inicio_contacto +
                ", hora_fin_contacto=" + hora_fin_contacto +
                '}'
    }
}
