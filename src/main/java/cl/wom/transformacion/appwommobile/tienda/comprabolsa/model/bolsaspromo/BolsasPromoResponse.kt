package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/** Every parameter has a default, so Gson builds it through the no-argument constructor and ofertaList starts empty. */
@Keep
data class BolsasPromoResponse(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("oferta")
    val oferta: LinkedTreeMap<String, Oferta>? = null,
    @SerializedName("responseCode")
    val responseCode: String = "",
    val ofertaList: ArrayList<Oferta> = arrayListOf()
) {
    /**
     * Appends offers in the JSON key order that LinkedTreeMap keeps; a null map adds nothing, and
     * each call appends them again.
     */
    fun generateList() {
        oferta?.entries?.map {
            ofertaList.add(it.value)
        }
    }
}
