/*
 * Holds a mutable name and value pair; @Keep stops shrinking from removing or renaming it.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen

import androidx.annotation.Keep

@Keep
data class AddData(
    var name: String? = null,
    var value: String? = null
)
