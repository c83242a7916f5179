package app.solvalor.mapper

import app.benefits2.Benefit2
import app.domain.model.NewBeneficioDomainModel

/**
 * Both directions copy id, title, description and image by position, so argument order must match
 * each constructor.
 */
object BenefitDomainMapper {
    fun toDTO(domain: NewBeneficioDomainModel): Benefit2 {
        return Benefit2(
            domain.id,
            domain.title,
            domain.description,
            domain.image
        )
    }

    fun toDomainModel(response: Benefit2): NewBeneficioDomainModel {
        return NewBeneficioDomainModel(
            response.id,
            response.title,
            response.description,
            response.image
        )
    }
}
