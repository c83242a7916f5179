/*
 * Gson-mapped single payment entry, serializable, that converts into the MetodoPago type.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class PaymentMethod(

    @SerializedName("pago")
    var pago: String? = null
) : Serializable {

    /**
     * Builds a new MetodoPago and copies the pago string into it, so a null pago stays null.
     */
    fun toMetodoDePago(): MetodoPago {
        val pago = MetodoPago()
        pago.pago = this.pago
        return pago
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
