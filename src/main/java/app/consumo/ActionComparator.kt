package app.consumo

import cl.wom.transformacion.model.firebase.inicio.Action

/** Orders the home call-to-action items by their configured position; items without one go last. */
class ActionComparator : Comparator<Action> {
    override fun compare(a: Action, b: Action): Int =
        (a.position ?: Int.MAX_VALUE).compareTo(b.position ?: Int.MAX_VALUE)
}
