/*
 * Describes a company by its id, name, description and thumbnail image.
 */
package app.benefit

data class NewEmpresa (
    val id: String,
    val name: String,
    val thumbnail: CompanyThumbnailImage,
    val description: String
)
