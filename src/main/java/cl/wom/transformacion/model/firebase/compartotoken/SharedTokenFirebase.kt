/*
 * Wraps a mutable, nullable list of SharedToken entries that starts as null.
 */
package cl.wom.transformacion.model.firebase.compartotoken

data class SharedTokenFirebase(
    var compartir_token: List<SharedToken>? = null,
)
