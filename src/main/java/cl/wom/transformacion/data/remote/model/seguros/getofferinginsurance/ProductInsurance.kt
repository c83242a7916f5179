/*
 * Models one insurance product parsed by Gson: lists of characteristics, prices, terms and
 * realizing resources, plus a single specification object.
 */
package cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance

import androidx.annotation.Keep
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.ProductCharacteristic
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.ProductPrice
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.ProductSpecification
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.ProductTerm
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.RealizingResource
import com.google.gson.annotations.SerializedName

@Keep
data class ProductInsurance(
    @SerializedName("productCharacteristic")
    var productCharacteristic: List<ProductCharacteristic>?,
    @SerializedName("productPrice")
    var productPrice: List<ProductPrice>?,
    @SerializedName("productSpecification")
    var productSpecification: ProductSpecification?,
    @SerializedName("productTerm")
    var productTerm: List<ProductTerm>?,
    @SerializedName("realizingResource")
    var realizingResource: List<RealizingResource>?
)
