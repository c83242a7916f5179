/*
 * Pairs two nullable, mutable strings, tipoCargo and cargo, with no Gson name annotations.
 */
package cl.wom.transformacion.model.record

data class Charge (
    var tipoCargo: String? = null,
    var cargo: String? = null
)
