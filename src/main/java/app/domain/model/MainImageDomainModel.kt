/*
 * Pairs an original image entry with its 90x90 entry, both of the same type.
 */
package app.domain.model

data class MainImageDomainModel(
    val original: ImageSize90x90DomainModel,
    val size90x90: ImageSize90x90DomainModel
)
