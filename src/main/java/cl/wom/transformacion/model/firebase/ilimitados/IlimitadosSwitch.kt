/*
 * Holds a single nullable flag that stays null unless set.
 */
package cl.wom.transformacion.model.firebase.ilimitados

data class IlimitadosSwitch(
    var switch_active: Boolean? = null
)
