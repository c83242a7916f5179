/*
 * Describes one free app by its string icon and name, neither of which may be null.
 */
package cl.wom.transformacion.model.belrotix

data class FreeApp(val icon: String, val name: String)
