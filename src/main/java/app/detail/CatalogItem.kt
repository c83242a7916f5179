/*
 * Holds one catalog entry as Gson reads it from JSON, with each property bound to the JSON key
 * named in its @SerializedName annotation. Scalar values stay as nullable strings, apart from qty,
 * which is a nullable Int. The list and the two nested objects start as empty instances rather
 * than null. toString lays out every property in one line.
 */
package app.detail

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * reflective reader such as Gson can build the object through it, so keys absent from the JSON
 * keep these defaults. Both "precio" and "price" are mapped as separate properties, so neither
 * fills the other.
 */
data class CatalogItem(
    @SerializedName("entityId") var entityId: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("extId") var extId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("visibility") var visibility: String? = null,
    @SerializedName("homeDelivery") var homeDelivery: String? = null,
    @SerializedName("pickupInstore") var pickupInstore: String? = null,
    @SerializedName("categoryIds") var categoryIds: ArrayList<String> = arrayListOf(),
    @SerializedName("name") var name: String? = null,
    @SerializedName("marca") var marca: String? = null,
    @SerializedName("precio") var precio: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("frecuencia5g") var frecuencia5g: String? = null,
    @SerializedName("frecuencia5gNsa") var frecuencia5gNsa: String? = null,
    @SerializedName("frecuencia4g") var frecuencia4g: String? = null,
    @SerializedName("frecuencia3g") var frecuencia3g: String? = null,
    @SerializedName("frecuencia2g") var frecuencia2g: String? = null,
    @SerializedName("tamanoPantallaFinal") var tamanoPantallaFinal: String? = null,
    @SerializedName("tamanoCamara") var tamanoCamara: String? = null,
    @SerializedName("camaraPrincipal") var camaraPrincipal: String? = null,
    @SerializedName("camaraFrontal") var camaraFrontal: String? = null,
    @SerializedName("memoriaRam") var memoriaRam: String? = null,
    @SerializedName("capacidadAlmacenamiento") var capacidadAlmacenamiento: String? = null,
    @SerializedName("procesador") var procesador: String? = null,
    @SerializedName("qty") var qty: Int? = null,
    @SerializedName("pricesArray") var pricesArray: PricesArray? = PricesArray(),
    @SerializedName("contentful") var contentful: ContentfulProduct? = ContentfulProduct()
) {
    // Overrides the data class's generated text so that the output starts with the label "Items("
    // rather than the class name.
    override fun toString(): String {
        // categoryIds, pricesArray and contentful are printed through their own toString, so
        // nested objects show up in whatever form those types give.
        return "Items(entityId=$entityId, id=$id, sku=$sku, extId=$extId, status=$status, " +
                "visibility=$visibility, homeDelivery=$homeDelivery, pickupInstore=$pickupInstore, " +
                "categoryIds=$categoryIds, name=$name, marca=$marca, precio=$precio, price=$price, " +
                "frecuencia5g=$frecuencia5g, frecuencia5gNsa=$frecuencia5gNsa, frecuencia4g=$frecuencia4g, " +
                "frecuencia3g=$frecuencia3g, frecuencia2g=$frecuencia2g, tamanoPantallaFinal=$tamanoPantallaFinal, " +
                "tamanoCamara=$tamanoCamara, camaraPrincipal=$camaraPrincipal, camaraFrontal=$camaraFrontal, " +
                "memoriaRam=$memoriaRam, capacidadAlmacenamiento=$capacidadAlmacenamiento, procesador=$procesador, " +
                "qty=$qty, pricesArray=$pricesArray, contentful=$contentful)"
    }
}
