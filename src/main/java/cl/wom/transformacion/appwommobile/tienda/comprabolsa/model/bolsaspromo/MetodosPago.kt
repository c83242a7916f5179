package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * One payment method of a promo offer ("pago"); the bag purchase copies it into a MetodoPago.
 */
@Keep
data class MetodosPago(
    @SerializedName("pago")
    val pago: String
)
