/*
 * Gson model of one plan offer, with prices kept as text and discount months and percent kept as
 * integers.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson uses the no-arg constructor. A missing integer key keeps
 * 0, and an explicit null gives null.
 */
@Keep
data class Plan(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("offerPrice")
    var offerPrice: String? = null,
    @SerializedName("descripcionPercent")
    var percentDescription : String? = null,
    @SerializedName("monthsDiscount")
    var monthsDiscount : Int? = 0,
    @SerializedName("deductPercent")
    var deductPercent : Int? = 0
)
