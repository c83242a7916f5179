/*
 * Holds one promotion entry; each nullable field defaults to an empty string or zero.
 */
package store.models

data class PromoInternetHogar(
    var badget_promocional: String?="",
    var btn_factibilidad: String?="",
    var cantidad_meses: Int?=0,
    var nombre_plan: String?="",
    var orden: Int?=0,
    var precio_normal: String?="",
    var precio_promocional: String?=""
)
