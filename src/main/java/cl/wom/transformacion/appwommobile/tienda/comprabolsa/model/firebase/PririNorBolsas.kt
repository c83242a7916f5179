/*
 * Holds disclaimer texts, a redirect URL and three flags, each with a default value.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class PririNorBolsas(
    val disclaimer_redirect_url: String? = "",
    val disclaimer_subtitle: String? = "",
    val disclaimer_title: String? = "",
    val isDisclaimerEnabled: Boolean = false,
    val disclaimer_enabled_android: Boolean = false,
    val paraTodos: Boolean = false
)
