/*
 * Pairs a code with an offers list whose elements may be of any type.
 */
package app.cynerix

data class ServiciosAdicionalesResponse(
    val code: String,
    val offers: List<Any>
)
