/*
 * Claims a benefit by coupon id through the repository and returns its ClaimResult, or null when
 * the repository returns null.
 */
package claim

import cl.wom.bondabeneficios.detallebeneficio.data.implementation.BeneficioRepositoryImpl
import claim.ClaimResult

class PostClaimBenefitUseCase (private val repository: BeneficioRepositoryImpl) {

    suspend operator fun invoke(couponId: Int): ClaimResult? {
       return repository.postClaimBeneficioById(couponId)
    }
}
