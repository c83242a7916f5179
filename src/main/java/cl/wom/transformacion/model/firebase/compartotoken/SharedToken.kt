/*
 * Holds one token-sharing entry: a send flag defaulting to false and an optional URL.
 */
package cl.wom.transformacion.model.firebase.compartotoken

data class SharedToken(
    val enviar_token: Boolean = false,
    val url: String? = "",
)
