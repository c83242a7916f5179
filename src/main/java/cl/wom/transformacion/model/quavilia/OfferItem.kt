/*
 * Describes one offer as nine nullable strings, and toString, equals and hashCode are all built
 * from those same fields, so items that are equal by value also hash alike in sets or map keys.
 */
package cl.wom.transformacion.model.quavilia

class OfferItem {
    // Propiedades de ListaOferta
    var codigoOferta: String? = null
    var nombreOferta: String? = null
    /**
     * Return quantity, commission, loan amount, benefit fields and diasValidez are raw strings,
     * and no numeric parsing or range check happens here.
     */
    var cantidadDevolucion: String? = null
    var comision: String? = null
    var montoPrestamoEC: String? = null
    var beneficioDatosEC: String? = null
    var beneficioVozEC: String? = null
    var beneficioSMSEC: String? = null
    var diasValidez: String? = null

    override fun toString(): String {
        // Prints under the label ListaOferta and quotes each field, so a null shows as 'null'.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferItem) return false
        // Any differing field makes the items unequal, including null against an empty string; a
        // subclass instance can still pass the is check.
        return codigoOferta == other.codigoOferta &&
                nombreOferta == other.nombreOferta &&
                cantidadDevolucion == other.cantidadDevolucion &&
                comision == other.comision &&
                montoPrestamoEC == other.montoPrestamoEC &&
                beneficioDatosEC == other.beneficioDatosEC &&
                beneficioVozEC == other.beneficioVozEC &&
                beneficioSMSEC == other.beneficioSMSEC &&
                diasValidez == other.diasValidez
    }

    override fun hashCode(): Int {
        // Starts at 0 and applies result = 31 * result + hash to each field, with null giving 0;
        // with only codigoOferta set, to hash h, the result is h * 31^8 in wrapping Int
        // arithmetic.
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
