package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Capa Data --- Remote -- datos de cliente recibidos
 * Data Class que respresenta la carasteristicas del cliente para Cross Sell
 */
@Keep
data class CharacteristicsDTO(
    @SerializedName("RUTNumber")
    val rut: String,
    @SerializedName("firstName")
    val firstName : String,
    @SerializedName("lastName")
    val lastName :String,
    @SerializedName("contactEmail")
    val contactEmail : String?,
    @SerializedName("mobilePhone")
    val mobilePhone : String?,
    @SerializedName("custCode")
    val custCode : String?,
    @SerializedName("acctCode")
    val acctCode : String?,
    @SerializedName("creditScore")
    val creditScore : CreditScoreDTO
)
