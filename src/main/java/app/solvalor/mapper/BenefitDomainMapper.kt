/*
 * Copies a benefit between its domain model and its DTO in both directions, passing id, title,
 * description and image by position, so both constructors must keep that argument order.
 */
package app.solvalor.mapper

import app.benefits2.NewBeneficioDTO
import app.domain.model.NewBeneficioDomainModel

object BenefitDomainMapper {
    fun toDTO(domain: NewBeneficioDomainModel): NewBeneficioDTO {
        return NewBeneficioDTO(
            domain.id,
            domain.title,
            domain.description,
            domain.image
        )
    }

    fun toDomainModel(response: NewBeneficioDTO): NewBeneficioDomainModel {
        return NewBeneficioDomainModel(
            response.id,
            response.title,
            response.description,
            response.image
        )
    }
}
