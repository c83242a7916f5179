/*
 * Top of the offer tree, wrapping a nullable list of OfferCategory. toString, equals and hashCode
 * all defer to that list and its elements.
 */
package cl.wom.transformacion.model.bolsas

class OfferDetail {
    var categoria: List<OfferCategory>? = null

    override fun toString(): String {
        return "DetalleOferta{" +
                "categoria=" + categoria +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetail) return false
        // Recurses through OfferCategory and OfferSubCategory equality down to each offer.
        if (categoria != other.categoria) return false
        return true
    }

    override fun hashCode(): Int {
        return categoria?.hashCode() ?: 0
    }
}
