/*
 * Shows one help section, chosen by a route string in the intent extras, which sets the badge text
 * and the first fragment; any other value falls back to OtaFragment. Later screens go through
 * showFragment, which pushes the previous tag onto tagStack. onBackPressed pops that tag to look
 * up the fragment that is visible again. Only the network-issues form sets currentTag at start, so
 * only that flow meets showFragment's need for an initialized tag.
 */
package cl.wom.helpsection.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.binding.ItemBadgeBinding
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.helpers.RoutePaths
import app.connectivity.NetworkStatusFragment
import app.networkissue.NetIssuesStepOneFragment
import app.selfcare.ota.OtaFragment
import app.resources4.ResourceIds
import resources.StringRes
import benefits.observers.SignalStatusFragment
import java.util.ArrayList

class HelpSectionActivity : BaseActivity() {
    private lateinit var binding: ItemBadgeBinding
    /**
     * Route string from the intent; it selects the first screen in onCreate.
     */
    private var section = ""
    private lateinit var currentFragment: BaseFragment
    private val tagStack = ArrayList<String>()
    private lateinit var currentTag: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemBadgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.frameTwo.setOnClickListener { v: View? -> handleBackClick(v) }
        val bundle = intent.extras
        // A missing key yields "" through the default value; with no extras at all, the null
        // result is turned into the text "null" by toString.
        section = bundle?.getString(RoutePaths.redireccionesSeccionAyuda, "").toString()
        if (section == RoutePaths.reinicioSenal) {
            binding.badgeText.text = this.getString(StringRes.emp_revisa_cobertura)
            currentFragment = OtaFragment.newInstance()
        } else if (section == RoutePaths.formularioProblemasRed) {
            binding.badgeText.text = this.getString(StringRes.chip_solicitud)
            // This is the only branch that tags its root screen, so later steps of this form can
            // find it again by "STEP_ONE".
            currentTag = "STEP_ONE"
            currentFragment = NetIssuesStepOneFragment.newInstance()
        } else if (section == RoutePaths.problemasRed) {
            binding.badgeText.text = this.getString(StringRes.chip_senal)
            currentFragment = SignalStatusFragment.newInstance()
        } else if (section == RoutePaths.womCheck) {
            binding.badgeText.text = this.getString(StringRes.chip_estado)
            currentFragment = NetworkStatusFragment.newInstance()
        } else {
            binding.badgeText.text = this.getString(StringRes.emp_revisa_cobertura)
            currentFragment = OtaFragment.newInstance()
        }
        // The first screen is added under currentTag when it is set, so findFragmentByTag can return it.
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.fragmentContainer, currentFragment, if (::currentTag.isInitialized) currentTag else null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * currentTag must already be initialized; showing "STEP_TWO" from the first form screen pushes
     * "STEP_ONE" onto tagStack.
     */
    fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        tagStack.add(currentTag)
        currentTag = tag
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    fun hideLoader() {
        binding.frameTwo.visibility = View.GONE
    }

    private fun handleBackClick(v: View?) {
        onBackPressed()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (!currentFragment.onBackPressed()) {
            // These are the root screens of their sections, so back closes the activity;
            // NetworkStatusFragment only while its results page has not replaced it.
            if (currentFragment is NetIssuesStepOneFragment
                || currentFragment is OtaFragment
                || currentFragment is SignalStatusFragment
                || currentFragment is NetworkStatusFragment && currentFragment.isAdded
            ) {
                finish()
            } else {
                // Pops the fragment back stack, then points currentFragment at the fragment
                // registered under the last pushed tag.
                super.onBackPressed()
                try {
                    if (tagStack.size > 0) {
                        val lastTag = tagStack[tagStack.size - 1]
                        currentFragment = supportFragmentManager.findFragmentByTag(lastTag) as BaseFragment
                        tagStack.removeAt(tagStack.size - 1)
                        currentTag = lastTag
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object
}
