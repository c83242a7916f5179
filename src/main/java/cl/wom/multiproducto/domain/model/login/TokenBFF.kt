/*
 * Immutable pair of non-null access and refresh token strings.
 */
package cl.wom.multiproducto.domain.model.login

data class TokenBFF(
    val accessToken: String,
    val refreshToken: String
)
