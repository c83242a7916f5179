/*
 * Builds a countdown message from a start date and a renewal cycle: in months when more than 60
 * days remain, in days when fewer remain. The renewal date is the start date plus the cycle's
 * months and is compared with the current clock. The message also prints that renewal date as
 * day/month/year.
 */
package app.renewal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object RenewalCalculator {

    private fun parseDate(dateText: String): Date =
        SimpleDateFormat("yyyy-MM-dd").parse(dateText)

    fun addMonths(fechaInicial: Date, months: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = fechaInicial
        // If the day does not exist in the target month, Calendar moves it back to that month's
        // last day.
        calendar.add(Calendar.MONTH, months)
        return calendar.time
    }

    fun buildRenewalMessage(fecha: String, renewalCycleTime: String): String {
        // The first two characters of the cycle hold its length in months
        val meses = renewalCycleTime.substring(0, 2)

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startDate = parseDate(fecha)

        // This throws if the cycle is shorter than two characters or does not begin with two
        // digits.
        val fechaFutura = addMonths(startDate, meses.toInt())

        val formatted = simpleDateFormat.format(fechaFutura)
        val fechaFinal = parseDate(formatted)

        val fecha2 = simpleDateFormat.format(fechaFinal)
        val millionLeft = fechaFinal.time - Calendar.getInstance().timeInMillis

        // toDays truncates, so 36 hours left count as 1 day, and under 24 hours count as 0, which
        // gives an empty message.
        val daysLeft = TimeUnit.MILLISECONDS.toDays(millionLeft).toString().toInt()
        // Months use a flat 30 days, so 75 days give 2 months and 61 days also give 2.
        val monthsLeft = if (daysLeft >= 1) daysLeft / 30 else 0
        val parts = fecha2.split("-")

        // Zero or negative days give an empty message.
        return when {
            daysLeft >= 61 -> "Faltan $monthsLeft meses para renovar " +
                    "\n Renueva desde el ${parts[2]}/${parts[1]}/${parts[0]}"
            daysLeft in 2..60 -> "Faltan $daysLeft días para renovar " +
                    "\n Renueva desde el ${parts[2]}/${parts[1]}/${parts[0]}"
            daysLeft == 1 -> "Falta $daysLeft día para renovar " +
                    "\n Renueva desde el ${parts[2]}/${parts[1]}/${parts[0]}"
            else -> ""
        }.toString()
    }
}
