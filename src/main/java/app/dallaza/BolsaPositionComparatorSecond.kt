/*
 * Orders two BolsaTO values ascending by posicion, e.g. positions 7 and 4 give 3.
 */
package app.dallaza

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO

internal object BolsaPositionComparatorSecond : (BolsaTO, BolsaTO) -> Int {
    override fun invoke(o1: BolsaTO, o2: BolsaTO): Int =
        o1.posicion - o2.posicion
}
