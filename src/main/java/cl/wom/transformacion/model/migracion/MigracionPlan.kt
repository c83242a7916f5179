/*
 * Holds one plan offer that Gson fills from JSON and that can be passed between Android components
 * as a Parcelable; getPlanName takes the display name from the nested detallePlan, not
 * offerPlanName.
 */
package cl.wom.transformacion.model.migracion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Parcelize builds the parcel code from constructor properties only, so new fields belong there.
 */
@Parcelize
data class MigracionPlan(
    @SerializedName("offerId")
    var offerId: String? = null,
    @SerializedName("offerType")
    var offerType: String? = null,
    @SerializedName("offerPlanName")
    var offerPlanName: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("deductId")
    var deductId: String? = null,
    @SerializedName("deductPercent")
    var deductPercent: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("detallePlan")
    var detallePlan: MigracionPlanDetail? = null,
    @SerializedName("cantidadMesesDescuento")
    var cantidadMesesDescuento: String? = null,
    var descriptionFB: String? = null,
    var imagenUrl: String? = null,
) : Parcelable {

    /**
     * Null when detallePlan or its descripcion is null; toUpper uses the default locale, so "plan
     * libre" becomes "PLAN LIBRE".
     */
    fun getPlanName(toUpper: Boolean = false): String? {
        return if (toUpper) {
            this.detallePlan?.descripcion?.uppercase(Locale.getDefault())
        } else {
            this.detallePlan?.descripcion
        }
    }

}
