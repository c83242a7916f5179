package beneficios.usecase

import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl

// UseCase para obtener el listado de beneficios por query
class GetListadoBeneficiosByQueryUseCase(private val repository: BenefitsRepositoryImpl) {
    /**
     * Null category, subcategory and query are passed through as null. The repository decides what each
     * null means.
     */
    suspend operator fun invoke(page: Int, category: Int?, subcategory: Int?, query: String?): BenefitListResponse? {
        return repository.getListadoBeneficiosByQuery(page, category, subcategory, query)
    }
}
