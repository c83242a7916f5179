/*
 * Groups an email, coupon id, discount code and expiration, all non-null strings, into one value.
 */
package app.benefit

data class CustomerNotification(

    val email: String,
    val couponId: String,
    val discountCode: String,
    val expiration: String
) {
    override fun toString(): String =
        "NotificacionCliente(email=$email, couponId=$couponId, discountCode=$discountCode, expiration=$expiration)"
}
