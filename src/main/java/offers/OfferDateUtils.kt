/*
 * Gives small helpers for offer screens. It formats today's or an offset date as dd/MM/yyyy, and
 * rewrites "Mon D, YYYY ..." and ISO date-time strings into that same form. It also picks one
 * Spotify offer from a list by its state code. Every formatter returns its input unchanged when it
 * cannot parse it.
 */
package offers

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible
import cl.wom.transformacion.helpers.WomUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object OfferDateUtils {

    fun formatToday(isToday: Boolean, dayOffset: Int? = null): String {
        val calendar: Calendar = GregorianCalendar()
        calendar.time = Date()
        // The offset is applied only when isToday is false and an offset is given. For example,
        // formatToday(false, -1) gives yesterday's date.
        if (!isToday && dayOffset != null) {
            calendar.add(Calendar.DATE, dayOffset)
        }
        return WomUtil.formatDate(
            calendar.time,
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        )
    }

    /**
     * Example: "Jan 5, 2023 10:00" gives weekPart "Jan 5", remainder "2023 10:00" and year "2023",
     * so the result is "05/01/2023". A missing comma, or no space after the year, makes an index
     * -1 and the substring throws, so the original text is returned.
     */
    fun formatDateText(date: String): String {
        if (date.isEmpty()) return date
        return try {
            val commaIndex = date.indexOf(",")
            val weekPart = date.subSequence(0, commaIndex)
            val remainder = date.subSequence(commaIndex + 2, date.length)
            val yearEnd = remainder.indexOf(" ")
            val year = remainder.subSequence(0, yearEnd)

            val spaceIndex = weekPart.indexOf(" ")
            val monthName = weekPart.subSequence(0, spaceIndex)
            val dayValue = weekPart.subSequence(spaceIndex + 1, weekPart.length).let {
                if (it.length == 1) "0$it" else it.toString()
            }

            val monthNumber = monthNumber(monthName.toString())
            "$dayValue/$monthNumber/$year"
        } catch (_: Exception) {
            date
        }
    }

    /**
     * Any text that is not one of the eleven listed abbreviations, including "dec", maps to "12".
     */
    private fun monthNumber(month: String): String {
        return when (month.lowercase(Locale.ROOT)) {
            "jan" -> "01"
            "feb" -> "02"
            "mar" -> "03"
            "apr" -> "04"
            "may" -> "05"
            "jun" -> "06"
            "jul" -> "07"
            "aug" -> "08"
            "sep" -> "09"
            "oct" -> "10"
            "nov" -> "11"
            else -> "12"
        }
    }

    /**
     * The order of preference is the first offer with state "1", then the first with "2", "3" or
     * "5". If every Spotify offer has state "0", the first of those is returned. A null list gives
     * null. Offers that are not "0" but match none of the listed codes, such as "4", also give
     * null.
     */
    fun selectSpotifyOffer(list: List<OfertaDisponible>?): OfertaDisponible? {
        val spotifyOffers = list?.filter { it.idOferta.lowercase(Locale.ROOT).contains("spotify") }
            ?: emptyList()
        val available = spotifyOffers.filter { it.estado != "0" }
        return if (available.isNotEmpty()) {
            available.firstOrNull { it.estado == "1" }
                ?: available.firstOrNull { it.estado == "2" || it.estado == "3" || it.estado == "5" }
        } else {
            spotifyOffers.firstOrNull { it.estado == "0" }
        }
    }

    fun formatIsoDate(date: String): String {
        val parsed = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date)
        } catch (_: Exception) {
            null
        }
        // A string that does not parse as yyyy-MM-dd'T'HH:mm:ss comes back unchanged.
        return parsed?.let { SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it) } ?: date
    }
}
