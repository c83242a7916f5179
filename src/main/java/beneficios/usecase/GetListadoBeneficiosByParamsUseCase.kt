package beneficios.usecase

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

class GetListadoBeneficiosByParamsUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Only categoryId may be null here; top and skip are forwarded unchanged.
     */
    suspend operator fun invoke(top: Int, skip: Int, categoryId: Int?): BenefitListResponse? {
        return repository.getListadoBeneficiosByParams(top, skip, categoryId)
    }
}
