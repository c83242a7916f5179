/*
 * Serializable holder of a single nullable country name, compared and hashed by that name alone.
 */
package cl.wom.transformacion.model.bolsas

import java.io.Serializable

class Country : Serializable {

    var nombrePais: String? = null

    override fun toString(): String {
        return "Pais{" +
                "nombrePais='" + nombrePais + '\'' +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        if (nombrePais != other.nombrePais) return false
        return true
    }

    override fun hashCode(): Int {
        return nombrePais?.hashCode() ?: 0
    }

    companion object {
        /**
         * A fixed serial version keeps previously serialized instances readable for as long as the
         * fields stay compatible.
         */
        private const val serialVersionUID = 1L
    }
}
