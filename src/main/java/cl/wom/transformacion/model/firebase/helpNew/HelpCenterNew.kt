/*
 * Holds four string fields that default to empty, and @Keep retains the class under code
 * shrinking.
 */
package cl.wom.transformacion.model.firebase.helpNew

import androidx.annotation.Keep

@Keep
data class HelpCenterNew(
    var id: String = "",
    var image: String = "",
    var title: String = "",
    var url: String = ""
)
