/*
 * Holds optional promotion segment lists for hybrid, postpaid and prepaid plans, all null by
 * default.
 */
package cl.wom.transformacion.model.firebase.promociones

data class PromocionesFB(
    var hybrid : ArrayList<SegmentoPromocion>? = null  ,
    var postpaid: ArrayList<SegmentoPromocion>? = null ,
    var prepaid : ArrayList<SegmentoPromocion>? = null
)
