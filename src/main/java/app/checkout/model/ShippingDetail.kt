/*
 * Holds a date, day, price and method code, and every field may be null.
 */
package app.checkout.model

data class ShippingDetail(
    val fullDate : String?,
    val dayNumber : String?,
    val dayName : String?,
    val price : Int?,
    val methodCode : String?
)
