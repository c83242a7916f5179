package beneficios.usecase

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

class GetListadoBeneficiosByParamsUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Only subcategory may be null here; page and category are forwarded unchanged.
     */
    suspend operator fun invoke(page: Int, category: Int, subcategory: Int?): BenefitListResponse? {
        return repository.getListadoBeneficiosByParams(page, category, subcategory)
    }
}
