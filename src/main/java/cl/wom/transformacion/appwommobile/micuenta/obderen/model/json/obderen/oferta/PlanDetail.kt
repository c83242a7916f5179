/*
 * Holds one plan's offer details in nullable properties that default to null, so an instance can
 * be created empty and filled in one field at a time.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable lets the whole object go through Java serialization, but that fails at runtime if a
 * Data value set here is not itself serializable.
 */
@Keep
data class PlanDetail(
    var code: String? = null,
    var data: Data? = null,
    var description: String? = null,
    var price: String? = null,
    var offerPrice: String? = null,
    var promotions: ArrayList<String>? = null,
    var sms: Data? = null,
    var voice: Data? = null,
    var monthsDiscount: Int? = null,
    var descriptionPercent: String? = null,
    var deductPercent: String? = null,
    var freeApps: Boolean? = null,
    var roaming: Boolean? = null
) : Serializable
