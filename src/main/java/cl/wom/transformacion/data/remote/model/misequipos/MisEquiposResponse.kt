/*
 * Top-level reply that Gson builds from JSON, nesting the subscription, customer, handset and
 * renewal sections beside a code and a reason string.
 */
package cl.wom.transformacion.data.remote.model.misequipos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only administrador and miequipo are declared nullable, each defaulting to null; every other
 * property is non-null.
 */
@Keep
data class MisEquiposResponse(
    @SerializedName("subsInfo")
    var subsInfo: SubsInfo,
    @SerializedName("customerInfo")
    var customerInfo: CustomerInfo,
    @SerializedName("handsetInfo")
    var handsetInfo: HandsetInfo,
    @SerializedName("renewalInfo")
    var renewalInfo: RenewalInfo,
    @SerializedName("code")
    var code: String,
    @SerializedName("reason")
    var reason: String,
    @SerializedName("administrador")
    var administrador: String? = null,
    @SerializedName("miequipo")
    var miequipo: String? = null
)
