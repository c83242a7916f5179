package cl.wom.transformacion.model.traffic

/**
 * Value holder compared by minutosUtilizados only.
 */
class IntraRut {

    var minutosUtilizados: String? = null

    override fun toString(): String {
        return "IntraRut{" +
                "minutosUtilizados='" + minutosUtilizados + '\''.toString() +
                '}'.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is IntraRut) return false

        // Two instances that both have null minutes are equal.
        return if (minutosUtilizados != null) minutosUtilizados == o.minutosUtilizados else o.minutosUtilizados == null

    }

    override fun hashCode(): Int {
        // Null minutes hash to 0, which keeps this consistent with equals.
        return if (minutosUtilizados != null) minutosUtilizados!!.hashCode() else 0
    }
}
