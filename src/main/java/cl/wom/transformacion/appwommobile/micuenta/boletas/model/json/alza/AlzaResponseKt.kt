/*
 * Holds a Gson-parsed response with an msisdn string and an optional list of AlzaKt entries under
 * news.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.alza

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlzaResponseKt (
        @SerializedName("msisdn")
        var msisdn: String? = null,
        @SerializedName("news")
        var news: ArrayList<AlzaKt>? = null
)
