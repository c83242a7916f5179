/*
 * Every lookup suspends and returns a nullable result, so callers must handle null as well as a
 * response.
 */
package repository

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse
import app.benefits3.SolvalorCategoriesResult
import app.domain.model.LocalizationsResponse

/** The benefits home's catalogue: categories and highlights, filters, search and places. */
interface BondaRepository {
    /**
     * categoryId, subcategoryId, orderId and query are each nullable; only the page is always
     * required.
     */
    suspend fun getBeneficiosByFilters(page: Int, categoryId: Int?, subcategoryId: Int?, orderId: Int?, query: String?): BenefitListResponse?
    suspend fun getBenefitsByCategoryIdUseCase(categoryId: Int, page: Int): BenefitSubcategoryResponse?
    suspend fun getBenefitsByQUery(page: Int, query: String?): BenefitListResponse?
    suspend fun getSolvalorCategorias(page: Int, filtrarContentful: Boolean): SolvalorCategoriesResult?
    suspend fun getLocalizations(): LocalizationsResponse?
}
