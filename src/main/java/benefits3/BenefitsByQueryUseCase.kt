/*
 * Fetches benefits for one category and an optional query with a single repository call, and
 * returns its nullable response unchanged.
 */
package benefits3

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.home.data.implementation.SolvalorRepositoryImpl

class BenefitsByQueryUseCase(private val repository: SolvalorRepositoryImpl) {
    suspend operator fun invoke(categoryId: Int, query: String?): BenefitListResponse? {
        return repository.getBenefitsByQUery(categoryId, query)
    }
}
