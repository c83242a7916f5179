/*
 * Runs a paged benefit search by passing the page, the optional category, subcategory and
 * localization ids, and the query to the repository unchanged. A null repository result is
 * returned as is.
 */
package benefits3

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.home.data.implementation.SolvalorRepositoryImpl

class BenefitsByFiltersUseCase(private val repository: SolvalorRepositoryImpl) {
    suspend operator fun invoke(
        page: Int,
        categoryId: Int?,
        subcategoryId: Int?,
        localizationId: Int?,
        query: String?
    ): BenefitListResponse? {
        return repository.getBeneficiosByFilters(page, categoryId, subcategoryId, localizationId, query)
    }
}
