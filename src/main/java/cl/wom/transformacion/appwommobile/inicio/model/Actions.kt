/*
 * Mutable holder for a list of Action items, starting empty.
 */
package cl.wom.transformacion.appwommobile.inicio.model

import androidx.annotation.Keep
import cl.wom.transformacion.model.firebase.inicio.Action

@Keep
class Actions {
    var actionList: ArrayList<Action> = ArrayList()
}
