package address.ui

import app.resources4.DrawableIds
import app.resources4.StringIds

/**
 * Only title and onClick are required; every other field has a default.
 */
data class AddressUiState(
    val title: String,
    val isUnderlined: Boolean = false, // Indica si va subrayado
    val titleColor: Int = StringIds.defaultTitleColor, // Color del texto
    val backgroundRes: Int = DrawableIds.defaultBackground, // Background por defecto
    val iconStart: Int = DrawableIds.defaultIconStart, // Icono al inicio
    val iconEnd: Int? = null, // Icono alfinal
    val onClick: () -> Unit // Evento de click
)
