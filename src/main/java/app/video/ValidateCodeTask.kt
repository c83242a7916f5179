package app.video

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.api2.AuthApi
import app.auth.LoginBundleHelper
import app.lorvirel.IngresarCodigoFragment
import app.network2.RetrofitProvider
import app.util.EnrollmentAttemptManager
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.domain.model.login.OtpLogin
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.enrolamiento.fragment.IngresarPerfilFragment
import cl.wom.transformacion.helpers.PreferencesManager
import data.repository.LoginRepository
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import app.auth2.TokenStorage

/**
 * Legacy enrolment, step two: checks the SMS code of the line stored under NRO_TELEFONO with the
 * back end. A right code clears the line's enrolment attempts, keeps the session's refresh token and
 * opens the profile screen. A wrong code counts as an attempt (EnrollmentAttemptManager): the
 * attempt that reaches the limit shows the max-attempts dialog, the others the wrong-code error.
 */
class ValidateCodeTask(
    private val fragment: IngresarCodigoFragment,
    private val code: String,
    context: Context
) : AsyncTask<Void, Void, String>() {

    private val context: Context = context.applicationContext

    override fun doInBackground(vararg params: Void?): String {
        return try {
            val line = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
            val login = runBlocking {
                LoginRepository(AuthApi(RetrofitProvider)).otpLogin(
                    OtpLoginRequest("OtpLoginRequestByPhoneNumber", line, code), LoginBundleHelper.getKey()
                )
            } as OtpLogin?
            EnrollmentAttemptManager.clearEnrollmentAttempts(context)
            TokenStorage(context).saveAccessTokens("", login?.refreshToken ?: "")
            VALID
        } catch (e: HttpException) {
            if (EnrollmentAttemptManager.validateEnrollmentAttempts(context)) BLOCKED else WRONG_CODE
        } catch (e: Exception) {
            Log.e("AppWomMobile", "[ValidateCodeTask] doInBackground", e)
            ERROR
        }
    }

    override fun onPostExecute(result: String) {
        if (!fragment.isAdded) return
        when (result) {
            VALID -> fragment.parentFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(fragment.id, IngresarPerfilFragment(), "perfil")
                .commit()
            BLOCKED -> fragment.showMaxAttemptsDialog()
            WRONG_CODE -> fragment.showError(R.string.codigo_incorrecto)
            else -> fragment.showError(R.string.codigo_no_enviado)
        }
    }

    private companion object {
        const val VALID = "OK"
        const val WRONG_CODE = "WRONG_CODE"
        const val BLOCKED = "BLOCKED"
        const val ERROR = "ERROR"
    }
}
