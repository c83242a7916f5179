/*
 * Wraps calls to a loyalty benefits API. Each method asks CachedRetrofitProvider for a service at
 * the fixed endpoint and forwards its arguments, with the authHeader given at construction, to one
 * API call. Every method is a suspend function returning the raw Retrofit Response, so callers
 * must check the status and body themselves. Only the header and endpoint are held, so the calls
 * need no particular order.
 */
package benefits2

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse
import app.benefits2.BenefitsCategoriesResponse
import app.domain.model.LocalizationsResponse
import app.network2.CachedRetrofitProvider
import retrofit2.Response

/**
 * authHeader is passed unchanged as the first argument of every request.
 */
class BenefitsService(val authHeader: String) {
    private val retrofitSSoSingleton = CachedRetrofitProvider

    private val endpoint = "https://services.example/"

    /**
     * Null filters and search are forwarded as null, not replaced with defaults.
     */
    suspend fun getBeneficiosByFilters(type: Int, categoryId: Int?, subcategoryId: Int?, sort: Int?, search: String?): Response<BenefitListResponse> {
        return retrofitSSoSingleton.createService(this.endpoint).filterLoyaltyByRegion(this.authHeader, type, categoryId,subcategoryId,sort,search)
    }

    suspend fun getBenefitsByQuery(type: Int, query: String?): Response<BenefitListResponse> {
        return retrofitSSoSingleton.createService(this.endpoint).searchLoyalty(this.authHeader, type, query)
    }

    suspend fun getSolvalorCategorias(type: Int): Response<BenefitsCategoriesResponse> {
        return retrofitSSoSingleton.createService(this.endpoint).getLoyaltyBenefitsPage(this.authHeader, type)
    }

    suspend fun getSolvalorSubcategoriasByIdCategoria(categoryId: Int, subcategoryId: Int): Response<BenefitSubcategoryResponse>{
        return retrofitSSoSingleton.createService(this.endpoint).getLoyaltyBenefitsByCategory(this.authHeader,categoryId,subcategoryId)
    }

    suspend fun getLocalizations(): Response<LocalizationsResponse>{
        return retrofitSSoSingleton.createService(this.endpoint).getLoyaltyLocalizations(this.authHeader)
    }

}
