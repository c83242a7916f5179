package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditScore(
    @SerializedName("offer")
    var offer: String? = null,
    @SerializedName("attentionLeve")
    var attentionLeve: String? = null,
    @SerializedName("script")
    var script: String? = null,
    @SerializedName("offeraddata")
    var offeraddata: ArrayList<OfferData?>? = null,
    @SerializedName("product")
    var product: ArrayList<Product?>? = null
)
