package claim

import app.benefit.BeneficioDetailResponse
import cl.wom.bondabeneficios.detallebeneficio.data.implementation.BeneficioRepositoryImpl

class GetBenefitByIdUseCase(private val repository: BeneficioRepositoryImpl) {

    /**
     * The coupon id is an Int, while the description format is passed as a String.
     */
    suspend operator fun invoke(couponId: Int, descriptionFormat: String): BeneficioDetailResponse? {
        return repository.getBeneficioById(
            couponId,
            descriptionFormat
        )

    }
}
