/*
 * Hosts the tracking screen in one container. onCreate reads the stored app configuration, checks
 * the cached client's RUT and shows either RutWebViewFragment or TrackingFragment under the tag
 * "Tracking". showFragment then pushes detail fragments tagged "TrackingDetail" and changes the
 * caption. onBackPressed gives the current fragment the first chance to handle back, and closes
 * the screen only from one of the two initial fragments. currentFragment is the shared state
 * between these methods and is first assigned in onCreate.
 */
package cl.wom.transformacion.appwommobile.tienda.tracking.activity

import app.utils.ViewUtils

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.binding.HeaderLayoutBinding

import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp

import com.google.gson.Gson

import app.tracking.RutWebViewFragment
import app.tracking.TrackingFragment

import java.util.regex.Pattern

import resources.R

class TrackingActivity : BaseActivity() {

    private lateinit var binding: HeaderLayoutBinding
    private lateinit var currentFragment: BaseFragment

    companion object {
        /**
         * Process-wide flag kept in the companion, so every instance sees the same value; this
         * class only exposes it through the getter and setter.
         */
        private var trackingEnabled : Boolean = false

        fun getTrackingEnabled(): Boolean {
            return trackingEnabled
        }

        fun setTrackingEnabled(trackingEnabled: Boolean) {
             this.trackingEnabled = trackingEnabled
        }

    }

    // Computes the RUT check digit (modulo 11, weights 2 to 7 from the rightmost digit)
    private fun computeRutDigit(rut: String): String {
        var sum = 0
        // parts[0] reaches here only after matching the digit pattern, so toInt sees digits only.
        var r = rut.toInt()
        var multiplier = 2
        while (r != 0) {
            // Weights cycle 2..7 from the rightmost digit. For "12": 2*2 + 1*3 = 7, and 11 - 7 =
            // 4, giving "4".
            multiplier = if (multiplier == 8) 2 else multiplier
            sum += r % 10 * multiplier
            multiplier++
            val number: Double = Math.floor((r / 10).toDouble())
            r = number.toInt()
        }
        val rest: Int = 11 - sum % 11
        // A remainder of 0 gives 11, which maps to "0"; a result of 10 maps to "k".
        return if (rest == 11) "0" else if (rest == 10) "k" else rest.toString()
    }

    // Checks the format and check digit of the cached client's RUT
    private fun isRutValid(): Boolean {
        val womvDatosClienteTO =
            CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        var rut = womvDatosClienteTO?.rutCompleto
        // Rejects a missing value and anything shorter than 7 characters before any parsing.
        if (rut == null || rut.isEmpty() || rut.length < 7) {
            return false
        } else if (!rut.contains("-")) {
            val chars = rut.toCharArray()
            rut = String.format(
                "%s-%s",
                String(chars, 0, rut.length - 1),
                chars[rut.length - 1]
            )
        }
        // Requires digits, then one hyphen, then a single digit, k or K.
        val pattern = Pattern.compile("^[0-9]+-[0-9kK]{1}$")
        val m = pattern.matcher(rut)
        if (!m.matches()) return false
        val parts = rut.split("-".toRegex()).toTypedArray()
        val rutInputDigit = parts[1].uppercase()
        val computedDigit = computeRutDigit(parts[0])
        // Both sides are uppercased so an input "k" matches the computed "k".
        return rutInputDigit == computedDigit.uppercase()
    }

    fun showFragment(fragment: BaseFragment) {
        // Updating the reference lets onBackPressed ask the detail fragment first.
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.detailContainer, currentFragment, "TrackingDetail").addToBackStack(null)
            .commit()
        binding.textCaption.text = getString(R.string.tracking_detail_title)
    }


    override fun onBackPressed() {
        // A true result from the fragment means it consumed the back event.
        if (!currentFragment.onBackPressed()) {
            // The initial fragments are the bottom of the back stack, so back here closes the
            // activity.
            if (currentFragment is RutWebViewFragment || currentFragment is TrackingFragment) {
                finish()
            } else {
                super.onBackPressed()
                // After the pop, the reference points back to the fragment added in onCreate under
                // the tag "Tracking".
                currentFragment =
                    supportFragmentManager.findFragmentByTag("Tracking") as BaseFragment
                binding.textCaption.text = getString(R.string.tracking_title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The header's right frame acts as a back button.
        binding.frameRight.setOnClickListener { onBackPressed() }
        // Any failure while reading or parsing the configuration yields null.
        val config = try {
            val preferenceManager = PreferencesManager(this)
            val response =
                preferenceManager.getStringPreference("configuracion_app")
            val app = Gson().fromJson(response, ConfiguracionApp::class.java)
            app.tracking
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        ViewUtils.show(binding.includedHeader.cargandoMulti)


        // A null config does not block tracking; only an explicit off, or an invalid RUT, selects
        // the web view.
        if (!isRutValid() || config?.isOn() == false) {
            currentFragment =  RutWebViewFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.detailContainer, currentFragment, "Tracking").addToBackStack(null)
                .commit()
            // The loader is hidden after a fixed 1000 ms, without waiting for the fragment to
            // load.
            Handler(Looper.getMainLooper()).postDelayed({
               ViewUtils.hide(binding.includedHeader.cargandoMulti)
            }, 1000)
        } else {
            currentFragment = TrackingFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.detailContainer, currentFragment, "Tracking").addToBackStack(null)
                .commit()
            Handler(Looper.getMainLooper()).postDelayed({
                ViewUtils.hide(binding.includedHeader.cargandoMulti)
            }, 1000)
        }

    }
}
