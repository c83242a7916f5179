/*
 * Holds the buying client's name, last name, RUT and email.
 */
package app.checkout.model2

data class ClientInfo(
    val name: String,
    val lastname: String,
    val rut: String,
    val email: String,
)
