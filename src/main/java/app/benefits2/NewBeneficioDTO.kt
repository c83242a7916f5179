/*
 * Holds one benefit's id, title, description and image, with a toString listing all four.
 */
package app.benefits2

import app.domain.model.ImageDomainModel

data class NewBeneficioDTO(
     val id: Int,
     val title: String,
     val description: String,
     val image:ImageDomainModel
) {
    override fun toString(): String =
        "NewBeneficioDTO(id=$id, title=$title, description=$description, image=$image)"
}
