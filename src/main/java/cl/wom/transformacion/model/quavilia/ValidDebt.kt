package cl.wom.transformacion.model.quavilia

/**
 * Both values are strings, so a debt amount is never interpreted numerically here.
 */
class ValidDebt {
    var montoDeuda: String? = null
    var fechaCreacion: String? = null

    override fun toString(): String {
        return "ValidaDeuda{" +
                "montoDeuda='" + montoDeuda + '\'' +
                ", fechaCreacion='" + fechaCreacion + '\'' +
                '}'
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is ValidDebt) return false
        return montoDeuda == obj.montoDeuda &&
                fechaCreacion == obj.fechaCreacion
    }

    /**
     * With montoDeuda "1" and fechaCreacion null, the result is 49 × 31 = 1519.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (montoDeuda?.hashCode() ?: 0)
        result = 31 * result + (fechaCreacion?.hashCode() ?: 0)
        return result
    }
}
