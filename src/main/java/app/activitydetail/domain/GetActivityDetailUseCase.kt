/*
 * Invoking the use case runs a suspend lookup that passes content id, activity id and description
 * format to the repository and returns its nullable response unchanged.
 */
package app.activitydetail.domain

import cl.wom.bondabeneficios.detallecontenido.data.implementation.ContenidoDetailRepositoryImpl
import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse

class GetActivityDetailUseCase(private val repository: ContenidoDetailRepositoryImpl) {
    suspend operator fun invoke(contentId: Int, activityId : Int, descriptionFormat : String): ActivityDetailResponse? =
        repository.getActivityDetailById(contentId, activityId, descriptionFormat)
}
