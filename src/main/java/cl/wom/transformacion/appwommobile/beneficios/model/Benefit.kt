/*
 * Gson model of a benefit or news entry. toBeneficioItem maps it to the BeneficioItem used by the
 * benefits screens. The conversion picks the android background image, copies the text and button
 * fields, and marks the item as not featured and open to hybrid, prepaid and postpaid plans. It
 * also rewrites finalDate as separate day/month/year and hour:minute strings.
 */
package cl.wom.transformacion.appwommobile.beneficios.model

import androidx.annotation.Keep

import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

import com.google.gson.annotations.SerializedName

@Keep
data class Benefit(
        @SerializedName("newsId") var newsId : String? = null,
        @SerializedName("initialDate") var initialDate : String? = null,
        @SerializedName("finalDate") var finalDate : String? = null,
        @SerializedName("background") var background : List<Background>? = null,
        @SerializedName("buttonText") var buttonText : String? = null,
        @SerializedName("featuredText") var featuredText : String? = null,
        @SerializedName("buttonUrl") var buttonUrl : String? = null,
        @SerializedName("buttonRedirect") var buttonRedirect : String? = null,
        @SerializedName("videoUrl") var videoUrl : String? = null,
        @SerializedName("featuredNews") var featuredNews : Boolean? = null,
        @SerializedName("commonNews") var commonNews: Boolean? = null,
        @SerializedName("type_") var type_: String? = null,
        @SerializedName("subTitle") var subTitle: String? = null
) {
    fun toBeneficioItem(): BeneficioItem {
        var urlImage: String? = null
        if (!background.isNullOrEmpty()) {
            // The loop has no break, so when several entries target "android" (any case), the last
            // one wins. If none match, urlImage stays null.
            for (it in background!!.indices) {
                if (background!![it].target.equals("android", true)) {
                    urlImage = background!![it].image
                }
            }
        }
        val beneficioItem = BeneficioItem()
        beneficioItem.descripcion = featuredText
        beneficioItem.nombre = subTitle
        beneficioItem.boton = buttonText
        beneficioItem.urlBoton = buttonUrl
        beneficioItem.urlImagen = urlImage
        beneficioItem.destacado = false
        beneficioItem.forHybrid = true
        beneficioItem.forPrepaid = true
        beneficioItem.forPostpaid = true
        if (!finalDate.isNullOrEmpty()) {
            // A finalDate without "T", or with a date part of fewer than three fields, throws an
            // index error here.
            try {
                // For a value shaped like yyyy-MM-ddTHH:mm:ss.SSS, this yields fechaFin dd/MM/yyyy
                // and horaFin HH:mm.
                val fullDate = finalDate!!.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val onlyDate = fullDate[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Seconds and the fraction are dropped. If there is no ".", the whole time part
                // goes on to the split by ":".
                val endTime = fullDate[1].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val onlyTime = endTime[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                beneficioItem.fechaFin = "${onlyDate[2]}/${onlyDate[1]}/${onlyDate[0]}"
                beneficioItem.horaFin = "${onlyTime[0]}:${onlyTime[1]}"
            } catch (e: Exception) {
                // A malformed date leaves fechaFin and horaFin unset
            }
        }
        return beneficioItem
    }
}
