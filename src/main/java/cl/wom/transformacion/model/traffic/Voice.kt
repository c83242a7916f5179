/*
 * Holds four voice-usage figures as strings, with equality, hashing and toString over all four.
 * The computed minutosUtilizadosEnRed2 parses one of them to an Int on each read, falls back to 0
 * and is left out of equals and hashCode.
 */
package cl.wom.transformacion.model.traffic

class Voice {
    var minutosUtilizados: String? = null
    var minutosUtilizadosEnRed: String? = null
    var minutosUtilizadosFueraRed: String? = null
    var minutosUtilizadosVolte: String? = null

    override fun toString(): String {
        return "Voz{" +
                "minutosUtilizados='" + minutosUtilizados + '\''.toString() +
                ", minutosUtilizadosEnRed='" + minutosUtilizadosEnRed + '\''.toString() +
                ", minutosUtilizadosFueraRed='" + minutosUtilizadosFueraRed + '\''.toString() +
                ", minutosUtilizadosVolte='" + minutosUtilizadosVolte + '\''.toString() +
                '}'.toString()
    }

    /**
     * A null value and text that is not a whole number both yield 0. "45" gives 45. "abc" throws
     * NumberFormatException, null throws NullPointerException through !!, and the empty catch
     * swallows either one.
     */
    val minutosUtilizadosEnRed2: Int
        get() {
            var min = 0
            try {
                min = minutosUtilizadosEnRed?.toInt()!!
            } catch (e: Exception) {
            }

            return min
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Voice) return false

        if (if (minutosUtilizados != null) minutosUtilizados != other.minutosUtilizados else other.minutosUtilizados != null) return false
        if (if (minutosUtilizadosEnRed != null) minutosUtilizadosEnRed != other.minutosUtilizadosEnRed else other.minutosUtilizadosEnRed != null) return false
        if (if (minutosUtilizadosFueraRed != null) minutosUtilizadosFueraRed != other.minutosUtilizadosFueraRed else other.minutosUtilizadosFueraRed != null) return false
        return if (minutosUtilizadosVolte != null) minutosUtilizadosVolte == other.minutosUtilizadosVolte else other.minutosUtilizadosVolte == null

    }

    /**
     * Folds the four fields in declaration order with multiplier 31, and a null field adds 0; the
     * derived Int property plays no part.
     */
    override fun hashCode(): Int {
        var result = if (minutosUtilizados != null) minutosUtilizados!!.hashCode() else 0
        result = 31 * result + if (minutosUtilizadosEnRed != null) minutosUtilizadosEnRed!!.hashCode() else 0
        result = 31 * result + if (minutosUtilizadosFueraRed != null) minutosUtilizadosFueraRed!!.hashCode() else 0
        result = 31 * result + if (minutosUtilizadosVolte != null) minutosUtilizadosVolte!!.hashCode() else 0
        return result
    }
}
