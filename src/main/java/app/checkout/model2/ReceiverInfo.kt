/*
 * Holds who picks up the order and their RUT and cellphone.
 */
package app.checkout.model2

data class ReceiverInfo(
    val thirdPickup: Boolean,
    val receiverName : String,
    val receiverRut: String,
    val receiverCellphone: String,
)
