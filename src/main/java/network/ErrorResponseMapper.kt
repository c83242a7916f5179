package network

import cl.wom.token.domain.model.ErrorResponse
import com.google.gson.Gson
import retrofit2.Response

/**
 * The error body of a failed Retrofit response as an ErrorResponse (code, message); null when
 * there is no body or it is not that JSON.
 */
object ErrorResponseMapper {
    fun toErrorResponse(response: Response<*>): ErrorResponse? =
        try {
            response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }
}
