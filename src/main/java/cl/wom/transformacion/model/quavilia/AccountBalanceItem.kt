/*
 * Holds one account balance entry as nullable strings with value semantics: toString prints every
 * field, equals compares each field, and hashCode combines the same fields, so equal items hash
 * alike.
 */
package cl.wom.transformacion.model.quavilia

class AccountBalanceItem {
    // Propiedades de ListaBalanceCuenta
    var iDTipoBalance: String? = null
    /**
     * Amounts and dates are kept as raw strings and nothing here parses or checks them, so "100"
     * and "100.0" count as different values.
     */
    var balanceInicial: String? = null
    var montoExitoso: String? = null
    var balanceFinal: String? = null
    var fechaInicial: String? = null
    var fechaFinal: String? = null
    var diasExtensionBalance: String? = null

    override fun toString(): String {
        // The printed label is ListaBalanceCuenta, not the class name, and a null field prints as
        // 'null' inside the quotes.
        return "ListaBalanceCuenta{" +
                "iDTipoBalance='" + iDTipoBalance + '\'' +
                ", balanceInicial='" + balanceInicial + '\'' +
                ", montoExitoso='" + montoExitoso + '\'' +
                ", balanceFinal='" + balanceFinal + '\'' +
                ", fechaInicial='" + fechaInicial + '\'' +
                ", fechaFinal='" + fechaFinal + '\'' +
                ", diasExtensionBalance='" + diasExtensionBalance + '\'' +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountBalanceItem) return false
        return iDTipoBalance == other.iDTipoBalance &&
                balanceInicial == other.balanceInicial &&
                montoExitoso == other.montoExitoso &&
                balanceFinal == other.balanceFinal &&
                fechaInicial == other.fechaInicial &&
                fechaFinal == other.fechaFinal &&
                diasExtensionBalance == other.diasExtensionBalance
    }

    override fun hashCode(): Int {
        // Folds each field in order as result = 31 * result + hash, with null adding 0; if only
        // iDTipoBalance is set, with hash h, the result is h * 31^6, wrapping on Int overflow.
        var result = 0
        result = 31 * result + (iDTipoBalance?.hashCode() ?: 0)
        result = 31 * result + (balanceInicial?.hashCode() ?: 0)
        result = 31 * result + (montoExitoso?.hashCode() ?: 0)
        result = 31 * result + (balanceFinal?.hashCode() ?: 0)
        result = 31 * result + (fechaInicial?.hashCode() ?: 0)
        result = 31 * result + (fechaFinal?.hashCode() ?: 0)
        result = 31 * result + (diasExtensionBalance?.hashCode() ?: 0)
        return result
    }
}
