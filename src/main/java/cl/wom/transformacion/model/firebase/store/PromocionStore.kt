/*
 * Mutable holder for one promotion's texts, URLs, id and three per-plan flags, all nullable and
 * unset by default. The getters return the raw fields unchanged. display(plan) turns a plan name
 * into a yes or no from the matching flag, with an unset flag counting as false.
 */
package cl.wom.transformacion.model.firebase.store

class PromocionStore {

    var piePromocion: String? = null
    var imagenAndroid: String? = null
    var redireccion: String? = null
    var textoBoton: String? = null
    var titulo: String? = null
    var urlBoton: String? = null
    var urlVideo: String? = null
    var idPromocion: String? = null
    var sg_prepaid_on: Boolean? = null
    var sg_postpaid_on: Boolean? = null
    var sg_hybrid_on: Boolean? = null


    fun getTextBotonString(): String? {
        return textoBoton
    }

    fun getRedireccionString(): String? {
        return redireccion
    }

    fun getPiePromocionString(): String? {
        return piePromocion
    }

    fun getImagenAndroidString(): String? {
        return imagenAndroid
    }

    /**
     * Gives the same result as getImagenAndroidString, since both read imagenAndroid.
     */
    fun getImageAndroidString(): String? {
        return imagenAndroid
    }

    fun getTituloString(): String? {
        return titulo
    }

    fun getUrlVideoString(): String? {
        return urlVideo
    }

    fun getUrlBotonString(): String? {
        return urlBoton
    }

    /**
     * Matches plan case-sensitively against PREPAID, POSTPAID or HYBRID and returns that flag, or
     * false if it is unset; any other or null plan gives false, so display("prepaid") is false
     * even when sg_prepaid_on is true.
     */
    fun display(plan: String?): Boolean {
        return when(plan) {
            "PREPAID" -> sg_prepaid_on ?: false
            "POSTPAID" -> sg_postpaid_on ?: false
            "HYBRID" -> sg_hybrid_on ?: false
            else -> false
        }
    }

    /**
     * Leaves out titulo and labels the three flags as isForPrepaid, isForPostpaid and isForHybrid.
     */
    override fun toString(): String {
        return "PromocionStore {" +
                "piePromocion=" + piePromocion +
                ", imagenAndroid=" + imagenAndroid +
                ", redireccion=" + redireccion +
                ", textoBoton=" + textoBoton +
                ", urlBoton=" + urlBoton +
                ", urlVideo=" + urlVideo +
                ", idPromocion=" + idPromocion +
                ", isForPrepaid=" + sg_prepaid_on +
                ", isForPostpaid=" + sg_postpaid_on +
                ", isForHybrid=" + sg_hybrid_on +
                "}"
    }
}
