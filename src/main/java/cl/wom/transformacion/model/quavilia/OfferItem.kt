package cl.wom.transformacion.model.quavilia

/**
 * Amounts, benefits and validity days stay strings. No numeric parsing or range check happens
 * here, so callers must convert and validate them.
 */
class OfferItem {
    // Propiedades de ListaOferta
    var codigoOferta: String? = null
    var nombreOferta: String? = null
    var cantidadDevolucion: String? = null
    var comision: String? = null
    var montoPrestamoEC: String? = null
    var beneficioDatosEC: String? = null
    var beneficioVozEC: String? = null
    var beneficioSMSEC: String? = null
    var diasValidez: String? = null

    /**
     * The label is ListaOferta. Every field is quoted, so a null prints as 'null'.
     */
    override fun toString(): String {
        return "ListaOferta{" +
                "codigoOferta='" + codigoOferta + '\'' +
                ", nombreOferta='" + nombreOferta + '\'' +
                ", cantidadDevolucion='" + cantidadDevolucion + '\'' +
                ", comision='" + comision + '\'' +
                ", montoPrestamoEC='" + montoPrestamoEC + '\'' +
                ", beneficioDatosEC='" + beneficioDatosEC + '\'' +
                ", beneficioVozEC='" + beneficioVozEC + '\'' +
                ", beneficioSMSEC='" + beneficioSMSEC + '\'' +
                ", diasValidez='" + diasValidez + '\'' +
                '}'
    }

    /**
     * Two offers with the same codigoOferta still differ if any other field differs. This is not a
     * lookup by code.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is OfferItem) return false
        return codigoOferta == obj.codigoOferta &&
                nombreOferta == obj.nombreOferta &&
                cantidadDevolucion == obj.cantidadDevolucion &&
                comision == obj.comision &&
                montoPrestamoEC == obj.montoPrestamoEC &&
                beneficioDatosEC == obj.beneficioDatosEC &&
                beneficioVozEC == obj.beneficioVozEC &&
                beneficioSMSEC == obj.beneficioSMSEC &&
                diasValidez == obj.diasValidez
    }

    /**
     * This must stay in step with equals. For example, with only codigoOferta set to "1", the
     * result is 49 multiplied by 31 eight times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (codigoOferta?.hashCode() ?: 0)
        result = 31 * result + (nombreOferta?.hashCode() ?: 0)
        result = 31 * result + (cantidadDevolucion?.hashCode() ?: 0)
        result = 31 * result + (comision?.hashCode() ?: 0)
        result = 31 * result + (montoPrestamoEC?.hashCode() ?: 0)
        result = 31 * result + (beneficioDatosEC?.hashCode() ?: 0)
        result = 31 * result + (beneficioVozEC?.hashCode() ?: 0)
        result = 31 * result + (beneficioSMSEC?.hashCode() ?: 0)
        result = 31 * result + (diasValidez?.hashCode() ?: 0)
        return result
    }
}
