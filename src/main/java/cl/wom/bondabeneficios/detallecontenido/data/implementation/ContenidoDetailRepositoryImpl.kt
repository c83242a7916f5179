/*
 * Fetches one activity detail through an ActivityDetailApi built from the given token, and returns
 * null after logging the message of any exception thrown on the way.
 */
package cl.wom.bondabeneficios.detallecontenido.data.implementation

import app.api.ActivityDetailApi
import cl.wom.transformacion.helpers.AppLogger
import repository.ContenidoDetailRepository
import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse

class ContenidoDetailRepositoryImpl(token:String): ContenidoDetailRepository {

    private val datasource = ActivityDetailApi(token)
    override suspend fun getActivityDetailById(
        contentId: Int,
        activityId: Int,
        descriptionFormat: String
    ): ActivityDetailResponse? {
        return try {
            datasource.getActivityDetailById(contentId, activityId, descriptionFormat).run {
                // A non-successful response also yields null, so callers cannot tell a failed
                // request apart from a caught exception.
                if (isSuccessful) body() else null
            }
        } catch (e: Exception) {
            AppLogger.logger.log("verificar", "ERROR: ${e.message}")
            null
        }
    }
}
