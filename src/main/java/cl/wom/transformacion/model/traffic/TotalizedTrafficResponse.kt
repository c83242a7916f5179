/*
 * Holds a traffic summary made of five nullable parts. equals and hashCode defer to each part's
 * own equals and hashCode and take the fields in the same order, so a change to those classes
 * changes how whole responses compare.
 */
package cl.wom.transformacion.model.traffic

import cl.wom.transformacion.model.Estados

class TotalizedTrafficResponse {
    var mensajeSMS: SMSMessage? = null
    var voz: Voice? = null
    var numerosDistintos: DifferentNumbers? = null
    var intraRut: IntraRut? = null
    var estados: Estados? = null

    override fun toString(): String {
        return "ProductoSuscriptorTraficoTotalizadoObtenerResponse{" +
                "mensajeSMS=" + mensajeSMS +
                ", voz=" + voz +
                ", numerosDistintos=" + numerosDistintos +
                ", intraRut=" + intraRut +
                ", estados=" + estados +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalizedTrafficResponse) return false

        // Each check returns false early when one side is null and the other is not, or when both
        // are set but unequal.
        if (if (mensajeSMS != null) mensajeSMS != other.mensajeSMS else other.mensajeSMS != null) return false
        if (if (voz != null) voz != other.voz else other.voz != null) return false
        if (if (numerosDistintos != null) numerosDistintos != other.numerosDistintos else other.numerosDistintos != null) return false
        if (if (intraRut != null) intraRut != other.intraRut else other.intraRut != null) return false
        return if (estados != null) estados == other.estados else other.estados == null

    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold where a null part adds 0, so a response with only voz set
        // hashes to voz.hashCode() times 31 cubed, which is 29791 times it with Int overflow.
        var result = if (mensajeSMS != null) mensajeSMS!!.hashCode() else 0
        result = 31 * result + if (voz != null) voz!!.hashCode() else 0
        result = 31 * result + if (numerosDistintos != null) numerosDistintos!!.hashCode() else 0
        result = 31 * result + if (intraRut != null) intraRut!!.hashCode() else 0
        result = 31 * result + if (estados != null) estados!!.hashCode() else 0
        return result
    }
}
