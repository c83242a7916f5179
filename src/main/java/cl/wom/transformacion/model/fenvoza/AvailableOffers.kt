/*
 * Holds one offer's description, id and state, each nullable and mutable.
 */
package cl.wom.transformacion.model.fenvoza

data class AvailableOffers(
    var desOferta: String? = null,
    var idOferta: String? = null,
    var estado: String? = null
)
