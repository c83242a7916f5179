/*
 * Pairs a brand filter option's nullable name with its selected flag.
 */
package app.filter

data class FilterBrandsSelection(
    val name: String?,
    val selected: Boolean,
)
