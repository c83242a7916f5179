/*
 * Pairs two nullable texts, bajada and titulo, each defaulting to empty.
 */
package cl.wom.multiproducto.domain.model.firebase

import androidx.annotation.Keep

@Keep
data class LoginFrasesLogin(var bajada: String? = "", var titulo: String? = "")
