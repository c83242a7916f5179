/*
 * Wraps a list of RechargeItem, and its equality and hash come only from that list, compared in
 * order.
 */
package cl.wom.transformacion.model.quavilia

class RechargeHistory {
    var listaRecargas: List<RechargeItem>? = null

    override fun toString(): String {
        return "HistoricoRecargas{" +
                "listaRecargas=" + listaRecargas +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeHistory) return false
        return listaRecargas == other.listaRecargas
    }

    override fun hashCode(): Int {
        // Null gives 0; otherwise the result is the list's own hash, built from each item's
        // hashCode.
        return listaRecargas?.hashCode() ?: 0
    }
}
