package cl.wom.fenvoza.netflix.contratacion

import android.os.Bundle
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager

/**
 * Netflix contracting step: hosts the OTP fragment for the line's phone number. The fragment
 * closes the flow through [instance] once the contract is done.
 */
class ContratacionNetflixActivity : BaseActivity() {

    companion object {
        @JvmField
        var instance: ContratacionNetflixActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contratacion_netflix)
        instance = this
        if (savedInstanceState == null) {
            val phoneNumber = PreferencesManager(this).getDecryptedPreference("NRO_TELEFONO").orEmpty()
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, OtpFragment.newInstance(phoneNumber), "NETFLIX_OTP")
                .commit()
        }
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }
}
