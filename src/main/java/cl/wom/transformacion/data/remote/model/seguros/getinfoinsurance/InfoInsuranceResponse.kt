/*
 * Describes the JSON body of an insurance info response, which Gson fills by matching each
 * @SerializedName key to a nullable property. Lists and nested objects such as
 * ProductSpecification are parsed into their own model types.
 */
package cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InfoInsuranceResponse(
    @SerializedName ("canal")
    var canal: String?,
    @SerializedName ("msisdn")
    var msisdn: String?,
    @SerializedName ("rut")
    var rut: String?,
    @SerializedName ("imei")
    var imei: String?,
    @SerializedName ("transactionId")
    var transactionId: String?,
    @SerializedName ("fechaTransaccion")
    var fechaTransaccion: String?,
    @SerializedName ("id")
    var id: String?,
    @SerializedName ("startDate")
    var startDate: String?,
    @SerializedName ("expirationDate")
    var expirationDate: String?,
    @SerializedName ("productCharacteristic")
    var productCharacteristic: ArrayList<ProductCharacteristic>?,
    @SerializedName ("productPrice")
    var productPrice: ArrayList<ProductPrice>?,
    @SerializedName ("productSpecification")
    var productSpecification: ProductSpecification?,
    @SerializedName ("productTerm")
    var productTerm: ArrayList<ProductTerm>?,
    @SerializedName ("realizingResource")
    var realizingResource: ArrayList<RealizingResource>?,
)
