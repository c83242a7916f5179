/*
 * Holds one nullable desplegarAndroid flag, which defaults to false rather than null.
 */
package cl.wom.transformacion.model.firebase.esim

data class Banner (
		var desplegarAndroid: Boolean? = false
)
