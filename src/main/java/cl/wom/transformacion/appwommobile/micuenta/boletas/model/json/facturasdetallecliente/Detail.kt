/*
 * One Gson-parsed row of invoice detail lines, every mapped field nullable.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * order has no SerializedName, so Gson matches a JSON key named order; if absent it stays 5,
 * because every parameter has a default.
 */
@Keep
class Detail(
    @SerializedName("subArea")
    var subArea: String? = null,
    @SerializedName("item")
    var item: Long? = null,
    @SerializedName("linea")
    var linea: String? = null,
    @SerializedName("concepto")
    var concepto: String? = null,
    @SerializedName("cargos")
    var cargos: Int? = null,
    @SerializedName("seccion")
    var seccion: String? = null,
    var order: Int = 5
)
