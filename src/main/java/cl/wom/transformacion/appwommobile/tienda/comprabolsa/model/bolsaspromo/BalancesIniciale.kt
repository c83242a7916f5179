/*
 * Holds a set of starting balances that Gson reads from JSON, each kept as an unparsed string
 * under its serialized key.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming this class, whose fields Gson fills by
 * reflection.
 */
@Keep
data class BalancesIniciale(
    @SerializedName("balanceIPP")
    val balanceIPP: String,
    @SerializedName("ippIlimitado")
    val ippIlimitado: String,
    @SerializedName("ippLibre")
    val ippLibre: String,
    @SerializedName("ippRegalo")
    val ippRegalo: String,
    @SerializedName("tipoTrafico")
    val tipoTrafico: String
)
