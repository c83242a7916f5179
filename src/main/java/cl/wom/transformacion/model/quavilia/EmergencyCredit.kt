/*
 * Pairs a transaction id with a list of account balance items, with toString, equals and hashCode
 * built from both fields.
 */
package cl.wom.transformacion.model.quavilia

class EmergencyCredit {
    var iDTransaccion: String? = null
    var listaBalanceCuenta: List<AccountBalanceItem>? = null

    override fun toString(): String {
        return "CreditoEmergencia{" +
                "iDTransaccion='" + iDTransaccion + '\'' +
                ", listaBalanceCuenta=" + listaBalanceCuenta +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmergencyCredit) return false
        // List equality checks size, order and each AccountBalanceItem.equals, and a null list
        // never equals an empty one.
        return iDTransaccion == other.iDTransaccion &&
                listaBalanceCuenta == other.listaBalanceCuenta
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (iDTransaccion?.hashCode() ?: 0)
        result = 31 * result + (listaBalanceCuenta?.hashCode() ?: 0)
        return result
    }
}
