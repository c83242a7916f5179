/*
 * Holds one offer as five nullable fields and compares offers by value; equals and hashCode read
 * the same five fields, so equal instances always hash alike.
 */
package cl.wom.transformacion.model.bolsas

import cl.wom.transformacion.helpers.NumericStringHelper

class AgrandarCombo : NumericStringHelper() {

    var codigoOferta: String? = null
    var nombreOferta: String? = null
    /**
     * Private with no accessor here, so other code cannot read or set it directly, yet it still
     * counts in equals, hashCode and toString.
     */
    private var precio: String? = null
    var vigenciaIPP: String? = null
    var metodosPago: PaymentMethods? = null

    override fun toString(): String = "AgrandaCombo{" +
        "codigoOferta='" + codigoOferta + '\''.toString() +
        ", nombreOferta='" + nombreOferta + '\''.toString() +
        ", precio='" + precio + '\''.toString() +
        ", vigenciaIPP='" + vigenciaIPP + '\''.toString() +
        ", metodosPago=" + metodosPago +
        '}'.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AgrandarCombo) {
            return false
        }
        // The type check above already proved other non-null, so this cast and the !! below cannot
        // fail.
        val combo = other as AgrandarCombo?
        if (codigoOferta != combo!!.codigoOferta) {
            return false
        }
        if (nombreOferta != combo.nombreOferta) {
            return false
        }
        if (precio != combo.precio) {
            return false
        }
        if (vigenciaIPP != combo.vigenciaIPP) {
            return false
        }
        return if (metodosPago != combo.metodosPago) {
            false
        } else true
    }

    /**
     * Folds each field with a multiplier of 31, counting null as 0; when every field is null the
     * result is 0.
     */
    override fun hashCode(): Int {
        var result = if (codigoOferta != null) codigoOferta.hashCode() else 0
        result = 31 * result + if (nombreOferta != null) nombreOferta.hashCode() else 0
        result = 31 * result + if (precio != null) precio.hashCode() else 0
        result = 31 * result + if (vigenciaIPP != null) vigenciaIPP.hashCode() else 0
        result = 31 * result + if (metodosPago != null) metodosPago.hashCode() else 0
        return result
    }

}
