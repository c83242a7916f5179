/*
 * Pairs the landscape original image's title with its 90x90 image entry.
 */
package app.domain.model

data class LandscapeDomainModel(
    val original: LandscapeOriginalImageDomainModel,
    val size90x90: ImageSize90x90DomainModel
)
