package cl.wom.transformacion.model.firebase.whatsappadmin

/**
 * configuracion_app/whatsapp_cambio_administrador: the WhatsApp contact (number and prefilled
 * message) offered to ask for an account administrator change, switched on separately for
 * business and consumer clients.
 */
data class WhatsappAdminFirebase(
    var mensaje: String? = null,
    var numero: String? = null,
    var bussiness_active: Boolean? = null,
    var consumer_active: Boolean? = null
)
