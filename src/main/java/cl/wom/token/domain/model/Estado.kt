/*
 * Pairs one response code with its text description, both non-null.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class Estado(val responseCode: String,
                  val responseDescription: String)
