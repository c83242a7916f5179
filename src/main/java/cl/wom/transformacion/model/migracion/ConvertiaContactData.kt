/*
 * Contact record mapped by Gson field by field; origin defaults to "App" and the rest to null,
 * which Gson's default settings leave out on output. Phone is held as a number and price as text.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class ConvertiaContactData(
    @SerializedName("origin")
    var origin: String? = "App",
    @SerializedName("firstname")
    var firstname: String? = null,
    @SerializedName("lastname")
    var lastname: String? = null,
    @SerializedName("phone")
    var phone: Long? = null,
    @SerializedName("plan")
    var plan: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null
)
