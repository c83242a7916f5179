/*
 * Pairs an optional version string with Android and iOS flags, both false by default.
 */
package cl.wom.transformacion.model.firebase.recargafactura

data class VersionCode(
    val android:    Boolean = false,
    val ios:        Boolean = false,
    val version:    String? = null
)
