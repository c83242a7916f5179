/*
 * Groups a subscriber number, plan code and plan name with its list of OfferItem, and compares,
 * hashes and prints all four fields.
 */
package cl.wom.transformacion.model.quavilia

class Offers {
    var numeroSuscriptor: String? = null
    var codigoplan: String? = null
    var nombreplan: String? = null
    var listaOferta: List<OfferItem>? = null

    override fun toString(): String {
        return "Oferta{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                ", codigoplan='" + codigoplan + '\'' +
                ", nombreplan='" + nombreplan + '\'' +
                ", listaOferta=" + listaOferta +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offers) return false
        // listaOferta is compared element by element in order through OfferItem.equals, so the
        // same offers in a different order are unequal.
        return numeroSuscriptor == other.numeroSuscriptor &&
                codigoplan == other.codigoplan &&
                nombreplan == other.nombreplan &&
                listaOferta == other.listaOferta
    }

    override fun hashCode(): Int {
        // A null listaOferta adds 0, while an empty list adds its own list hash, so null and empty
        // hash differently.
        var result = 0
        result = 31 * result + (numeroSuscriptor?.hashCode() ?: 0)
        result = 31 * result + (codigoplan?.hashCode() ?: 0)
        result = 31 * result + (nombreplan?.hashCode() ?: 0)
        result = 31 * result + (listaOferta?.hashCode() ?: 0)
        return result
    }
}
