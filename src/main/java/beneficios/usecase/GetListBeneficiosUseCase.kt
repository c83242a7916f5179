package beneficios.usecase

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

class GetListBeneficiosUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Forwards page, category and subcategory unchanged; no paging checks happen here.
     */
    suspend operator fun invoke(page: Int, category: Int, subcategory: Int): BenefitListResponse? {
        return repository.getListBeneficios(page, category, subcategory)
    }
}
