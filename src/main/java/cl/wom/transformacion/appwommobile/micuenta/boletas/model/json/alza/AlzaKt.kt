/*
 * Holds a news item as deserialized data and converts it into a BeneficioItem. The conversion
 * copies the text and button fields and leaves the item without an image and not featured. It
 * marks the item for all three plan types and derives the end date and time from finalDate.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.alza

import androidx.annotation.Keep
import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

@Keep data class AlzaKt(
    var newsId: String? = null,
    var initialDate: String? = null,
    var finalDate: String? = null,
    var buttonText: String? = null,
    var featuredText: String? = null,
    var buttonUrl: String? = null,
    var buttonRedirect: String? = null,
    var videoUrl: String? = null,
    var featuredNews: Boolean? = null,
    var commonNews: Boolean? = null,
    var type_: String? = null,
    var subTitle: String? = null
){
    fun toBeneficioItem():BeneficioItem{

        val itm = BeneficioItem()

        itm.descripcion = featuredText

        itm.nombre = subTitle

        itm.boton = buttonText

        itm.urlBoton = buttonUrl

        itm.urlImagen = null

        itm.destacado = false

        itm.forHybrid = true
        itm.forPrepaid = true
        itm.forPostpaid = true

        // finalDate is expected as yyyy-MM-ddTHH:mm:ss.SSS
        if (!finalDate.isNullOrEmpty()){
            // Splits "YYYY-MM-DDThh:mm:ss.SSS" at T, dash, dot and colon, giving fechaFin
            // "DD/MM/YYYY" and horaFin "hh:mm". A missing part throws an index error that the
            // empty catch swallows. A time without a colon still sets fechaFin but leaves horaFin
            // unset.
            try {

                val date = finalDate!!.split(Regex("T")).dropLastWhile { it.isEmpty() }
                val arrDate = date[0].split(Regex("-")).dropLastWhile { it.isEmpty() }
                val time = date[1].split(Regex("\\.")).dropLastWhile { it.isEmpty() }[0]
                    .split(Regex(":")).dropLastWhile { it.isEmpty() }

                itm.fechaFin= "${arrDate[2]}/${arrDate[1]}/${arrDate[0]}"
                itm.horaFin = "${time[0]}:${time[1]}"

            }catch(x:Exception){

            }

        }

        return itm

    }
}
