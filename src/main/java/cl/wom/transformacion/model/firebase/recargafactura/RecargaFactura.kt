/*
 * Holds bill recharge settings: an on/off switch, a maximum amount, the allowed amounts and a list
 * of version entries.
 */
package cl.wom.transformacion.model.firebase.recargafactura

data class RecargaFactura(
    val montoMaximo:        Int? = null,
    val onoff:              Boolean = false,
    val montos:             List<Int>? = null,
    val versiones:          List<VersionCode>? = emptyList()
) {

    /**
     * Sorts amounts ascending, so [5000, 1000] gives [1000, 5000], and null amounts give an empty
     * list.
     */
    fun getOrderedList(): List<Int> {
        return this.montos?.sortedBy { it } ?: emptyList()
    }
}
