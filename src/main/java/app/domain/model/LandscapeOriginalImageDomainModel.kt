/*
 * Holds only the title of the original landscape image, with no URL.
 */
package app.domain.model

data class LandscapeOriginalImageDomainModel(
    val title: String
)
