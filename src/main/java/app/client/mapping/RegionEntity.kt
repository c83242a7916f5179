/*
 * Holds a region's nullable code and label as a plain value.
 */
package app.client.mapping

data class RegionEntity(
    val code: String?,
    val label: String?
)
