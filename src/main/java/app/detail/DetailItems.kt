/*
 * Holds one product detail record read from JSON by Gson, each property tied to its JSON key
 * through @SerializedName. Every value is optional: prices and specs are nullable strings, while
 * the category list and the two nested objects start filled, so callers get a usable value when a
 * key is absent.
 */
package app.detail

import com.google.gson.annotations.SerializedName

/**
 * Since every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so these defaults remain for keys missing from the JSON. As a data class with
 * var fields, equals and hashCode cover all fields, nested objects included.
 */
data class DetailItems (
    @SerializedName("entityId")
    var entityId:  String? = null,
    @SerializedName("id")
    var id:  String? = null,
    @SerializedName("sku")
    var sku:  String? = null,
    @SerializedName("extId")
    var extId:  String? = null,
    @SerializedName("status")
    var status:  String? = null,
    @SerializedName("visibility")
    var visibility:  String? = null,
    @SerializedName("homeDelivery")
    var homeDelivery:  String? = null,
    @SerializedName("pickupInstore")
    var pickupInstore:  String? = null,
    @SerializedName("categoryIds")
    var categoryIds:  ArrayList<String> = ArrayList(),
    @SerializedName("name")
    var name:  String? = null,
    @SerializedName("marca")
    var marca:  String? = null,
    @SerializedName("precio")
    var precio:  String? = null,
    @SerializedName("price")
    var price:  String? = null,
    @SerializedName("frecuencia5g")
    var frecuencia5g:  String? = null,
    @SerializedName("frecuencia5gNsa")
    var frecuencia5gNsa:  String? = null,
    @SerializedName("frecuencia4g")
    var frecuencia4g:  String? = null,
    @SerializedName("frecuencia3g")
    var frecuencia3g:  String? = null,
    @SerializedName("frecuencia2g")
    var frecuencia2g:  String? = null,
    @SerializedName("tamanoPantallaFinal")
    var tamanoPantallaFinal:  String? = null,
    @SerializedName("tamanoCamara")
    var tamanoCamara:  String? = null,
    @SerializedName("camaraPrincipal")
    var camaraPrincipal:  String? = null,
    @SerializedName("camaraFrontal")
    var camaraFrontal:  String? = null,
    @SerializedName("memoriaRam")
    var memoriaRam:  String? = null,
    @SerializedName("capacidadAlmacenamiento")
    var capacidadAlmacenamiento:  String? = null,
    @SerializedName("procesador")
    var procesador:  String? = null,
    @SerializedName("pricesArray")
    var pricesArray: DetailPricesArray?  = DetailPricesArray(),
    @SerializedName("contentful")
    var contentful: DetailContentfulProduct?  = DetailContentfulProduct()
)
