/*
 * Holds a nullable list of Country values. Equality and hash defer to that list, so two instances
 * whose lists are equal, or both null, are equal.
 */
package cl.wom.transformacion.model.bolsas

class Countries {
    var paises: List<Country>? = null
    override fun toString(): String {
        return "Paises{" +
                "pais=" + paises +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Countries) return false
        if (paises != other.paises) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return paises?.hashCode() ?: 0
    }
}
