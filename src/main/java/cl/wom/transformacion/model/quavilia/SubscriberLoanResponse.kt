/*
 * Aggregates debt validation, recharge history, offers, emergency credit and a status object, all
 * nullable, and its equality, hashing and printing delegate to each nested type.
 */
package cl.wom.transformacion.model.quavilia

import cl.wom.transformacion.model.Estados

// Clase Principal
class SubscriberLoanResponse {
    var validaDeuda: ValidDebt? = null
    var historicoRecargas: RechargeHistory? = null
    var oferta: Offers? = null
    var creditoEmergencia: EmergencyCredit? = null
    var estados: Estados? = null

    /**
     * The label SuscriptorPrestamoCrearResponse differs from the class name, and nested objects
     * print through their own toString, so the whole response becomes one nested line.
     */
    override fun toString(): String {
        return "SuscriptorPrestamoCrearResponse{" +
                "validaDeuda=" + validaDeuda +
                ", historicoRecargas=" + historicoRecargas +
                ", oferta=" + oferta +
                ", creditoEmergencia=" + creditoEmergencia +
                ", estados=" + estados +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriberLoanResponse) return false
        // Comparison recurses into each nested class's equals, down to the list items, while
        // Estados contributes whatever equality that class defines.
        return validaDeuda == other.validaDeuda &&
                historicoRecargas == other.historicoRecargas &&
                oferta == other.oferta &&
                creditoEmergencia == other.creditoEmergencia &&
                estados == other.estados
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (validaDeuda?.hashCode() ?: 0)
        result = 31 * result + (historicoRecargas?.hashCode() ?: 0)
        result = 31 * result + (oferta?.hashCode() ?: 0)
        result = 31 * result + (creditoEmergencia?.hashCode() ?: 0)
        result = 31 * result + (estados?.hashCode() ?: 0)
        return result
    }
}
