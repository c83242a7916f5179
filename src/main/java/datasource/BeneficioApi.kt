/*
 * Sends one benefit's requests: fetching a coupon's detail, posting a customer notification and
 * claiming a reward. Each suspend call asks CachedRetrofitProvider for a service on one fixed base
 * URL and forwards its arguments unchanged. Non-success HTTP statuses come back inside the
 * Retrofit Response rather than as exceptions, so callers check isSuccessful themselves.
 */
package datasource

import app.benefit.BeneficioDetailResponse
import app.benefit.ClaimNewBeneficio
import app.benefit.CustomerNotification
import app.network2.CachedRetrofitProvider
import okhttp3.ResponseBody
import retrofit2.Response

/** One benefit's calls on the loyalty service, each sent with the token given at construction. */
class BeneficioApi(private val token: String) {
    /**
     * Base URL shared by all three calls; each call passes it to createService.
     */
    private val endpoint = "https://services.example/"

    suspend fun getBeneficioById(couponId: Int, descriptionFormat: String): Response<BeneficioDetailResponse> =
        CachedRetrofitProvider.createService(endpoint).getLoyaltyCoupon(token, couponId, descriptionFormat)

    suspend fun notificacionCliente(body: CustomerNotification): Response<ResponseBody> =
        CachedRetrofitProvider.createService(endpoint).sendLoyaltyNotification(token, body)

    suspend fun postClaimBeneficioById(body: ClaimNewBeneficio): Response<ResponseBody> =
        CachedRetrofitProvider.createService(endpoint).claimLoyaltyReward(token, body)
}
