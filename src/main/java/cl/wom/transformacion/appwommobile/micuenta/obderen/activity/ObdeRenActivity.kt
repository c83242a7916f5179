/*
 * Runs a multi-step flow inside one fragment container. onCreate inflates the card layout and
 * shows an ObdeRenStepThreeFragment built from the offer and client data held in the companion
 * object, plus the "vdiEnabled" intent extra. Later steps arrive through showFragment, which
 * stores the outgoing tag in fragmentTags and adds the transaction to the back stack.
 * onBackPressed first lets the current fragment handle the press, then either finishes the
 * activity or pops the stack and uses the last stored tag to find the fragment now shown.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.activity

import android.os.Bundle

import app.obderen.ObdeRenStepThreeFragment
import app.billing.ActivityConfigurator
import app.binding.IncludeCardBinding
import app.resources4.ResourceIds
import resources.StringRes
import app.utils.hide
import app.utils.show

import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.model.client.ClientDataModel

import java.util.ArrayList

class ObdeRenActivity : BaseActivity() {
    private lateinit var currentFragment: BaseFragment
    private lateinit var currentTag: String
    private lateinit var binding: IncludeCardBinding
    private val fragmentTags: ArrayList<String> = ArrayList()

    private fun showFirstStep() {

        // Defaults to false when the launching intent has no such extra.
        val vdiEnabled = intent.getBooleanExtra("vdiEnabled", false)

        currentFragment = ObdeRenStepThreeFragment.create(
            selectedOffer,
            vdiEnabled,
            "",
            clientData
        )
        // Committed without addToBackStack, so this first step has no back-stack entry of its own.
        supportFragmentManager.beginTransaction().replace(ResourceIds.fragmentContainer, currentFragment, "CAMBIO_PLAN").commitAllowingStateLoss()
        fragmentTags.add("CAMBIO_PLAN")
        currentTag = "CAMBIO_PLAN"
    }

    fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        // Pushes the tag of the fragment being replaced so that onBackPressed can look it up again
        // after the pop.
        fragmentTags.add(currentTag)
        currentTag = tag

        supportFragmentManager.beginTransaction().replace(ResourceIds.fragmentContainer, currentFragment, tag).addToBackStack(null).commit()
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.includedRow.clLoading.apply {
            if (visible) show() else hide()
        }
    }

    fun setHeader(
        visible: Boolean = true,
        title: String = getString(StringRes.defaultHeaderTitle)
    ) {
        binding.clHeader.apply {
            if (visible) show() else hide()
        }
        binding.titleText.text = title
    }

    override fun onBackPressed() {
        try {
            // A fragment that returns true has handled the press itself, and nothing else happens.
            if (!currentFragment.onBackPressed()) {
                if (currentFragment is ObdeRenStepThreeFragment) {
                    finish()
                } else {
                    super.onBackPressed()
                    // Restore the previous fragment from the tag stack
                    if (fragmentTags.size > 0) {
                        // After super pops the back stack, the last pushed tag names the fragment
                        // now in the container. For example, after showFirstStep and one
                        // showFragment the list is [CAMBIO_PLAN, CAMBIO_PLAN], and one back press
                        // finds CAMBIO_PLAN and leaves one entry.
                        currentFragment = supportFragmentManager.findFragmentByTag(
                            fragmentTags[fragmentTags.size - 1]) as BaseFragment
                        currentTag = fragmentTags.removeAt(fragmentTags.size - 1)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncludeCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityConfigurator.configure(this@ObdeRenActivity)
        showFirstStep()
        // The header image acts as a back button and goes through the same fragment-aware back
        // handling.
        binding.imageView.setOnClickListener { onBackPressed() }
    }

    companion object {
        /**
         * These are static, so setSelectedOffer and setClientData must be called before onCreate,
         * where showFirstStep reads them once.
         */
        private var selectedOffer: Offer? = null
        private var clientData: ClientDataModel? = null

        fun getSelectedOffer(): Offer? {
            return selectedOffer
        }
        fun setClientData(dataModel: ClientDataModel?) {
            clientData = dataModel
        }
        fun setSelectedOffer(offer: Offer?) {
            selectedOffer = offer
        }
    }

}
