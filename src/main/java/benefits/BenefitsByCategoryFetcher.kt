/*
 * Wraps the repository's category lookup as a callable object, so callers invoke the fetcher
 * directly with both ids.
 */
package benefits

import app.benefits.BenefitSubcategoryResponse
import cl.wom.bondabeneficios.home.data.implementation.SolvalorRepositoryImpl

class BenefitsByCategoryFetcher(private val repository: SolvalorRepositoryImpl) {
    suspend operator fun invoke(categoryId: Int, subcategoryId: Int): BenefitSubcategoryResponse? {
        return repository.getBenefitsByCategoryIdUseCase(categoryId, subcategoryId)
    }
}
