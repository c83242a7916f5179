package claim

import app.benefit.BeneficioDetailResponse
import cl.wom.bondabeneficios.detallebeneficio.data.implementation.BeneficioRepositoryImpl

class GetBenefitByIdUseCase(private val repository: BeneficioRepositoryImpl) {

    /**
     * The client id is an Int, while the benefit id is passed as a String.
     */
    suspend operator fun invoke(idCliente: Int, idBeneficio: String): BeneficioDetailResponse? {
        return repository.getBeneficioById(
            idCliente,
            idBeneficio
        )

    }
}
