/*
 * Holds a category's string id and its display name for list rows.
 */
package cl.wom.bondabeneficios.home.domain.models

import androidx.annotation.Keep

@Keep
data class NewCategoria(
    val id: String,
    val name: String
)
