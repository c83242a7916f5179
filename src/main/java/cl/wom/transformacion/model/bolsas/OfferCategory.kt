/*
 * Middle level of the offer tree OfferDetail -> OfferCategory -> OfferSubCategory. It holds a
 * category's code, name, order and subcategories, all nullable.
 */
package cl.wom.transformacion.model.bolsas

class OfferCategory {

    var codigoCategoria: String? = null
    var nombreCategoria: String? = null
    /**
     * ordenCategoria is a String, so any ordering by it compares text, and "10" sorts before "9".
     */
    var ordenCategoria: String? = null
    var subCategoria: List<OfferSubCategory>? = null

    override fun toString(): String {
        // Produces output like CategoriaOferta{codigoCategoria='A', nombreCategoria='B',
        // ordenCategoria='1', subCategoria=[...]}. A null field prints as null inside the quotes.
        return "CategoriaOferta{" +
                "codigoCategoria='" + codigoCategoria + '\''.toString() +
                ", nombreCategoria='" + nombreCategoria + '\''.toString() +
                ", ordenCategoria='" + ordenCategoria + '\''.toString() +
                ", subCategoria=" + subCategoria +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferCategory) return false

        if (codigoCategoria != other.codigoCategoria) return false
        if (nombreCategoria != other.nombreCategoria) return false
        if (ordenCategoria != other.ordenCategoria) return false
        // List equality compares elements pairwise in order, so the same subcategories in another
        // order make two categories unequal.
        if (subCategoria != other.subCategoria) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields in equals order with multiplier 31. If all fields are null, the
        // result is 0.
        var result = codigoCategoria?.hashCode() ?: 0
        result = 31 * result + (nombreCategoria?.hashCode() ?: 0)
        result = 31 * result + (ordenCategoria?.hashCode() ?: 0)
        result = 31 * result + (subCategoria?.hashCode() ?: 0)
        return result
    }
}
