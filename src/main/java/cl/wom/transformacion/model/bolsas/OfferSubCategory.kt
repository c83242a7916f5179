/*
 * Leaf level of the offer tree: a subcategory's code and name, a Countries value and a list of
 * BolsaOffer entries.
 */
package cl.wom.transformacion.model.bolsas

class OfferSubCategory {
    var codigoSubcategoria: String? = null
    var nombreSubcategoria: String? = null
    var paises: Countries? = null
    var oferta: List<BolsaOffer>? = null

    override fun toString(): String {
        return "SubCategoria{" +
                "codigoSubcategoria='" + codigoSubcategoria + '\''.toString() +
                ", nombreSubcategoria='" + nombreSubcategoria + '\''.toString() +
                ", paises=" + paises +
                ", oferta=" + oferta +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferSubCategory) return false

        if (codigoSubcategoria != other.codigoSubcategoria) return false
        if (nombreSubcategoria != other.nombreSubcategoria) return false
        // Countries compares by its inner list, so this check recurses down to each Country name.
        if (paises != other.paises) return false
        // This check relies on BolsaOffer's own equals, and element order matters as with any
        // List.
        if (oferta != other.oferta) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields in equals order with multiplier 31. Null fields add 0, so two
        // all-null instances both hash to 0.
        var result = codigoSubcategoria?.hashCode() ?: 0
        result = 31 * result + (nombreSubcategoria?.hashCode() ?: 0)
        result = 31 * result + (paises?.hashCode() ?: 0)
        result = 31 * result + (oferta?.hashCode() ?: 0)
        return result
    }
}
