/*
 * Mutable response with an offer's code, name and purchase date plus an Estados status, all
 * nullable and compared field by field.
 */
package cl.wom.transformacion.model.bolsas

import cl.wom.transformacion.model.Estados

class LastBoughtBolsaResponse {

    var codigoOferta : String? = null

    var nombreOferta : String? = null

    var fechaCompra : String? = null

    var estados : Estados? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastBoughtBolsaResponse) return false
        if (codigoOferta != other.codigoOferta) return false
        if (nombreOferta != other.nombreOferta) return false
        // fechaCompra is compared as raw text, so the same date written in two formats counts as
        // different.
        if (fechaCompra != other.fechaCompra) return false
        if (estados != other.estados) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals checks, in the same order, using multiplier 31.
        // A null field adds 0, so equal objects hash alike.
        var result = codigoOferta?.hashCode() ?: 0
        result = 31 * result + (nombreOferta?.hashCode() ?: 0)
        result = 31 * result + (fechaCompra?.hashCode() ?: 0)
        result = 31 * result + (estados?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LastBoughtBolsaResponse(codigoOferta=$codigoOferta, nombreOferta=$nombreOferta, fechaCompra=$fechaCompra, estados=$estados)"
    }


}
