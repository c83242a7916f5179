/*
 * Single-field value carrying a profile string, kept intact by @Keep when code is shrunk.
 */
package cl.wom.transformacion.appwommobile.qualtrics

import androidx.annotation.Keep

@Keep
data class TokenProfile(
    val profile: String
)
