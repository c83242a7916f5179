/*
 * Holds one FAQ entry's title, text and whether it is shown expanded, with empty or false
 * defaults.
 */
package cl.wom.helpsection.ui.fragment.networkproblemshome.model

import androidx.annotation.Keep

@Keep
data class FaqItem(val titulo: String? = "", val texto: String? = "", var isExpanded: Boolean? = false)
