/*
 * Privacy policy setting: a flag that defaults to false and a URL with a preset default.
 */
package cl.wom.transformacion.model.firebase.politicas

import androidx.annotation.Keep

@Keep
data class PoliticasPrivacidad(
    val flag: Boolean = false,
    val url: String? = "https://operator.example/politica-privacidad/?utm_source=app&utm_medium=menu&utm_campaign=politicas"
)
