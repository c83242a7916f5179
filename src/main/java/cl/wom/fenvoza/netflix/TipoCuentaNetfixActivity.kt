/*
 * Lets the user choose between an existing account and a new contract. The tertiary button opens
 * TengoCuentaNetflixActivity, while both the primary and secondary buttons open
 * ContratacionNetflixActivity. RootDetector checks the device on create and again on each resume.
 * When the global surveyShown flag is true, resume finishes the screen instead.
 */
package cl.wom.fenvoza.netflix

import android.content.Intent
import android.os.Bundle
import app.analytics.MarcasUtil
import app.binding.ActionsBinding
import app.util.RootDetector
import cl.wom.fenvoza.netflix.contratacion.ContratacionNetflixActivity
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil

class TipoCuentaNetfixActivity : BaseActivity() {
    private lateinit var binding: ActionsBinding

    companion object {
        /**
         * Exposed to Java as a static field; it holds the last instance created and is never
         * cleared here.
         */
        @JvmField
        var instance: TipoCuentaNetfixActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WomUtil.setStatusBarStyle(this, false)
        binding.buttonLayout.setOnClickListener({ onBackPressed() })
        binding.tertiaryButton.setOnClickListener {
            openTengoCuenta()
        }
        binding.primaryButton.setOnClickListener {
            openContratacion()
        }
        binding.secondaryButton.setOnClickListener {
            openContratacion()
        }
        // Runs before instance is assigned, with null as the second argument.
        RootDetector.guardUnsafeDevice(this, null)
        instance = this
        MarcasUtil.sendEventSinUi("NETFLIX_SELECCION_OPCIONES_CUENTA", this, false)
    }

    override fun onResume() {
        super.onResume()
               // The cast requires the application object to be VariablesGlobales.
               var globalVars: VariablesGlobales? = null
                globalVars = applicationContext as VariablesGlobales
                // A true flag finishes the screen and skips the root check; otherwise the device
                // is checked again on every return to the screen.
                if (globalVars.surveyShown == true) {
                    finish()
                } else {
                    RootDetector.guardUnsafeDevice(this, null)
                }
    }

    private fun openTengoCuenta() {
        val intent = Intent(this, TengoCuentaNetflixActivity::class.java)
        startActivity(intent)
    }

    /**
     * Both the primary and secondary buttons lead here.
     */
    private fun openContratacion() {
        val intent = Intent(this, ContratacionNetflixActivity::class.java)
        startActivity(intent)
    }
}
