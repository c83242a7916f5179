/*
 * Wraps the one string field minutosUtilizados and bases equality, hashing and toString on it
 * alone.
 */
package cl.wom.transformacion.model.traffic

class IntraRut {

    var minutosUtilizados: String? = null

    override fun toString(): String {
        return "IntraRut{" +
                "minutosUtilizados='" + minutosUtilizados + '\''.toString() +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntraRut) return false

        return if (minutosUtilizados != null) minutosUtilizados == other.minutosUtilizados else other.minutosUtilizados == null

    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which agrees with equals, where two nulls count as equal.
        return if (minutosUtilizados != null) minutosUtilizados!!.hashCode() else 0
    }
}
