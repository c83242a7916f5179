/*
 * Pairs one benefit's detail with a nullable list of highlighted benefits.
 */
package app.benefit

import app.domain.model.NewBeneficioDomainModel

data class BeneficioDetailResponse(
    val benefit: NewBeneficioDetail,
    val highlights: List<NewBeneficioDomainModel>?
)
