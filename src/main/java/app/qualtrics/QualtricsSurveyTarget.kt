/*
 * Shows a Qualtrics intercept survey for an app section. scheduleSurvey reads the cached remote
 * config, checks that section's switch, and posts a task on the main thread that runs after the
 * configured timer. When the task runs, showSurveyDelayed checks that a matching fragment is
 * attached to HomeActivity, sets the config's flag property, and has Qualtrics evaluate projects
 * with a new QualtricsSurveyTarget as callback. That callback's run sets the encoded payload
 * property and displays each intercept whose targeting passed. Exceptions are caught and printed
 * rather than propagated.
 */
package app.qualtrics

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.account.AccountTabsFragment
import app.analytics.MarcasUtil
import benefits.ui.BenefitsFragment
import app.brands.StoreFragment
import app.consumo.ConsumoFragment
import app.home.BoletasHomeFragment
import app.notification.client.HelpFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.qualtrics.EncuestasQualtricsFirebase
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.model.client.ClientDataModel
import com.qualtrics.digital.IQualtricsProjectEvaluationCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import java.util.Objects

/**
 * The context and client model are held until Qualtrics calls run, because the payload is only
 * built once targeting results arrive.
 */
class QualtricsSurveyTarget(
    private val context: Context,
    private val clientData: ClientDataModel?
) : IQualtricsProjectEvaluationCallback {

    override fun run(targetingResults: Map<String, TargetingResult>) {
        try {
            val payloadBuilder = QualtricsPayloadBuilder(context, clientData)
            val encodedPayload = payloadBuilder.buildEncodedPayload()

            // The payload is set before any intercept is displayed, so it is already in place when
            // one is shown.
            Qualtrics.instance().properties.setString("Q_EED_PRIRIMEX", encodedPayload)

            for ((projectId, result) in targetingResults) {
                if (result.passed()) {
                    Qualtrics.instance().displayIntercept(context, projectId)
                }
            }
        } catch (e: Exception) {
            // An exception from payload building or from any display stops the loop, so projects
            // after the failing one are not shown.
            MarcasUtil.sendEvent("PRIRIMEX_CLIENTE_NULL", context, false)
            e.printStackTrace()
        }
    }

    companion object {
        private var TAG = "PririmexWom"

        private fun isSectionOpen(context: Context, seccion: String): Boolean {
            try {
                // Only fragments added directly to this manager are listed, so a section fragment
                // nested as a child fragment does not count as open.
                val fragmentList: List<androidx.fragment.app.Fragment> =
                    (context as HomeActivity).supportFragmentManager.fragments
                return hasMatchingFragment(fragmentList, seccion)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        private fun isSwitchOn(context: Context, seccion: String): Boolean {
            try {
                // The config is parsed again here, even though scheduleSurvey has already parsed
                // it.
                val firebase = FirebaseCacheParser.parseFirebaseCache(
                    context,
                    "CACHE_FB_ENCUENTAS_PRIRIMEX"
                ) as EncuestasQualtricsFirebase?
                when (seccion) {
                    // Comparing with == true maps a null config or unset flag to false; a section
                    // with no branch falls through to false.
                    Constant.INICIO -> return firebase?.isInicio_switch == true
                    Constant.AYUDA -> return firebase?.isAyuda_switch == true
                    Constant.BENEFICIOS -> return firebase?.isBeneficios_switch == true
                    Constant.BOLETAS -> return firebase?.isBoletas_switch == true
                    Constant.MI_CUENTA -> return firebase?.isMi_cuenta_switch == true
                    Constant.TIENDA -> return firebase?.isTienda_switch == true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Scans every fragment in the list. INICIO matches either ConsumoFragment or
         * BoletasHomeFragment, and AccountTabsFragment counts as both BOLETAS and MI_CUENTA.
         */
        fun hasMatchingFragment(fragmentList: List<Fragment>, seccion: String): Boolean {
            for (fragment in fragmentList) {
                if (fragment is ConsumoFragment && seccion == Constant.INICIO) return true
                if (fragment is BoletasHomeFragment && seccion == Constant.INICIO) return true
                if (fragment is StoreFragment && seccion == Constant.TIENDA) return true
                if (fragment is AccountTabsFragment && seccion == Constant.BOLETAS) return true
                if (fragment is AccountTabsFragment && seccion == Constant.MI_CUENTA) return true
                if (fragment is BenefitsFragment && seccion == Constant.BENEFICIOS) return true
                if (fragment is HelpFragment && seccion == Constant.AYUDA) return true
            }
            return false
        }

        private fun showSurveyDelayed(
            context: Context,
            seccion: String,
            firebase: EncuestasQualtricsFirebase,
            model: ClientDataModel?
        ) {
            // This check runs after the delay, so a section the user left during the timer shows
            // nothing.
            if (isSectionOpen(context, seccion)) {
                AppLogger.debug(getTag(), "PollTarget WOM Pririmex ==> mostrando en $seccion")
                // The property named by the config's flag is set to its target value before
                // evaluation, so targeting can use it.
                Qualtrics.instance().properties.setString(firebase.flag, firebase.target)
                Qualtrics.instance().evaluateProject(QualtricsSurveyTarget(Objects.requireNonNull(context), model))
            }
        }

        fun scheduleSurvey(context: Context?, seccion: String, model: ClientDataModel?) {
            try {
                AppLogger.debug(getTag(), "PollTarget WOM Pririmex inicializando ==> $seccion")
                val firebase = FirebaseCacheParser.parseFirebaseCache(
                    context,
                    "CACHE_FB_ENCUENTAS_PRIRIMEX"
                ) as EncuestasQualtricsFirebase?

                if (firebase == null || context == null || !isSwitchOn(context, seccion)) return

                // For example, a timer of 3000 posts the check three seconds later on the main
                // looper. The posted lambda keeps the context reachable until then.
                Handler(Looper.getMainLooper()).postDelayed({
                    showSurveyDelayed(context, seccion, firebase, model)
                }, firebase.timer.toLong())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getTag() = TAG
    }
}
