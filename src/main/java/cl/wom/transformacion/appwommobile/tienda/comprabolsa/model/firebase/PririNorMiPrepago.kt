/*
 * Same disclaimer fields as PririNorBolsas plus a content text; the strings are nullable but
 * default to empty.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase

import androidx.annotation.Keep

/**
 * All properties have defaults, so a no-argument constructor exists.
 */
@Keep
data class PririNorMiPrepago(
    val disclaimer_redirect_url: String? = "",
    val disclaimer_content: String? = "",
    val disclaimer_subtitle: String? = "",
    val disclaimer_title: String? = "",
    val isDisclaimerEnabled: Boolean = false,
    val disclaimer_enabled_android: Boolean = false,
    val paraTodos: Boolean = false
)
