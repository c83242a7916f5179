/*
 * Holds one news entry with nullable fields and turns it into a BeneficioItem for display.
 * toBeneficioItem copies the text and button fields, picks the Android background image and sets
 * fixed flags. It also rewrites finalDate into separate date and hour strings.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model.json

import androidx.annotation.Keep
import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

@Keep
data class NewsKt(
    var newsId: String? = null,
    var initialDate: String? = null,
    var finalDate: String? = null,
    var background: List<BackgroundKt>? = null,
    var buttonText: String? = null,
    var featuredText: String? = null,
    var buttonUrl: String? = null,
    var buttonRedirect: String? = null,
    var videoUrl: String? = null,
    var featuredNews : Boolean? = null,
    var commonNews : Boolean? = null,
    var type_: String? = null,
    var subTitle: String? = null
) {
    fun toBeneficioItem(): BeneficioItem {
        var backgroundImage: String? = null
        background?.let { list ->
            if (list.isNotEmpty()) {
                for (i in list.indices) {
                    // Scans every entry without stopping, so when several target android (any
                    // case) the last one's image wins; a null or empty list leaves the image null.
                    if (list[i].target.equals("android", ignoreCase = true)) {
                        backgroundImage = list[i].image
                    }
                }
            }
        }
        val beneficioItem = BeneficioItem()
        beneficioItem.descripcion = featuredText
        beneficioItem.nombre = subTitle
        beneficioItem.boton = buttonText
        beneficioItem.urlBoton = buttonUrl
        beneficioItem.urlImagen = backgroundImage
        // These flags are set the same way whatever featuredNews or commonNews hold.
        beneficioItem.destacado = false
        beneficioItem.forHybrid = true
        beneficioItem.forPrepaid = true
        beneficioItem.forPostpaid = true
        finalDate?.let { fd ->
            if (fd.isEmpty()) return@let
            try {
                // finalDate is "year-month-dayThour:minute:second.fraction"; shown as day/month/year and hour:minute
                val dateAndTime = fd.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val date = dateAndTime[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val time = dateAndTime[1].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                beneficioItem.fechaFin = date[2]+"/"+date[1]+"/"+date[0]
                // If the time part has no colon, this throws after fechaFin is already set, and
                // the catch leaves a date with no hour.
                beneficioItem.horaFin = time[0] + ":" +time[1]
            } catch (e: Exception) {}
        }
        return beneficioItem
    }
}
