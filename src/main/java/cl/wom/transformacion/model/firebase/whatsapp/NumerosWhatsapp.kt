package cl.wom.transformacion.model.firebase.whatsapp

import androidx.annotation.Keep

/**
 * A WhatsApp channel node (whatsapp_roaming, _chat, _darkside, _boleta): its numbers and the
 * message templates for postpaid and prepaid clients ({1} name, {2}/{3} rut or line).
 */
@Keep
data class NumerosWhatsapp(
    var numeros: List<Numbers>? = null,
    var mensaje: String = "",
    var mensajeprepago: String = ""
)
