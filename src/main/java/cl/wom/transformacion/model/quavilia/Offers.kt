package cl.wom.transformacion.model.quavilia

/**
 * Each OfferItem in listaOferta is compared with its own equals, in list order.
 */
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

    /**
     * A null listaOferta and an empty one are not equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is Offers) return false
        return numeroSuscriptor == obj.numeroSuscriptor &&
                codigoplan == obj.codigoplan &&
                nombreplan == obj.nombreplan &&
                listaOferta == obj.listaOferta
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (numeroSuscriptor?.hashCode() ?: 0)
        result = 31 * result + (codigoplan?.hashCode() ?: 0)
        result = 31 * result + (nombreplan?.hashCode() ?: 0)
        result = 31 * result + (listaOferta?.hashCode() ?: 0)
        return result
    }
}
