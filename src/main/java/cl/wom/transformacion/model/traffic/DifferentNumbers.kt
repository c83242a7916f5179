/*
 * Wraps the one string field cantidadUtilizada and bases equality, hashing and toString on it
 * alone.
 */
package cl.wom.transformacion.model.traffic

class DifferentNumbers {
    var cantidadUtilizada: String? = null

    override fun toString(): String {
        return "NumerosDistintos{" +
                "cantidadUtilizada='" + cantidadUtilizada + '\''.toString() +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DifferentNumbers) return false

        // Two instances are equal when both values are null or both strings match by content; a
        // null never equals a non-null value.
        return if (cantidadUtilizada != null) cantidadUtilizada == other.cantidadUtilizada else other.cantidadUtilizada == null

    }

    override fun hashCode(): Int {
        return if (cantidadUtilizada != null) cantidadUtilizada!!.hashCode() else 0
    }
}
