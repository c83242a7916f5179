/*
 * Carries one optional textBody string that stays null unless set, and @Keep preserves the class.
 */
package cl.wom.transformacion.model.firebase.quavilia

import androidx.annotation.Keep

@Keep
data class QuaviliaConfig(
    var textBody: String? = null,
)
