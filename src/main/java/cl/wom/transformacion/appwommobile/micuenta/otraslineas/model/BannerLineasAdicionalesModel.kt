package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model

import serialization.JsonName

/**
* Modelo para banners de mas lineas
*/
data class BannerLineasAdicionalesModel(
    @get:JsonName("encendido")
    @set:JsonName("encendido")
    var encendido: Boolean = true,
    @get:JsonName("thumbnail")
    @set:JsonName("thumbnail")
    var thumbnail: String = "",
    @get:JsonName("texto_morado")
    @set:JsonName("texto_morado")
    var texto_morado: String = "",
    @get:JsonName("texto_blanco")
    @set:JsonName("texto_blanco")
    var texto_blanco: String = "",
    @get:JsonName("urlBusiness")
    @set:JsonName("urlBusiness")
    var urlBusiness: String = "",
    @get:JsonName("urlConsumer")
    @set:JsonName("urlConsumer")
    var urlConsumer: String = ""
)
