package cl.wom.bondabeneficios.beneficios.data.implementation

import remote.BenefitsRemoteDataSource
import repository.BenefitsRepository

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse

/**
 * On an unsuccessful HTTP response, each call returns a placeholder holding the status code, 0 and
 * empty lists. A successful response can still yield a null body.
 */
class BenefitsRepositoryImpl (token: String) : BenefitsRepository {

    /**
     * The token is fixed for the life of this repository.
     */
    private val datasource = BenefitsRemoteDataSource(token)

    override suspend fun getListadoBeneficiosByParams(
        id: Int,
        from: Int?,
        to: Int?
    ): BenefitListResponse? {
        val response = datasource.getBenefitsByParams(id, from, to)
        // For example, a 404 becomes BenefitListResponse(404, 0, []).
        return if (response.isSuccessful) response.body() else BenefitListResponse(
            response.code(),
            0,
            listOf())
    }

    override suspend fun getListadoBeneficiosByQuery(
        id: Int,
        from: Int?,
        to: Int?,
        query: String?
    ): BenefitListResponse? {
        val response = datasource.getListadoBeneficiosByQuery(id, from, to, query)
        return if (response.isSuccessful) response.body() else BenefitListResponse(
            response.code(),
            0,
            listOf())
    }

    override suspend fun getBenefitsByCategoryId(
        categoryId: Int,
        pageNumber: Int
    ): BenefitSubcategoryResponse? {
        val response = datasource.getBenefitsByCategoryId(categoryId, pageNumber)
        return if (response.isSuccessful) response.body()
        else BenefitSubcategoryResponse(
            response.code(),
            0,
            listOf(),
            listOf()
        )
    }

    override suspend fun getListBeneficios(
        category: Int,
        subcategory: Int,
        pageNumber: Int
    ): BenefitListResponse? {
        val response = datasource.getListBeneficios(category, subcategory, pageNumber)
        return if (response.isSuccessful) response.body()
        else BenefitListResponse(
            response.code(),
            0,
            listOf()
        )
    }

}
