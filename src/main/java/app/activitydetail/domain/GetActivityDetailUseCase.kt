package app.activitydetail.domain

import cl.wom.bondabeneficios.detallecontenido.data.implementation.ContenidoDetailRepositoryImpl
import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse

class GetActivityDetailUseCase(private val repository: ContenidoDetailRepositoryImpl) {
    /**
     * Passes the arguments unchanged to the repository and, being suspend, must be called from a
     * coroutine.
     */
    suspend operator fun invoke(tipoUser: Int, rutUser : Int, idActividad : String): ActivityDetailResponse? =
        repository.getActivityDetailById(tipoUser, rutUser, idActividad)
}
