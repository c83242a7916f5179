/*
 * Carries benefits, a separately passed benefitCount that is not derived from the list, and a
 * nullable code defaulting to 200.
 */
package app.benefits

import app.domain.model.NewBeneficioDomainModel

data class BenefitListResponse(
    val code: Int?= 200,
    val benefitCount: Int,
    val benefits: List<NewBeneficioDomainModel>
){
    override fun toString(): String {
        return "BeneficiosListResponse(code=$code, benefitCount=$benefitCount, benefits=$benefits)"
    }
}
