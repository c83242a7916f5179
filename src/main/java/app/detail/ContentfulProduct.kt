/*
 * Holds one product record read from JSON through Gson, with each property bound to its JSON key
 * by SerializedName; image and delivery data nest as ImageList and Delivery objects that default
 * to fresh instances.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class ContentfulProduct(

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

    @SerializedName("delivery")
    var delivery: Delivery? = Delivery()

    ) {
    /**
     * Output is labelled Contentful rather than with the class name.
     */
    override fun toString(): String {
        return "Contentful(name=$name, referenceId=$referenceId, externalId=$externalId, productType=$productType, activeProduct=$activeProduct, imagens=$imagens, delivery=$delivery)"
    }
}
