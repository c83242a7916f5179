/*
 * Forwards a client notification (userRut, benefit id, title and message) to the benefit
 * repository and returns its Boolean result unchanged.
 */
package claim

import cl.wom.bondabeneficios.detallebeneficio.data.implementation.BeneficioRepositoryImpl

class NotifyClientUseCase (val repository: BeneficioRepositoryImpl){

    suspend operator fun invoke(userRut: String, benefitId: Int, title: String, message: String): Boolean {
        return repository.notificacionCliente(
            userRut,
            benefitId,
            title,
            message
        )

    }

}
