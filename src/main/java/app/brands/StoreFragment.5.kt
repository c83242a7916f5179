package app.brands

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.l_2
import common.ResultStatus
import app.binding.ProfileCardBinding3
import app.binding.SettingsBinding
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2
import image.GlideTransitionOptions
import app.login.LoginViewModel
import app.cynerix.AdditionalServicesResponse
import app.cynerix.CyneRixResponse
import store.models.ConfigurationParameters
import app.resources4.StringIds
import app.session.SessionViewModel
import app.storeservices.ServicesViewModel
import app.tacometro.TacometroCalculator
import app.utils.ViewUtils

class StoreFragment : WomBaseFragment() {

    private lateinit var binding: SettingsBinding
    private lateinit var contentBinding: ShimmerCardsBinding2
    private lateinit var binding2: ProfileCardBinding3

    private lateinit var viewModel: SessionViewModel
    private lateinit var additionalServicesViewModel: ServicesViewModel
    private lateinit var deviceViewModel: LoginViewModel

    private lateinit var token: String
    private var clientState: AdditionalServicesResponse? = null
    private var bannerVisible: Boolean = false
    private var cardsEnabled: Boolean = false
    private var hasAdditionalServices: Boolean? = null
    private var migrationData: MigracionFB? = null
    private var bolsas: List<ConfigurationParameters>? = null

    private fun fetchCyneRix(authToken: String) {
        viewModel.getPlanDetails(authToken).observe(viewLifecycleOwner){
                result->when(result.state){
            ResultStatus.SUCCESS ->{
                // A successful but null payload leaves the news container as it is. Only ERROR
                // hides it.
                val response = result.payload as CyneRixResponse?
                if (response != null) applyPlanItems(response.cyneRix)
            }
            ResultStatus.ERROR -> {
                val settings = binding
                val newsContainer = settings.llNewsContainer
                ViewUtils.hide(newsContainer)
            }
            else -> {}
        }
        }
    }

    /**
     * Retries on error by calling itself with one fewer retry. With retriesLeft = 2 there are up
     * to three requests before the toolbar block is hidden. Each attempt adds its own observer
     * bound to the view lifecycle.
     */
    private fun loadDeviceData(context: Context, deviceKey: String, retriesLeft: Int) {
        deviceViewModel.linkMisEquipos(context, deviceKey).observe(viewLifecycleOwner, Observer {
                result->when (result.state) {

            ResultStatus.SUCCESS -> {

                reloadDevices(1, 1)
            }
            ResultStatus.ERROR -> {

                // Runs only once the retries are used up. A value of zero or less never retries.
                if (retriesLeft <= 0) {
                    val settings = binding
                    val layout = settings.toolbarBlock.root
                    ViewUtils.hide(layout)

                    val settingsAgain = binding
                    settingsAgain.toolbarBlock.shimmerLayout.e()

                } else {

                    loadDeviceData(context, deviceKey, retriesLeft - 1)
                }
            }
            else -> {}
        }
        })
    }

    private fun loadCustomerTabs(authToken: String) {
        viewModel.getContracts(authToken).observe(viewLifecycleOwner, Observer {
                result->when(result.state){
            ResultStatus.SUCCESS -> {
                requestSubscriptions(authToken)
                clientState = result.payload as AdditionalServicesResponse?
                view?.post {
                    val hasServices = hasAdditionalServices
                    // While hasAdditionalServices is unknown, the email flow runs instead of the
                    // services request. onAdditionalServicesClick keeps the same rule.
                    if (hasServices != null) {
                        additionalServicesViewModel.loadServices2(authToken, hasServices)
                    } else {
                        observeEmail(authToken)
                    }
                }
            }
            ResultStatus.ERROR ->{
                clearCarousel()
            }
            else -> {}
        }
        })
    }

    private fun setupClickListeners() {
        val views = binding
        views.panelBlock.additionalServicesItem.button.setOnClickListener { onAdditionalServicesClick(this, it) }
        views.panelBlock.emailItem.button.setOnClickListener { openEmailActivity(this, it) }
        views.panelBlock.emailSheetItem.actionButton.setOnClickListener { openHasEmailSheet(this, it) }
        // requireContext() throws if the fragment is not attached, so this must run only while it
        // is attached.
        TacometroCalculator.initialize(requireContext())
        views.panelBlock.googlePlayButton.setOnClickListener { onGooglePlayClick(this, it) }
        setupServicesList()
    }

    /**
     * Until this succeeds, the lateinit token is unset, and any read of it throws, including the
     * one in onAdditionalServicesClick.
     */
    private fun fetchAuthToken() {
        val context = requireContext()

        viewModel.loginWithSso(context).observe(viewLifecycleOwner, Observer {
                result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    val response = result.payload as BffAuthResponse?
                    token = response?.token.toString()

                    fetchCyneRix(token)
                    sendTrackEvent(token)
                    val customer = getCustomerData()
                    // A null customer or segment makes equals return false, so that case goes to
                    // handleToken.
                    if (customer?.tipoSegmento.equals("prepaid", ignoreCase = true)) {
                        requestMigrationOffers(token)
                    } else {
                        handleToken(token)
                    }
                    showMessage(token)
                    observeEmail(token)
                }
                ResultStatus.ERROR -> {
                    Log.e("CB_Debug", "Error al obtener token: ${result.errorText}")
                }
                else -> {}
            }
        })
    }

    companion object {
        fun setFlag(enabled: Boolean) {
            setFlagStatic(enabled)
        }
        fun isEnabled2(): Boolean = getFlag()

        /**
         * Only tipo goes into the arguments Bundle. The two flags are plain fields, so a fragment
         * that Android recreates from its arguments gets false for both.
         */
        fun newInstance(tipo: Int, showBanner: Boolean = false, enableCards: Boolean = false): StoreFragment {
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", tipo)
            fragment.bannerVisible = showBanner
            fragment.arguments = bundle
            fragment.cardsEnabled = enableCards
            return fragment
        }

        // Resets every tab to its default look, then highlights the selected one.
        private fun onTabSelected(tabsList: List<ConfigurationParameters>, itemTabsbinding: ShimmerCardBinding4, fragment: StoreFragment, et: ConfigurationParameters, view: View
        ) {
            for (tab in tabsList) {
                (tab.cardview)?.setCardBackgroundColor(fragment.resources.getColor(StringIds.tabDefault))
                (tab.imageview)?.let { tabImg ->
                    Glide.with(fragment).u(tab.icono_android_on).k0(l_2()).f(
                        GlideTransitionOptions.DEFAULT).into(tabImg)
                }
            }
            itemTabsbinding.cardView.setCardBackgroundColor(fragment.resources.getColor(StringIds.tabSelected))
            // The selected tab gets icono_android_off, while the loop above gives every tab
            // icono_android_on.
            Glide.with(fragment).u(et.icono_android_off).k0(l_2()).f(
                GlideTransitionOptions.DEFAULT).into(itemTabsbinding.avatarImage)
            // The selected item's id must not be null, or this throws.
            fragment.updateTabVisibility(et.id!!)
        }

        /**
         * Shows the real tab row and hides all three shimmer placeholders and their cards.
         */
        private fun showTabsContent(itemTabsbinding: ShimmerCardBinding4) {
            ViewUtils.show(itemTabsbinding.llTabsItem)
            ViewUtils.hide(itemTabsbinding.shimmerTabs1)
            ViewUtils.hide(itemTabsbinding.shimmerTabs2)
            ViewUtils.hide(itemTabsbinding.shimmerTabs3)
            ViewUtils.hide(itemTabsbinding.cvShimmerTabs1)
            ViewUtils.hide(itemTabsbinding.cvShimmerTabs2)
            ViewUtils.hide(itemTabsbinding.cvShimmerTabs3)
        }

        /**
         * The companion has no instance, so the fragment is passed in explicitly.
         */
        private fun onAdditionalServicesClick(fragment: StoreFragment, view: View) {
            val hasServices = fragment.hasAdditionalServices
            if (hasServices != null) {
                val booleanValue = hasServices
                val servicesViewModel = fragment.additionalServicesViewModel
                val token = fragment.token
                servicesViewModel.loadServices2(token, booleanValue)
            } else {
                fragment.observeEmail(fragment.token)
            }
        }
    }
}
