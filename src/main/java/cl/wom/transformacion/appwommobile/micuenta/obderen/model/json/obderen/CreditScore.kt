/*
 * Holds a Gson-mapped offer, attention level, script and two nullable lists of AddData and Product
 * entries, whose elements may themselves be null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen

import androidx.annotation.Keep
import cl.wom.transformacion.data.remote.model.credit.AddData
import cl.wom.transformacion.model.credit.Product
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
    var offeraddata: ArrayList<AddData?>? = null,
    @SerializedName("product")
    var product: ArrayList<Product?>? = null
)
