/*
 * Wraps an icon URL; toString prints it under the label Icon.
 */
package app.offers

data class OfferIcon(
    val url: String
) {
    override fun toString(): String = "Icon(url=$url)"
}
