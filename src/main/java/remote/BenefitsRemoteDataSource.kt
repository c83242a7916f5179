/*
 * Each call builds the service for the fixed endpoint through CachedRetrofitProvider and passes
 * the stored token as the first argument. It returns the raw Retrofit Response, so the caller
 * checks for success and reads the body.
 */
package remote

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse
import app.network2.CachedRetrofitProvider
import retrofit2.Response

/** A category's benefits on the loyalty service, sent with the token given at construction. */
class BenefitsRemoteDataSource(private val token: String) {
    /**
     * This is the base URL that createService receives on every call.
     */
    private val endpoint = "https://services.example/"

    suspend fun getBenefitsByParams(page: Int, category: Int?, subcategory: Int?): Response<BenefitListResponse> =
        CachedRetrofitProvider.createService(endpoint).getLoyaltyBenefits(token, page, category, subcategory)

    /**
     * Takes the same arguments as getBenefitsByParams plus the search text, which goes to the
     * filter call.
     */
    suspend fun getListadoBeneficiosByQuery(page: Int, category: Int?, subcategory: Int?, search: String?): Response<BenefitListResponse> =
        CachedRetrofitProvider.createService(endpoint).filterLoyaltyBenefits(token, page, category, subcategory, search)

    /**
     * Here category is required, and the result is a BenefitSubcategoryResponse rather than a
     * BenefitListResponse.
     */
    suspend fun getBenefitsByCategoryId(page: Int, category: Int): Response<BenefitSubcategoryResponse> =
        CachedRetrofitProvider.createService(endpoint).getLoyaltyBenefitsByCategory(token, page, category)

    suspend fun getListBeneficios(page: Int, category: Int, subcategory: Int): Response<BenefitListResponse> =
        CachedRetrofitProvider.createService(endpoint).getLoyaltyBenefitsByIds(token, page, category, subcategory)
}
