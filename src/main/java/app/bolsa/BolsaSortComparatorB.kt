/*
 * Orders BolsaTO values ascending by posicion: posicion 2 against 5 gives -3, so 2 sorts first.
 */
package app.bolsa

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO

internal object BolsaSortComparatorB : (BolsaTO, BolsaTO) -> Int {
    override fun invoke(o1: BolsaTO, o2: BolsaTO): Int =
        o1.posicion - o2.posicion
}
