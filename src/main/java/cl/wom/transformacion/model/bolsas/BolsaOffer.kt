/*
 * Carries one offer as twenty-five nullable fields: mostly plain strings, plus nested sections,
 * payment methods and an AgrandarCombo. Values are compared by content. equals checks all
 * twenty-five fields in declaration order and returns false at the first mismatch, and hashCode
 * folds the same fields in the same order, so the two stay consistent. Nested objects go through
 * their own equals and hashCode, so an AgrandarCombo also brings in its private precio. toString
 * renders every field, with string values wrapped in single quotes.
 */
package cl.wom.transformacion.model.bolsas

class BolsaOffer {

    var descripcionOferta: String? = null
    var codigoOferta: String? = null
    var nombreOferta: String? = null
    /**
     * Prices are kept as text, so equality is textual: "1000" and "1000.0" count as different
     * offers.
     */
    var precioVenta: String? = null
    var precioOferta: String? = null
    var codigoIPPDestacada: String? = null
    var descripcionIPPDestacada: String? = null
    var codigoIPPFenvoZa: String? = null
    var descripcionIPPFenvoZa: String? = null
    var secciones: Sections? = null
    var marcavisualizacionIPP: String? = null
    var balanceIPP: String? = null
    var ippRegalo: String? = null
    var ippLibre: String? = null
    var ippIlimitado: String? = null
    var ippRecurrente: String? = null
    var tipoTrafico: String? = null
    var tipoUso: String? = null
    var vigenciaIPP: String? = null
    var unidadMedidaIPP: String? = null
    var metodosPago: PaymentMethods? = null
    var marcaRollover: String? = null
    /**
     * orden is stored as text, so equality compares the raw string and "01" differs from "1".
     */
    var orden: String? = null
    /**
     * Compared through AgrandarCombo.equals, which includes its private precio, so two offers
     * whose combos differ only in that hidden price are unequal.
     */
    var agrandaCombo: AgrandarCombo? = null
    var marcaElegibilidad: String? = null

    /**
     * Reference-typed fields print through their own toString, while each string is wrapped in
     * single quotes, so a null string shows as 'null'.
     */
    override fun toString(): String = "OfertaBolsa{" +
        "descripcionOferta='" + descripcionOferta + '\''.toString() +
        ", codigoOferta='" + codigoOferta + '\''.toString() +
        ", nombreOferta='" + nombreOferta + '\''.toString() +
        ", precioVenta='" + precioVenta + '\''.toString() +
        ", precioOferta='" + precioOferta + '\''.toString() +
        ", codigoIPPDestacada='" + codigoIPPDestacada + '\''.toString() +
        ", descripcionIPPDestacada='" + descripcionIPPDestacada + '\''.toString() +
        ", codigoIPPFenvoZa='" + codigoIPPFenvoZa + '\''.toString() +
        ", descripcionIPPFenvoZa='" + descripcionIPPFenvoZa + '\''.toString() +
        ", secciones=" + secciones +
        ", marcavisualizacionIPP='" + marcavisualizacionIPP + '\''.toString() +
        ", balanceIPP='" + balanceIPP + '\''.toString() +
        ", ippRegalo='" + ippRegalo + '\''.toString() +
        ", ippLibre='" + ippLibre + '\''.toString() +
        ", ippIlimitado='" + ippIlimitado + '\''.toString() +
        ", ippRecurrente='" + ippRecurrente + '\''.toString() +
        ", tipoTrafico='" + tipoTrafico + '\''.toString() +
        ", tipoUso='" + tipoUso + '\''.toString() +
        ", vigenciaIPP='" + vigenciaIPP + '\''.toString() +
        ", unidadMedidaIPP='" + unidadMedidaIPP + '\''.toString() +
        ", metodosPago=" + metodosPago +
        ", marcaRollover='" + marcaRollover + '\''.toString() +
        ", orden='" + orden + '\''.toString() +
        ", agrandaCombo=" + agrandaCombo +
        ", marcaElegibilidad='" + marcaElegibilidad + '\''.toString() +
        '}'.toString()

    /**
     * Kotlin's != on nullable operands is null-safe: two nulls match, a null and a value do not,
     * and otherwise the left value's equals decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also accepts subclasses, and it smart-casts other so its fields can be read
        // directly below.
        if (other !is BolsaOffer) return false

        if (descripcionOferta != other.descripcionOferta) return false
        if (codigoOferta != other.codigoOferta) return false
        if (nombreOferta != other.nombreOferta) return false
        if (precioVenta != other.precioVenta) return false
        if (precioOferta != other.precioOferta) return false
        if (codigoIPPDestacada != other.codigoIPPDestacada) return false
        if (descripcionIPPDestacada != other.descripcionIPPDestacada) return false
        if (codigoIPPFenvoZa != other.codigoIPPFenvoZa) return false
        if (descripcionIPPFenvoZa != other.descripcionIPPFenvoZa) return false
        if (secciones != other.secciones) return false
        if (marcavisualizacionIPP != other.marcavisualizacionIPP) return false
        if (balanceIPP != other.balanceIPP) return false
        if (ippRegalo != other.ippRegalo) return false
        if (ippLibre != other.ippLibre) return false
        if (ippIlimitado != other.ippIlimitado) return false
        if (ippRecurrente != other.ippRecurrente) return false
        if (tipoTrafico != other.tipoTrafico) return false
        if (tipoUso != other.tipoUso) return false
        if (vigenciaIPP != other.vigenciaIPP) return false
        if (unidadMedidaIPP != other.unidadMedidaIPP) return false
        if (metodosPago != other.metodosPago) return false
        if (marcaRollover != other.marcaRollover) return false
        if (orden != other.orden) return false
        if (agrandaCombo != other.agrandaCombo) return false
        if (marcaElegibilidad != other.marcaElegibilidad) return false

        // Reached only when all twenty-five fields matched.
        return true
    }

    /**
     * Folds the twenty-five fields with multiplier 31, with null counting as 0, and Int overflow
     * wraps silently. Example: with only codigoOferta set to "A", the first step gives 0 and the
     * second gives 31*0+65=65. That 65 is then multiplied by 31 at each of the remaining
     * twenty-three steps.
     */
    override fun hashCode(): Int {
        var result = descripcionOferta?.hashCode() ?: 0
        result = 31 * result + (codigoOferta?.hashCode() ?: 0)
        result = 31 * result + (nombreOferta?.hashCode() ?: 0)
        result = 31 * result + (precioVenta?.hashCode() ?: 0)
        result = 31 * result + (precioOferta?.hashCode() ?: 0)
        result = 31 * result + (codigoIPPDestacada?.hashCode() ?: 0)
        result = 31 * result + (descripcionIPPDestacada?.hashCode() ?: 0)
        result = 31 * result + (codigoIPPFenvoZa?.hashCode() ?: 0)
        result = 31 * result + (descripcionIPPFenvoZa?.hashCode() ?: 0)
        result = 31 * result + (secciones?.hashCode() ?: 0)
        result = 31 * result + (marcavisualizacionIPP?.hashCode() ?: 0)
        result = 31 * result + (balanceIPP?.hashCode() ?: 0)
        result = 31 * result + (ippRegalo?.hashCode() ?: 0)
        result = 31 * result + (ippLibre?.hashCode() ?: 0)
        result = 31 * result + (ippIlimitado?.hashCode() ?: 0)
        result = 31 * result + (ippRecurrente?.hashCode() ?: 0)
        result = 31 * result + (tipoTrafico?.hashCode() ?: 0)
        result = 31 * result + (tipoUso?.hashCode() ?: 0)
        result = 31 * result + (vigenciaIPP?.hashCode() ?: 0)
        result = 31 * result + (unidadMedidaIPP?.hashCode() ?: 0)
        result = 31 * result + (metodosPago?.hashCode() ?: 0)
        result = 31 * result + (marcaRollover?.hashCode() ?: 0)
        result = 31 * result + (orden?.hashCode() ?: 0)
        result = 31 * result + (agrandaCombo?.hashCode() ?: 0)
        result = 31 * result + (marcaElegibilidad?.hashCode() ?: 0)
        return result
    }
}
