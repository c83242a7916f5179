/*
 * Carries a response code, a message and an optional list of available offers, and renders them in
 * a one-line text form.
 */
package cl.wom.transformacion.model.fenvoza

/**
 * Respuesta con las ofertas disponibles del usuario
 */
data class FenvoZaOfferResponseKt(
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var ofertaDisponible: ArrayList<AvailableOffers>? = null
) {
    override fun toString(): String {
        // The char toString calls turn the quote and brace into strings; null fields print as
        // "null", and each offer prints through its data-class form.
        return "FenvoZaOfferResponse{" +
                "responseCode='" + responseCode + '\''.toString() +
                ", responseMessage='" + responseMessage + '\''.toString() +
                ", ofertaDisponible=" + ofertaDisponible +
                '}'.toString()
    }
}
