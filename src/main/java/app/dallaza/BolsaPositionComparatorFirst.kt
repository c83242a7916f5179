/*
 * Orders two BolsaTO values ascending by posicion, e.g. positions 3 and 5 give -2.
 */
package app.dallaza

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO

internal object BolsaPositionComparatorFirst : (BolsaTO, BolsaTO) -> Int {
    override fun invoke(o1: BolsaTO, o2: BolsaTO): Int =
        o1.posicion - o2.posicion
}
