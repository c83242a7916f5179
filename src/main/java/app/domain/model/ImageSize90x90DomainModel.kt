/*
 * Holds one image entry: a required title and a URL defaulting to null.
 */
package app.domain.model

data class ImageSize90x90DomainModel(
    val url: String? = null,
    val title: String
)
