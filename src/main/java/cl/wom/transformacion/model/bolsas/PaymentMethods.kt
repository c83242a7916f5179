/*
 * Gson-mapped list of PaymentMethod entries that converts into a MetodosPago holding each entry's
 * converted form.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodosPago

import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethods(

    @SerializedName("metodoPago")
    var metodoPago: ArrayList<PaymentMethod>? = null
) {

    fun toMetodoDePago(): MetodosPago {
        val pago = MetodosPago()
        // The target list is created before the null check, so a null or empty metodoPago yields
        // an empty list rather than null. Entries keep their source order.
        pago.metodoPago = ArrayList()
        if (metodoPago != null) {
            for (method in metodoPago!!) {

                pago.metodoPago!!.add(method.toMetodoDePago())
            }
        }
        return pago
    }
}
