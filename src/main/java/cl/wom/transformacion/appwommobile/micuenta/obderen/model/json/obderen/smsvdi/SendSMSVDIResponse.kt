/*
 * Kept model holding an integer status plus nullable message and code strings.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep

@Keep
data class SendSMSVDIResponse(
    val status: Int,
    val message: String? = null,
    val code: String? = null
)
