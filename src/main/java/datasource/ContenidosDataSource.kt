package datasource

import app.activities.model.ActivitiesResponse
import app.benefits.BenefitSubcategoryResponse
import app.network2.CachedRetrofitProvider
import retrofit2.Response

/** The activities' contents and the benefits of a category, sent with the token given at construction. */
class ContenidosDataSource(private val token: String) {
    private val endpoint = "https://services.example/"

    /** activity is the activity's id (the site), category the content category filter. */
    suspend fun getActivitiesByParams(page: Int, category: Int?, type: String?, search: String?, activity: Int): Response<ActivitiesResponse> =
        CachedRetrofitProvider.createService(endpoint).getActivities(token, activity, category, type, search, page)

    suspend fun getBenefitsByCategoryId(page: Int, category: Int): Response<BenefitSubcategoryResponse> =
        CachedRetrofitProvider.createService(endpoint).getLoyaltyBenefitsByCategory(token, page, category)
}
