package repository

import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse

/** The detail of one content of an activity. */
interface ContenidoDetailRepository {
    suspend fun getActivityDetailById(contentId: Int, activityId: Int, descriptionFormat: String): ActivityDetailResponse?
}
