package app.video

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api2.AuthApi
import app.lorvirel.IngresarCodigoFragment
import app.lorvirel.PhoneNumberFragment
import app.network2.RetrofitProvider
import app.resources4.ResourceIds
import app.util.EnrollmentAttemptManager
import app.auth.LoginBundleHelper
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import data.repository.LoginRepository
import kotlinx.coroutines.runBlocking

/**
 * Legacy enrolment, step one: asks the back end to send the sign-in code by SMS to the line stored
 * under NRO_TELEFONO. A line over the enrolment attempt limit gets no code: the host fragment shows
 * its max-attempts dialog instead. From the phone number screen a sent code opens the code screen;
 * on the code screen (resend) the fields are cleared for the new code.
 */
class RequestCodeTask(private val fragment: Fragment, context: Context) : AsyncTask<Void, Void, String>() {

    private val context: Context = context.applicationContext

    override fun doInBackground(vararg params: Void?): String {
        if (EnrollmentAttemptManager.isEnrollmentBlocked(context)) return BLOCKED
        return try {
            val line = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
            runBlocking {
                LoginRepository(AuthApi(RetrofitProvider)).initLogin(
                    InitLoginRequest("OtpInitRequestByPhoneNumber", line), LoginBundleHelper.getKey()
                )
            }
            SENT
        } catch (e: Exception) {
            Log.e("AppWomMobile", "[RequestCodeTask] doInBackground", e)
            ERROR
        }
    }

    override fun onPostExecute(result: String) {
        if (!fragment.isAdded) return
        when (fragment) {
            is PhoneNumberFragment -> {
                fragment.view?.findViewById<View>(ResourceIds.loadingLayout)?.visibility = View.GONE
                when (result) {
                    SENT -> fragment.parentFragmentManager.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .replace(fragment.id, IngresarCodigoFragment(), "codigo")
                        .commit()
                    BLOCKED -> fragment.showMaxAttemptsDialog()
                    else -> fragment.view?.findViewById<TextView>(ResourceIds.phoneError)?.apply {
                        setText(R.string.codigo_no_enviado)
                        visibility = View.VISIBLE
                    }
                }
            }
            is IngresarCodigoFragment -> when (result) {
                SENT -> fragment.clearFields()
                BLOCKED -> fragment.showMaxAttemptsDialog()
                else -> fragment.showError(R.string.codigo_no_enviado)
            }
        }
    }

    private companion object {
        const val SENT = "OK"
        const val BLOCKED = "BLOCKED"
        const val ERROR = "ERROR"
    }
}
