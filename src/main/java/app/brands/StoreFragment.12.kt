package app.brands

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.binding.ProfileCardBinding3
import app.binding.RecyclerListBinding
import app.binding.SettingsBinding
import app.binding.ShimmerCardBinding3
import app.binding.ShimmerCardsBinding2
import app.binding.ShimmerListItemBinding2
import app.drawer.DrawerAdapter
import app.fragment.ViewModelProviders
import app.images.GlideTransitionOptions
import app.login.LoginViewModel
import app.offers.CarrierOffer
import app.otp.EmailOtpViewModel
import app.promo.PromoDetailFragment
import app.remote2.SelfcareApiClient
import app.resources4.ResourceIds
import app.resources4.StringRes
import app.services.AnalyticsTracker
import app.session.SessionViewModel
import app.storeservices.ServicesViewModel
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.l_2
import com.datadog.android.rum.GlobalRumMonitor
import app.network2.RetrofitProvider

@Suppress("CheckResult")
class StoreFragment : WomBaseFragment() {

    private lateinit var binding: SettingsBinding
    private lateinit var headerBinding: RecyclerListBinding
    private var contentBinding: ShimmerCardsBinding2? = null
    private var binding2: ProfileCardBinding3? = null
    private var viewModel: SessionViewModel? = null
    private lateinit var additionalServicesViewModel: ServicesViewModel
    private var emailManagementViewModel: EmailOtpViewModel? = null
    private var deviceViewModel: LoginViewModel? = null
    private var clientData: WOMVDatosClienteTO? = null
    private lateinit var adapterServices: AnalyticsTracker
    private var flagOn = false
    private var flagData = false
    private var emailErrorShown = false
    private var analyticsOnLoadSent = false
    private var analyticsErrorSent = false
    private var bolsasLoaded = false
    private var flagW = false
    private var errorTypeSet = false

    private var cachedFlags: Array<Boolean?>? = null

    private var migrationData: MigracionFB? = null

    private val autoScrollDelay = 1000L
    companion object {
        fun newInstance(currentItem: Int, isFileCargada: Boolean = false, isSwipeEnabled: Boolean = false): StoreFragment {
            val args = Bundle()
            args.putInt("KEY_TIPO_HEADER", currentItem)
            val fragment = StoreFragment()
            // flagW and flagOn are plain fields rather than entries in the arguments Bundle. A
            // fragment recreated by the system gets false for both.
            fragment.flagW = isFileCargada
            fragment.arguments = args
            fragment.flagOn = isSwipeEnabled
            return fragment
        }

        /**
         * This lives in the companion object, so it is shared by every StoreFragment instance.
         */
        var flag: Boolean = false

    }

    private fun bindStoreCards(
        inicioData: HomeInicioFb,
        nuevaLineaData: ObdeRenFB
    ) {
        val containerNewLineRecarga = binding.sectionBlock.llCardsNewLineRecharge
        val containerRecarga = binding.sectionBlock.llCardRecharge

        val rechargeCard = ShimmerListItemBinding2.inflate(layoutInflater)
        val newLineCard = ShimmerCardBinding3.inflate(layoutInflater)

        // Both containers are cleared first so that binding again replaces the cards instead of
        // stacking duplicates.
        containerRecarga.removeAllViews()
        containerNewLineRecarga.removeAllViews()

        // clientData comes from the cache and may be null. A null or unlisted segment adds no
        // card, but the image and text binding below still runs on the detached cards.
        val segment = clientData?.tipoSegmento

        when (segment) {
            "PREPAID" -> {
                if (inicioData.mensaje_contextual?.encendido == true) {
                    containerRecarga.addView(rechargeCard.root)

                    if (rechargeCard.shimmerLayout.b()) {
                        // This swap runs 3000 ms later on the main thread, after the card has
                        // already been added.
                        Handler(Looper.getMainLooper()).postDelayed({
                            ViewUtils.show(rechargeCard.bodyLayout)
                            ViewUtils.hide(rechargeCard.frameFive)
                            ViewUtils.hide(rechargeCard.footerLayout)
                        }, 3000L)
                    }
                } else {
                    if (rechargeCard.shimmerLayout.b()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            ViewUtils.hide(rechargeCard.footerLayout)
                        }, 3000L)
                    }
                }
            }

            "POSTPAID" -> {
                if (nuevaLineaData.nueva_linea?.encendido == true) {
                    containerNewLineRecarga.addView(newLineCard.root)

                    if (newLineCard.shimmerLayout.b()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            ViewUtils.show(newLineCard.topLayout)
                            ViewUtils.hide(newLineCard.bottomLayout)
                        }, 3000L)
                    }
                } else {
                    if (newLineCard.shimmerLayout.b()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            ViewUtils.hide(newLineCard.bottomLayout)
                        }, 3000L)
                    }
                }
            }

            "HYBRID" -> {

                // HYBRID puts both cards into the new-line container, new-line card first and
                // recharge card after it. Unlike the other segments, its timers are posted without
                // checking shimmerLayout.b().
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

        // This runs for every segment, even when the card was never added to a container.
        Glide.with(this)
            .u(inicioData.mensaje_contextual?.url_imagen_webp)
            .k0(l_2())
            .f(GlideTransitionOptions.DEFAULT)
            .B0(rechargeCard.avatar)

        rechargeCard.bodyText.text = inicioData.mensaje_contextual?.descuento_adicional

        rechargeCard.headerCard.setOnClickListener {
            onRechargeCardClick(it)
        }

        Glide.with(this)
            .u(nuevaLineaData.nueva_linea?.url_imagen_webp)
            .k0(l_2())
            .f(GlideTransitionOptions.DEFAULT)
            .B0(newLineCard.avatarImage)

        // When nueva_linea or the price is null, toString() yields the text "null", and
        // formatMoney receives that.
        newLineCard.bodyText.text = ViewUtils.formatMoney(
            nuevaLineaData.nueva_linea?.precio_con_descuento.toString(), "$"
        )

        val promoText = getString(
            StringRes.newLinePromo,
            nuevaLineaData.nueva_linea?.meses_descuento.toString(),
            ViewUtils.formatMoney(nuevaLineaData.nueva_linea?.precio_sin_descuento.toString())
        )


        newLineCard.subtitleText.text = promoText

        newLineCard.cardView.setOnClickListener {
            onNewLineCardClick(nuevaLineaData, it)
        }
    }

    private fun handleServiceList(it: List<CarrierOffer>) {
        adapterServices.i(it)

        // An offer counts as an error if any one is not enabled. An empty list has no errors, so
        // it still triggers the on-load event.
        val errorFound = it.any { !it.isEnabled() }

        // Each event is sent at most once per view. onDestroyView clears these flags so that a new
        // view reports again.
        if (!errorFound && !analyticsOnLoadSent) {
            MarcasUtil.sendEvent( "SVA_HOME_ONLOAD", context, false)
            analyticsOnLoadSent = true
        }

        if (errorFound && errorTypeSet && !analyticsErrorSent) {
            MarcasUtil.sendEvent("SVA_HOME_ERROR", context, false)
            analyticsErrorSent = true
        }
    }


    private fun bindNewsSection() {
        binding.thirdGroup.removeAllViews()
        // The header is inflated with the parent for layout params but not attached, then added
        // explicitly. The clear above keeps exactly one header.
        headerBinding = RecyclerListBinding.inflate(layoutInflater, binding.thirdGroup, false)
        binding.thirdGroup.addView(headerBinding.root)


        // Runs after the header is in place so that observers can bind into it.
        observeClientSession()
    }


    fun navigateTo(title: String?) {
        // This does nothing unless the host is HomeActivity and its drawer has an adapter. In that
        // case title must be non-null.
        if (activity is HomeActivity) {
            val home = (activity as HomeActivity?)!!
            val adapter =
                home.drawerRecyclerView.adapter as DrawerAdapter?
            if (adapter != null) {
                adapter.selectItem(title!!)
                val frameId = ResourceIds.fragmentContainer
                val detail = PromoDetailFragment.newInstance(
                    adapter.findItemPosition("TIENDA", title)
                )
                val fm = requireActivity().supportFragmentManager
                fm.q().s(frameId, detail).g(null).j()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        contentBinding = ShimmerCardsBinding2.inflate(layoutInflater)
        binding2 = ProfileCardBinding3.inflate(layoutInflater)
        // Each view model is scoped to this fragment and keyed by its class. A new factory
        // instance does not create a second view model on recreation.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                repository = WomApiRepository(RetrofitProvider.getService()),
                authApi = AuthApi(SelfcareApiClient)
            )
        )[SessionViewModel::class.java]
        deviceViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                repository = WomApiRepository(RetrofitProvider.getService()),
                authApi = AuthApi(SelfcareApiClient)
            )
        )[LoginViewModel::class.java]
        additionalServicesViewModel = ViewModelProviders.getShoppingViewModel(this)


        emailManagementViewModel = ViewModelProviders.getBagViewModel(this)
        fetchAuthToken()
        bindNewsSection()



        return binding.root
    }

    /**
     * View models outlive the view, so their errors are reset here. The once-per-view flags are
     * also cleared so the next onCreateView starts fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        additionalServicesViewModel.resetErrors()
        analyticsOnLoadSent = false
        analyticsErrorSent = false
        bolsasLoaded = false
        emailErrorShown = false
        flagData = false
    }

    override fun onResume() {
        super.onResume()
        // A RUM view is started on every resume, not only the first.
        GlobalRumMonitor.get().startView("StoreFragment", "Tienda")
        // Unless flagW is set, every resume re-selects the "TIENDA" drawer item. The !! cast
        // requires a HomeActivity host.
        if(!flagW){
            val home = (activity as HomeActivity?)!!
            val adapter =
                home.drawerRecyclerView.adapter as DrawerAdapter?
            adapter?.selectItem("TIENDA")
        }
    }

}
