/*
 * Holds help-section settings: help-center entries, frequently asked and segmented questions,
 * network-problem tips, links and FAQ items, plus three boolean switches.
 */
package cl.wom.transformacion.model.firebase.helpNew

import androidx.annotation.Keep
import cl.wom.helpsection.ui.fragment.networkproblemshome.model.FaqItem

/**
 * Every property has a default, so a no-argument constructor exists; lists start empty,
 * switch_whatsapp starts true and the two network switches start false.
 */
@Keep
data class HelpNew(
    var centro_ayuda: MutableList<HelpCenterNew> = arrayListOf(),
    var preguntas_frecuentes: MutableList<WeltaNiaNew> = arrayListOf(),
    var preguntas_segmentadas: WeltaNiaSegments = WeltaNiaSegments(),
    var switch_android_problemas_red: Boolean = false,
    var switch_problemas_red: Boolean = false,
    var switch_whatsapp: Boolean = true,
    var tips_problemas_red: MutableList<RoamingTips> = arrayListOf(),
    var enlaces: ArrayList<Link> = arrayListOf(),
    var faq: MutableList<FaqItem> = arrayListOf()
)
