package repository

import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse

/** The detail of one content of an activity. */
interface ContenidoDetailRepository {
    suspend fun getActivityDetailById(contentFilterId: Int, contentId: Int, contentType: String): ActivityDetailResponse?
}
