/*
 * Response carrying a segment string, the OfferDetail tree and an Estados status. Equality and
 * hashing walk the whole tree through each nested class's overrides.
 */
package cl.wom.transformacion.model.bolsas

import cl.wom.transformacion.model.Estados

class OffersBolsaResponse {
    var segmento: String? = null
    var detalleOferta: OfferDetail? = null
    var estados: Estados? = null

    override fun toString(): String {
        return "OfertaBolsaResponse{" +
                "segmento='" + segmento + '\'' +
                ", detalleOferta=" + detalleOferta +
                ", estados=" + estados +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersBolsaResponse) return false

        if (segmento != other.segmento) return false
        if (detalleOferta != other.detalleOferta) return false
        if (estados != other.estados) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segmento?.hashCode() ?: 0
        // This call reaches every nested list, so its cost grows with the number of categories,
        // subcategories and offers.
        result = 31 * result + (detalleOferta?.hashCode() ?: 0)
        result = 31 * result + (estados?.hashCode() ?: 0)
        return result
    }
}
