/*
 * Wraps a remote benefits data source and turns each of its responses into a response object. On
 * success the caller gets the parsed body, which may be null. On any other status the caller gets
 * a placeholder that carries the status code, a zero and empty lists, so an HTTP failure shows up
 * in the return value rather than as null. All four methods follow this same pattern.
 */
package cl.wom.bondabeneficios.beneficios.data.implementation

import remote.BenefitsRemoteDataSource
import repository.BenefitsRepository

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse

class BenefitsRepositoryImpl (token: String) : BenefitsRepository {

    /**
     * Built once for each repository, so every call made by this instance uses the token given to
     * the constructor.
     */
    private val datasource = BenefitsRemoteDataSource(token)

    override suspend fun getListadoBeneficiosByParams(
        page: Int,
        category: Int?,
        subcategory: Int?
    ): BenefitListResponse? {
        val response = datasource.getBenefitsByParams(page, category, subcategory)
        // A non-successful response such as 404 becomes BenefitListResponse(404, 0, emptyList()),
        // and callers read the first field to tell it apart from real data.
        return if (response.isSuccessful) response.body() else BenefitListResponse(
            response.code(),
            0,
            listOf())
    }

    override suspend fun getListadoBeneficiosByQuery(
        page: Int,
        category: Int?,
        subcategory: Int?,
        query: String?
    ): BenefitListResponse? {
        val response = datasource.getListadoBeneficiosByQuery(page, category, subcategory, query)
        return if (response.isSuccessful) response.body() else BenefitListResponse(
            response.code(),
            0,
            listOf())
    }

    override suspend fun getBenefitsByCategoryId(
        page: Int,
        category: Int
    ): BenefitSubcategoryResponse? {
        val response = datasource.getBenefitsByCategoryId(page, category)
        // The placeholder for the subcategory response has two list fields, and both are filled
        // with empty lists.
        return if (response.isSuccessful) response.body()
        else BenefitSubcategoryResponse(
            response.code(),
            0,
            listOf(),
            listOf()
        )
    }

    override suspend fun getListBeneficios(
        page: Int,
        category: Int,
        subcategory: Int
    ): BenefitListResponse? {
        val response = datasource.getListBeneficios(page, category, subcategory)
        return if (response.isSuccessful) response.body()
        else BenefitListResponse(
            response.code(),
            0,
            listOf()
        )
    }

}
