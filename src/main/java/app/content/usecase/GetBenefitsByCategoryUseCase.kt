package app.content.usecase

import app.benefits.BenefitSubcategoryResponse
import cl.wom.bondabeneficios.contenidos.data.implementation.ContenidosRepositoryImpl

class GetBenefitsByCategoryUseCase(private val repository: ContenidosRepositoryImpl) {

    /**
     * Passes the page and category to the repository unchanged; any failure from that call reaches the caller.
     */
    suspend operator fun invoke(page: Int, category: Int): BenefitSubcategoryResponse? {
        return repository.getBenefitsByCategoryId(page, category)
    }

}
