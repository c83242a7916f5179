/*
 * Wraps an optional Banner, which stays null when none is assigned.
 */
package cl.wom.transformacion.model.firebase.esim

data class ESimFB (
     var banner: Banner? = null,
)
