/*
 * Holds a debt amount and fechaCreacion as raw strings, with toString, equals and hashCode over
 * both fields.
 */
package cl.wom.transformacion.model.quavilia

class ValidDebt {
    var montoDeuda: String? = null
    var fechaCreacion: String? = null

    override fun toString(): String {
        return "ValidaDeuda{" +
                "montoDeuda='" + montoDeuda + '\'' +
                ", fechaCreacion='" + fechaCreacion + '\'' +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidDebt) return false
        return montoDeuda == other.montoDeuda &&
                fechaCreacion == other.fechaCreacion
    }

    override fun hashCode(): Int {
        var result = 0
        // With montoDeuda hash a and fechaCreacion hash b, the result is 31 * a + b, and a null
        // field adds 0.
        result = 31 * result + (montoDeuda?.hashCode() ?: 0)
        result = 31 * result + (fechaCreacion?.hashCode() ?: 0)
        return result
    }
}
