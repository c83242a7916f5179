/*
 * Request data class with no Gson annotations, so its JSON keys follow the property names.
 */
package cl.wom.transformacion.data.remote.model.seguros

data class ProcessAcceptaRequest(
    var canal: String?,
    var rut: String?,
    var msisdn: String?,
    var imei: String?,
    var transactionId: String?,
    var serial: String?,
    var base64: String?
)
