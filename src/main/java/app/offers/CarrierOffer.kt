/*
 * Holds one offer with its icon kept as a plain URL string plus a category.
 */
package app.offers

/**
 * isEnabled defaults to true and estado to null, so callers may omit both.
 */
data class CarrierOffer(
    val offerCode: String,
    val title: String,
    val iconUrl: String,
    val category: String,
    val urlDirect: String?,
    val position: Int,
    val isToolbox: Boolean?,
    val isEnabled: Boolean = true,
    val estado: String? = null
) {
    // Text form is labelled as a carrier billing service
    override fun toString(): String =
        "FenvoZaService(offerCode=$offerCode, title=$title, iconUrl=$iconUrl, category=$category, " +
            "urlDirect=$urlDirect, position=$position, isToolbox=$isToolbox, isEnabled=$isEnabled, estado=$estado)"
}
