package beneficios.usecase

import app.benefits.BenefitSubcategoryResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

// UseCase para obtener beneficios por categoría
class GetBenefitsByCategoryUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Takes a subcategory id and forwards it with limit unchanged to the repository.
     */
    suspend operator fun invoke(subcategoryId: Int, limit: Int): BenefitSubcategoryResponse? {
        return repository.getBenefitsByCategoryId(subcategoryId, limit)
    }
}
