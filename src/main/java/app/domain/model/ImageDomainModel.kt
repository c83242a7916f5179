/*
 * Bundles the main, thumbnail and landscape image variants of one item.
 */
package app.domain.model

data class ImageDomainModel(
    val main: MainImageDomainModel,
    val thumbnail: MainImageDomainModel,
    val landscape: LandscapeDomainModel
)
