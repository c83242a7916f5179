/*
 * Extends the product record with available colours and variations, nesting DetailDelivery and
 * DetailVariations instead of the plain types; Gson binds each property to the JSON key named in
 * SerializedName.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class DetailContentfulProduct(

    @SerializedName("name")
    var name: String?=null,

    @SerializedName("referenceId")
    var referenceId: String?=null,

    @SerializedName("externalId")
    var externalId: String?=null,

    @SerializedName("productType")
    var productType: String?=null,

    @SerializedName("activeProduct")
    var activeProduct: Boolean?=null,

    @SerializedName("imagens")
    var imagens: ImageList? = ImageList(),

    @SerializedName("coloresDisponible")
    var coloresDisponible : ArrayList<String> = arrayListOf(),

    @SerializedName("delivery")
    var delivery: DetailDelivery? = DetailDelivery(),

    @SerializedName("variations")
    var variations: DetailVariations? = DetailVariations()

    ) {


    /**
     * Output is labelled DetailContentful instead of with the class name.
     */
    override fun toString(): String {
        return "DetailContentful(name=$name, referenceId=$referenceId, externalId=$externalId, productType=$productType, activeProduct=$activeProduct, imagens=$imagens, coloresDisponible=$coloresDisponible, delivery=$delivery, variations=$variations)"
    }
}
