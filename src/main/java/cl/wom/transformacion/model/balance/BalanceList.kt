/*
 * Models one balance entry from a JSON response, with every value kept as a nullable string.
 * Identity rests on nombreBalance alone, because equals, hashCode and the natural order all read
 * only that field. The BOLSA_MAS_RECIENTE comparator gives a second order, based on the update
 * timestamp, for sorting entries by recency.
 */
package cl.wom.transformacion.model.balance

import androidx.annotation.Keep
import cl.wom.transformacion.helpers.WomUtil
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale
import java.util.Objects

@Keep
data class BalanceList(
    @SerializedName("tipoBalance")
    var tipoBalance: String? = null,
    @SerializedName("nombreBalance")
    var nombreBalance: String? = null,
    @SerializedName("balanceInicial")
    var balanceInicial: String? = null,
    @SerializedName("balance")
    var balance: String? = null,
    @SerializedName("fechaActualizacion")
    var fechaActualizacion: String? = null,
    @SerializedName("fechaActivacion")
    var fechaActivacion: String? = null,
    @SerializedName("fechaExpiracion")
    var fechaExpiracion: String? = null,
    @SerializedName("codigoOferta")
    var codigoOferta: String? = null,
    @SerializedName("nombreOferta")
    var nombreOferta: String? = null,
    @SerializedName("ippIlimitado")
    var ippIlimitado: String? = null,
    @SerializedName("ippRegalo")
    var ippRegalo: String? = null,
    @SerializedName("ippLibre")
    var ippLibre: String? = null,
    @SerializedName("tipoTrafico")
    var tipoTrafico: String? = null,
    @SerializedName("tipoUso")
    var tipoUso: String? = null,
    @SerializedName("marcaRollover")
    var marcaRollover: String? = null,
    @SerializedName("sumar")
    var sumar: String? = null,
    @SerializedName("ippRecurrente")
    var ippRecurrente: String? = null,
    @SerializedName("marcaConsumoLibre")
    var marcaConsumoLibre: String? = null,
    @SerializedName("marcaVisualizacionIPP")
    var marcaVisualizacionIPP: String? = null,
    @SerializedName("nombreComercial")
    var nombreComercial: String? = null
) : Comparable<BalanceList> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required; after this check the cast below cannot fail.
        if (other == null || BalanceList::class.java != other.javaClass) {
            return false
        }
        // Two entries with the same name but different amounts or dates count as equal, so a set
        // keeps only one of them.
        val balance1 = other as BalanceList
        // Only the balance name is compared, by value
        return if (nombreBalance != balance1.nombreBalance) {
            false
        } else true
    }

    // Covers only nombreBalance, the one field equals compares.
    override fun hashCode(): Int {
        return Objects.hash(
            nombreBalance
        )
    }

    // A null field is concatenated as the text null, so it prints as, for example,
    // tipoBalance='null'.
    override fun toString(): String {
        return ("BalanceList {"
                + "tipoBalance='" + tipoBalance + '\''
                + ", nombreBalance='" + nombreBalance + '\''
                + ", balanceInicial='" + balanceInicial + '\''
                + ", balance='" + balance + '\''
                + ", fechaActivacion='" + fechaActivacion + '\''
                + ", fechaExpiracion='" + fechaExpiracion + '\''
                + ", codigoOferta='" + codigoOferta + '\''
                + ", nombreOferta='" + nombreOferta + '\''
                + ", ippIlimitado='" + ippIlimitado + '\''
                + ", ippRegalo='" + ippRegalo + '\''
                + ", ippLibre='" + ippLibre + '\''
                + ", tipoTrafico='" + tipoTrafico + '\''
                + ", tipoUso='" + tipoUso + '\''
                + ", marcaRollover='" + marcaRollover + '\''
                + ", sumar='" + sumar + '\''
                + ", ippRecurrente='" + ippRecurrente + '\''
                + ", marcaConsumoLibre='" + marcaConsumoLibre + '\''
                + ", marcaVisualizacionIPP='" + marcaVisualizacionIPP + '\''
                + '}'
                )
    }

    // Ordering ignores letter case by upper-casing both names with Locale.US, so "datos" and
    // "DATOS" compare as 0.
    override fun compareTo(listaBalance: BalanceList): Int {
        // Either name being null throws a NullPointerException, so sorting a list that holds a
        // nameless entry fails.
        val listaPass = listaBalance.nombreBalance!!.uppercase(Locale.US)
        val compator = nombreBalance!!.uppercase(Locale.US)
        // String.compareTo orders by UTF-16 code units, so this gives a plain code-unit order
        // rather than a language-aware one.
        return compator.compareTo(listaPass)
    }

    companion object {
        // Orders balances by their update day, most recent first
        val BOLSA_MAS_RECIENTE = Comparator<BalanceList> { bolsa1, bolsa2 ->
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            // Truncating to the start of the day makes two entries updated on the same day, say at
            // 08:00 and 22:30, compare as 0, so a stable sort keeps them in input order.
            val fechaBolsa1 = WomUtil.truncateToDayStart(WomUtil.parseDate(bolsa1.fechaActualizacion, format))
            val fechaBolsa2 = WomUtil.truncateToDayStart(WomUtil.parseDate(bolsa2.fechaActualizacion, format))
            // The arguments are swapped relative to the usual order, so the later day sorts first.
            fechaBolsa2.compareTo(fechaBolsa1)
        }
    }
}
