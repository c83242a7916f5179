/*
 * Fetches categories for a category id through the repository, passing forceRefresh along
 * unchanged, and returns the nullable result as given.
 */
package benefits3

import app.benefits3.SolvalorCategoriesResult
import cl.wom.bondabeneficios.home.data.implementation.SolvalorRepositoryImpl

class SolvalorCategoriesUseCase(private val repository: SolvalorRepositoryImpl) {
    suspend operator fun invoke(categoryId: Int, forceRefresh: Boolean): SolvalorCategoriesResult? {
        return repository.getSolvalorCategorias(categoryId, forceRefresh)
    }
}
