/*
 * Gson model of one plan's details that reads every field as nullable text, including discount
 * months and percent.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * With no defaults there is no no-arg constructor, so Gson leaves any missing key null.
 */
@Keep
data class PlanDetail(
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("offerPrice") val offerPrice: String?,
    @SerializedName("monthsDiscount") val monthsDiscount: String?,
    @SerializedName("descripcionPercent") val descriptionPercent: String?,
    @SerializedName("deductPercent") val deductPercent: String?
)
