/*
 * Groups four GraphicItem values; none is nullable, so each must be supplied.
 */
package app.model.balance

data class Graphics(
    val sms: GraphicItem,
    val minutes: GraphicItem,
    val data: GraphicItem,
    val dataFormatted: GraphicItem
)
