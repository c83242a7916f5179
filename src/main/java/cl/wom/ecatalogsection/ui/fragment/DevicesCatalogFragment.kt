/*
 * Shows the device catalog screen. It loads data through a three-step chain: an equipment check
 * that picks renewal profile 1 or 2, an SSO token request, and a catalog fetch. Each step is
 * observed as LiveData from the fragment-scoped LoginViewModel. A success resets retryCount to 3
 * and starts the next step, while a failure shows either a retry panel that re-runs that same step
 * or, once retries are used up, a fallback panel. After the catalog arrives, setUpFilters builds a
 * brand row from the cached app configuration and a device list limited to those brands. Brand
 * taps (onBrandSelected) and the sort dropdown (applySort) then replace the list's items, sharing
 * filteredItems, deviceCatalog and the PERFIL_RENOVACION preference written by the first step.
 */
package cl.wom.ecatalogsection.ui.fragment

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import app.catalog.color.BrandsAdapter
import adapter.DeviceCatalogAdapter
import adapter.DeviceViewHolder
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.common.ResultStatus
import databinding.FragmentDevicesCatalogBinding
import databinding.ItemBrandBinding
import app.detail.DeviceCatalogResponse
import app.detail.CatalogItem
import app.viewmodel2.AppViewModelFactory
import app.filter.FilterBrandsSelection
import app.network2.RetrofitProvider
import items.DeviceItems
import app.plans.CrossSellingPlan
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import resources.R
import store.models.StoreHome
import app.utils.ViewUtils
import app.login.LoginViewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spanned
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.Brands
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.ecatalogsection.ui.activity.DevicesDetailActivity
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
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
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Locale

import kotlin.reflect.KClass

/**
 * Fragment that hosts the catalog and also acts as the click listener passed to
 * DeviceCatalogAdapter, so device taps arrive in onDeviceClick.
 */
class DevicesCatalogFragment : WomBaseFragment(), DeviceViewHolder.OnDeviceClickListener {

    private lateinit var binding: FragmentDevicesCatalogBinding
    /**
     * Inflated on its own, apart from the fragment layout; setUpFilters loads brand logos into its
     * image view.
     */
    private lateinit var itemBinding: ItemBrandBinding
    private lateinit var brandsAdapter: BrandsAdapter
    private lateinit var deviceCatalogAdapter: DeviceCatalogAdapter
    private lateinit var viewModel: LoginViewModel

    /**
     * Set only on a successful catalog fetch. setUpFilters, onBrandSelected and applySort all read
     * it, so they assume that fetch has already succeeded.
     */
    private lateinit var deviceCatalog: DeviceCatalogResponse

    /**
     * Brand-filtered subset of the catalog. An empty list means "no filter active", and both
     * onBrandSelected and applySort then fall back to the full deviceCatalog.items.
     */
    private lateinit var filteredItems: List<CatalogItem>

    private lateinit var adm: PreferencesManager

    /**
     * Assigned in requestAuthToken before fetchDeviceCatalog is first called, so the step-3 retry
     * can read it without hitting an uninitialized lateinit.
     */
    private lateinit var token: String

    /**
     * Read from the cache in onCreateView; when it is null no request chain is started and the
     * step-1 retry does nothing.
     */
    private var clientData: WOMVDatosClienteTO? = null

    private var brandsFilters: BrandsFilters? = null

    /**
     * Holds the renewal profile (1 or 2) picked in checkMyEquipments, not a page index; it is
     * passed as the profile argument of the token and catalog steps.
     */
    private var page: Int = 1

    /**
     * Attempts left before the fallback panel. Each success sets it back to 3, and each failure
     * decrements it before the retry panel is shown. Trace for one step that keeps failing: the
     * calls run with 3, 2, 1 and 0, so there are four attempts in all, and the fourth failure
     * shows the fallback.
     */
    private var retryCount = 3

    /**
     * Brands from the configuration that have at least one matching item in the catalog; these are
     * what the brand row shows.
     */
    private var filteredBrands: List<Brands> = mutableListOf()

    /**
     * Brand selections collected from brand taps; only entries with selected == true count when
     * filtering.
     */
    private var selectedBrands = arrayListOf<FilterBrandsSelection>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both bindings are created here, before any request, because every later callback touches
        // binding's views.
        binding = FragmentDevicesCatalogBinding.inflate(inflater, container, false)
        itemBinding = ItemBrandBinding.inflate(inflater, container, false)

        MarcasUtil.sendEvent("CATALOGO_ONLOAD", context, false)

        adm = PreferencesManager(requireContext())

        val appViewModelFactory = AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.instance.service),
            session = AuthApi(RetrofitProvider)
        )

        // The ViewModel is scoped to this fragment and built with the repository and auth session
        // supplied by the factory.
        viewModel = ViewModelProvider(
            this,
            appViewModelFactory
        )[LoginViewModel::class.java]

        // The cast accepts null, so a missing cache entry leaves clientData null rather than
        // throwing.
        clientData = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?

        clientData?.let {
            // Starts the load chain with the full retry budget of 3; the next steps are started
            // from this call's success callback.
            checkMyEquipments(
                requireContext(),
                it.linea,
                retryCount
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Rebuilds the sort options adapter on every resume from the string array resource.
        val searchItems = resources.getStringArray(R.array.opcionesBusqueda)

        val adapter = ArrayAdapter(requireContext(), R.layout.drop_down_menu_item, searchItems)

        binding.autoCompleteTextView.setAdapter(adapter)
        // Not focusable, so its text is expected to come from picking one of the dropdown options
        // rather than from typing.
        binding.autoCompleteTextView.isFocusable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer runs until hideShimmerAfterDelay hides it; that happens only after a
        // successful catalog load.
        startShimmer(binding.shimmerCatalogoeContainer)

        binding.autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-sorts on every text change, using the profile stored by checkMyEquipments.
                // This relies on the catalog and adapter already being set by setUpFilters.
                applySort(adm.getIntPreference("PERFIL_RENOVACION"))
            }

        })

        // Opens the store's device page in whatever app handles ACTION_VIEW for that URL.
        binding.fourthContainer.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://store.example/equipos/")
            )
            startActivity(intent)
        }
    }


    /**
     * Updates the brand selection from one brand-row tap and shows the matching devices. An empty
     * selectedItems means the brand was deselected, and only the first stored entry whose name
     * equals the tapped brand's name is removed. Otherwise the first selected string is added as a
     * selected entry, with no check for duplicates.
     */
    private fun onBrandSelected(
        deviceList: Brands,
        position: Int,
        selectedItems: ArrayList<String>
    ) {
        if (selectedItems.isEmpty()) {
            selectedBrands.firstOrNull { it.name == deviceList.name }
                ?.let { selectedBrands.remove(it) }
        } else {
            selectedBrands.add(
                FilterBrandsSelection(
                    selectedItems[0],
                    true
                )
            )
        }

        // Matching ignores case through uppercase(Locale.ROOT). For example, a selection "samsung"
        // keeps items whose marca is "Samsung" or "SAMSUNG", and items with a null marca never
        // match.
        filteredItems = deviceCatalog.items.filter { item ->
            selectedBrands.isNotEmpty() && selectedBrands.any { brand ->
                brand.name?.uppercase(Locale.ROOT) == item.marca?.uppercase(
                    Locale.ROOT
                ) && brand.selected
            }
        }.toList()

        // No match, or no selected brand at all, shows the whole catalog instead of an empty list.
        if (filteredItems.isEmpty()) {
            deviceCatalogAdapter.updateItems(deviceCatalog.items)
        } else {
            deviceCatalogAdapter.updateItems(filteredItems.toList())
        }
    }

    /**
     * Opens the detail screen with the tapped device's sku as the "sku" extra; the position is not
     * used.
     */
    override fun onDeviceClick(position: Int, sku: String) {
        val context = context
        val intent = Intent(context, DevicesDetailActivity::class.java)
        intent.putExtra("sku", sku)
        startActivity(intent)
    }

    /**
     * Hides the catalog views and shows the retry panel. nextStep chooses which request the retry
     * button re-runs: 1 is the equipment check, 2 the token request and 3 the catalog fetch.
     * retries is captured by the button's listener, so a later call to this method replaces the
     * listener with the newer count.
     */
    private fun showRetryOptions(retries: Int, nextStep: Int) {
        binding.counterText.visibility = View.GONE
        binding.rvDevicesPlp.visibility = View.GONE
        binding.rccdevices.visibility = View.GONE
        binding.txtInputLayoutspinner.visibility = View.GONE
        binding.thirdContainer.visibility = View.GONE
        binding.shimmerCatalogoEquipos.visibility = View.GONE

        binding.firstContainer.visibility = View.VISIBLE

        // Underlines the whole "go back" text so the header reads as a link; tapping it triggers
        // back navigation.
        val text = getString(R.string.go_back)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.resultsHeader.text = spannableString

        binding.resultsHeader.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.secondButton.setOnClickListener {
            // Restarts the shimmer before re-issuing the request, so the wait looks the same as
            // the first load.
            startShimmer(binding.shimmerCatalogoeContainer)
            when (nextStep) {
                1 -> {
                    // Step 1 needs the cached client line; when clientData is null the retry
                    // button only restarts the shimmer.
                    clientData?.let {
                        checkMyEquipments(
                            requireContext(),
                            it.linea,
                            retries
                        )
                    }
                }

                2 -> {
                    // Re-runs the token step with the profile chosen earlier, which is kept in
                    // page.
                    requestAuthToken(page, retries)
                }

                3 -> {
                    // Re-runs the catalog step with the token saved by the last successful token
                    // request.
                    fetchDeviceCatalog(token, page, retries)
                }
            }
        }
    }

    /**
     * Terminal error state reached when retries reach zero. It swaps the retry panel for the
     * second container, whose only action is back navigation.
     */
    private fun showFallbackState() {
        binding.firstContainer.visibility = View.GONE

        binding.secondContainer.visibility = View.VISIBLE

        binding.firstButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }


    }

    /**
     * Last step of the chain. The ViewModel call returns LiveData, observed for the view's
     * lifetime. On SUCCESS the payload is cast to DeviceCatalogResponse, the retry budget is reset
     * and setUpFilters builds the lists. On ERROR one retry is used and the retry panel is set to
     * step 3, or the fallback panel is shown when retries is already 0. Other states are ignored.
     */
    private fun fetchDeviceCatalog(accessToken: String, profile: Int, retries: Int) {
        viewModel.fetchTokenStatus(
            accessToken,
            profile
        ).observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    deviceCatalog = result.payload as DeviceCatalogResponse
                    retryCount = 3
                    setUpFilters()
                }

                ResultStatus.ERROR -> {
                    if (retries > 0) {
                        // The two analytics events tell a retryable failure apart from the final
                        // failure.
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO1", context, false)
                        retryCount -= 1
                        showRetryOptions(retryCount, 3)
                    } else {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO2", context, false)
                        showFallbackState()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * First step of the chain: it queries the user's equipment for the given line and derives the
     * renewal profile from the response code. A SUCCESS with a null payload stops the chain
     * without showing any panel. Errors follow the same retry rule as the other steps, with step 1
     * on the retry panel.
     */
    private fun checkMyEquipments(context: Context, linea: String, retries: Int) {
        viewModel.linkMisEquipos(
            context,
            linea,
        ).observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    if (result.payload != null) {
                        val res = result.payload as MisEquiposResponse
                        retryCount = 3
                        // These two codes select renewal profile 1, any other code profile 2
                        page = if (res.code == "S475001" || res.code == "S475002") {
                            // The profile is saved in preferences as well as in page. Later code,
                            // such as applySort, the adapter constructor and the text watcher,
                            // reads it back from PERFIL_RENOVACION.
                            adm.setPreference("PERFIL_RENOVACION", 1)
                            1
                        } else {
                            adm.setPreference("PERFIL_RENOVACION", 2)
                            2
                        }
                        // Passes the freshly reset budget of 3, so each step gets its own full set
                        // of retries.
                        requestAuthToken(page, retryCount)
                    }
                }

                ResultStatus.ERROR -> {
                    if (retries > 0) {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO1", context, false)
                        retryCount -= 1
                        showRetryOptions(retryCount, 1)
                    } else {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO2", context, false)
                        showFallbackState()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Second step of the chain: it authenticates with SSO and then fetches the catalog for the
     * given profile. Errors use the retry panel with step 2.
     */
    private fun requestAuthToken(profile: Int, retries: Int) {
        viewModel.authenticateSso(requireContext())
            .observe(
                viewLifecycleOwner
            ) { result ->
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        val response = (result.payload as BffAuthResponse?)
                        // A null response or a null token leaves an empty token, which is still
                        // passed to the catalog fetch.
                        token = response?.token ?: ""
                        retryCount = 3
                        fetchDeviceCatalog(
                            token,
                            profile,
                            retryCount
                        )
                    }

                    ResultStatus.ERROR -> {
                        if (retries > 0) {
                            MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO1", context, false)
                            retryCount -= 1
                            showRetryOptions(retryCount, 2)
                        } else {
                            MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO2", context, false)
                            showFallbackState()
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * Only starts the animation; hiding the shimmer is left to hideShimmerAfterDelay.
     */
    private fun startShimmer(shimmerLayout: ShimmerFrameLayout) {
        shimmerLayout.startShimmer()
    }

    /**
     * Builds the brand row and device list once the catalog has arrived, then wires scrolling and
     * schedules the switch away from the shimmer. The brand filter comes from the JSON in the
     * "configuracion_app" preference, parsed into ConfiguracionApp by Gson.
     */
    private fun setUpFilters() {
        val context = context
        // Reads the brand filter section from the cached app configuration
        brandsFilters = try {
            // configClass is BrandsFilters::class, so the matching branch below returns the
            // brands_filter section; the whole match is then cast to BrandsFilters?.
            val configClass: KClass<*> = BrandsFilters::class
            when (configClass) {
                ConfiguracionApp::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    )
                }

                HomeInicioFb::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).homeInicio
                }

                TrackingFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).tracking
                }

                RecargaFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).recarga
                }

                HelpNew::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).seccion_ayuda
                }

                ServicioTecnico::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).servicio_tecnico
                }

                DarkSideFirebaseUrl::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).darkside
                }

                HistoricalLlamdosFb::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).historial_llamados
                }

                ClaimFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).formulario_reclamo
                }

                ReleaseClaimForm::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).formulario_despacho
                }

                BagsClaimForm::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).formulario_bolsas
                }

                RechargeClaimForm::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).formulario_recarga
                }

                NetworkClaimForm::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).formulario_problemas_red
                }

                QuaviliaConfig::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).quavilia_config
                }

                LoginHomeFirebase::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).login_home
                }

                ReferenceClientIdClientSecret::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).preferences_keys
                }

                PririNorBolsas::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).plan_recurrente
                }

                UpdateAppGoogle::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).update_app_google
                }

                Beneficios::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).beneficios
                }

                NewMenuItems::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).new_menu_items
                }

                InformacionRoamingArgentina::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).roaming_argentina
                }

                BolsasRoaming::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).bolsas_roaming
                }

                ESimFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).esim
                }

                PoliticasPrivacidad::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).politicas_privacidad
                }

                AttachedDocumentsFormat::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).formato_info_documentos_adjuntos
                }

                ChatOnline::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).chat_ayuda
                }

                MigracionFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).migracion
                }

                CountryRoaming::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).paises_roaming
                }

                AdvertisingScreen::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).splash_screen
                }

                PagoOnClick::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).pago_oneclick
                }

                ObdeRenFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).cambio_plan
                }

                SuscripcionesPremiumFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).suscripciones_premium
                }

                BrandsFilters::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).brands_filter
                }

                BolsasBlindadasFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).bolsas_blindadas
                }

                ColoresPdpFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).colores_pdp
                }

                CatalogoFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).catalogo
                }

                StoreHome::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).tienda_new
                }

                CrossSellingPlan::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).cross_selling
                }

                FenvoZaCondiciones::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).carrier_billing_condiciones
                }

                VdiFB::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).vdiCallMe
                }

                ConfigGeneral::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).configuraciones_generales
                }

                PririNorInformacion::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).plan_zero_informacion
                }

                WhatsappHelp::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).whatsapp_ayuda
                }

                ControlComunicaciones::class -> {
                    Gson().fromJson(
                        PreferencesManager(
                            context
                        ).getStringPreference("configuracion_app"), ConfiguracionApp::class.java
                    ).control_comunicaciones
                }

                else -> null
            } as BrandsFilters?
        } catch (e: Exception) {
            // Any parsing or cast failure is printed and leaves brandsFilters null; filteredBrands
            // then becomes an empty list.
            e.printStackTrace()
            null
        }
        with(brandsFilters) {
            // Keeps only configured brands that occur in the catalog, compared case-insensitively.
            // For example, if the config lists Apple, Samsung and Nokia and the catalog has only
            // "APPLE" and "samsung" items, Apple and Samsung remain.
            filteredBrands = (this?.brands?.filter { brand ->
                deviceCatalog.items.any {
                    it.marca?.uppercase(
                        Locale.ROOT
                    ) == brand.name.uppercase(Locale.ROOT)
                }
            }?.toList() ?: mutableListOf())
        }

        // The initial device list holds only catalog items whose marca matches a brand kept above,
        // so items from unlisted brands are not shown at first.
        val brandItems = deviceCatalog.items
            .filter { item: CatalogItem ->
                filteredBrands.any { brand ->
                    brand.name.uppercase(Locale.ROOT) == item.marca?.uppercase(
                        Locale.ROOT
                    )
                }
            }.toList()

        // Both logos of each brand go into the same image view of itemBinding.
        // DiskCacheStrategy.ALL keeps them in Glide's disk cache.
        for (brand in filteredBrands) {
            Glide.with(requireContext())
                .load(brand.logo_dark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                    itemBinding.image
                )
            Glide.with(requireContext())
                .load(brand.logo_light)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemBinding.image)
        }

        // Clears any earlier brand filter result, so sorting starts from the full catalog.
        filteredItems = listOf()

        // The adapter's callback sends each tap, with the brand, its position and the selected
        // names, to onBrandSelected.
        brandsAdapter =
            BrandsAdapter(

                filteredBrands
            ) { deviceList: Brands, position: Int, selectedItems: ArrayList<String> ->
                onBrandSelected(
                    deviceList,
                    position,
                    selectedItems
                )
            }

        binding.rccdevices.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rccdevices.adapter = brandsAdapter

        // The list adapter gets the brand-limited items, this fragment as the click listener and
        // the stored renewal profile.
        deviceCatalogAdapter =
            DeviceCatalogAdapter(
                DeviceItems(
                    brandItems
                ), this,
                adm.getIntPreference("PERFIL_RENOVACION")
            )

        binding.rvDevicesPlp.layoutManager = LinearLayoutManager(context)
        binding.rvDevicesPlp.setHasFixedSize(true)

        binding.rvDevicesPlp.adapter = deviceCatalogAdapter

        // Asks the adapter to load more when the bottom of the list is reached. For example, with
        // 5 rows visible, first visible position 15 and 20 items, 5 + 15 >= 20, so loadMore runs.
        binding.rvDevicesPlp.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 (NO_POSITION) when no row is laid
                    // out; this check skips loading in that case.
                    if (pastVisibleItems >= 0) {
                        deviceCatalogAdapter.loadMore()
                    }
                }
            }
        })


        // The layout manager set a few lines above is replaced here based on the brand count. For
        // example, with 3 brands the row gets a manager that refuses horizontal scrolling, and
        // with 6 it gets a normal scrolling one.
        if (brandsAdapter.itemCount <= 4) {
            binding.rccdevices.isNestedScrollingEnabled = false
            // Few brands fit on screen, so the brand row does not scroll
            binding.rccdevices.layoutManager =
                object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean = false
                }
        } else {
            binding.rccdevices.isNestedScrollingEnabled = true
            binding.rccdevices.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // The catalog views appear only after this fixed delay, no matter how fast the data
        // arrived.
        hideShimmerAfterDelay(binding.shimmerCatalogoeContainer, binding.shimmerCatalogoEquipos)
    }

    /**
     * Sorts the device list by the option text currently in the dropdown. The text must equal one
     * of the three Spanish option labels exactly, or nothing changes. sortOption picks the price
     * set: 1 uses the renewal comparators and 2 the prepaid ones; any other value leaves the list
     * as it is. An empty filteredItems means the full catalog is sorted (the A and C comparators);
     * otherwise only the filtered subset is sorted (the B and D comparators).
     */
    private fun applySort(sortOption: Int) {
        when (binding.autoCompleteTextView.text.toString()) {
            "Precio de menor a mayor" -> {
                if (filteredItems.isEmpty() && sortOption == 1) {
                    deviceCatalogAdapter.updateItems(deviceCatalog.items.sortedWith(RenewalAscComparatorA()))
                } else if (sortOption == 1) {
                    deviceCatalogAdapter.updateItems(filteredItems.sortedWith(RenewalAscComparatorB())
                        .toList())
                } else if (filteredItems.isEmpty() && sortOption == 2) {
                    deviceCatalogAdapter.updateItems(deviceCatalog.items.sortedWith(PrepaidAscComparatorA()))
                } else if (sortOption == 2) {
                    deviceCatalogAdapter.updateItems(filteredItems.sortedWith(PrepaidAscComparatorB())
                        .toList())
                }
            }

            "Precio de mayor a menor" -> {
                if (filteredItems.isEmpty() && sortOption == 1) {
                    deviceCatalogAdapter.updateItems(deviceCatalog.items.sortedWith(RenewalDescComparatorA()))
                } else if (sortOption == 1) {
                    deviceCatalogAdapter.updateItems(filteredItems.sortedWith(RenewalDescComparatorB())
                        .toList())
                } else if (filteredItems.isEmpty() && sortOption == 2) {
                    deviceCatalogAdapter.updateItems(deviceCatalog.items.sortedWith(PrepaidDescComparatorA()))
                } else if (sortOption == 2) {
                    deviceCatalogAdapter.updateItems(filteredItems.sortedWith(PrepaidDescComparatorB())
                        .toList())
                }
            }

            "Mayor % descuento" -> {
                // For profile 1 the discount sort uses comparators A and B, and for profile 2 it
                // uses C and D.
                if (filteredItems.isEmpty() && sortOption == 1) {
                    deviceCatalogAdapter.updateItems(deviceCatalog.items.sortedWith(DiscountDescComparatorA()))
                } else if (sortOption == 1) {
                    deviceCatalogAdapter.updateItems(filteredItems.sortedWith(DiscountDescComparatorB())
                        .toList())
                } else if (filteredItems.isEmpty() && sortOption == 2) {
                    deviceCatalogAdapter.updateItems(deviceCatalog.items.sortedWith(DiscountDescComparatorC()))
                } else if (sortOption == 2) {
                    deviceCatalogAdapter.updateItems(filteredItems.sortedWith(DiscountDescComparatorD())
                        .toList())
                }
            }
        }
    }

    /**
     * Shows the spinner, the brand row, the device list, the counter, the third container and the
     * given view, then hides the retry container and the shimmer, 6000 ms later.
     */
    private fun hideShimmerAfterDelay(shimmerLayout: ShimmerFrameLayout, view: View) {
        // Posted to the main looper, so the view changes run on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            ViewUtils.show(view)
            ViewUtils.show(binding.rccdevices)
            ViewUtils.show(binding.rvDevicesPlp)
            ViewUtils.show(binding.txtInputLayoutspinner)
            ViewUtils.show(binding.counterText)
            ViewUtils.show(binding.thirdContainer)
            ViewUtils.hide(binding.firstContainer)
            ViewUtils.hide(shimmerLayout)
        }, 6000)
    }


    /**
     * Creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            DevicesCatalogFragment()
    }

}
