/*
 * Loads localizations through a single repository call and returns its nullable response
 * unchanged.
 */
package benefits3

import app.domain.model.LocalizationsResponse
import cl.wom.bondabeneficios.home.data.implementation.SolvalorRepositoryImpl

class LocalizationsUseCase(private val repository: SolvalorRepositoryImpl) {
    suspend operator fun invoke(): LocalizationsResponse? {
        return repository.getLocalizations()
    }
}
