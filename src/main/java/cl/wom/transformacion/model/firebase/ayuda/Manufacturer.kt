/*
 * Holds nullable schedule, phone, link and image strings for one manufacturer, and joins the
 * schedule into hours over days.
 */
package cl.wom.transformacion.model.firebase.ayuda

import androidx.annotation.Keep

@Keep
class Manufacturer {

    var horarioDias: String? = null
    var horarioHoras: String? = null
    var telefono: String? = null
    var url: String? = null
    var urlTexto: String? = null
    var imagenUrlAndroid: String? = null

    /**
     * Null parts print as the text "null": hours "9-18" with days unset gives "9-18\nnull".
     */
    fun horario(): String {
        return "$horarioHoras\n$horarioDias"
    }

    override fun toString(): String {
        return "Manufacturer(horarioDia=$horarioDias, horarioHora=$horarioHoras, telefono=$telefono, url=$url, urlTexto=$urlTexto, imagenUrlAndroid=$imagenUrlAndroid)"
    }
}
