package cl.wom.transformacion.model.traffic

import cl.wom.transformacion.model.Estados

/**
 * Equality is deep: each nested part is compared with its own equals.
 */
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

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TotalizedTrafficResponse) return false

        // A field that is null on both sides counts as matching, and a field that is null on one
        // side only counts as different.
        if (if (mensajeSMS != null) mensajeSMS != o.mensajeSMS else o.mensajeSMS != null) return false
        if (if (voz != null) voz != o.voz else o.voz != null) return false
        if (if (numerosDistintos != null) numerosDistintos != o.numerosDistintos else o.numerosDistintos != null) return false
        if (if (intraRut != null) intraRut != o.intraRut else o.intraRut != null) return false
        return if (estados != null) estados == o.estados else o.estados == null

    }

    /**
     * Null parts add 0. If only mensajeSMS is set and its hash is 1, the result is 31^4 = 923521.
     * Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = if (mensajeSMS != null) mensajeSMS!!.hashCode() else 0
        result = 31 * result + if (voz != null) voz!!.hashCode() else 0
        result = 31 * result + if (numerosDistintos != null) numerosDistintos!!.hashCode() else 0
        result = 31 * result + if (intraRut != null) intraRut!!.hashCode() else 0
        result = 31 * result + if (estados != null) estados!!.hashCode() else 0
        return result
    }
}
