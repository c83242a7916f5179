package beneficios.usecase

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

class GetListBeneficiosUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Forwards top, limit and categoryId unchanged; no paging checks happen here.
     */
    suspend operator fun invoke(top: Int, limit: Int, categoryId: Int): BenefitListResponse? {
        return repository.getListBeneficios(top, limit, categoryId)
    }
}
