/*
 * Pairs an original image string with an optional, nullable 90x90 variant.
 */
package app.benefit

data class CompanyThumbnailImage(
    val original: String,
    val size90x90: String?
) {
    override fun toString(): String =
        "ThumbnailImageEmpresa(original=$original, size90x90=$size90x90)"
}
