/*
 * Records one recharge entry as eight nullable strings, and toString, equals and hashCode all use
 * those eight fields.
 */
package cl.wom.transformacion.model.quavilia

class RechargeItem {
    // Propiedades de ListaRecarga
    var canalRecarga: String? = null
    /**
     * Amount, balance and date values stay as unparsed strings, so comparisons here are textual
     * and "5000" differs from "5.000".
     */
    var montoRecarga: String? = null
    var balanceInicial: String? = null
    var fechaCaducidadInicial: String? = null
    var balanceFinal: String? = null
    var fechaCaducidadFinal: String? = null
    var codigoDistribuidor: String? = null
    var fechaRecarga: String? = null

    override fun toString(): String {
        // Uses the label ListaRecarga and wraps each value in single quotes, printing null as
        // 'null'.
        return "ListaRecarga{" +
                "canalRecarga='" + canalRecarga + '\'' +
                ", montoRecarga='" + montoRecarga + '\'' +
                ", balanceInicial='" + balanceInicial + '\'' +
                ", fechaCaducidadInicial='" + fechaCaducidadInicial + '\'' +
                ", balanceFinal='" + balanceFinal + '\'' +
                ", fechaCaducidadFinal='" + fechaCaducidadFinal + '\'' +
                ", codigoDistribuidor='" + codigoDistribuidor + '\'' +
                ", fechaRecarga='" + fechaRecarga + '\'' +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeItem) return false
        // Stops at the first differing field, and two items whose fields are all null are equal.
        return canalRecarga == other.canalRecarga &&
                montoRecarga == other.montoRecarga &&
                balanceInicial == other.balanceInicial &&
                fechaCaducidadInicial == other.fechaCaducidadInicial &&
                balanceFinal == other.balanceFinal &&
                fechaCaducidadFinal == other.fechaCaducidadFinal &&
                codigoDistribuidor == other.codigoDistribuidor &&
                fechaRecarga == other.fechaRecarga
    }

    override fun hashCode(): Int {
        // The same 31-multiplier fold runs over the eight fields in declaration order; reordering
        // these lines changes the hash values but keeps them consistent with equals.
        var result = 0
        result = 31 * result + (canalRecarga?.hashCode() ?: 0)
        result = 31 * result + (montoRecarga?.hashCode() ?: 0)
        result = 31 * result + (balanceInicial?.hashCode() ?: 0)
        result = 31 * result + (fechaCaducidadInicial?.hashCode() ?: 0)
        result = 31 * result + (balanceFinal?.hashCode() ?: 0)
        result = 31 * result + (fechaCaducidadFinal?.hashCode() ?: 0)
        result = 31 * result + (codigoDistribuidor?.hashCode() ?: 0)
        result = 31 * result + (fechaRecarga?.hashCode() ?: 0)
        return result
    }
}
