/*
 * Hosts the roaming store screens in one frame and picks the first screen from cached customer
 * data. Callers use the static setters before launch: onCreate passes the stored config and bag
 * type to RoamingServicesFragment. Every fragment goes into the same container under the tag
 * "roaming" and onto the back stack. Back handling closes the activity from either start screen;
 * on other screens the current fragment handles back first.
 */
package cl.wom.transformacion.appwommobile.tienda.roaming.activity

import android.os.Bundle
import app.bolsa.CompraBolsaRoamingFragment
import app.billing.ActivityConfigurator
import app.binding.FrameCardBinding
import app.observers.RoamingFragment
import app.observers.RoamingServicesFragment
import app.resources4.ResourceIds
import resources.StringRes
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO

class RoamingActivity : BaseActivity() {

    companion object {
        /**
         * Companion fields are shared by every instance and outlive it, so onCreate reads whatever
         * was set last, or null if nothing was set.
         */
        private var tipoBolsa: TipoBolsaTO? = null
        private var config: CompraBolsaRoamingFragment? = null
        private var homeActivity: HomeActivity? = null

        fun setTipoBolsa(tipoBolsaTO: TipoBolsaTO?) {
            tipoBolsa = tipoBolsaTO
        }

        fun setConfig(config1: CompraBolsaRoamingFragment?) {
            config = config1
        }

        fun setHomeActivity(homeActivity1: HomeActivity?) {
            homeActivity = homeActivity1
        }
    }

    private lateinit var binding: FrameCardBinding
    private lateinit var currentFragment: BaseFragment

    private fun onBackClick() {
        onBackPressed()
    }


    /**
     * Pushes the fragment onto the back stack and resets the title to the roaming string,
     * replacing any text set earlier through setToolbarTitle.
     */
    fun showFragment(fragment: BaseFragment) {
        this.currentFragment = fragment
        supportFragmentManager
            .beginTransaction()
            .replace(
                ResourceIds.frMain,
                currentFragment,
                "roaming"
            )
            .addToBackStack(null)
            .commit()
        binding.frameText.text = getString(StringRes.tienda_roaming_internacional)
    }

    fun setToolbarTitle(title: String) {
        binding.frameText.text = title
    }

    /**
     * Either start screen closes the activity outright. Other screens get first claim on back; if
     * they decline, the stack pops and currentFragment is re-read by the shared tag, which now
     * matches the restored fragment.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is RoamingServicesFragment,
            is RoamingFragment -> finish()
            else -> if (!currentFragment.onBackPressed()) {
                super.onBackPressed()
                currentFragment =
                    supportFragmentManager.findFragmentByTag("roaming") as BaseFragment
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topFrame.setOnClickListener { onBackClick() }
        ActivityConfigurator.configure(this)
        val datosClienteTO: WOMVDatosClienteTO? =
            CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?

        if ((datosClienteTO != null && datosClienteTO.isAdministrador) || datosClienteTO?.tipoSegmento.equals(
                "prepaid",
                ignoreCase = true
            )
        ) {
            currentFragment = RoamingServicesFragment.newInstance(config, tipoBolsa)
        } else {
            currentFragment = RoamingFragment.newInstance()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(
                ResourceIds.frMain,
                currentFragment,
                "roaming"
            )
            .addToBackStack(null)
            .commit()

    }
}
