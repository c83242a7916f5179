/*
 * Immutable transfer object for a payment method, holding credit type, amount and name as non-null
 * strings.
 */
package cl.wom.transformacion.appwommobile.marcas.model

data class MarcaMedioPagoTO(
    val creditType: String,
    val amount : String,
    val name : String
) {
    override fun toString(): String {
        return "MarcaMedioPagoTO(creditType=$creditType, amount=$amount, name=$name)"
    }
}
