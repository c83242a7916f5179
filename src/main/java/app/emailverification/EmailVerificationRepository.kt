/*
 * Wraps AuthApi calls for the email verification flow. Contact lookup and authentication start
 * return service results directly and let exceptions propagate, while OTP sending and verification
 * catch exceptions and return Result values. verifyEmailOtp maps HTTP 403 to WrongOtp and other
 * HTTP errors to General, carrying a message read from the JSON error body.
 */
package app.emailverification

import api.verification.ModifyContactRequest
import api.verification.SendOtpEmailRequest
import app.api2.AuthApi
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.storesection.fenvoza.features.email.domain.error.EmailVerificationError
import org.json.JSONObject
import retrofit2.HttpException

class EmailVerificationRepository(
    private val service: AuthApi
) {
    suspend fun getFenvoZaContact(token: String) = service.getFenvoZaContact(token)

    suspend fun startAuthentication(accessToken: String) = service.getTokenAuthBFF(AuthBffRequest(accessToken))

    /**
     * Verifica el OTP; ante un HttpException intenta leer el mensaje de error del cuerpo de la respuesta.
     */
    suspend fun verifyEmailOtp(token: String, email: String, otp: String): Result<String?> {
        fun parseErrorBody(e: HttpException): String? {
            return try {
                // Any failure while reading the body yields null, so the original HttpException is
                // still reported.
                e.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
        }

        fun parseErrorMessage(errorBody: String?): String? {
            try {
                // A null body becomes an empty string, which JSONObject rejects, so the catch
                // below returns null.
                val json = JSONObject(errorBody.orEmpty())
                // Prefers "error" and falls back to "message", then null; for example
                // {"message":"x"} gives "x".
                val message = json.optString("error", json.optString("message", null))
                return message
            } catch (e: Exception) {
                // No era un json con el mensaje
            }
            return null
        }

        return try {
            val response = service.modifyContact(token, ModifyContactRequest(email, otp))
            Result.success(response.message)
        } catch (e: HttpException) {
            val errorBody = parseErrorBody(e)
            val errorMessage = parseErrorMessage(errorBody)

            // For 403 the parsed message is discarded.
            val error = if (e.code() == 403) {
                EmailVerificationError.WrongOtp
            } else {
                EmailVerificationError.General(errorMessage, e)
            }

            Result.failure(error)
        } catch (e: Exception) {
            // Non-HTTP failures, such as network errors, carry no message.
            Result.failure(EmailVerificationError.General(null, e))
        }
    }

    suspend fun sendOtpEmail(token: String, email: String): Result<String?>  {
        return try {
            val response = service.sendOtpEmail(token, SendOtpEmailRequest(email))
            Result.success(response.message)
        } catch (e: Exception) {
            // Unlike verifyEmailOtp, the exception is returned as is, without mapping to
            // EmailVerificationError.
            Result.failure(e)
        }
    }
}
