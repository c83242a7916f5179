/*
 * Builds the store screen: a fragment that fills category tabs, internet plans, promo cards, an
 * equipment carousel, a bolsas carousel, news cards and an additional-services panel. Its data
 * comes from the JSON stored under "configuracion_app" and from several view-model requests.
 * onCreateView inflates the bindings, creates the view models and calls fetchAuthToken. The token
 * it gets feeds the news, bolsas, migration or plan-change offers, contracts and the email lookup,
 * and the email lookup in turn loads the services list. onViewCreated parses the stored
 * configuration and builds the tabs, plans, cards, device loading and plan card only when the
 * store, home and plan-change sections all exist. Results arrive through LiveData observed with
 * viewLifecycleOwner and write into shared fields (token, clientData, email and error state,
 * cachedFlags), and clientData.tipoSegmento picks the prepaid or postpaid path in several
 * sections.
 */
package app.brands

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.R
import app.analytics.MarcasUtil
import app.binding.DevicesBinding
import app.binding.ProfileCardBinding
import app.binding.RecyclerListBinding
import app.bolsa2.DeviceAdapter
import app.bolsa2.SelectionAdapter
import app.detail.CatalogItem
import app.detail.DeviceCatalogResponse
import app.login.LoginViewModel
import app.news.listeners.NewsCardAdapter
import app.otp.EmailOtpViewModel
import app.session.SessionViewModel
import app.storeservices.ServicesViewModel
import app.utils.ViewUtils
import app.weltarel.FenvoZaOfferTask
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.ecatalogsection.ui.activity.DevicesDetailActivity
import cl.wom.storesection.fenvoza.common.error.model.LoadErrorType
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import androidx.activity.result.contract.ActivityResultContracts
import store.models.ConfigurationParameters
import java.util.Locale
import app.binding.ProfileCardLayoutBinding
import app.binding.SettingsBinding
import app.binding.ShimmerCardTabBinding
import app.binding.ShimmerCardsLayoutBinding
import app.common.ResultStatus
import app.utils.hide
import app.utils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.esim.ESimFB
import cl.wom.transformacion.model.firebase.quavilia.QuaviliaConfig
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.historialllamadas.HistoricalLlamdosFb
import cl.wom.transformacion.model.firebase.home.AdvertisingScreen
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.model.firebase.home.UpdateAppGoogle
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson
import catalog.ColoresPdpFB
import catalog.CatalogoFB
import store.models.StoreHome
import app.plans.CrossSellingPlan
import services.AdapterServices
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.lifecycle.Observer
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import image.GlideTransitionOptions
import app.cynerix.BolsaItem
import app.cynerix.BolsasResponse
import app.cynerix.CyneRixResponse
import app.cynerix.MiniNew
import app.resources4.StringIds
import app.tacometro.TacometroCalculator
import app.binding.HeaderBinding
import app.email.EmailOtpBottomSheet
import app.resources4.DrawableIds
import androidx.activity.result.ActivityResultLauncher
import cl.wom.storesection.fenvoza.features.email.presentation.ui.activity.FenvoZaEmailActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.GooglePlayActivity
import androidx.constraintlayout.widget.ConstraintLayout
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.data.remote.model.subscription.SubscriptionResponse
import cl.wom.transformacion.model.migracion.MigracionResponse
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.FirebaseDatabase
import app.resources4.ResourceIds
import app.binding.DashboardLayoutBinding
import api.verification.ContactResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import app.binding.OptionRowBinding
import app.binding.ImagePairBinding
import app.resources4.StringRes
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.migracion.MigracionPlan
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.collections.sortedWith
import android.os.Parcelable
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.bolsa2.BolsaAdapter
import app.bolsa2.PageIndicatorDecoration
import app.common.ApiResponse
import app.qualtrics.QualtricsSurveyTarget
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.model.client.ClientDataModel
import kotlinx.coroutines.Dispatchers
import app.binding.ItemPhotoBinding2
import app.utils.formatDataGb
import app.utils.formatMoney
import app.utils.formatSms
import app.utils.formatMinutes
import app.utils.isNumericOrUnlimited
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.ChangePlanOffersResponse
import android.net.Uri
import app.binding.DetailsBinding
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.binding.ItemNewLineCardBinding
import app.binding.ItemRechargeCardBinding
import app.drawer.DrawerAdapter
import app.fragment.ViewModelProviders.getBagViewModel
import app.fragment.ViewModelProviders.getShoppingViewModel
import app.offers.CarrierOffer
import promo.PromoDetailFragment
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.helpers.FirebaseUtil
import com.datadog.android.rum.GlobalRumMonitor
import app.network2.RetrofitProvider
import android.graphics.Typeface
import app.billing.ActivityConfigurator
import app.binding.ShimmerBinding





/**
 * The fragment is meant to be built through newInstance, which sets the header argument and the
 * isNewLine/isRecharge pair. After that it follows onCreateView (requests start), onViewCreated
 * (configuration-driven layout and listeners), onResume (drawer selection) and onDestroyView
 * (auto-scroll stop and resetting the once-per-view analytics flags).
 */
@Suppress("CheckResult")


class StoreFragment : WomBaseFragment() {

//#################--GENERAL VARIABLES--##############################

    private lateinit var token: String
    /**
     * Cached client record read in onCreateView. Its tipoSegmento chooses prepaid or postpaid
     * paths, and its tipoCliente ("A" or "C") chooses the tab set for non-prepaid clients. When it
     * is null, no segment branch matches, so no tabs, no segment cards and no device loading are
     * produced.
     */
    private var clientData: WOMVDatosClienteTO? = null
    /**
     * Last value delivered by additionalServicesViewModel.errorType. The header layout itself is
     * driven by layoutStateRaw, which setLoadError writes at the same moment.
     */
    private var errorType = LoadErrorType.NONE


// #################--VIEW BINDINGS--##############################

    private lateinit var binding: DevicesBinding

    /**
     * Points at the news list binding created in bindNewsSection. setupRchargeList writes into it,
     * so bindNewsSection must have run before a news result is delivered; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var bindingNews: RecyclerListBinding

    private var _bindingN: DevicesBinding? = null


    private var _bindingM: ProfileCardBinding? = null
    /**
     * Non-null view of _bindingM used by the click setup in observeObdeRen and
     * onAdditionalServicesRequest. Reading it while _bindingM is null throws a
     * NullPointerException.
     */
    private val bindingM get() = _bindingM!!

    /**
     * Created in onCreateView through AppViewModelFactory and scoped to this fragment. It serves
     * the SSO token, news, bolsas, contracts, subscriptions, migration offers and change-plan
     * offers, each as LiveData observed here.
     */
    private lateinit var viewModel: SessionViewModel
    private var bolsasViewModel: ServicesViewModel? = null
    private var emailOtpViewModel: EmailOtpViewModel? = null
    private var bolsaViewModel: LoginViewModel? = null


// #################--CODE VARIABLES--##############################
    private var isRecharge = false

    private var equiposRequested = false
    private var firstErrorFlag = false
    /**
     * Mirrors additionalServicesViewModel.hasResult. handleServiceList sends SVA_HOME_ERROR only
     * while this is true, and setShowDivider in the companion also writes it.
     */
    private var errorTypeSet = false

    /**
     * Has three states. It is null until the email lookup finishes, true when that lookup returns
     * a non-empty email, and false for an empty email or a failed lookup. While it is null, clicks
     * and contract success fetch the email first instead of loading services directly.
     */
    private var hasAdditionalServices: Boolean? = null
    /**
     * Latest value from emailManagementViewModel.getEmail. Header decisions read emailValue
     * instead, which observeOfertaSecundaria writes.
     */
    private var email: String? = null
    private var adapterDevices: DeviceAdapter? = null

    /**
     * Makes SVA_CORREO_ERROR go out at most once per view. Once it is true, a later NONE state in
     * triggerHeaderUpdate takes the branch that only restores the header. onDestroyView resets it.
     */
    private var emailErrorShown = false
    /**
     * Makes SVA_HOME_ERROR go out at most once per view. onDestroyView sets it back to false.
     */
    private var analyticsErrorSent = false

    private var param: ConfigurationParameters? = null

    /**
     * Written by the companion's setClientState.
     */
    private var navigator: Any? = null


// #################--MIGRACIÓN VARIABLES--##############################

    private var isNewLine = false
    /**
     * Written by the companion's setBolsas, which turns a null list into an empty one.
     */
    private var bolsas: List<Any?> = emptyList()
    private var loadedBrandKeys = HashMap<Any?, Any?>()
    private lateinit var _bindingEr: DevicesBinding
    /**
     * Two readiness marks for the migration card. Slot 0 is set when the remote migration
     * configuration has been read (or has failed and been replaced by a default), and slot 1 when
     * the migration offers have been collected. bindMigracionResponse draws nothing unless both
     * are true.
     */
    private var cachedFlags = BooleanArray(2)

    private var brandKey = MigracionFB()

// #################--EQUIPMENT CAROUSEL--##############################
    private var headerType: Int = 0
    /**
     * Page indicator for the equipment carousel. Its selectedPosition follows headerType on every
     * automatic step and after each user drag settles.
     */
    private var selectionAdapter: SelectionAdapter? = null
    /**
     * The single pending auto-scroll task. startAutoScroll removes the previous one from handler
     * before creating a new one, so two tasks never advance the carousel at once.
     */
    private var autoScrollRunnable: Runnable? = null


    /**
     * Time between automatic carousel steps, in milliseconds. SelectionAdapter also receives it.
     */
    private val autoScrollDelay = 3000L
    /**
     * Main-thread Handler that owns every auto-scroll post. removeCallbacks only finds runnables
     * posted through this same instance.
     */
    private val handler = Handler(Looper.getMainLooper())


// #################--AUTOSCROLL VARIABLES--##############################
    private var autoScrollActive = false
    /**
     * While true, a running auto-scroll task does not move the carousel. It reposts itself every
     * 500 ms instead.
     */
    private var autoScrollPaused = false
    /**
     * Set when a drag starts and cleared when scrolling goes idle. This lets the idle handler tell
     * a user drag apart from an automatic smooth scroll, which also ends in idle.
     */
    private var isUserScrolling = false
    private var requiresAutoScroll = false

// #################--OBSERVADORES--##############################

    private val emailManagementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // This launcher's callback runs when the email screen returns. It is registered in a
            // field initializer, so registration happens while the fragment is being constructed,
            // before it starts, as the Activity Result API requires.
            val data = result.data

            // The email screen reports a change through this extra. Any other result, or a missing
            // extra, leaves the screen as it is.
            if (data?.getBooleanExtra("cb_email_updated", false) == true) {
                // Reloads the email and then the services list with the current token. token is
                // lateinit, so this throws if fetchAuthToken has not yet stored one.
                observeOfertaSecundaria(token)
            }
        }
    }
    /**
     * Migration configuration. loadMigrationRemoteConfig replaces it, or resets it to a default
     * instance on failure, and bindMigracionResponse reads its planesMigra to add descriptions and
     * images to offers.
     */
    private var migrationData: MigracionFB = MigracionFB()
    private var contentBinding: ShimmerCardsLayoutBinding? = null
    /**
     * Bolsas card inflated in onCreateView without a parent. setupBagCarousel places its root in
     * the bolsas container, and observeBolsas fills or collapses it.
     */
    internal lateinit var itemBolsasDestacadasBinding: RecyclerListBinding
    /**
     * Shares its instance with binding2 (both are assigned the same inflation in onCreateView).
     * The single plan card shows migration offers for prepaid clients and change-plan offers for
     * the others.
     */
    private lateinit var itemObdeRenMigraBinding: ProfileCardLayoutBinding
    /**
     * Binding of the first tab inflated by populateTabs. The null check there means only the first
     * tab of the first population is kept.
     */
    private var contentBinding2: ShimmerCardTabBinding? = null
    /**
     * Serves the equipment requests: the line link (linkMisEquipos), the separate SSO used for the
     * catalog (authenticateSso) and the catalog itself (fetchTokenStatus).
     */
    private lateinit var deviceViewModel: LoginViewModel
    /**
     * Only its itemCount is read, by restartAutoScroll; a null value counts as zero items.
     */
    private var carrierViewModel: DeviceAdapter? = null
    private lateinit var analyticsTracker: AdapterServices
    private var headerBinding: RecyclerListBinding? = null
    private var adapterServices: AdapterServices? = null
    /**
     * Starts as isNewLine from newInstance and may be changed by setBannerVisible. populateTabs
     * reads it to prefer tab 3 and then clears it. onResume skips the drawer selection while it is
     * true, and onViewCreated uses it to choose the redirect path.
     */
    private var flagW = false
    /**
     * Starts as isRecharge from newInstance. populateTabs reads it to prefer tab 2 and then clears
     * it.
     */
    private var flagX = false
    /**
     * Configuration entry of the first tab, stored together with contentBinding2.
     */
    private var tracker: ConfigurationParameters? = null
    private lateinit var binding2: ProfileCardLayoutBinding
    /**
     * Services view model from getShoppingViewModel. observeViewModels subscribes to its services,
     * errorType, hasResult, loading and empty streams, and loadServices2 starts a load.
     */
    private lateinit var additionalServicesViewModel: ServicesViewModel
    /**
     * Payload of the last successful getContracts call.
     */
    private var clientState: Any? = null
    private var bannerVisible: Boolean = false
    private var cardsEnabled: Boolean = false

    /**
     * Holds the user's email. The bottom sheet and the email screen read its current value, and
     * observeOfertaSecundaria stores the fetched email through setEmail.
     */
    private lateinit var emailManagementViewModel: EmailOtpViewModel

    /**
     * Another name for emailManagementLauncher, so results of launches made through it also go to
     * that launcher's callback.
     */
    private val emailLauncher: ActivityResultLauncher<Intent> get() = emailManagementLauncher
    private var additionalServicesResponse: Any? = null
    private var showHeaderBanner = false
    private var showMigrationCard = false
    /**
     * Migration offers keyed by offerPlanName. An offer without a name is skipped, and a later
     * offer with a name already present replaces the earlier one.
     */
    private var loadedCache = HashMap<String, MigracionPlan>()
    /**
     * Last list delivered by the services stream. It is replayed into handleServiceList when
     * hasResult later turns true.
     */
    private var _services: List<CarrierOffer> = emptyList()

    /**
     * One flag shared by two events. Whichever of SVA_HOME_ONLOAD (handleServiceList) or CB_EMPTY
     * (the empty observer) fires first blocks the other for the rest of the view.
     */
    private var analyticsOnLoadSent = false

    /**
     * Marks that triggerHeaderUpdate has already done the first NONE layout and sent its email
     * analytics event. After that, NONE only restores the header. onDestroyView does not reset it.
     */
    private var hasLoadedBolsas = false

    /**
     * True after triggerHeaderUpdate handled NONE, false after FIRST_ERROR or SECOND_ERROR.
     */
    private var firstLoadFlag: Boolean = false

    /**
     * Email from the last successful lookup, stored as "" when the payload has none.
     * triggerHeaderUpdate uses it to choose between the with-email header and the no-email footer.
     */
    private var emailValue: String? = null

    /**
     * Stays false until setLoadError runs for the first time. Until then
     * updateServiciosHeaderVisibility returns without touching the layout.
     */
    private var isErrorPaneSet = false

    private var latestHeaderMode: Int = 0

    /**
     * State that triggerHeaderUpdate lays out. setLoadError is the only writer shown.
     */
    private var layoutStateRaw: LoadErrorType = LoadErrorType.NONE
    private var isAutoInitializing = false

    private var viewFlag = false

    private var configurationParameters: ConfigurationParameters? = null

    private lateinit var storeLayoutBinding: DashboardLayoutBinding

    private var flagF = false

    /**
     * onDestroyView sets it back to false.
     */
    private var bolsasLoaded = false

    private lateinit var devicesBinding: DevicesBinding

    private var lastValue: String? = null
    private var flagOn = false
    private var flagData = false


    companion object {
        /**
         * Companion state, so there is one value for every StoreFragment instance. populateTabs
         * prefers tab 3 while it is true and then clears it, which affects any other instance as
         * well.
         */
        private var flag = false

        /**
         * Reads flag, the same field that isFlagSet returns.
         */
        fun isEnabled2(): Boolean = flag

        /**
         * Only typeHeader is written into the arguments Bundle, under KEY_TIPO_HEADER. The two
         * booleans are set directly on fields: isNewLine also goes into flagW, and isRecharge also
         * goes into flagX.
         */
        fun newInstance(typeHeader: Int, isNewLine: Boolean = false, isRecharge: Boolean = false): StoreFragment {
            return StoreFragment().apply {
                val bundle = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", typeHeader)
                }
                this.isNewLine = isNewLine
                this.flagW = isNewLine
                arguments = bundle
                this.isRecharge = isRecharge
                this.flagX = isRecharge
            }
        }

        /**
         * Writes the shared companion flag that populateTabs reads.
         */
        fun setFlag(value: Boolean) {
            flag = value
        }
        private var isEnabled = false

        private const val KEY_TIPO_HEADER = "KEY_TIPO_HEADER"

        // Resets every tab to its default look, then highlights the selected one.
        private fun onTabSelected(tabsList: List<ConfigurationParameters>, itemTabsbinding: ShimmerCardTabBinding, fragment: StoreFragment, selectedTab: ConfigurationParameters, view: View
        ) {
            for (tab in tabsList) {
                (tab.cardview)?.setCardBackgroundColor(fragment.resources.getColor(StringIds.tabDefault))
                (tab.imageview)?.let { tabImg ->
                    Glide.with(fragment).load(tab.icono_android_on).transform(CircleCrop()).transition(
                        GlideTransitionOptions.DEFAULT).into(tabImg)
                }
            }
            itemTabsbinding.cardView.setCardBackgroundColor(fragment.resources.getColor(StringIds.tabSelected))
            Glide.with(fragment).load(selectedTab.icono_android_off).transform(CircleCrop()).transition(GlideTransitionOptions.DEFAULT).into(itemTabsbinding.avatarImage)
            fragment.updateNavigationTab(selectedTab.id!!)
        }

        private fun showTabsContent(itemTabsbinding: ShimmerCardTabBinding) {
            ViewUtils.show(itemTabsbinding.contentLayout)
            ViewUtils.hide(itemTabsbinding.shimmerOne)
            ViewUtils.hide(itemTabsbinding.shimmerTwo)
            ViewUtils.hide(itemTabsbinding.shimmerThree)
            ViewUtils.hide(itemTabsbinding.frameOne)
            ViewUtils.hide(itemTabsbinding.frameTwo)
            ViewUtils.hide(itemTabsbinding.frameThree)
        }

        private fun onAdditionalServicesClick(fragment: StoreFragment, view: View) {
            val hasServices = fragment.hasAdditionalServices
            if (hasServices != null) {
                val booleanValue = hasServices
                val servicesViewModel = fragment.additionalServicesViewModel
                val token = fragment.token
                servicesViewModel.loadServices2(token, booleanValue)
            } else {
                fragment.observeOfertaSecundaria(fragment.token)
            }
        }

        private var isEnabled2 = false

        /**
         * Returns the private isEnabled2 field, which setEnabled writes. Note that the function
         * isEnabled2() above returns flag instead.
         */
        fun isEnabled(): Boolean = isEnabled2

        fun setEnabled(enabled: Boolean) {
            isEnabled2 = enabled
        }

        /**
         * The companion setters below write private fields of the given fragment. Their names do
         * not always match the field they change: setSelectedPlanId writes token, setShowDivider
         * writes errorTypeSet, setBannerVisible writes flagW, setEmailEnabled writes
         * hasAdditionalServices and setClientState writes navigator.
         */
        fun setPlanSelected(fragment: StoreFragment, isSelected: Boolean) {
            fragment.flagF = isSelected
        }

        fun setBolsas(fragment: StoreFragment, bolsas: List<*>?) {
            fragment.bolsas = bolsas.orEmpty()
        }

        /**
         * A null argument resets migrationData to a fresh default instance instead of storing
         * null.
         */
        fun setMigracionData(fragment: StoreFragment, data: MigracionFB?) {
            fragment.migrationData = data ?: MigracionFB()
        }

        /**
         * A null plan id becomes an empty token string.
         */
        fun setSelectedPlanId(fragment: StoreFragment, planId: String?) {
            fragment.token = planId.orEmpty()
        }

        fun setShowDivider(fragment: StoreFragment, show: Boolean) {
            fragment.errorTypeSet = show
        }

        fun setBannerVisible(fragment: StoreFragment, visible: Boolean) {
            fragment.flagW = visible
        }

        /**
         * Passing null puts the fragment back in the "email not yet known" state, so the next
         * services click fetches the email first.
         */
        fun setEmailEnabled(fragment: StoreFragment, enabled: Boolean?) {
            fragment.hasAdditionalServices = enabled
        }

        fun setClientState(fragment: StoreFragment, clientState: Any?) {
            fragment.navigator = clientState
        }

        /**
         * Sets the view's top margin to zero through clearTopMargin.
         */
        fun resetTopMargin(fragment: StoreFragment, view: View) {
            fragment.clearTopMargin(view)
        }

        /**
         * Opens MigracionActivity with the first entry of bundleData under the key "plan".
         * bindMigracionResponse passes its sorted plan list, so the first entry is the plan the
         * card shows. An element that is not Parcelable throws ClassCastException, and an empty
         * list throws IndexOutOfBoundsException.
         */
        private fun onPlanDetailClick(bundleData: ArrayList<*>, fragment: StoreFragment, clickListener: View) {
            val bundle = Bundle()

            bundle.putParcelable("plan", bundleData[0] as Parcelable?)

            val nextActivity = Intent(
                fragment.requireContext(),
                MigracionActivity::class.java
            )

            nextActivity.putExtras(bundle)

            fragment.startActivity(nextActivity)
        }

        /**
         * Switches the plan card between collapsed and expanded. flagRef holds the state between
         * clicks, and a false value means the card is currently collapsed.
         */
        private fun onToggleClick(flagRef: Ref.BooleanRef, fragment: StoreFragment, toggleView: View) {
            when (flagRef.element) {
                false -> {
                    flagRef.element = true
                    fragment.itemObdeRenMigraBinding.footerFrame.show()
                    fragment.itemObdeRenMigraBinding.listFour.show()

                    // Expanded state: the footer frame and the fourth list are shown, and the
                    // label and icon switch to the collapse form.
                    fragment.itemObdeRenMigraBinding.footerText.text = "OCULTAR INFORMACI\u00d3N"
                    fragment.itemObdeRenMigraBinding.avatarImage.setImageResource(DrawableIds.ic_collapse)
                }

                else -> {
                    flagRef.element = false
                    fragment.itemObdeRenMigraBinding.footerFrame.hide()
                    fragment.itemObdeRenMigraBinding.listFour.hide()

                    fragment.itemObdeRenMigraBinding.footerText.text = "VER LO QUE INCLUYE"
                    fragment.itemObdeRenMigraBinding.avatarImage.setImageResource(DrawableIds.ic_expand)
                }
            }
        }

        // Orders plans by their price for the deduct percent; a plan without one by its precio,
        // as the card shows it
        private fun comparePlanPrice(currentPlan: MigracionPlan, otherPlan: MigracionPlan): Int {
            val currentPrice = currentPlan.deductPercent?.let { price ->
                currentPlan.detallePlan!!.getPrecio(price)
            } ?: currentPlan.detallePlan?.precio

            val otherPrice = otherPlan.deductPercent?.let { price ->
                otherPlan.detallePlan!!.getPrecio(price)
            } ?: otherPlan.detallePlan?.precio

            // Both plans need a detallePlan, and the price must be a whole-number string, or this
            // throws. Prices "12990" and "9990" give 3000, so the cheaper plan sorts first.
            return Integer.parseInt(currentPrice!!) -
                Integer.parseInt(otherPrice!!)
        }
        /**
         * Reads the same companion flag as isEnabled2() and setFlag.
         */
        fun isFlagSet(): Boolean = flag

        fun updateFlag(value: Boolean) {
            flag = value
        }
    }


    /**
     * Builds the equipment carousel from catalog items. Only items whose brand, uppercased with
     * Locale.ROOT, appears in the configured brand set are kept, and at most the first five of
     * those. For example, marca "samsung" passes when the set holds "SAMSUNG". An empty brand set
     * filters every item out.
     */
    private fun setupEquipmentCarousel(allItems: List<CatalogItem>, currentIndex: Int) {
        val validBrands = loadBrandNames()

        val filteredList = allItems
            .filter { it.marca?.uppercase(Locale.ROOT) in validBrands }
            .take(5)

        // Snaps the item nearest the centre into place after a fling. The scroll listener below
        // uses the same helper to find which item ended up centred.
        val snapHelper = LinearSnapHelper()

        // Each tap sends BTN_TIENDA_EQUIPOS and opens the device detail screen with the tapped
        // SKU.
        val adapter = DeviceAdapter(object : DeviceAdapter.OnDeviceClickListener {
            override fun onDeviceClick(sku: String, context: Context) {
                MarcasUtil.sendEvent("BTN_TIENDA_EQUIPOS", context, false)
                val intent = Intent(context, DevicesDetailActivity::class.java)
                intent.putExtra("sku", sku)
                startActivity(intent)
            }

        }, currentIndex)

        // Horizontal, non-reversed list. The snap helper attaches to it after the adapter is set.
        binding.toolbarBlock.rvCarruselEquipos.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            snapHelper.attachToRecyclerView(this)
        }

        // The adapter receives the filtered list only after it is installed on the RecyclerView.
        adapter.setItems(filteredList)

        binding.toolbarBlock.tvVerMasEquipos.apply {
            // Adds underline to the existing paint flags without clearing the others.
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                MarcasUtil.sendEvent("BTN_VER_MAS_EQUIPOS", requireContext(), false)
                val activity = requireActivity()
                (activity as? HomeActivity)?.let {
                    // Internal navigation works only when the host is HomeActivity. With any other
                    // host only the error is logged.
                    it.navigateToSection("CATALOGO_EQUIPOS", "TIENDA")
                } ?: Log.e("Carrusel", "Error: La Activity no es HomeActivity. La redirección interna falló.")
            }
        }

        // The indicator, the drag listener and auto-scroll are set up only when more than one
        // device remains. With zero or one device the indicator is hidden and the carousel stays
        // still.
        if (filteredList.size > 1) {
            selectionAdapter = SelectionAdapter(filteredList.size, autoScrollDelay)

            binding.toolbarBlock.rvCarruselEquiposIndicator.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = selectionAdapter
                ViewUtils.show(this)
            }

            // Pauses auto-scroll while the user drags. When the drag settles, it moves the
            // indicator to the centred item and resumes.
            binding.toolbarBlock.rvCarruselEquipos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {

                            // Tras un arrastre del usuario, sincroniza el indicador con el elemento centrado
                            if (isUserScrolling) {

                                // If no view is snapped, the listener returns here.
                                // isUserScrolling then stays true and auto-scroll stays paused
                                // until a later drag settles.
                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                val centerView = snapHelper.findSnapView(layoutManager)
                                val centerPosition = recyclerView.layoutManager?.getPosition(centerView ?: return)


                                if (centerPosition != null && centerPosition != RecyclerView.NO_POSITION) {
                                    // The auto-scroll continues from the item the user left
                                    // centred. For example, after settling on item 2 of 5, the
                                    // next step goes to item 3.
                                    headerType = centerPosition
                                    selectionAdapter?.selectedPosition = centerPosition
                                }

                                isUserScrolling = false
                                // resumeScroll restarts only because pauseScroll set
                                // autoScrollPaused when the drag began.
                                resumeScroll()
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Removing the pending step before the drag starts keeps an automatic
                            // smoothScrollToPosition from fighting the user's finger.
                            pauseScroll()
                            isUserScrolling = true
                        }
                    }
                }
            })

            // Starts from item 0. The task increments before scrolling, so its first step shows
            // item 1.
            headerType = 0
            selectionAdapter?.selectedPosition = 0

            // startAutoScroll posts its first step with no delay. With 4 items the carousel
            // therefore moves to item 1 as soon as the main thread is free, then to 2, 3 and back
            // to 0 every 3000 ms.
            startAutoScroll(binding.toolbarBlock.rvCarruselEquipos, filteredList.size)
        } else {
            // With one device or none there is nothing to page through, so the indicator stays
            // hidden.
            ViewUtils.hide(binding.toolbarBlock.rvCarruselEquiposIndicator)
        }

        ViewUtils.show(binding.toolbarBlock.rvCarruselEquipos)
        ViewUtils.show(binding.toolbarBlock.clVerMasContainer)
    }

    /**
     * Called when the contracts request fails. It swaps the services loading shimmer and content
     * for the error layout, whose back button goes through the activity's back dispatcher.
     */
    private fun showLoadError() {
        ViewUtils.hide(binding.panelBlock.clShimmerview)
        ViewUtils.hide(binding.panelBlock.clServiciosContainer)
        ViewUtils.show(binding.panelBlock.errorLayout.secondError)

        binding.panelBlock.errorLayout.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Fills the news section with a horizontal list of cards. It then hides the header shimmer so
     * the loaded cards show in its place.
     */
    private fun setupRchargeList(payments: List<MiniNew>) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bindingNews.recyclerView.layoutManager = layoutManager

        val adapter = NewsCardAdapter(payments, this)
        bindingNews.recyclerView.adapter = adapter

        bindingNews.headerBinding.shimmerLayout.visibility = View.GONE

    }


    /**
     * Hides only the bottom placeholder, leaving the top layout as it is.
     */
    private fun hideNewLineShimmer(itemNewLineCardBinding: ItemNewLineCardBinding) {
        ViewUtils.hide(itemNewLineCardBinding.bottomLayout)
    }

    /**
     * Shows the new-line card's content and hides its bottom placeholder. bindStoreCards does the
     * same steps inline after its 3000 ms delay.
     */
    private fun revealNewLineCard(itemNewLineCardBinding: ItemNewLineCardBinding) {
        ViewUtils.show(itemNewLineCardBinding.topLayout)
        ViewUtils.hide(itemNewLineCardBinding.bottomLayout)
    }

    /**
     * Hides only the footer placeholder of the recharge card.
     */
    private fun hideRechargeCard(itemRechargeCardBinding: ItemRechargeCardBinding) {
        ViewUtils.hide(itemRechargeCardBinding.footerLayout)
    }

    /**
     * Shows the recharge card's body and hides its footer placeholder.
     */
    private fun revealRechargeCard(itemRechargeCardBinding: ItemRechargeCardBinding) {
        ViewUtils.show(itemRechargeCardBinding.bodyLayout)
        ViewUtils.hide(itemRechargeCardBinding.footerLayout)
    }


    /**
     * Opens the recharge screen with "funcionalidad" set, which carries the event path for that
     * screen.
     */
    private fun onRechargeCardClick() {
        val extras = Bundle().apply {
            putString("funcionalidad", "RECARGAS_ONLOAD/BTN_HOME_RECARGAS")
        }

        // Intent(it) copies the built intent, extras included, and the copy is what gets started.
        startActivity(Intent(context, RecargaActivity::class.java).also { it.putExtras(extras) }.let { Intent(it) })

    }



    /**
     * Starts or restarts the carousel's automatic paging at the current headerType. It returns at
     * once for one item or none, since there is nothing to page through.
     */
    private fun startAutoScroll(recyclerView: RecyclerView, itemCount: Int) {
        if (itemCount <= 1) return


        // Removes any earlier task, so restarting never leaves two tasks advancing together.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }

        // Both flags are reset here, so a call made while paused also resumes.
        autoScrollActive = true
        autoScrollPaused = false

        // Definir y lanzar el Runnable
        autoScrollRunnable = object : Runnable {
            override fun run() {

                if (autoScrollActive && !autoScrollPaused) {

                    // The modulo wraps the position back to the start. With 3 items, headerType
                    // goes 0, 1, 2, 0.
                    headerType = (headerType + 1) % itemCount

                    recyclerView.smoothScrollToPosition(headerType)
                    selectionAdapter?.selectedPosition = headerType

                    // The task keeps itself alive by reposting only while it is active and not
                    // paused.
                    handler.postDelayed(this, autoScrollDelay)
                }

                else if (autoScrollPaused) {

                    // While paused, the task only checks again every 500 ms. When autoScrollActive
                    // is false it reposts nothing, which ends the loop.
                    handler.postDelayed(this, 500L)
                }
            }
        }


        // The first step runs as soon as the main thread is free, without waiting autoScrollDelay.
        autoScrollRunnable?.let { handler.post(it) }
    }

    /**
     * Stops the carousel paging. The pending post is removed, and with autoScrollActive false a
     * task that still runs neither moves the carousel nor reposts.
     */
    private fun stopAutoScroll() {

        autoScrollRunnable?.let { handler.removeCallbacks(it) }


        autoScrollActive = false

    }


    /**
     * Removing the pending post means nothing runs while paused. resumeScroll or startAutoScroll
     * has to post a new task.
     */
    private fun pauseScroll() {

        autoScrollPaused = true

        autoScrollRunnable?.let { handler.removeCallbacks(it) }

    }

    /**
     * Acts only after a pause. It rereads the adapter's item count, because the list may have
     * changed, and restarts from the current headerType.
     */
    private fun resumeScroll() {


        if (autoScrollPaused) {
            autoScrollPaused = false
            // Zero when the carousel has no adapter, and then auto-scroll is not restarted.
            val itemCount = binding.toolbarBlock.rvCarruselEquipos.adapter?.itemCount ?: 0
            if (itemCount > 1) {
                startAutoScroll(binding.toolbarBlock.rvCarruselEquipos, itemCount)
            }
        }
    }


    /**
     * Runs when the view is torn down. It stops auto-scroll so the task no longer touches the old
     * RecyclerView, and clears the once-per-view analytics and loading flags so a new view can
     * send its events again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAutoScroll()
        // Clears the services view model's error state, which would otherwise outlive the view
        // because the view model does.
        additionalServicesViewModel.resetErrors()
        analyticsOnLoadSent = false
        analyticsErrorSent = false
        bolsasLoaded = false
        emailErrorShown = false
        flagData = false
    }

    /**
     * Postpaid path for the plan card. A successful response is drawn by bindOffers. An error
     * hides the card shimmer and removes the top margin so the empty container takes no space.
     */
    private fun observeChangePlan(phoneNumber: String) {
        viewModel.changePlan(phoneNumber).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    // A null payload leaves the card untouched, shimmer included.
                    response.payload?.let { bindOffers(it as ChangePlanOffersResponse) }
                }

                ResultStatus.ERROR -> {
                    itemObdeRenMigraBinding.shimmerOne.hide()
                    clearTopMargin(
                        binding.sectionBlock.llObdeRenMigracionContainer
                    )
                }

                else -> Unit
            }
        }
    }


    /**
     * Sets the card's click action. When GlobalAdapter's nombreSeparador equals a fixed text, the
     * click swaps in the listener from onAdditionalServicesRequest. Otherwise it opens the email
     * screen through emailManagementLauncher, whose result can reload the email and services.
     */
    private fun observeObdeRen(token: String) {
        bindingM.cardView.setOnClickListener {
            val global = GlobalAdapter.getInstance()
            if (global.nombreSeparador == "Jane Roe ") {
                onAdditionalServicesRequest(token)
            } else {
                emailManagementLauncher.launch(Intent(requireContext(), FenvoZaEmailActivity::class.java))
            }
        }

    }

    private fun onAdditionalServicesRequest(token: String) {
        // Replaces the click listener set by observeObdeRen on the same container.
        bindingM.cardView.setOnClickListener {
            val global = GlobalAdapter.getInstance()
            // With isRecharge false the new listener does nothing, so the click is consumed with
            // no effect.
            if (isRecharge) {
                global.setupHeader()
                MarcasUtil.sendEvent("BTN_CAMBIAR_PLAN", requireContext(), true)
                requireActivity().startActivity(Intent(requireContext(),
                    ObdeRenActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("TOKEN", token)
                    })
                })
                // Zero for both animation resources turns off the transition animation for this
                // start.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Loads the featured bolsas. A non-empty bundle list builds the carousel. An empty list, a
     * null payload or an error hides the shimmer and collapses the container's top margin.
     */
    private fun observeBolsas(phoneNumber: String) {
        viewModel.getAccountProfile(phoneNumber).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    // A null payload or null bundle list counts as "no offers", the same as an
                    // empty list.
                    val hasOffers = !(response.payload as BolsasResponse?)?.bundles.isNullOrEmpty()
                    if (hasOffers) {
                        (response.payload as BolsasResponse?)?.let { setupBolsasCarousel(it.bundles) }
                    } else {
                        itemBolsasDestacadasBinding.headerBinding.shimmerLayout.hide()
                        clearTopMargin(
                            binding.sectionBlock.llBolsasDestacdasContainer
                        )
                    }
                }

                ResultStatus.ERROR -> {
                    itemBolsasDestacadasBinding.headerBinding.shimmerLayout.hide()
                    clearTopMargin(binding.sectionBlock.llBolsasDestacdasContainer)
                }

                else -> Unit
            }
        }
    }

    /**
     * Shows the premium subscriptions card only when subscriptions exist, and only then gives it a
     * click listener. In both cases the services container appears and its shimmer is hidden.
     */
    private fun updateServiciosVisibility(hasServicios: Boolean) {
        if (hasServicios) {
            binding.panelBlock.cvServicioAdicional.show()

            binding.panelBlock.cvServicioAdicional.setOnClickListener {
                val intent = Intent(context, SubscriptionsActivity::class.java)
                requireContext().startActivity(intent)
            }
        }
        // Runs whether or not subscriptions exist, so a failed subscriptions request still ends
        // the loading state.
        binding.panelBlock.clServiciosContainer.show()
        binding.panelBlock.clShimmerview.hide()
    }

    /**
     * Loads the equipment catalog and draws the carousel, first resetting the block to its loading
     * state. Errors offer a manual retry while remainingRetries is above zero. Called with 3, the
     * user gets three retry taps (3, 2, 1), and a fourth failure, at 0, shows the server error
     * view instead.
     */
    private fun loadEquipos(token: String, displacement: Int, remainingRetries: Int) {
        binding.toolbarBlock.errorView.root.hide()
        binding.toolbarBlock.serverErrorView.root.hide()
        binding.toolbarBlock.shimmerCarruselEquiposContainer.show()
        binding.toolbarBlock.shimmerCarruselEquiposContainer.startShimmer()
        binding.toolbarBlock.rvCarruselEquipos.hide()
        binding.toolbarBlock.clVerMasContainer.hide()

        // Each call observes a new LiveData from the view model, so every retry makes a new
        // request.
        deviceViewModel.fetchTokenStatus(token, displacement).observe(viewLifecycleOwner)
        { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.stopShimmer()
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.hide()

                    // displacement is handed to setupEquipmentCarousel as the adapter's
                    // currentIndex.
                    setupEquipmentCarousel((response.payload as DeviceCatalogResponse).items, displacement)
                    MarcasUtil.sendEvent(
                        "TIENDA_EQUIPOS_ONLOAD",
                        context,
                        false
                    )
                }

                ResultStatus.ERROR -> {
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.stopShimmer()
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.hide()

                    binding.toolbarBlock.rvCarruselEquipos.hide()
                    binding.toolbarBlock.clVerMasContainer.hide()

                    // With retries left the user can reload; otherwise only the server error view is shown
                    if (remainingRetries > 0) {
                        // The error view gives two exits: retry with one attempt fewer, or go back
                        // to the home tab of the bottom navigation.
                        binding.toolbarBlock.errorView.root.show()

                        MarcasUtil.sendEvent(
                            "TIENDA_EQUIPOS_ERROR",
                            context,
                            false
                        )

                        // The retry goes through the whole load again, including the shimmer reset
                        // at the top of this method.
                        binding.toolbarBlock.errorView.retryButton.setOnClickListener {
                            loadEquipos(
                                token,
                                displacement,
                                remainingRetries - 1
                            )
                        }

                        // Switches tabs only when the host is HomeActivity. With any other host
                        // the tap does nothing.
                        binding.toolbarBlock.errorView.homeButton.setOnClickListener {
                            (requireActivity() as? HomeActivity)
                                ?.bottomNavigation
                                ?.selectedItemId =
                                R.id.home
                        }
                    } else {
                        // Out of retries: only the server error view remains, and its button
                        // returns to home.
                        binding.toolbarBlock.serverErrorView.root.show()
                        binding.toolbarBlock.serverErrorView.homeButton.setOnClickListener {
                            (requireActivity() as? HomeActivity)
                                ?.bottomNavigation
                                ?.selectedItemId = R.id.home
                        }
                        MarcasUtil.sendEvent(
                            "TIENDA_EQUIPOS_ERROR_SERVIDOR",
                            context,
                            false
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns the configured device brands, uppercased with Locale.ROOT and without duplicates.
     * For example, "Samsung" and "samsung" both become "SAMSUNG". Any exception while reading or
     * parsing the stored configuration returns an empty set, which filters out every device.
     */
    private fun loadBrandNames(): Set<String> {
        val context = this.context
        return try {
            // Reads the whole app configuration JSON saved in preferences.
            val preferencesManager = PreferencesManager(context)
            val configuracionAppJSon =
                preferencesManager.getStringPreference("configuracion_app")
            val configuracionApp =
                Gson().fromJson(configuracionAppJSon, ConfiguracionApp::class.java)

            val tipoClase = BrandsFilters::class
                // tipoClase is fixed to BrandsFilters::class, so the when always resolves to
                // configuracionApp.brands_filter, and the cast to BrandsFilters? applies to that
                // value alone.
                val configNoNull = when (tipoClase) { // 'when' como expresión y manejo de todos los casos
                    ConfiguracionApp::class -> configuracionApp
                    HomeInicioFb::class -> configuracionApp.homeInicio
                    TrackingFB::class -> configuracionApp.tracking
                    RecargaFB::class -> configuracionApp.recarga
                    HelpNew::class -> configuracionApp.seccion_ayuda
                    ServicioTecnico::class -> configuracionApp.servicio_tecnico
                    DarkSideFirebaseUrl::class -> configuracionApp.darkside
                    HistoricalLlamdosFb::class -> configuracionApp.historial_llamados
                    ClaimFB::class -> configuracionApp.formulario_reclamo
                    ReleaseClaimForm::class -> configuracionApp.formulario_despacho
                    BagsClaimForm::class -> configuracionApp.formulario_bolsas
                    RechargeClaimForm::class -> configuracionApp.formulario_recarga
                    NetworkClaimForm::class -> configuracionApp.formulario_problemas_red
                    QuaviliaConfig::class -> configuracionApp.quavilia_config
                    LoginHomeFirebase::class -> configuracionApp.login_home
                    ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys
                    PririNorBolsas::class -> configuracionApp.plan_recurrente
                    UpdateAppGoogle::class -> configuracionApp.update_app_google
                    Beneficios::class -> configuracionApp.beneficios
                    NewMenuItems::class -> configuracionApp.new_menu_items
                    InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina
                    BolsasRoaming::class -> configuracionApp.bolsas_roaming
                    ESimFB::class -> configuracionApp.esim
                    PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad
                    AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos
                    ChatOnline::class -> configuracionApp.chat_ayuda
                    MigracionFB::class -> configuracionApp.migracion
                    CountryRoaming::class -> configuracionApp.paises_roaming
                    AdvertisingScreen::class -> configuracionApp.splash_screen
                    PagoOnClick::class -> configuracionApp.pago_oneclick
                    ObdeRenFB::class -> configuracionApp.cambio_plan
                    SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium
                    BrandsFilters::class -> configuracionApp.brands_filter
                    BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas
                    ColoresPdpFB::class -> configuracionApp.colores_pdp
                    CatalogoFB::class -> configuracionApp.catalogo
                    StoreHome::class -> configuracionApp.tienda_new
                    CrossSellingPlan::class -> configuracionApp.cross_selling
                    FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones
                    VdiFB::class -> configuracionApp.vdiCallMe
                    ConfigGeneral::class -> configuracionApp.configuraciones_generales
                    PririNorInformacion::class -> configuracionApp.plan_zero_informacion
                    WhatsappHelp::class -> configuracionApp.whatsapp_ayuda
                    ControlComunicaciones::class -> configuracionApp.control_comunicaciones
                    else -> null // Devuelve null si el tipo no coincide con ninguna clase en la lista
                } as BrandsFilters?

                // Nombres de las marcas en mayúsculas, sin repetir
                configNoNull?.brands?.mapNotNull { it.name?.uppercase(Locale.ROOT) }?.toSet()
                    ?: emptySet()
        } catch (e: Exception) {
            // The stack trace is printed and the carousel then gets an empty brand set.
            e.printStackTrace()
            return emptySet()
        }
    }

    /**
     * Builds the category tab row. The tabs depend on the client segment and type, on the
     * per-segment switches in the store configuration and, for the equipment tab, on the catalog
     * switch. The tabs are sorted, one is picked as selected, its section is made visible, and
     * each tab's content appears after a 3000 ms shimmer.
     */
    private fun populateTabs(home: StoreHome) {
        val tabsList = mutableListOf<ConfigurationParameters>()
        var catalog: CatalogoFB? = null
        try {
            val sharedPreferences =
                PreferencesManager(context).getStringPreference("configuracion_app")
            val fb = Gson().fromJson(sharedPreferences, ConfiguracionApp::class.java)

            // Picks the catalogue section out of the stored app configuration
            catalog = when (CatalogoFB::class) {
                ConfiguracionApp::class -> fb as CatalogoFB
                HomeInicioFb::class -> fb.homeInicio as CatalogoFB
                TrackingFB::class -> fb.tracking as CatalogoFB
                RecargaFB::class -> fb.recarga as CatalogoFB
                HelpNew::class -> fb.seccion_ayuda as CatalogoFB
                ServicioTecnico::class -> fb.servicio_tecnico as CatalogoFB
                DarkSideFirebaseUrl::class -> fb.darkside as CatalogoFB
                HistoricalLlamdosFb::class -> fb.historial_llamados as CatalogoFB
                ClaimFB::class -> fb.formulario_reclamo as CatalogoFB
                ReleaseClaimForm::class -> fb.formulario_despacho as CatalogoFB
                BagsClaimForm::class -> fb.formulario_bolsas as CatalogoFB
                RechargeClaimForm::class -> fb.formulario_recarga as CatalogoFB
                NetworkClaimForm::class -> fb.formulario_problemas_red as CatalogoFB
                QuaviliaConfig::class -> fb.quavilia_config as CatalogoFB
                LoginHomeFirebase::class -> fb.login_home as CatalogoFB
                ReferenceClientIdClientSecret::class -> fb.preferences_keys as CatalogoFB
                PririNorBolsas::class -> fb.plan_recurrente as CatalogoFB
                UpdateAppGoogle::class -> fb.update_app_google as CatalogoFB
                Beneficios::class -> fb.beneficios as CatalogoFB
                NewMenuItems::class -> fb.new_menu_items as CatalogoFB
                InformacionRoamingArgentina::class -> fb.roaming_argentina as CatalogoFB
                BolsasRoaming::class -> fb.bolsas_roaming as CatalogoFB
                ESimFB::class -> fb.esim as CatalogoFB
                PoliticasPrivacidad::class -> fb.politicas_privacidad as CatalogoFB
                AttachedDocumentsFormat::class -> fb.formato_info_documentos_adjuntos as CatalogoFB
                ChatOnline::class -> fb.chat_ayuda as CatalogoFB
                MigracionFB::class -> fb.migracion as CatalogoFB
                CountryRoaming::class -> fb.paises_roaming as CatalogoFB
                AdvertisingScreen::class -> fb.splash_screen as CatalogoFB
                PagoOnClick::class -> fb.pago_oneclick as CatalogoFB
                ObdeRenFB::class -> fb.cambio_plan as CatalogoFB
                SuscripcionesPremiumFB::class -> fb.suscripciones_premium as CatalogoFB
                BrandsFilters::class -> fb.brands_filter as CatalogoFB
                BolsasBlindadasFB::class -> fb.bolsas_blindadas as CatalogoFB
                ColoresPdpFB::class -> fb.colores_pdp as CatalogoFB
                CatalogoFB::class ->  fb.catalogo
                StoreHome::class -> fb.tienda_new  as CatalogoFB
                CrossSellingPlan::class->  fb.cross_selling as CatalogoFB
                FenvoZaCondiciones::class-> fb.carrier_billing_condiciones as CatalogoFB
                VdiFB::class->  fb.vdiCallMe as CatalogoFB
                ConfigGeneral::class->  fb.configuraciones_generales as CatalogoFB
                PririNorInformacion::class->  fb.plan_zero_informacion as CatalogoFB
                WhatsappHelp::class->  fb.whatsapp_ayuda as CatalogoFB
                ControlComunicaciones::class->fb.control_comunicaciones as CatalogoFB

                else -> null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            catalog = null
        }

        // Prepaid is checked first, whatever tipoCliente holds. After it come client type "A"
        // (consumer switches) and "C" (business switches). Any other value, or a null clientData,
        // yields no tabs.
        if (clientData?.tipoSegmento.equals("PREPAID", ignoreCase = true)) {
            if (home.tabs_home?.equipos?.prepaid == true && catalog?.on_off == true) {
                home.tabs_home?.equipos?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.internet?.prepaid == true) {
                home.tabs_home?.internet?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.servicios?.prepaid == true) {
                home.tabs_home?.servicios?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.telefonia?.prepaid == true) {
                home.tabs_home?.telefonia?.let { tabsList.add(it) }
            }

        } else if (clientData?.tipoCliente.equals("A", ignoreCase = true)) {
            // The equipment tab also needs the catalog's on_off switch. A catalog that fails to
            // parse is null here, which drops that tab.
            if (home.tabs_home?.equipos?.consumer == true && catalog?.on_off == true) {
                home.tabs_home?.equipos?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.internet?.consumer == true) {
                home.tabs_home?.internet?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.servicios?.consumer == true) {
                home.tabs_home?.servicios?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.telefonia?.consumer == true) {
                home.tabs_home?.telefonia?.let { tabsList.add(it) }
            }

        } else if (clientData?.tipoCliente.equals("C", ignoreCase = true)) {
            // Business clients use the same four tabs, gated by their business switches.
            if (home.tabs_home?.equipos?.business == true && catalog?.on_off == true) {
                home.tabs_home?.equipos?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.internet?.business == true) {
                home.tabs_home?.internet?.let { tabsList.add(it) }
            }
            if (home.tabs_home?.servicios?.business == true) {
                home.tabs_home?.servicios?.let { tabsList.add(it) }
            }
            if (home.tabs_home?.telefonia?.business == true) {
                home.tabs_home?.telefonia?.let { tabsList.add(it) }
            }
        }



        // OrderComparator decides the display order. Sorting is skipped when there is one tab or
        // none.
        if (tabsList.size > 1)
            tabsList.sortWith(OrderComparator())

        // Tab shown as selected; falls back to the first tab
        val checkTabs = if(flagX) {

            // Prefers the tab with id 2 and falls back to the first tab. For example, tabs with
            // ids 1 and 3 select tab 1.
            tabsList.find { it.id == 2 } ?: tabsList.firstOrNull()

        } else {
            if(flag || flagW) {
                // The shared companion flag or flagW prefers the tab with id 3.
                tabsList.find { it.id == 3 } ?: tabsList.firstOrNull()
            } else {
                // Otherwise the tab marked predet is chosen, and failing that the first tab. With
                // no tabs at all, nothing is selected and no section is shown.
                tabsList.find { it.predet == true } ?: tabsList.firstOrNull()

            }

        }




        // Clears earlier tabs, so running this again does not duplicate them.
        binding.llCategoryTabs.removeAllViews()

        for (entry in tabsList) {

            // Inflated without a parent. The view is attached later with addView.
            val itemTabsbinding = ShimmerCardTabBinding.inflate(layoutInflater)
            itemTabsbinding.titleText.text = entry.titulo
            // onTabSelected later recolours every tab through these stored views.
            entry.cardview = itemTabsbinding.cardView
            entry.imageview = itemTabsbinding.avatarImage

            // Only the first tab ever inflated is kept. A later call leaves contentBinding2 and
            // tracker as they were.
            if (contentBinding2 == null) {
                contentBinding2 = itemTabsbinding
                tracker = entry
            }



            // Unselected tabs get one colour and the icono_android_on image; the selected tab gets
            // the other colour and icono_android_off. onTabSelected repeats this pattern on each
            // click.
            if (entry != checkTabs) {
                itemTabsbinding.cardView.setCardBackgroundColor(resources.getColor(R.color.D))
                Glide.with(this@StoreFragment).load(entry.icono_android_on)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemTabsbinding.avatarImage)
            } else {
                itemTabsbinding.cardView.setCardBackgroundColor(resources.getColor(R.color.o))
                Glide.with(this@StoreFragment).load(entry.icono_android_off)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemTabsbinding.avatarImage)
                // Shows the section that matches the default tab. A null id throws here.
                updateNavigationTab((entry.id!!.toInt()))
            }

            // Each tab's click recolours all tabs through the list captured here and shows that
            // tab's section.
            itemTabsbinding.cardView.setOnClickListener {
                onTabSelected(tabsList, itemTabsbinding, this, entry, it)
            }

            binding.llCategoryTabs.addView(itemTabsbinding.root)

            // showTabsContent runs for this tab 3000 ms later on the main thread, one delayed call
            // per tab.
            Handler(Looper.getMainLooper()).postDelayed({showTabsContent(itemTabsbinding)}, 3000)


        }

        // These flags apply to the first population only. Clearing flag affects every instance,
        // because it lives in the companion.
        flagX= false
        flagW = false
        flag = false
    }

    /**
     * Loads the news cards. A null payload leaves the section on its shimmer, and an error hides
     * the whole news container.
     */
    private fun fetchCyneRix(authToken: String) {
        viewModel.getPlanDetails(authToken).observe(viewLifecycleOwner){
                result->when(result.state){
            ResultStatus.SUCCESS ->{
                val response = result.payload as CyneRixResponse?
                if (response != null) setupRchargeList(response.cyneRix)
            }
            ResultStatus.ERROR -> {
                ViewUtils.hide(binding.llNewsContainer)
            }
            else -> {}
        }
        }
    }

    /**
     * Links the client's line, then loads the equipment catalog. On error it retries by itself,
     * with no user action. Called with 3, that is up to four requests (3, 2, 1, 0), after which
     * the equipment block is hidden and its shimmer stopped.
     */
    private fun loadDeviceData(context: Context, deviceKey: String, retriesLeft: Int) {
        deviceViewModel.linkMisEquipos(context, deviceKey).observe(viewLifecycleOwner, Observer {
                result->when (result.state) {

            ResultStatus.SUCCESS -> {

                // Starts the separate equipment SSO with one automatic retry; the first argument
                // becomes the carousel's currentIndex.
                loadDevices(1, 1)
            }
            ResultStatus.ERROR -> {

                if (retriesLeft <= 0) {
                    ViewUtils.hide(binding.toolbarBlock.root)

                    binding.toolbarBlock.shimmerLayout.stopShimmer()

                } else {

                    // Each retry observes a new request at once, with no delay between attempts.
                    loadDeviceData(context, deviceKey, retriesLeft - 1)
                }
            }
            else -> {}
        }
        })
    }

    /**
     * Loads the client's contracts. On success it checks subscriptions, stores the payload and
     * then loads services. On failure the services area shows its error layout.
     */
    private fun loadCustomerTabs(authToken: String) {
        viewModel.getContracts(authToken).observe(viewLifecycleOwner, Observer {
                result->when(result.state){
            ResultStatus.SUCCESS -> {
                // The subscriptions check runs on every successful contracts response.
                checkSubscriptions(authToken)
                clientState = result.payload
                // Posted to the view's queue, so the services load runs after the current frame.
                // If the view is already gone, view is null and nothing is posted.
                view?.post {
                    val hasServices = hasAdditionalServices
                    if (hasServices != null) {
                        additionalServicesViewModel.loadServices2(authToken, hasServices)
                    } else {
                        observeOfertaSecundaria(authToken)
                    }
                }
            }
            ResultStatus.ERROR ->{
                // Replaces the services panel with the error layout and its back button.
                showLoadError()
            }
            else -> {}
        }
        })
    }

    /**
     * Wires the services panel buttons, then creates the services adapter. observeViewModels
     * relies on that adapter, so this has to run first.
     */
    private fun setupClickListeners() {
        val views = binding
        views.panelBlock.additionalServicesItem.button.setOnClickListener { onAdditionalServicesClick(this, it) }
        views.panelBlock.emailItem.button.setOnClickListener { openEmailActivity(it) }
        views.panelBlock.emailSheetItem.actionButton.setOnClickListener { openHasEmailSheet(it) }
        // Called with a callback that ignores both of its values.
        TacometroCalculator.calculate(requireContext(), activity, this) { _, _ -> }
        views.panelBlock.googlePlayButton.setOnClickListener { onGooglePlayClick(it) }
        // Creates adapterServices and starts the offers task.
        setupServicesList()
    }

    /**
     * Gets the SSO token and starts every token-based load in one go. The token field is written
     * before any of them starts, because later clicks and the email result read it.
     */
    private fun fetchAuthToken() {
        val context = requireContext()

        viewModel.loginWithSso(context).observe(viewLifecycleOwner, Observer {
                result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    val response = result.payload as BffAuthResponse?
                    token = response?.token.toString()

                    // News, bolsas and the plan card load at the same time, each through its own
                    // LiveData.
                    fetchCyneRix(token)
                    observeBolsas(token)
                    val customer = clientData
                    // Prepaid clients (compared ignoring case) get migration offers. All others
                    // get change-plan offers. Both write into the same plan card binding.
                    if (customer?.tipoSegmento.equals("prepaid", ignoreCase = true)) {
                        observeMigrationData(token)
                    } else {
                        observeChangePlan(token)
                    }
                    // Contracts lead to the subscriptions check and a services load. The email
                    // lookup started next also loads services when it returns.
                    loadCustomerTabs(token)
                    observeOfertaSecundaria(token)
                }
                ResultStatus.ERROR -> {
                    // Only logged. None of the token-based sections start, so they keep their
                    // loading placeholders.
                    Log.e("CB_Debug", "Error al obtener token: ${result.errorText}")
                }
                else -> {}
            }
        })
    }

    /**
     * Runs a separate SSO for the equipment catalog, then calls loadEquipos with three manual
     * retries. SSO errors retry by themselves. Called with attempt 1, that is two requests in
     * total, after which the toolbar block is hidden and the fallback equipment block is shown.
     */
    private fun loadDevices(tipo: Int, attempt: Int) {
        // The fallback block shown after final failure is hidden again at each new attempt.
        binding.toolbarBlock.equiposBlock.root.hide()
        binding.toolbarBlock.shimmerCarruselEquiposContainer.show()
        binding.toolbarBlock.shimmerCarruselEquiposContainer.startShimmer()
        deviceViewModel.authenticateSso(requireContext()).observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    val response = result.payload as BffAuthResponse?
                    val token = response?.token.orEmpty()

                    // A null response gives an empty token, which is still passed on to the
                    // catalog request.
                    loadEquipos(token, tipo, 3)
                }

                ResultStatus.ERROR -> {

                    binding.toolbarBlock.shimmerCarruselEquiposContainer.stopShimmer()
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.hide()

                    // The shimmer is stopped before deciding, so it is off in both cases: while
                    // the retry starts over and when the fallback shows.
                    if (attempt > 0) {
                        // Retry with one attempt fewer
                        loadDevices(tipo, attempt - 1)
                    } else {
                        binding.toolbarBlock.root.hide()
                        binding.toolbarBlock.equiposBlock.root.show()
                        MarcasUtil.sendEvent("TIENDA_EQUIPOS_ERROR_SERVIDOR", this.context, false)
                    }
                }

                else -> Unit
            }
        }
    }


    /**
     * Shows the postpaid variant of the plan card, whose list action opens CAMBIO_PLAN under
     * MI_CUENTA.
     */
    private fun showPlanChangeCard() {
        val container = binding.sectionBlock.llObdeRenMigracionContainer
        // Clearing first detaches the card root if it is already in this container. Adding a view
        // that still has a parent throws IllegalStateException.
        container.removeAllViews()
        itemObdeRenMigraBinding.listTwo.setOnClickListener { onPlanChangeClick(it) }
        container.addView(itemObdeRenMigraBinding.root)
    }

    /**
     * Prepaid variant of the same card binding: migration icon and title, with a list action that
     * opens MIGRACION under MI_CUENTA.
     */
    private fun showChangePlanCard() {
        val container = binding.sectionBlock.llObdeRenMigracionContainer
        container.removeAllViews()
        itemObdeRenMigraBinding.badgeImage.setImageResource(DrawableIds.migrationPlanIcon)
        itemObdeRenMigraBinding.statusText.text = "Cámbiate a plan"
        itemObdeRenMigraBinding.listTwo.setOnClickListener { onMigrationClick(it) }
        container.addView(itemObdeRenMigraBinding.root)
    }


    /**
     * Hands the first offer and the client data to ObdeRenActivity through its static setters, and
     * only then starts it. vdiEnabled is true only when the response says exactly true, so null
     * counts as false.
     */
    private fun openObdeRenActivity(response: ChangePlanOffersResponse, client: ClientDataModel, fragment: StoreFragment, view: View) {
        // A null or empty offers list hands over null.
        ObdeRenActivity.setSelectedOffer(response.offers?.firstOrNull())
        ObdeRenActivity.setClientData(client)
        fragment.startActivity(Intent(fragment.requireContext(), ObdeRenActivity::class.java)
            .putExtra("vdiEnabled", response.vdiEnabled == true))
    }

    /**
     * Opens the new-line URL in whatever app handles ACTION_VIEW. With no URL configured, nothing
     * happens.
     */
    private fun onNewLineCardClick(data: ObdeRenFB, view: View) {
        data.nueva_linea?.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Records the state, unlocks header updates, then lays the header out. The flag must be set
     * before the call, or updateServiciosHeaderVisibility would return early.
     */
    private fun setLoadError(type: LoadErrorType) {
        layoutStateRaw = type
        isErrorPaneSet = true
        updateServiciosHeaderVisibility()
    }

    /**
     * Navigation goes through HomeActivity with the section and parent keys.
     */
    private fun onPlanChangeClick(view: View) {
        HomeActivity.navigate(requireActivity(), "CAMBIO_PLAN", "MI_CUENTA")
    }

    private fun onMigrationClick(view: View) {
        HomeActivity.navigate(requireActivity(), "MIGRACION", "MI_CUENTA")
    }

    /**
     * Subscribes to the email and services streams for the view's lifetime. Every observer uses
     * viewLifecycleOwner, so values stop arriving after onDestroyView.
     */
    private fun observeViewModels() {
        // The header is laid out again from layoutStateRaw and emailValue. The email delivered
        // here is only stored in the email field.
        emailManagementViewModel.getEmail().observe(viewLifecycleOwner) { email ->
            this.email = email
            updateServiciosHeaderVisibility()
        }

        // Every list is stored before it is handled, so hasResult can replay it later.
        additionalServicesViewModel.services.observe(viewLifecycleOwner) { list ->
            _services = list
            handleServiceList(list)
        }

        // Each error state goes straight to setLoadError, which also unlocks header updates.
        additionalServicesViewModel.errorType.observe(viewLifecycleOwner) { err ->
            errorType = err
            setLoadError(err)
        }

        // When hasResult turns true after the list was already delivered, the list is handled
        // again. SVA_HOME_ERROR, which needs errorTypeSet, can then fire for a list that came
        // earlier.
        additionalServicesViewModel.hasResult.observe(viewLifecycleOwner) { has ->
            errorTypeSet = has
            updateServiciosHeaderVisibility()

            if (has && _services.isNotEmpty()) {
                handleServiceList(_services)
            }
        }

        // Loading shows the shimmer in place of the services container, and the end of loading
        // reverses it.
        additionalServicesViewModel.loading.observe(viewLifecycleOwner) { showCardLoading ->
            binding.panelBlock.run {
                if (showCardLoading) {
                    clShimmerview.show()
                    clServiciosContainer.hide()
                } else {
                    clShimmerview.hide()
                    clServiciosContainer.show()
                }
            }
        }

        // An empty result hides the list wrapper and shows the empty placeholder.
        additionalServicesViewModel.empty.observe(viewLifecycleOwner) { isEmpty ->
            binding.panelBlock.run {
                clSvaContentWrapper.visibility = if (isEmpty) View.GONE else View.VISIBLE
                summaryBinding.flCbEmptySva.visibility = if (isEmpty) View.VISIBLE else View.GONE

                // CB_EMPTY uses the same once-per-view flag as SVA_HOME_ONLOAD, so only the first
                // of the two is sent.
                if (isEmpty && !analyticsOnLoadSent) {
                    MarcasUtil.sendEvent("CB_EMPTY", context, false)
                    analyticsOnLoadSent = true
                }
            }
        }

    }



    /**
     * Sets up the vertical services list, then starts the offers task bound to this fragment.
     */
    private fun setupServicesList() {
        adapterServices = AdapterServices(requireActivity())
        val rv = binding.panelBlock.recyclerView
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapterServices
        // The adapter already exists at this point, so the task and the observers have a list to
        // fill.
        FenvoZaOfferTask(requireContext(), this).execute()
    }



    /**
     * Opens the bottom sheet with the current email, or "" when none has been loaded.
     */
    private fun openHasEmailSheet(view: View) {
        val email = emailManagementViewModel.getEmail().value.orEmpty()
        EmailOtpBottomSheet
            .newInstance(email)
            .show(parentFragmentManager, "HasEmailBottomSheetFragment")
    }

    /**
     * HAS_EMAIL is false when the stored email is null or blank. The result comes back through the
     * email launcher, which may reload services.
     */
    private fun openEmailActivity(view: View) {
        val hasEmail = !emailManagementViewModel.getEmail().value.orEmpty().isNullOrBlank()
        val intent = Intent(requireContext(), FenvoZaEmailActivity::class.java).apply {
            putExtra("HAS_EMAIL", hasEmail)
        }
        emailLauncher.launch(intent)
    }

    private fun onGooglePlayClick(view: View) {
        // The screen reads its limits and enabled plans from this configuration (loaded by the
        // store's offers task before it showed Google Play)
        FirebaseUtil.refreshCacheByKey(requireContext(), "FB_DATOS_GOOGLE_PLAY", "")
        val intent = Intent(context, GooglePlayActivity::class.java)
        requireContext().startActivity(intent)
    }

    // ============================================================
    // ERROR LOADING LAYOUT
    // ============================================================

    private fun stopShimmerAndHide(loader: ShimmerFrameLayout) {
        // Only the shimmer effect is turned off. The loader view itself stays visible.
        loader.hideShimmer()
    }


    /**
     * Chooses which of four header variants sits above the services action row, and moves the
     * row's top constraint to match. Prepaid clients skip every variant. For the others the state
     * picks an error block or, for NONE, the with-email or no-email block; emailErrorShown and
     * hasLoadedBolsas decide whether the first-load analytics event still goes out.
     */
    private fun triggerHeaderUpdate(state: LoadErrorType) {
        val block = binding.panelBlock

        // All four variants are hidden first, so at most one is visible afterwards.
        ViewUtils.hide(block.footerBinding.root)
        ViewUtils.hide(block.headerBinding.root)
        ViewUtils.hide(block.statsBinding.root)
        ViewUtils.hide(block.chartBinding.root)

        // Cast assumes actionRow sits inside a ConstraintLayout.
        val params = block.actionRow.layoutParams as ConstraintLayout.LayoutParams

        // ===============================
        // PRIORIDAD #1 — PREPAGO
        // ===============================
        if (clientData?.tipoSegmento.equals("PREPAID", ignoreCase = true)) {
            // Prepaid: the row is anchored to the top of the prepaid block and the method returns,
            // with no variant shown and no analytics sent.
            params.topToTop = ResourceIds.bloquePrepago
            // -1 is ConstraintLayout's UNSET value, so the row loses any earlier topToBottom
            // constraint.
            params.topToBottom = -1
            block.actionRow.layoutParams = params
            return
        }

        // ===============================
        // POSTPAGO + ERROR
        // ===============================
        when (state) {

            // First error: the stats block is shown. SVA_CORREO_ERROR is sent only once, because
            // emailErrorShown is set right after.
            LoadErrorType.FIRST_ERROR -> {
                ViewUtils.show(block.statsBinding.root)
                params.topToBottom = ResourceIds.bloquZonaHistorialError

                firstLoadFlag = false

                // Once this is true, every later NONE takes the branch that only restores the
                // header.
                if (!emailErrorShown) {
                    MarcasUtil.sendEvent("SVA_CORREO_ERROR", context, false)
                    emailErrorShown = true
                }
            }

            // Second error: the chart block is shown and the row is anchored below it.
            LoadErrorType.SECOND_ERROR -> {
                ViewUtils.show(block.chartBinding.root)
                params.topToBottom = ResourceIds.bloquePostPagoError
                firstLoadFlag = false
            }

            LoadErrorType.NONE -> {

                // NONE sends its email analytics event only the first time, and only if no email
                // error was shown before.
                firstLoadFlag = true

                // Cargar por PRIMERA VEZ
                if (!hasLoadedBolsas && !emailErrorShown) {

                    // ❌ Usuario SIN correo
                    if (emailValue.isNullOrBlank()) {
                        // No email: the footer card is shown and the row is anchored under it. For
                        // example, a lookup that returned no email leaves emailValue "", which
                        // lands here.
                        ViewUtils.show(block.footerBinding.root)
                        params.topToBottom = ResourceIds.bloqueCard
                        MarcasUtil.sendEvent("SVA_SIN_CORREO", context, false)
                    } else {
                        // ✅ Usuario CON correo
                        ViewUtils.show(block.headerBinding.root)
                        params.topToBottom = ResourceIds.bloqueCorreo
                        MarcasUtil.sendEvent("SVA_CON_CORREO", context, false)
                    }

                    // The first-load events are not sent again, even if the email changes later.
                    hasLoadedBolsas = true

                } else {
                    // 🔁 YA SE CARGÓ ANTES → mantener último estado

                    if (!emailValue.isNullOrBlank()) {
                        // Later passes also write the email into the header label, which keeps it
                        // current after an email update.
                        ViewUtils.show(block.headerBinding.root)
                        params.topToBottom = ResourceIds.bloqueCorreo
                        block.headerBinding.emailLabel.text = emailValue
                    } else {
                        ViewUtils.show(block.footerBinding.root)
                        params.topToBottom = ResourceIds.bloqueCard
                    }
                }
            }

            else -> {}
        }

        // The changed constraints take effect only when the params are assigned back to the view.
        block.actionRow.layoutParams = params
    }

    /**
     * Listens to the remote migration configuration. Each delivery, the first and any later
     * change, parses it into migrationData, caches it and sets slot 0 of cachedFlags. Setting that
     * slot does not draw anything: the migration card is built only when observeMigrationData
     * succeeds after this data has arrived.
     */
    private fun loadMigrationRemoteConfig() {
        val database = FirebaseDatabase.getInstance().getReference()
        val ref = database.child("configuracion_app/migracion")

        // A value listener stays attached after the first delivery and runs again on every change
        // to the node.
        ref.addValueEventListener(object : com.google.firebase.database.ValueEventListener {

            // On cancellation nothing changes. migrationData keeps its value and slot 0 stays
            // false, so the migration card is never drawn.
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {
            }

            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                try {
                    // A missing node returns null, and the !! then throws into the catch below.
                    migrationData = snapshot.getValue(MigracionFB::class.java)!!
                    // Read a second time as a raw map so isCall and isOnline can be taken straight
                    // from the stored keys.
                    val registro = snapshot.getValue(Any::class.java)!! as HashMap<String, Any>

                    // A missing key gives null, and the cast to Boolean then throws into the catch
                    // below.
                    migrationData.isCall = registro["isCall"] as Boolean
                    migrationData.isOnline = registro["isOnline"] as Boolean

                    // Saved under CACHE_FB_MIGRACION for other readers of the cache.
                    CacheWomUtil.saveCache(
                        context,
                        migrationData,
                        "CACHE_FB_MIGRACION"
                    )

                } catch (e: Exception) {
                    // Any failure leaves a default configuration, and slot 0 is still marked, so
                    // the card can draw without remote descriptions or images.
                    migrationData = MigracionFB()
                }
                // Posición 0: configuración remota de migración ya leída
                cachedFlags[0] = true
            }
        })
    }

    // ============================================================
    // NAVEGACIÓN
    // ============================================================

    private fun updateNavigationTab(tab: Int) {
        // Shows the section for tab ids 1 to 4 and hides the other three. Any other id hides all
        // four.
        binding.apply {
            obdeRenSection.content.visibility = if (tab == 1) View.VISIBLE else View.GONE
            secondTabSection.content.visibility = if (tab == 2) View.VISIBLE else View.GONE
            panelBlock.tabContent.visibility = if (tab == 3) View.VISIBLE else View.GONE
            fourthTabSection.content.visibility = if (tab == 4) View.VISIBLE else View.GONE
        }
    }

    /**
     * Prepaid path for the plan card. The argument is the SSO token from fetchAuthToken. Named
     * offers go into loadedCache, slot 1 of cachedFlags is marked, and the card is drawn if any
     * offer was kept.
     */
    private fun observeMigrationData(correo: String) {
        viewModel.migrateAccount(correo).observe(viewLifecycleOwner) { respuesta ->
            if (respuesta == null) return@observe
            when (respuesta.state) {
                ResultStatus.SUCCESS -> {
                    (respuesta.payload as MigracionResponse?)?.offers?.forEach { p ->
                        p.offerPlanName
                        // Offers with a null plan name are skipped. A repeated name replaces the
                        // earlier entry.
                        p.offerPlanName
                            ?.let { loadedCache[it] = p }
                    }
                    // Posición 1: ofertas de migración ya cargadas
                    cachedFlags[1] = true
                    // With no usable offer, or a null payload, the shimmer is hidden and the
                    // container's margin removed, the same as on error.
                    if (loadedCache.isNotEmpty()) {
                        (respuesta.payload as MigracionResponse?)?.let { bindMigracionResponse(it) }
                    } else {
                        // No offer with a plan name takes the same path as an error.
                        ViewUtils.hide(itemObdeRenMigraBinding.shimmerOne)

                        clearTopMargin(binding.obdeRenSection.llObdeRenMigracionContainer)
                    }
                }

                // Slot 1 stays false on error, so bindMigracionResponse does nothing for this
                // load.
                ResultStatus.ERROR -> {
                    ViewUtils.hide(itemObdeRenMigraBinding.shimmerOne)

                    clearTopMargin(binding.obdeRenSection.llObdeRenMigracionContainer)
                }

                else -> {}
            }
        }
    }

    // ============================================================
    // SUSCRIPCIONES (EXISTENCIA REAL)
    // ============================================================

    private fun checkSubscriptions(rut: String) {
        // Shows the subscriptions card only when the response lists at least one profile. A null
        // payload, null profile or an error counts as none.
        viewModel.getSubscriptions(rut).observe(viewLifecycleOwner) { r ->
            if (r == null) return@observe
            when (r.state) {
                ResultStatus.SUCCESS -> {
                    // updateServiciosVisibility also ends the services loading state, so it runs
                    // on both outcomes.
                    updateServiciosVisibility((r.payload as SubscriptionResponse?)?.profile?.isNotEmpty() ?: false)
                }

                ResultStatus.ERROR -> {
                    updateServiciosVisibility(false)
                }

                else -> {}
            }
        }
    }

    /**
     * Fetches the client's email and then loads the services list. Success stores the email, sets
     * hasAdditionalServices to whether it is non-empty and lays out the header. Failure records
     * FIRST_ERROR and loads services without email. In both cases services load right after the
     * email outcome is known.
     */
    private fun observeOfertaSecundaria(rut: String) {
        emailManagementViewModel.fetchEmail(rut)
            .observe(viewLifecycleOwner) { r ->
                when (r.state) {

                    ResultStatus.LOADING -> {
                        Log.d("CB_Debug", "Obteniendo email... (loading)")
                    }

                    ResultStatus.SUCCESS -> {
                        // A null payload or null email becomes "".
                        val email =
                            r.payload?.email.orEmpty()

                        // This updates the view model, whose getEmail observer lays out the header
                        // once more.
                        emailManagementViewModel.setEmail(email)

                        Log.d("CB_Debug", "Correo del usuario: $email")
                        emailValue = email

                        // For example, "" gives false, and the services request is then made with
                        // false.
                        hasAdditionalServices = email.isNotEmpty()

                        updateServiciosHeaderVisibility()

                        // Runs on every successful lookup, including the one after the email
                        // screen reports a change.
                        additionalServicesViewModel.loadServices2(
                            rut,
                            hasAdditionalServices == true
                        )

                    }

                    // The error only reaches the log. The visible result is the FIRST_ERROR
                    // header.
                    ResultStatus.ERROR -> {
                        Log.e("CB_Debug", "Email → Error: ${r.errorText}")
                        // Set before the services load, so the error header is in place when the
                        // list arrives.
                        setLoadError(LoadErrorType.FIRST_ERROR)
                        hasAdditionalServices = false

                        additionalServicesViewModel.loadServices2(
                            rut,
                            false
                        )
                    }

                    else -> {}
                }
            }
    }


    /**
     * Lays out the services header, but only after setLoadError has run at least once. Calls
     * before that, such as an early email delivery, are only logged.
     */
    private fun updateServiciosHeaderVisibility() {
        if (!isErrorPaneSet) {
            Log.d(
                "CB_Debug",
                "Aún no se intenta cargar, no se ejecuta updateServiciosHeaderVisibility()"
            )
            return
        }

        Log.d(
            "CB_Debug",
            "Ejecutando updateServiciosHeaderVisibility() con errorType=$layoutStateRaw"
        )

        // The layout always comes from layoutStateRaw, never from the email or error type passed
        // into the observers.
        triggerHeaderUpdate(layoutStateRaw)
    }

    /**
     * Opens the SEGUROS_WOM drawer entry through navigateTo.
     */
    private fun onSegurosInfoResultClick(v: View) = navigateTo("SEGUROS_WOM")

    /**
     * Opens the EXTRA_SALDO drawer entry through navigateTo.
     */
    private fun onQuaviLiaClick(v: View) = navigateTo("EXTRA_SALDO")

    /**
     * Does nothing when the fragment is no longer attached, since context is then null.
     */
    private fun onTrackingClick(v: View) {
        context?.startActivity(Intent(context, TrackingActivity::class.java))
    }

    /**
     * Called from the "change_email" fragment result. A missing "has_email" counts as false.
     */
    private fun launchEmailUpdate(bundle: Bundle) {
        val hasEmail = bundle.getBoolean("has_email", false)
        val intent = Intent(requireContext(), FenvoZaEmailActivity::class.java)
        intent.putExtra("HAS_EMAIL", hasEmail)
        emailLauncher.launch(intent)
    }

    /**
     * Draws the migration variant of the plan card once both cachedFlags slots are set. It reads
     * the offers from loadedCache, adds each one's remote description and image, orders them, and
     * fills the card from the first plan. The remote plan-change configuration supplies the
     * social-network icons.
     */
    private fun bindMigracionResponse(response: MigracionResponse) {
        // Stays null when the configuration cannot be read. Promotion rows then get no icons.
        var item: ObdeRenFB? = null
        try {
            val context = context
            val configAppJson =
                PreferencesManager(context).getStringPreference("configuracion_app")
            val appConfig: ConfiguracionApp =
                Gson().fromJson(configAppJson, ConfiguracionApp::class.java)

            // configClass is fixed to ObdeRenFB::class, so the when always resolves to
            // appConfig.cambio_plan. The cast to ObdeRenFB? only ever sees that branch.
            val configClass: KClass<*> = ObdeRenFB::class
            item = when (configClass) {
                ConfiguracionApp::class       -> appConfig
                HomeInicioFb::class           -> appConfig.homeInicio
                TrackingFB::class             -> appConfig.tracking
                RecargaFB::class              -> appConfig.recarga
                HelpNew::class                -> appConfig.seccion_ayuda
                ServicioTecnico::class        -> appConfig.servicio_tecnico
                DarkSideFirebaseUrl::class    -> appConfig.darkside
                HistoricalLlamdosFb::class    -> appConfig.historial_llamados
                ClaimFB::class                -> appConfig.formulario_reclamo
                ReleaseClaimForm::class       -> appConfig.formulario_despacho
                BagsClaimForm::class          -> appConfig.formulario_bolsas
                RechargeClaimForm::class      -> appConfig.formulario_recarga
                NetworkClaimForm::class       -> appConfig.formulario_problemas_red
                QuaviliaConfig::class       -> appConfig.quavilia_config
                LoginHomeFirebase::class      -> appConfig.login_home
                ReferenceClientIdClientSecret::class -> appConfig.preferences_keys
                PririNorBolsas::class         -> appConfig.plan_recurrente
                UpdateAppGoogle::class        -> appConfig.update_app_google
                Beneficios::class             -> appConfig.beneficios
                NewMenuItems::class           -> appConfig.new_menu_items
                InformacionRoamingArgentina::class -> appConfig.roaming_argentina
                BolsasRoaming::class          -> appConfig.bolsas_roaming
                ESimFB::class                 -> appConfig.esim
                PoliticasPrivacidad::class    -> appConfig.politicas_privacidad
                AttachedDocumentsFormat::class -> appConfig.formato_info_documentos_adjuntos
                ChatOnline::class             -> appConfig.chat_ayuda
                MigracionFB::class            -> appConfig.migracion
                CountryRoaming::class         -> appConfig.paises_roaming
                AdvertisingScreen::class      -> appConfig.splash_screen
                PagoOnClick::class            -> appConfig.pago_oneclick
                ObdeRenFB::class           -> appConfig.cambio_plan
                SuscripcionesPremiumFB::class -> appConfig.suscripciones_premium
                BrandsFilters::class          -> appConfig.brands_filter
                BolsasBlindadasFB::class      -> appConfig.bolsas_blindadas
                ColoresPdpFB::class           -> appConfig.colores_pdp
                CatalogoFB::class             -> appConfig.catalogo
                StoreHome::class              -> appConfig.tienda_new
                CrossSellingPlan::class       -> appConfig.cross_selling
                FenvoZaCondiciones::class -> appConfig.carrier_billing_condiciones
                VdiFB::class                  -> appConfig.vdiCallMe
                ConfigGeneral::class          -> appConfig.configuraciones_generales
                PririNorInformacion::class    -> appConfig.plan_zero_informacion
                WhatsappHelp::class           -> appConfig.whatsapp_ayuda
                ControlComunicaciones::class  -> appConfig.control_comunicaciones
                else -> null
            } as ObdeRenFB?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both the remote migration configuration and the offers must have arrived. Otherwise the
        // call returns with nothing drawn.
        if (cachedFlags[0] && cachedFlags[1]) {
            // A copy of the cached offers, so sorting and reordering leave loadedCache unchanged.
            val items: ArrayList<MigracionPlan> = ArrayList(loadedCache.values)

            // Each remote plan is matched by codigoPlan against offerPlanName. Offers without a
            // match keep a null description and image.
            for (dataByPlan in migrationData.planesMigra!!) {
                for (dataJson in items) {
                    if (dataByPlan.codigoPlan == dataJson.offerPlanName) {
                        dataJson.descriptionFB = dataByPlan.descripcion
                        dataJson.imagenUrl = dataByPlan.imagen
                    }

                }
            }

            // Sorts ascending by the price comparePlanPrice computes, so the cheapest plan comes
            // first.
            val comparator: Comparator<MigracionPlan> =
                Comparator { a, b -> comparePlanPrice(a, b) }
            if (items.isNotEmpty()) {
                // sortedWith is stable, so plans with equal prices keep their current order.
                val ordenado: List<MigracionPlan> = items.sortedWith(comparator)
                items.clear()
                items.addAll(ordenado)
                // Moves plans that have an image to the front and keeps the order within each
                // group. For example, [A, B*, C, D*] (* = image) becomes [B*, A, C, D*] at i=1 and
                // then [B*, D*, A, C] at i=3. Since idx never exceeds i, removing at i never
                // shifts the positions still to be visited.
                var idx = 0
                for (i in 0 until items.size) {
                    if (items[i].imagenUrl != null) {
                        val itemCard = items[i]
                        // After the removal at i and the insert at idx, the item at i is the one
                        // just pushed along, which has no image (it was already passed over).
                        items.removeAt(i)
                        items.add(idx, itemCard)
                        idx++
                    }
                }
            }

            // Visibility and the caption text both come from items[0], the plan shown.
            if (!items[0].deductPercent.isNullOrEmpty() && !items[0].cantidadMesesDescuento.isNullOrEmpty()
            ) {
                ViewUtils.show(itemObdeRenMigraBinding.middleCard)
                // The percentage keeps only its whole part. For example, "25.0" becomes "25%" and
                // "5" becomes "5%".
                itemObdeRenMigraBinding.captionText.text = getString(
                    StringRes.discount_percent_months,
                    (items[0].deductPercent?.substringBefore('.') ?: "") + "%",
                    items[0].cantidadMesesDescuento
                )
            }

            // All the text below is taken from items[0], the plan shown after ordering.
            itemObdeRenMigraBinding.priceText.text = items?.get(0)?.detallePlan?.descripcion ?: ""
            // With a discount the price shown is getPrecio for that percentage. Otherwise it is
            // the plan's precio. Either must parse as Int.
            if (!items[0].deductPercent.isNullOrEmpty()) {
                itemObdeRenMigraBinding.ratingText.text =
                    WomUtil.formatCurrency(items[0].deductPercent?.let { items[0].detallePlan!!.getPrecio(it) }!!.toInt())
            } else {
                itemObdeRenMigraBinding.ratingText.text =
                    WomUtil.formatCurrency(items?.get(0)?.detallePlan?.precio!!.toInt())
            }
            // The subtitle names the first month at full price, which is one after the discount
            // months. For example, cantidadMesesDescuento "3" gives 4. Text that is not a number
            // gives 1.
            if (!items[0].cantidadMesesDescuento.isNullOrEmpty()) {
                ViewUtils.show(itemObdeRenMigraBinding.subtitleText)
                itemObdeRenMigraBinding.subtitleText.text = getString(
                    StringRes.discount_months_price,
                    items[0].cantidadMesesDescuento?.let { it1 -> parseAndIncrement(it1, 0).toString() },
                    WomUtil.formatCurrency(items?.get(0)?.detallePlan?.precio!!.toInt())
                )
            }

            // Fila: Datos
            run {
                // Each row is inflated against listThree for its layout params but not attached
                // (false), and addView attaches it.
                val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
                row.subtitleText.text = items[0].detallePlan?.getStringDatos()
                row.icon.setImageResource(DrawableIds.ic_datos)
                itemObdeRenMigraBinding.listThree.addView(row.root)
            }

            // Fila: Minutos
            run {
                val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
                row.subtitleText.text = items[0].detallePlan?.getStringMinutos()
                row.icon.setImageResource(DrawableIds.ic_minutos)
                itemObdeRenMigraBinding.listThree.addView(row.root)
            }

            // Filas dinámicas por promoción
            if (items[0].detallePlan?.promociones != null) {
                // Each promotion adds one row. A text with "redes sociales" gets the icon row.
                // Otherwise a text with "roam" gets the roaming icon, and anything else gets a
                // plain row. Matching ignores case and follows that order.
                for (promotion in items[0].detallePlan!!.promociones!!) {
                    // Fila de redes sociales con íconos dinámicos
                    if (promotion.descripcionPromocion?.contains(
                            "redes sociales", ignoreCase = true
                        ) == true
                    ) {
                        run {
                            val row = OptionRowBinding.inflate(
                                layoutInflater, itemObdeRenMigraBinding.listThree, false
                            )
                            row.subtitleText.text = promotion.descripcionPromocion

                            // Íconos de redes sociales desde la configuración remota
                            if (!item?.iconos_rrss.isNullOrEmpty()) {
                                // Each configured icon gets its own image pair inside the row's
                                // panel.
                                for (icon in item?.iconos_rrss!!) {
                                    val belowBinding = ImagePairBinding.inflate(
                                        layoutInflater, row.panel, false
                                    )

                                    // Spotify o íconos sin nombre van en la imagen grande
                                    if (icon.nombre?.contains("spotify", ignoreCase = true) != false) {
                                        // `!= false` sends icons with a null name here too,
                                        // together with names containing spotify.
                                        Glide.with(requireContext())
                                            .load(icon.url)
                                            .into(belowBinding.rightImage)
                                        ViewUtils.hide(belowBinding.leftImage)
                                        ViewUtils.show(belowBinding.rightImage)
                                    } else {
                                        Glide.with(requireContext())
                                            .load(icon.url)
                                            .into(belowBinding.leftImage)
                                    }
                                    row.panel.addView(belowBinding.root)
                                }
                                ViewUtils.show(row.panel)
                            }

                            itemObdeRenMigraBinding.listThree.addView(row.root)
                        }
                    }
                    else if (promotion.descripcionPromocion?.contains("roam", ignoreCase = true) == true) {
                        // Roaming rows use the fixed roaming icon. The promotion text is shown as
                        // it is.
                        val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
                        row.subtitleText.text = promotion.descripcionPromocion

                        row.icon.setImageResource(DrawableIds.ic_roaming)
                        itemObdeRenMigraBinding.listThree.addView(row.root)
                    }
                    else {
                        // Other promotions get text only, with no icon.
                        run {
                            val row = OptionRowBinding.inflate(
                                layoutInflater, itemObdeRenMigraBinding.listThree, false
                            )
                            row.subtitleText.text = promotion.descripcionPromocion
                            itemObdeRenMigraBinding.listThree.addView(row.root)
                        }
                    }
                }
                // A hidden row closes the list, added only when promotions exist.
                run {
                    val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
                    row.container.visibility = View.GONE
                    itemObdeRenMigraBinding.listThree.addView(row.root)
                }
            }

            // Eventos de UI
            val isExpanded = Ref.BooleanRef()
            // A new BooleanRef for each draw starts the card collapsed, whatever state the
            // previous binding left.
            itemObdeRenMigraBinding.bottomCard.setOnClickListener { onToggleClick(isExpanded, this, it) }
            // Opens MigracionActivity with the first plan of the ordered list.
            itemObdeRenMigraBinding.topCard.setOnClickListener { onPlanDetailClick(items, this, it) }

            // Muestra la tarjeta del plan y oculta el shimmer
            ViewUtils.show(itemObdeRenMigraBinding.listOne)
            // The card replaces the shimmer only after every row has been added.
            ViewUtils.hide(itemObdeRenMigraBinding.shimmerOne)
        }
    }

    /**
     * Loads the client model in the background and, on success, schedules the "TIENDA" survey with
     * that model. Other states are ignored.
     */
    private fun observeClientSession() {
        val clientContext = context
        // The builder block starts when the observer becomes active and runs on Dispatchers.IO.
        // Results are still delivered to the observer on the main thread.
        val currentLiveData2 = liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            ClientModelLoader(clientContext).load(this)
        }

        // Null results are skipped.
        currentLiveData2.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            when (result.state) {
                ResultStatus.SUCCESS -> {
                    QualtricsSurveyTarget.scheduleSurvey(
                        requireContext(),
                        "TIENDA",
                        result.payload
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Sets a view's top margin to zero, which lets an emptied section take no space. The cast
     * throws ClassCastException if the view's parent does not use margin layout params.
     */
    private fun clearTopMargin(view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        // Assigning the params back requests a new layout with the changed margin.
        view.layoutParams = params
    }

    /**
     * Places the bolsas card in its container. Its footer title opens the BOLSAS drawer entry. The
     * card stays on its shimmer until observeBolsas fills it or collapses it.
     */
    private fun setupBagCarousel() {
        val activeTabView = this.binding.sectionBlock.llBolsasDestacdasContainer
        // Clearing first detaches the card root from this container, since adding a view that
        // still has a parent throws.
        activeTabView.removeAllViews()

        itemBolsasDestacadasBinding
            .footerBinding.titleView
            .setOnClickListener { navigateTo("BOLSAS") }

        activeTabView.addView(itemBolsasDestacadasBinding.root)
    }

    /**
     * Turns the bolsas list into a horizontal carousel that pages one card at a time. It adds a
     * page indicator when there are several cards and starts automatic paging 6000 ms later.
     */
    private fun setupBolsasCarousel(bolsasList: List<BolsaItem>) {
        val activeActivity = itemBolsasDestacadasBinding

        val activeTabView = BolsaAdapter(bolsasList.toMutableList())

        val layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        activeActivity.recyclerView.layoutManager = layoutManager
        activeActivity.recyclerView.setHasFixedSize(true)

        // The indicator is added only for more than one card. Each call adds another decoration.
        if (bolsasList.size > 1) {
            val indicator = PageIndicatorDecoration(requireContext())
            activeActivity.recyclerView.addItemDecoration(indicator)
        }

        activeActivity.recyclerView.adapter = activeTabView

        // PagerSnapHelper settles on exactly one card per swipe.
        val helper: SnapHelper = PagerSnapHelper()

        helper.attachToRecyclerView(activeActivity.recyclerView)

        // This Handler is separate from the handler field, so stopAutoScroll and onDestroyView do
        // not remove what is posted here.
        val loadingView = Handler(Looper.getMainLooper())

        // Scrolls the carousel on its own every 6 seconds
        val autoScroller = CarouselAutoScroller(
            layoutManager,
            activeTabView,
            this,
            loadingView,
            6000L
        )

        // Only the first run is scheduled here. Any later paging is up to CarouselAutoScroller.
        loadingView.postDelayed(autoScroller, 6000L)

        activeActivity.listContainer.show()
        activeActivity.headerBinding.shimmerLayout.hide()
    }

    /**
     * Draws the postpaid plan card from the first line of the first offer. The discount caption,
     * price, after-discount text and the data, voice, SMS, social-network and roaming rows all
     * come from that plan. Offers and lines must be non-empty when present, because get(0) on an
     * empty list throws.
     */
    private fun bindOffers(response: ChangePlanOffersResponse) {
        val context = context
        // Only used for the social-network icons. A read or parse failure leaves it null, which
        // drops the icons.
        val obdeRenFb = try {
            val storedConfig = PreferencesManager(context).getStringPreference("configuracion_app")
            val gson = com.google.gson.Gson()
            gson.fromJson(storedConfig, cl.wom.transformacion.model.firebase.ConfiguracionApp::class.java).cambio_plan
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Null when offers, lines or the new plan is null, which hides every optional row below.
        val planParams = response.offers?.get(0)?.lines?.get(0)?.newPlan
        val discount = planParams?.deductPercent
        val discountMonths = planParams?.monthsDiscount

        // For example, deductPercent "20" with monthsDiscount 3 shows the caption, while
        // monthsDiscount 0 or null hides it.
        if (!discount.isNullOrEmpty() && (discountMonths ?: 0) != 0) {
            itemObdeRenMigraBinding.middleCard.show()
            // The percent keeps only its whole part, so a deductPercent of "20.5" is shown as
            // "20%" and one of "5" as "5%".
            itemObdeRenMigraBinding.captionText.setText(
                getString(
                    StringRes.plan_discount_months,
                    response.offers?.get(0)?.lines?.get(0)?.newPlan?.deductPercent?.substringBefore('.')
                        .orEmpty() + "%",
                    response.offers?.get(0)?.lines?.get(0)?.newPlan?.monthsDiscount.toString()
                )
            )
        }

        // A null description clears the text view.
        itemObdeRenMigraBinding.priceText.text =
            response.offers?.get(0)?.lines?.get(0)?.newPlan?.description

        // The offer price is used when present, otherwise the list price. Both get "$" and
        // formatMoney.
        if (!response.offers?.get(0)?.lines?.get(0)?.newPlan?.offerPrice.isNullOrEmpty()) {
            itemObdeRenMigraBinding.ratingText.text =
                '$' + response.offers?.get(0)?.lines?.get(0)?.newPlan?.offerPrice.toString().formatMoney()
        } else {
            itemObdeRenMigraBinding.ratingText.text =
                '$' + response.offers?.get(0)?.lines?.get(0)?.newPlan?.price.toString().formatMoney()
        }

        // Shown only when there is an offer price and a discount length. The month passed is one
        // after the discount, so 6 discount months give "7".
        if (!response.offers?.get(0)?.lines?.get(0)?.newPlan?.offerPrice.isNullOrEmpty() &&
            response.offers?.get(0)?.lines?.get(0)?.newPlan?.monthsDiscount != null
        ) {
            itemObdeRenMigraBinding.subtitleText.show()
            itemObdeRenMigraBinding.subtitleText.text = getString(
                StringRes.plan_price_after_discount,
                ((response.offers?.get(0)?.lines?.get(0)?.newPlan?.monthsDiscount ?: 0)
                    .toInt() + 1).toString(),
                '$' + response.offers?.get(0)?.lines?.get(0)?.newPlan?.price.toString().formatMoney()
            )
        }

        // Copies the cached client fields. All of them are null when clientData is null.
        val line = clientData?.linea
        val nombreCliente = clientData?.nombreCliente
        val apellidoCliente = clientData?.apellidoCliente
        val emailCliente = clientData?.emailCliente
        val rutCompleto = clientData?.rutCompleto
        val tipoSegmento = clientData?.tipoSegmento

        val clientDataModel = ClientDataModel(
            rutCompleto = rutCompleto,
            nombreCliente = nombreCliente,
            apellidoCliente = apellidoCliente,
            emailCliente = emailCliente,
            linea = line,
            tipoSegmento = tipoSegmento,
            numeroPagador = clientData?.numeroPagador
        )

        // This replaces whatever listener the card had, so the plan detail opens ObdeRenActivity
        // with this response.
        itemObdeRenMigraBinding.topCard.setOnClickListener {
            openObdeRenActivity(response, clientDataModel, this, it)
        }

        // Inflated every time, but attached only when the amount qualifies.
        val dataItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
        val dataAmount = planParams?.data?.amount
        // A data row appears only for an amount that isNumericOrUnlimited accepts. The text is
        // built as formatDataGb output plus a fixed phrase.
        if (dataAmount != null && dataAmount.isNumericOrUnlimited()) {
            dataItem.titleText.text =
                planParams?.data?.amount?.formatDataGb() + " Libres\nNavega como quieras"
            dataItem.photoImage.setImageResource(DrawableIds.ic_data)
            itemObdeRenMigraBinding.listThree.addView(dataItem.root)
        }

        val voiceAmount = planParams?.voice?.amount
        // Voice row, under the same rule as data, formatted with formatMinutes.
        if (voiceAmount != null && voiceAmount.isNumericOrUnlimited()) {
            val voiceItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
            voiceItem.titleText.text = planParams?.voice?.amount?.formatMinutes()
            voiceItem.photoImage.setImageResource(DrawableIds.ic_voice)
            itemObdeRenMigraBinding.listThree.addView(voiceItem.root)
        }

        val smsAmount = planParams?.sms?.amount
        // SMS row, under the same rule, formatted with formatSms.
        if (smsAmount != null && smsAmount.isNumericOrUnlimited()) {
            val smsItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
            smsItem.titleText.text = planParams?.sms?.amount?.formatSms()
            smsItem.photoImage.setImageResource(DrawableIds.ic_sms)
            itemObdeRenMigraBinding.listThree.addView(smsItem.root)
        }

        // Every promotion whose text contains "RRSS" (ignoring case) adds its own social-network
        // row. A null entry in the list throws at the !!.
        if (planParams?.promotions != null) {
            for (promotion in planParams?.promotions!!) {
                if (promotion!!.contains("RRSS", true)) {
                    val rrssItem =
                        ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
                    rrssItem.titleText.text = getString(StringRes.promo_rrss)
                    // Icons come from the plan-change configuration, and their row appears only
                    // when at least one icon exists.
                    if (!obdeRenFb?.iconos_rrss.isNullOrEmpty()) {
                        for (icon in obdeRenFb?.iconos_rrss!!) {
                            val iconBinding = ImagePairBinding.inflate(layoutInflater, rrssItem.captionRow, false)
                            val nombre = icon.nombre
                            // Named icons other than spotify go in the small left image.
                            if (nombre != null && !nombre.contains("spotify", true)) {
                                Glide.with(requireContext()).load(icon.url).into(iconBinding.leftImage)
                            } else {
                                // Icons without a name or for Spotify use the large image view
                                Glide.with(requireContext()).load(icon.url).into(iconBinding.rightImage)
                                iconBinding.leftImage.hide()
                                iconBinding.rightImage.show()
                            }
                            rrssItem.captionRow.addView(iconBinding.root)
                        }
                        rrssItem.captionRow.show()
                    }
                    itemObdeRenMigraBinding.listThree.addView(rrssItem.root)
                }
            }
        }

        // Roaming rows and the closing spacer are added only when promotions exist.
        if (planParams?.promotions != null) {
            // Only the first roaming promotion is shown
            for (promotion in planParams?.promotions!!) {
                // Skips promotions without "ROAM", ignoring case.
                if (!promotion!!.contains("ROAM", true)) {
                    continue
                }
                val roamingItem =
                    ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
                roamingItem.titleText.text = getString(StringRes.promo_roaming)
                roamingItem.photoImage.setImageResource(DrawableIds.ic_roaming)
                itemObdeRenMigraBinding.listThree.addView(roamingItem.root)
                // Stops at the first roaming promotion, so at most one roaming row is added.
                break
            }
            // Empty trailing item used as spacing
            val spacerItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.listThree, false)
            spacerItem.photoImage.hide()
            spacerItem.titleText.hide()
            itemObdeRenMigraBinding.listThree.addView(spacerItem.root)
        }

        // A new ref for each draw starts the card collapsed.
        val isExpanded = Ref.BooleanRef()
        itemObdeRenMigraBinding.bottomCard.setOnClickListener {
            onToggleClick(isExpanded, this, it)
        }
        // The card replaces the shimmer once every row has been added.
        itemObdeRenMigraBinding.listOne.show()
        itemObdeRenMigraBinding.shimmerOne.hide()
    }

    /**
     * Restarts paging with the item count from carrierViewModel. A null or empty count does
     * nothing, and startAutoScroll itself ignores a single item.
     */
    private fun restartAutoScroll() {
        val recyclerView = binding.toolbarBlock.rvCarruselEquipos
        val itemCount = carrierViewModel?.itemCount ?: 0
        if (itemCount > 0) {
            startAutoScroll(recyclerView, itemCount)
        }
    }

    /**
     * Stops paging and then marks it paused, so a later resumeScroll starts it again.
     */
    private fun pauseAutoScroll() {
        stopAutoScroll()
        autoScrollPaused = true
    }

    /**
     * Draws the home-internet plan cards from the store configuration. The "more plans" button
     * opens btn_mas_planes. Each plan's header opens its feasibility URL, and each card can expand
     * or collapse on its own.
     */
    private fun renderInternetPlans(tiendaFb: StoreHome) {

        // The URL is read when the button is tapped, from the tiendaFb captured here.
        binding.bannerBlock.btnMasPlanes.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tiendaFb.btn_mas_planes))
            startActivity(intent)
        }

        // Old cards are removed, so redrawing does not duplicate plans.
        binding.bannerBlock.llPlanesContainer.removeAllViews()

        val plans = tiendaFb.internet_hogar;

        // A null plan list draws no cards.
        plans?.forEach { plan ->

            val itemInternetHogarBinding = DetailsBinding.inflate(layoutInflater)
            // Period line built from the months count and the normal price, shown only with the
            // promotional price.
            val periodo = getString(StringRes.store_plans_per_month, plan.cantidad_meses.toString(), plan.precio_normal)
            itemInternetHogarBinding.titleText.text = plan.badget_promocional
            itemInternetHogarBinding.textEight.setText(plan.nombre_plan)

            // A promotional badge shows the promotional price plus the period line. Without a
            // badge the normal price is shown and the left card is hidden.
            if (!plan.badget_promocional.isNullOrEmpty()) {
                itemInternetHogarBinding.textNine.text = plan.precio_promocional
                itemInternetHogarBinding.textTen.setText(periodo)
                itemInternetHogarBinding.textTen.show()
            } else {
                itemInternetHogarBinding.textNine.setText(plan.precio_normal)
                itemInternetHogarBinding.cardLeft.hide()
            }

            // Captured once for each card, so every header opens its own plan's URL.
            val btnFactibilidad = plan.btn_factibilidad
            itemInternetHogarBinding.cardHeader.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(btnFactibilidad)))
            }

            // Expands or collapses the "what's included" section of the plan card
            var isExpanded = false
            // isExpanded is a local captured by this listener alone, so every card keeps its own
            // state, starting collapsed.
            itemInternetHogarBinding.layoutStats.setOnClickListener {
                if (isExpanded) {
                    isExpanded = false
                    itemInternetHogarBinding.frameTrailing.hide()
                    itemInternetHogarBinding.layoutBody.hide()
                    itemInternetHogarBinding.textEleven.text = "VER LO QUE INCLUYE"
                    itemInternetHogarBinding.imageOne.setImageResource(DrawableIds.ic_expand)
                } else {
                    isExpanded = true
                    itemInternetHogarBinding.frameTrailing.show()
                    itemInternetHogarBinding.layoutBody.show()
                    itemInternetHogarBinding.textEleven.text = "OCULTAR INFORMACI\u00d3N"
                    itemInternetHogarBinding.imageOne.setImageResource(DrawableIds.ic_collapse)
                }
            }


            // Cards appear in the order of the configured list.
            binding.bannerBlock.llPlanesContainer.addView(itemInternetHogarBinding.root)

        }
    }

    /**
     * Adds the recharge card and/or the new-line card for the client's segment. The images, texts
     * and click actions are bound on both cards, whether or not they were added. Each card shows
     * its content 3000 ms after it is added.
     */
    private fun bindStoreCards(
        inicioData: HomeInicioFb,
        nuevaLineaData: ObdeRenFB
    ) {
        val containerNewLineRecarga = binding.sectionBlock.llCardsNewLineRecharge
        val containerRecarga = binding.sectionBlock.llCardRecharge

        // Both cards are inflated fresh on every call, without a parent.
        val rechargeCard = ItemRechargeCardBinding.inflate(layoutInflater)
        val newLineCard = ItemNewLineCardBinding.inflate(layoutInflater)

        // Clearing both containers keeps repeat calls from stacking cards.
        containerRecarga.removeAllViews()
        containerNewLineRecarga.removeAllViews()

        // Matched exactly, case included, against "PREPAID", "POSTPAID" and "HYBRID". Any other
        // value, or null, adds neither card.
        val segment = clientData?.tipoSegmento

        // Each card is added only when its switch (encendido) is exactly true. Otherwise only the
        // placeholder hiding is scheduled.
        when (segment) {
            "PREPAID" -> {
                // Prepaid gets the recharge card when its contextual message is switched on.
                if (inicioData.mensaje_contextual?.encendido == true) {
                    containerRecarga.addView(rechargeCard.root)

                    // Runs 3000 ms later on the main thread, whether or not the view is still
                    // shown. It reveals the body and hides the two placeholders.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.show(rechargeCard.bodyLayout)
                        ViewUtils.hide(rechargeCard.frameFive)
                        ViewUtils.hide(rechargeCard.footerLayout)
                    }, 3000L)
                } else {
                    // Still scheduled when the card was not added, and then only hides its footer.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.hide(rechargeCard.footerLayout)
                    }, 3000L)
                }
            }

            "POSTPAID" -> {
                // Postpaid gets the new-line card when that offer is switched on.
                if (nuevaLineaData.nueva_linea?.encendido == true) {
                    containerNewLineRecarga.addView(newLineCard.root)

                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.show(newLineCard.topLayout)
                        ViewUtils.hide(newLineCard.bottomLayout)
                    }, 3000L)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.hide(newLineCard.bottomLayout)
                    }, 3000L)
                }
            }

            "HYBRID" -> {

                // HYBRID puts both cards into the new-line container, new-line card first and
                // recharge card after it.
                if (nuevaLineaData.nueva_linea?.encendido == true) {
                    containerNewLineRecarga.addView(newLineCard.root)

                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.show(newLineCard.topLayout)
                        ViewUtils.hide(newLineCard.bottomLayout)
                    }, 3000L)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.hide(newLineCard.bottomLayout)
                    }, 3000L)                }

                // Same switch as the prepaid branch, but the recharge card goes into the new-line
                // container, after the new-line card.
                if (inicioData.mensaje_contextual?.encendido == true) {
                    containerNewLineRecarga.addView(rechargeCard.root)

                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.show(rechargeCard.bodyLayout)
                        ViewUtils.hide(rechargeCard.frameFive)
                        ViewUtils.hide(rechargeCard.footerLayout)
                    }, 3000L)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewUtils.hide(rechargeCard.footerLayout)
                    }, 3000L)
                }
            }
        }

        // The image comes from the contextual message configuration. A null URL leaves the avatar
        // empty.
        Glide.with(this)
            .load(inicioData.mensaje_contextual?.url_imagen_webp)
            .transform(CircleCrop())
            .transition(GlideTransitionOptions.DEFAULT)
            .into(rechargeCard.avatar)

        // Shows the extra-discount text from the contextual message.
        rechargeCard.bodyText.text = inicioData.mensaje_contextual?.descuento_adicional

        rechargeCard.headerCard.setOnClickListener {
            onRechargeCardClick()
        }

        Glide.with(this)
            .load(nuevaLineaData.nueva_linea?.url_imagen_webp)
            .transform(CircleCrop())
            .transition(GlideTransitionOptions.DEFAULT)
            .into(newLineCard.avatarImage)

        // Discounted price formatted with a "$" prefix.
        newLineCard.bodyText.text = ViewUtils.formatMoney(
            nuevaLineaData.nueva_linea?.precio_con_descuento.toString(), "$"
        )

        // Promo text built from the discount months and the price without discount.
        val promoText = getString(
            StringRes.newLinePromo,
            nuevaLineaData.nueva_linea?.meses_descuento.toString(),
            ViewUtils.formatMoney(nuevaLineaData.nueva_linea?.precio_sin_descuento.toString())
        )


        newLineCard.subtitleText.text = promoText

        // Opens the configured new-line URL.
        newLineCard.cardView.setOnClickListener {
            onNewLineCardClick(nuevaLineaData, it)
        }
    }

    /**
     * Sends the services list to the adapter and sends the once-per-view analytics events.
     * SVA_HOME_ONLOAD goes out when every offer is enabled, which includes an empty list.
     * SVA_HOME_ERROR goes out when any offer is disabled and hasResult has been seen.
     */
    private fun handleServiceList(it: List<CarrierOffer>) {
        adapterServices?.submitList(it)

        // any on an empty list is false, so an empty list counts as error-free.
        val errorFound = it.any { !it.isEnabled }

        // For example, three enabled offers send SVA_HOME_ONLOAD once, and later lists do not send
        // it again in this view.
        if (!errorFound && !analyticsOnLoadSent) {
            MarcasUtil.sendEvent( "SVA_HOME_ONLOAD", context, false)
            analyticsOnLoadSent = true
        }

        // A disabled offer counts only while errorTypeSet is true. The hasResult observer replays
        // the list so this check can pass after the fact.
        if (errorFound && errorTypeSet && !analyticsErrorSent) {
            MarcasUtil.sendEvent("SVA_HOME_ERROR", context, false)
            analyticsErrorSent = true
        }
    }


    /**
     * Creates the news section and starts the survey scheduling.
     */
    private fun bindNewsSection() {
        // Earlier content is removed, so only one news list is in the group.
        binding.thirdGroup.removeAllViews()
        headerBinding = RecyclerListBinding.inflate(layoutInflater, binding.thirdGroup, false)
        binding.thirdGroup.addView(headerBinding!!.root)
        // From here on setupRchargeList writes into this list.
        bindingNews = headerBinding!!


        // The client model load and its survey start here, once for each call.
        observeClientSession()
    }


    /**
     * Opens the drawer entry with this title in the main container, adding the step to the back
     * stack. It does nothing unless the host is HomeActivity with a drawer adapter. A null title
     * throws at title!!.
     */
    fun navigateTo(title: String?) {
        if (activity is HomeActivity) {
            val home = (activity as HomeActivity?)!!
            val adapter =
                home.drawerRecyclerView.adapter as DrawerAdapter?
            if (adapter != null) {
                // Marks the entry as selected in the drawer before the detail is shown.
                adapter.selectItem(title!!)
                val frameId = ResourceIds.main_container
                // The detail fragment gets the item's position under the TIENDA section.
                val detail = PromoDetailFragment.newInstance(
                    adapter.findItemPosition("TIENDA", title)
                )
                val fm = requireActivity().supportFragmentManager
                // addToBackStack lets back return to this fragment.
                fm.beginTransaction().replace(frameId, detail).addToBackStack(null).commit()
            }
        }
    }

    /**
     * Inflates the layout, reads the cached client and prepares the card bindings and view models.
     * Only then does it start the token and news loads, which write into them. LiveData delivers
     * only to started observers, so results arrive after this returns and after bindingNews is
     * set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching it; the framework attaches the returned
        // root.
        binding = DevicesBinding.inflate(inflater, container, false)
        // Null when nothing is cached, and every segment check then fails.
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        contentBinding = ShimmerCardsLayoutBinding.inflate(layoutInflater)
        binding2 = ProfileCardLayoutBinding.inflate(layoutInflater)
        // Both names point to one card binding, so changes through either are the same change.
        itemObdeRenMigraBinding = binding2
        // Inflated without a parent. setupBagCarousel later attaches it to the bolsas container.
        itemBolsasDestacadasBinding = RecyclerListBinding.inflate(layoutInflater, null, false)
        // Scoped to this fragment, so it survives configuration changes and is shared by every
        // call that asks for it.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider)
            )
        )[SessionViewModel::class.java]
        // A second provider call with its own factory. LoginViewModel is a separate class, so this
        // is a different instance.
        deviceViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider)
            )
        )[LoginViewModel::class.java]
        // These two come from shared provider helpers, not from the factory above.
        additionalServicesViewModel = getShoppingViewModel()


        emailManagementViewModel = getBagViewModel()
        // Started before the news binding exists. That is harmless, because results are delivered
        // only later (see above).
        fetchAuthToken()
        bindNewsSection()



        return binding.root
    }

    /**
     * Starts the RUM view and, unless flagW is set, marks TIENDA in the drawer. The host must be
     * HomeActivity, or the cast throws. populateTabs clears flagW during onViewCreated, so the
     * drawer selection happens whenever the tabs were built.
     */
    override fun onResume() {
        super.onResume()
        // Each resume opens the "StoreFragment" view in the RUM monitor under the name "Tienda".
        GlobalRumMonitor.get().startView("StoreFragment", "Tienda")
        if(!flagW){
            val home = (activity as HomeActivity?)!!
            val adapter =
                home.drawerRecyclerView.adapter as DrawerAdapter?
            adapter?.selectItem("TIENDA")
        }
    }

    /**
     * Registers the email-change result, handles a one-time redirect and sets the toolbar. It then
     * reads the store, catalog, home and plan-change sections from the stored configuration,
     * builds the configuration-driven parts, and finally wires the insurance cards, listeners and
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "change_email" -> Recibiremos el resultado
        parentFragmentManager.setFragmentResultListener("change_email", viewLifecycleOwner) { requestKey, bundle ->
            launchEmailUpdate(bundle)
        }

        // A redirect request is consumed once. Writing false back means a later return to this
        // fragment does not redirect again.
        if (arguments != null && requireArguments().getBoolean("REDIRECCION", false)) {
            requireArguments().putBoolean("REDIRECCION", false)
            // Defaults to "BOLSAS" when no page is given.
            val pager = requireArguments().getString("PAGER", "BOLSAS")
            // With flagW set, the host switches to the dynamic bottom tab and hides its header. It
            // then shows a new StoreFragment in fl_sp, created with isNewLine true.
            if(flagW){
              val fragmentNav = (activity as HomeActivity).drawerRecyclerView.adapter as DrawerAdapter?
                (activity as HomeActivity).bottomNavigation.selectedItemId = R.id.layoutDynamicContainer
                (activity as HomeActivity).setHeaderVisible(false)
                // Without the drawer adapter there is no position to pass, so no fragment is
                // added.
                if (fragmentNav != null){
                    (activity as HomeActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_sp, newInstance(fragmentNav.findItemPosition("TIENDA", "TIENDA"), true))
                        .addToBackStack(null)
                        .commit()
                }
            }
          else{
                // Without flagW, the requested page opens as a drawer entry through navigateTo.
                navigateTo(pager)
            }
        }
        // The font is loaded from assets every time the view is created.
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
        // Sets up the host toolbar with the bold font and the store title.
        ActivityConfigurator.setupToolbar(2, activity, font, requireContext().getString(R.string.store_title))
        var configStore: StoreHome? = null
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson(configAppString, ConfiguracionApp::class.java)
            // The subject is fixed to StoreHome::class, so the result is configApp.tienda_new. Any
            // exception leaves it null.
            configStore = when (StoreHome::class) {
                ConfiguracionApp::class -> configApp as? StoreHome
                HomeInicioFb::class -> configApp.homeInicio as? StoreHome

                TrackingFB::class -> configApp.tracking as? StoreHome
                RecargaFB::class -> configApp.recarga as? StoreHome
                HelpNew::class -> configApp.seccion_ayuda as? StoreHome
                ServicioTecnico::class -> configApp.servicio_tecnico as? StoreHome
                DarkSideFirebaseUrl::class -> configApp.darkside as? StoreHome
                HistoricalLlamdosFb::class -> configApp.historial_llamados as? StoreHome
                ClaimFB::class -> configApp.formulario_reclamo as? StoreHome
                ReleaseClaimForm::class -> configApp.formulario_despacho as? StoreHome
                BagsClaimForm::class -> configApp.formulario_bolsas as? StoreHome
                RechargeClaimForm::class -> configApp.formulario_recarga as? StoreHome
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? StoreHome
                QuaviliaConfig::class -> configApp.quavilia_config as? StoreHome
                LoginHomeFirebase::class -> configApp.login_home as? StoreHome
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? StoreHome
                PririNorBolsas::class -> configApp.plan_recurrente as? StoreHome
                UpdateAppGoogle::class -> configApp.update_app_google as? StoreHome
                Beneficios::class -> configApp.beneficios as? StoreHome
                NewMenuItems::class -> configApp.new_menu_items as? StoreHome
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? StoreHome
                BolsasRoaming::class -> configApp.bolsas_roaming as? StoreHome
                ESimFB::class -> configApp.esim as? StoreHome
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? StoreHome
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? StoreHome
                ChatOnline::class -> configApp.chat_ayuda as? StoreHome
                MigracionFB::class -> configApp.migracion as? StoreHome
                CountryRoaming::class -> configApp.paises_roaming as? StoreHome
                AdvertisingScreen::class -> configApp.splash_screen as? StoreHome
                PagoOnClick::class -> configApp.pago_oneclick as? StoreHome
                ObdeRenFB::class -> configApp.cambio_plan as? StoreHome
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? StoreHome
                BrandsFilters::class -> configApp.brands_filter as? StoreHome
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? StoreHome
                ColoresPdpFB::class -> configApp.colores_pdp as? StoreHome
                CatalogoFB::class -> configApp.catalogo as? StoreHome
                StoreHome::class -> configApp.tienda_new
                CrossSellingPlan::class -> configApp.cross_selling as? StoreHome
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? StoreHome
                VdiFB::class -> configApp.vdiCallMe as? StoreHome
                ConfigGeneral::class -> configApp.configuraciones_generales as? StoreHome
                PririNorInformacion::class -> configApp.plan_zero_informacion as? StoreHome
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? StoreHome
                ControlComunicaciones::class -> configApp.control_comunicaciones as? StoreHome
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            configStore = null
        }
        // Resolves to configApp.catalogo, and stays null if reading or parsing fails.
        var configBrands: CatalogoFB? = null
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson<ConfiguracionApp>(configAppString, ConfiguracionApp::class.java)
            // The subject is fixed to CatalogoFB::class, so only the catalogo branch applies.
            configBrands = when (CatalogoFB::class) {
                ConfiguracionApp::class -> configApp as? CatalogoFB
                HomeInicioFb::class -> configApp.homeInicio as? CatalogoFB
                TrackingFB::class -> configApp.tracking as? CatalogoFB
                RecargaFB::class -> configApp.recarga as? CatalogoFB
                HelpNew::class -> configApp.seccion_ayuda as? CatalogoFB
                ServicioTecnico::class -> configApp.servicio_tecnico as? CatalogoFB
                DarkSideFirebaseUrl::class -> configApp.darkside as? CatalogoFB

                HistoricalLlamdosFb::class -> configApp.historial_llamados as? CatalogoFB
                ClaimFB::class -> configApp.formulario_reclamo as? CatalogoFB
                ReleaseClaimForm::class -> configApp.formulario_despacho as? CatalogoFB
                BagsClaimForm::class -> configApp.formulario_bolsas as? CatalogoFB
                RechargeClaimForm::class -> configApp.formulario_recarga as? CatalogoFB
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? CatalogoFB
                QuaviliaConfig::class -> configApp.quavilia_config as? CatalogoFB
                LoginHomeFirebase::class -> configApp.login_home as? CatalogoFB
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? CatalogoFB
                PririNorBolsas::class -> configApp.plan_recurrente as? CatalogoFB
                UpdateAppGoogle::class -> configApp.update_app_google as? CatalogoFB
                Beneficios::class -> configApp.beneficios as? CatalogoFB
                NewMenuItems::class -> configApp.new_menu_items as? CatalogoFB
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? CatalogoFB
                BolsasRoaming::class -> configApp.bolsas_roaming as? CatalogoFB
                ESimFB::class -> configApp.esim as? CatalogoFB
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? CatalogoFB
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? CatalogoFB
                ChatOnline::class -> configApp.chat_ayuda as? CatalogoFB
                MigracionFB::class -> configApp.migracion as? CatalogoFB
                CountryRoaming::class -> configApp.paises_roaming as? CatalogoFB
                AdvertisingScreen::class -> configApp.splash_screen as? CatalogoFB
                PagoOnClick::class -> configApp.pago_oneclick as? CatalogoFB
                ObdeRenFB::class -> configApp.cambio_plan as? CatalogoFB
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? CatalogoFB
                BrandsFilters::class -> configApp.brands_filter as? CatalogoFB
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? CatalogoFB
                ColoresPdpFB::class -> configApp.colores_pdp as? CatalogoFB
                CatalogoFB::class -> configApp.catalogo
                StoreHome::class -> configApp.tienda_new as? CatalogoFB
                CrossSellingPlan::class -> configApp.cross_selling as? CatalogoFB
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? CatalogoFB
                VdiFB::class -> configApp.vdiCallMe as? CatalogoFB
                ConfigGeneral::class -> configApp.configuraciones_generales as? CatalogoFB
                PririNorInformacion::class -> configApp.plan_zero_informacion as? CatalogoFB
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? CatalogoFB
                ControlComunicaciones::class -> configApp.control_comunicaciones as? CatalogoFB
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var confighome: HomeInicioFb? = null
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson(configAppString, ConfiguracionApp::class.java)
            // The subject is fixed to HomeInicioFb::class, so the result is configApp.homeInicio,
            // or null on failure.
            confighome = when (HomeInicioFb::class) {
                ConfiguracionApp::class -> configApp as? HomeInicioFb
                HomeInicioFb::class -> configApp.homeInicio
                TrackingFB::class -> configApp.tracking as? HomeInicioFb
                RecargaFB::class -> configApp.recarga as? HomeInicioFb
                HelpNew::class -> configApp.seccion_ayuda as? HomeInicioFb
                ServicioTecnico::class -> configApp.servicio_tecnico as? HomeInicioFb
                DarkSideFirebaseUrl::class -> configApp.darkside as? HomeInicioFb
                HistoricalLlamdosFb::class -> configApp.historial_llamados as? HomeInicioFb
                ClaimFB::class -> configApp.formulario_reclamo as? HomeInicioFb
                ReleaseClaimForm::class -> configApp.formulario_despacho as? HomeInicioFb
                BagsClaimForm::class -> configApp.formulario_bolsas as? HomeInicioFb
                RechargeClaimForm::class -> configApp.formulario_recarga as? HomeInicioFb
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? HomeInicioFb
                QuaviliaConfig::class -> configApp.quavilia_config as? HomeInicioFb
                LoginHomeFirebase::class -> configApp.login_home as? HomeInicioFb
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? HomeInicioFb
                PririNorBolsas::class -> configApp.plan_recurrente as? HomeInicioFb
                UpdateAppGoogle::class -> configApp.update_app_google as? HomeInicioFb
                Beneficios::class -> configApp.beneficios as? HomeInicioFb
                NewMenuItems::class -> configApp.new_menu_items as? HomeInicioFb
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? HomeInicioFb
                BolsasRoaming::class -> configApp.bolsas_roaming as? HomeInicioFb
                ESimFB::class -> configApp.esim as? HomeInicioFb
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? HomeInicioFb
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? HomeInicioFb
                ChatOnline::class -> configApp.chat_ayuda as? HomeInicioFb
                MigracionFB::class -> configApp.migracion as? HomeInicioFb
                CountryRoaming::class -> configApp.paises_roaming as? HomeInicioFb
                AdvertisingScreen::class -> configApp.splash_screen as? HomeInicioFb
                PagoOnClick::class -> configApp.pago_oneclick as? HomeInicioFb
                ObdeRenFB::class -> configApp.cambio_plan as? HomeInicioFb
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? HomeInicioFb
                BrandsFilters::class -> configApp.brands_filter as? HomeInicioFb
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? HomeInicioFb
                ColoresPdpFB::class -> configApp.colores_pdp as? HomeInicioFb
                CatalogoFB::class -> configApp.catalogo as? HomeInicioFb
                StoreHome::class -> configApp.tienda_new as? HomeInicioFb
                CrossSellingPlan::class -> configApp.cross_selling as? HomeInicioFb
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? HomeInicioFb
                VdiFB::class -> configApp.vdiCallMe as? HomeInicioFb
                ConfigGeneral::class -> configApp.configuraciones_generales as? HomeInicioFb
                PririNorInformacion::class -> configApp.plan_zero_informacion as? HomeInicioFb
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? HomeInicioFb
                ControlComunicaciones::class -> configApp.control_comunicaciones as? HomeInicioFb
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            confighome = null
        }
        var configTab: ObdeRenFB? = null
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson<ConfiguracionApp>(configAppString, ConfiguracionApp::class.java)
            // The subject ObdeRenFB::class selects configApp.cambio_plan, cast with `as?`, so a
            // mismatched type yields null.
            configTab = when (ObdeRenFB::class) {
                ConfiguracionApp::class -> configApp as? ObdeRenFB
                HomeInicioFb::class -> configApp.homeInicio as? ObdeRenFB
                TrackingFB::class -> configApp.tracking as? ObdeRenFB
                RecargaFB::class -> configApp.recarga as? ObdeRenFB
                HelpNew::class -> configApp.seccion_ayuda as? ObdeRenFB
                ServicioTecnico::class -> configApp.servicio_tecnico as? ObdeRenFB
                DarkSideFirebaseUrl::class -> configApp.darkside as? ObdeRenFB
                HistoricalLlamdosFb::class -> configApp.historial_llamados as? ObdeRenFB
                ClaimFB::class -> configApp.formulario_reclamo as? ObdeRenFB
                ReleaseClaimForm::class -> configApp.formulario_despacho as? ObdeRenFB
                BagsClaimForm::class -> configApp.formulario_bolsas as? ObdeRenFB
                RechargeClaimForm::class -> configApp.formulario_recarga as? ObdeRenFB
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? ObdeRenFB
                QuaviliaConfig::class -> configApp.quavilia_config as? ObdeRenFB
                LoginHomeFirebase::class -> configApp.login_home as? ObdeRenFB
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? ObdeRenFB
                PririNorBolsas::class -> configApp.plan_recurrente as? ObdeRenFB
                UpdateAppGoogle::class -> configApp.update_app_google as? ObdeRenFB
                Beneficios::class -> configApp.beneficios as? ObdeRenFB
                NewMenuItems::class -> configApp.new_menu_items as? ObdeRenFB
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? ObdeRenFB
                BolsasRoaming::class -> configApp.bolsas_roaming as? ObdeRenFB
                ESimFB::class -> configApp.esim as? ObdeRenFB
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? ObdeRenFB
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? ObdeRenFB
                ChatOnline::class -> configApp.chat_ayuda as? ObdeRenFB
                MigracionFB::class -> configApp.migracion as? ObdeRenFB
                CountryRoaming::class -> configApp.paises_roaming as? ObdeRenFB
                AdvertisingScreen::class -> configApp.splash_screen as? ObdeRenFB
                PagoOnClick::class -> configApp.pago_oneclick as? ObdeRenFB
                ObdeRenFB::class -> configApp.cambio_plan
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? ObdeRenFB
                BrandsFilters::class -> configApp.brands_filter as? ObdeRenFB
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? ObdeRenFB
                ColoresPdpFB::class -> configApp.colores_pdp as? ObdeRenFB
                CatalogoFB::class -> configApp.catalogo as? ObdeRenFB
                StoreHome::class -> configApp.tienda_new as? ObdeRenFB
                CrossSellingPlan::class -> configApp.cross_selling as? ObdeRenFB
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? ObdeRenFB
                VdiFB::class -> configApp.vdiCallMe as? ObdeRenFB
                ConfigGeneral::class -> configApp.configuraciones_generales as? ObdeRenFB
                PririNorInformacion::class -> configApp.plan_zero_informacion as? ObdeRenFB
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? ObdeRenFB
                ControlComunicaciones::class -> configApp.control_comunicaciones as? ObdeRenFB
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            configTab = null
        }

        // All three sections are needed. If any is missing, none of the tabs, plans, cards, device
        // loading, bolsas card or plan card are built, but the insurance cards and listeners below
        // are still set.
        if (configStore != null && confighome != null && configTab != null) {
            populateTabs(configStore)
            renderInternetPlans(configStore)
            bindStoreCards(confighome, configTab)
            configStore.equipos.orEmpty()
            // Device loading needs the cached client's line. Without a client the equipment block
            // keeps its initial state.
            clientData?.let {
                loadDeviceData(requireContext(), it.linea, 3)
            }
            // The bolsas card is placed before its data arrives from observeBolsas.
            setupBagCarousel()
            // The listener started here has to deliver before the migration offers succeed,
            // because only that success draws the migration card.
            loadMigrationRemoteConfig()
            // Prepaid gets the migration card. All others get the plan-change card, and the bolsas
            // container loses its top margin.
            if (clientData?.tipoSegmento.equals("PREPAID", true)) showChangePlanCard()
            else {
                clearTopMargin(binding.sectionBlock.llBolsasDestacdasContainer)
                showPlanChangeCard()
            }
        }
        // Compared ignoring case. Prepaid shows the prepaid insurance and QuaviLia cards; all
        // others show the postpaid insurance card. Both insurance cards open SEGUROS_WOM.
        if (clientData?.tipoSegmento.equals("prepaid", ignoreCase = true)) {
            ViewUtils.show(binding.cvPrepaidInsurance)
            ViewUtils.show(binding.cvQuaviLia)
            binding.cvPrepaidInsurance.setOnClickListener { onSegurosInfoResultClick(it) }
            binding.cvQuaviLia.setOnClickListener { onQuaviLiaClick(it) }
        } else {
            ViewUtils.show(binding.cvPostpaidInsurance)
            binding.cvPostpaidInsurance.setOnClickListener { onSegurosInfoResultClick(it) }
        }

        // The tracking card opens the order tracking screen.
        binding.secondCard.setOnClickListener { onTrackingClick(it) }



        // Must run before observeViewModels, because the services observer hands lists to
        // adapterServices, which setupClickListeners creates.
        setupClickListeners()
        // From here on, services, errors and email updates reach the header and list for as long
        // as the view lives.
        observeViewModels()

    }


    /**
     * Parses the text as Int and adds one, using ini when the text is not a number. For example,
     * "6" gives 7, and "abc" or "" with ini 0 gives 1.
     */
    fun parseAndIncrement(numberString: String, ini: Int): Int = (numberString.toIntOrNull() ?: ini).plus(1)
}
