/*
 * Returns today's date, or the date 90 days earlier, as a yyyy-MM-dd string with a US locale,
 * formatted through WomUtil.formatDate.
 */
package app.date

import cl.wom.transformacion.helpers.WomUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDate(inRealTime: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Without real time, the date is moved back 90 days
        if (!inRealTime) {
            calendar.add(Calendar.DATE, -90)
        }
        return WomUtil.formatDate(calendar.time, SimpleDateFormat("yyyy-MM-dd", Locale.US))
    }
}
