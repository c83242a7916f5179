/*
 * Describes one plan offer as text, price, link, an on/off flag and a list of PlanDetailsModel
 * entries, with the JSON key for each field set on its getter.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv

import serialization.JsonName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance can be built; encendido defaults to
 * false, not null.
 */
@Keep
data class EmptyLinesModel(
    @get:JsonName("bajadaTexto")
    var bajadaTexto: String? = null,
    @get:JsonName("bugetOferta")
    var bugetOferta: String? = null,
    @get:JsonName("encendido")
    var encendido: Boolean? = false,
    @get:JsonName("informacion")
    var informacion: List<PlanDetailsModel>? = null,
    @get:JsonName("nombrePlan")
    var nombrePlan: String? = null,
    @get:JsonName("precio")
    var precio: String? = null,
    @get:JsonName("url")
    var url: String? = null
) : Serializable
