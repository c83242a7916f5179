/*
 * Requests one activity's detail by content and activity id, sending the constructor's auth header
 * on every call.
 */
package app.api

import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse
import app.network2.CachedRetrofitProvider
import retrofit2.Response

class ActivityDetailApi(val authHeader: String) {

    private val endpoint = "https://services.telco.example/"
    private val retrofitSSoSingleton = CachedRetrofitProvider


    suspend fun getActivityDetailById(contentId: Int, activityId:Int, descriptionFormat:String): Response<ActivityDetailResponse>{
        // Returns the raw Retrofit Response, so callers must check its status and body.
        return retrofitSSoSingleton.createService(endpoint).getActivityNote(authHeader, contentId, activityId, descriptionFormat)
    }
}
