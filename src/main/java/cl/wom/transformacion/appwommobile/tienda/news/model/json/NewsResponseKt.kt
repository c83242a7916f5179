/*
 * Gson maps this response to an msisdn and its list of NewsKt entries.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsResponseKt(
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("news")
    var news: ArrayList<NewsKt>? = null
)
