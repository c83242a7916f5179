/*
 * Forwards a page number, the optional category, type and search filters and an activity id to the
 * repository's activity query, and returns its response as is, which may be null.
 */
package app.content.usecase

import app.activities.model.ActivitiesResponse
import cl.wom.bondabeneficios.contenidos.data.implementation.ContenidosRepositoryImpl

class GetActivitiesByParamsUseCase(private val repository: ContenidosRepositoryImpl) {
    suspend operator fun invoke(page: Int, category: Int?, type: String?, search: String?, activity: Int): ActivitiesResponse? {
        return repository.getActivitiesByParams(page, category, type, search, activity)
    }
}
