package cl.wom.transformacion.model.firebase.whatsappadmin

import androidx.annotation.Keep

/**
 * Node configuracion_app/whatsapp_cambio_administrador: the WhatsApp channel through which a
 * non-admin client asks for the administrator change, and whether it is offered to business and
 * to consumer clients.
 */
@Keep
data class WhatsappAdminFirebase(
    var mensaje: String? = null,
    var numero: String? = null,
    var bussiness_active: Boolean? = null,
    var consumer_active: Boolean? = null,
)
