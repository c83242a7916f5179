package app.content.usecase

import app.benefits.BenefitSubcategoryResponse
import cl.wom.bondabeneficios.contenidos.data.implementation.ContenidosRepositoryImpl

class GetBenefitsByCategoryUseCase(private val repository: ContenidosRepositoryImpl) {

    /**
     * Passes both ids to the repository unchanged; any failure from that call reaches the caller.
     */
    suspend operator fun invoke(categoryId: Int, subcategoryId: Int): BenefitSubcategoryResponse? {
        return repository.getBenefitsByCategoryId(categoryId, subcategoryId)
    }

}
