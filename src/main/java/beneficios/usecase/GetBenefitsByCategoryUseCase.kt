package beneficios.usecase

import app.benefits.BenefitSubcategoryResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

// UseCase para obtener beneficios por categoría
class GetBenefitsByCategoryUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Takes a page and forwards it with the category unchanged to the repository.
     */
    suspend operator fun invoke(page: Int, category: Int): BenefitSubcategoryResponse? {
        return repository.getBenefitsByCategoryId(page, category)
    }
}
