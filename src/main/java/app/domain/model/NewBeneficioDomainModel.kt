/*
 * Groups an integer id, title, description and image set for one item.
 */
package app.domain.model

data class NewBeneficioDomainModel(
    val id: Int,
    val title: String,
    val description: String,
    val image: ImageDomainModel
)
