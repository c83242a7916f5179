/*
 * Runs the bag purchase screen. It reads client and bag-category data cached under keys suffixed
 * with the line number, checks whether the cached promo data is recent, and otherwise fetches
 * promo bags and then categories through BolsasViewModel, each with up to three retries.
 * Successful payloads are saved back to the cache before showCategories fills the category grid
 * and featured-bag pager, while exhausted retries show the empty state with a retry button.
 * onCreateView must run first, because it sets the view model, phone number, cached data and
 * multiline number that every later step reads.
 */
package app.dallaza

import adapters.BagsAdapter
import adapters.BolsaPagerAdapter
import app.analytics.MarcasUtil
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bolsas.ArmaTuBolsaUtil
import app.bolsas.CompraBolsaUtil
import app.bolsas.CompraBolsasUtil
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.ArmaTuBolsaActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.external.ViewPagerCustomDuration
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.viewmodel.BolsasViewModel
import com.google.gson.Gson
import app.common.ApiResponse
import app.common.ResultStatus
import app.binding.BagsBinding
import app.utils.hide
import app.utils.show
import app.viewmodel2.AppViewModelFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.fragment.timeout.MantencionUtil
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import resources.R
import app.screen.PaymentScreen
import spans.TypefaceSpan as CustomTypefaceSpan
import app.tasks.CategoriasDisponiblesTask
import app.navigation.RumTracker

class DallaZaFragment : WomBaseFragment() {

    /**
     * Inflated in onCreateView; every method that touches views assumes it is already set.
     */
    lateinit var binding: BagsBinding

    private lateinit var adm: PreferencesManager
    /**
     * Decrypted NRO_TELEFONO preference, passed to both view-model loads.
     */
    private lateinit var phoneNumber: String


    /**
     * Taken from the NRO_MULTILINEA argument. Null means the screen works on the client's own
     * line, which hides the multiline header and enables the prepaid card check.
     */
    var multilineNumber: String? = null
        private set

    private var clientData: WOMVDatosClienteTO? = null
    private var childClientData: WOMVDatosClienteTO? = null
    private var promoResponse: BolsasPromoResponse? = null
    /**
     * Cached category response read in onCreateView. onViewCreated and loadPromoBags go straight
     * to showCategories only when it is present, and loadPromoBags also needs its plan.categorias;
     * otherwise a category load is started.
     */
    private var categoriesResponse: PlanCategoriasObtenerResponse? = null

    private lateinit var viewModel: BolsasViewModel

    /**
     * Verifica si el caché de categorías promocionales es válido según el tiempo configurado.
     *
     * @param segundoDeCache Tiempo en segundos para considerar el caché como válido.
     */
    fun isCacheFresh(
        context: Context?,
        key: String,
        segundoDeCache: Int,
        linea: String,
    ): Boolean {
        val preferencesManager = PreferencesManager(context)

        WomUtil.logDebug(
            "AppWomMobile",
            "CACHE FECHA KEY : [$key]"
        )

        // The timestamp is stored per line under key + linea + _CACHE_FECHA, in the yyyy-MM-dd
        // HH:mm:ss form parsed below. A missing or malformed value makes parse throw, and the
        // catch turns that into false.
        val fechaCache = preferencesManager.getStringPreference("${key}${linea}_CACHE_FECHA")

        WomUtil.logDebug(
            "AppWomMobile",
            "FECHA CACHE: [${fechaCache}] SEGUNDO : [${segundoDeCache}]"
        )

        return try {

            val format: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            )

            val instance: Calendar = Calendar.getInstance()
            instance.time = format.parse(fechaCache)

            // Moves the stored time forward by the allowed seconds to get the expiry moment; with
            // 7200 seconds, a timestamp stored at 10:00:00 expires at 12:00:00.
            instance.add(Calendar.SECOND, segundoDeCache)

            // The promo payload is looked up under its fixed key whatever key was passed.
            // Date.compareTo returns 1 once now is past expiry, so the result is true only while
            // now is at or before expiry and this payload exists: 11:59:00 gives true, 12:00:01
            // gives false.
            val response: BolsasPromoResponse? =
                ServiceCacheParser.getCachedDataWithSuffix(
                    context,
                    "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO",
                    linea
                ) as BolsasPromoResponse?

            !(Date().compareTo(
                instance.getTime()
            ) >= 1 || response == null)
        } catch (e: Exception) {
            // Any failure counts as stale, which makes the caller reload instead of showing cached
            // data.
            false
        }
    }

    /**
     * Wires the back button to finish the activity and shows the multiline header, whose title is
     * bound from multilineNumber; nothing happens while the fragment is detached.
     */
    fun setupHeader() {
        if (context != null && activity != null) {
            binding.btnBack.setOnClickListener { view: View? -> this.closeScreen(view) }


            binding.txtTitulo.typeface = fontBold
            binding.cabeceraMultilinea.show()
            binding.ltTitulo.show()
            binding.imgMultilinea.show()
            CompraBolsasUtil.bindTitulo(
                binding.cabeceraMultilinea,
                context,
                multilineNumber,
                false
            )
        }
    }

    /**
     * Shows the error layout's spinner, then after 1200 ms restarts the category load with a fresh
     * budget of three retries.
     */
    private fun onRetryClick(view: View?) {
        binding.contenido.layoutError.layoutCargando.cargando.show()

        Handler(Looper.getMainLooper()).postDelayed({
            loadCategories(3)
        }, 1200)
    }

    private fun closeScreen(view: View?) {
        if (this.activity != null) {
            this.requireActivity().finish()
        }
    }

    /**
     * Builds the category list with CompraBolsaUtil from the cached client data. A non-empty list
     * fills the grid and featured pager, and an empty one shows the no-bags layout; the loading
     * spinner is hidden 800 ms later whichever branch runs.
     */
    fun showCategories() {
        if (!(context == null || activity == null)) {

            showBagsCardIfPrepaid()

            Handler(Looper.getMainLooper()).postDelayed({
                hideLoadingView()
            }, 800)

            val layoutEligeTuBolsa = binding.contenido.layoutEligeTuBolsa
            val layoutNoHayBolsas = binding.contenido.layoutNoHayBolsas

            layoutEligeTuBolsa.show()
            layoutNoHayBolsas.hide()

            val list = CompraBolsaUtil.generarCategoriasDeBolsas(
                context,
                clientData,
            )

            if (!list.isEmpty()) {
                val app = requireContext().applicationContext as VariablesGlobales
                // Stores the list on the shared application object as menuItems.
                app.menuItems = list

                layoutEligeTuBolsa.show()
                layoutNoHayBolsas.hide()

                val manager = CompraBolsasUtil.gridLayoutFor(
                    list,
                    context
                )

                binding.contenido.rvCategorias.layoutManager = manager

                binding.contenido.rvCategorias.adapter =
                    BagsAdapter(
                        list, requireContext(), this,
                        multilineNumber
                    )

                binding.contenido.rvCategorias.setHasFixedSize(true)

                val viewPager = binding.contenido.viewPager
                val tabLayout = binding.contenido.tabLayout

                // Featured bags for the CATEGORIA section; the last flag is true when a multiline
                // number is set.
                val featuredBags = CompraBolsaUtil.getBolsasDestacadas(
                    requireContext(),
                    clientData,
                    "CATEGORIA", multilineNumber != null
                ) as List<BolsaTO>

                WomUtil.configureViewPager(viewPager, requireContext(), 3.0, featuredBags.size)

                viewPager.adapter = BolsaPagerAdapter(
                    getContext(), featuredBags, this.requireActivity(),
                    multilineNumber, this
                )

                tabLayout.setupWithViewPager(viewPager, true)
                CompraBolsasUtil.hideEmptyState(this, featuredBags)

                // With two or more featured bags the pager goes to page 1 and, 300 ms later, back
                // to page 0; with one or none it stays on the page the adapter starts on.
                if (featuredBags.size > 1) {
                    viewPager.setCurrentItem(1)
                    Handler(Looper.getMainLooper()).postDelayed({ this.scrollToFirstTab(viewPager) }, 300)
                }
            } else {
                WomUtil.logDebug(
                    "AppWomMobile",
                    "[CategoriasDisponibles] onPostExecute: error al cargar los datos"
                )
                layoutEligeTuBolsa.hide()
                layoutNoHayBolsas.show()
            }
        }
    }

    private fun scrollToFirstTab(viewPager: ViewPagerCustomDuration) {
        viewPager.setCurrentItem(0)
    }

    private fun hideLoadingView() {
        binding.contenido.layoutCargando.cargando.hide()
    }

    /**
     * On success the payload is cached under both the CATEGORIA_BOLSAS and CATEGORIA_BOLSAS_NEW
     * keys for the client's line, and then showCategories runs. On error the method calls itself
     * with retries - 1, so loadCategories(3) makes at most four requests before showInitialState;
     * other states, such as loading, are ignored.
     */
    private fun loadCategories(retries: Int) {
        viewModel.loadBagCategories(requireContext(), phoneNumber)
            .observe(viewLifecycleOwner) { apiResponse: ApiResponse<*>? ->
                if (apiResponse == null) return@observe

                when (apiResponse.state) {
                    ResultStatus.SUCCESS -> {
                        // clientData is forced non-null, as it already is in onCreateView.
                        CacheWomUtil.saveCache(
                            context,
                            apiResponse.payload,
                            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + clientData!!.linea
                        )

                        CacheWomUtil.saveCache(
                            context,
                            apiResponse.payload,
                            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_NEW" + clientData!!.linea
                        )

                        showCategories()
                    }

                    ResultStatus.ERROR -> {
                        if (retries > 0) {
                            loadCategories(retries - 1)
                        } else {
                            showInitialState()
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * Always ends in the category flow. Success, or an error whose text contains 404, goes to
     * showCategories when categories are cached, and to loadCategories(3) otherwise. Other errors
     * retry the promo request up to retries more times and then fall to loadCategories(3).
     */
    private fun loadPromoBags(retries: Int) {
        viewModel.loadBagCategoriesAlt(requireContext(), phoneNumber)
            .observe(viewLifecycleOwner) { apiResponse: ApiResponse<*>? ->
                if (apiResponse == null) return@observe

                when (apiResponse.state) {
                    ResultStatus.SUCCESS -> {
                        (apiResponse.payload as BolsasPromoResponse?)?.generateList()

                        // generateList runs on the payload before it is cached, so the saved
                        // object carries whatever list it builds.
                        CacheWomUtil.saveCache(
                            context,
                            apiResponse.payload,
                            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO" + clientData!!.linea
                        )

                        if (categoriesResponse != null && categoriesResponse?.plan?.categorias != null) {
                            showCategories()
                        } else {
                            loadCategories(3)
                        }
                    }

                    ResultStatus.ERROR -> {
                        // The error payload is written under the same promo key a success would
                        // use.
                        CacheWomUtil.saveCache(
                            context,
                            apiResponse.payload,
                            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO" + clientData!!.linea
                        )

                        // A 404 is handled like an empty promo result, with no promo retry.
                        // errorText must be non-null here.
                        if (apiResponse.errorText!!.contains("404")) {
                            if (categoriesResponse != null && categoriesResponse?.plan?.categorias != null
                            ) {
                                showCategories()
                            } else {
                                loadCategories(3)
                            }
                        } else if (retries > 0) {
                            loadPromoBags(retries - 1)
                        } else {
                            loadCategories(3)
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * Runs CategoriasDisponiblesTask; onViewCreated calls this only when multilineNumber is
     * non-empty.
     */
    private fun loadMultilineAsync() {
        if (context != null && activity != null) {
            CategoriasDisponiblesTask(this, context).execute()
        }
    }

    /**
     * Final failure state: hides every spinner and the category section, shows the no-bags layout
     * and arms the retry button, which starts another loadCategories(3) through onRetryClick.
     */
    private fun showInitialState() {
        binding.contenido.layoutCargando.cargando.hide()
        binding.contenido.layoutEligeTuBolsa.hide()
        binding.contenido.layoutNoHayBolsas.show()
        binding.contenido.layoutError.layoutCargando.cargando.hide()

        binding.layoutCargandoMulti.cargandoMulti.hide()

        binding.contenido.layoutError.btnReintentar.setOnClickListener { view: View? ->
            this.onRetryClick(view)
        }
    }

    /**
     * Applies only to the client's own line. The build-your-own-bag card is shown when the cached
     * client segment is PREPAID and ArmaTuBolsaUtil reports it is available; the cached client
     * data is cast without a null check, so it must be present.
     */
    fun showBagsCardIfPrepaid() {
        if (this.multilineNumber == null) {
            val datosCliente = (CacheWomUtil.getCachedData(
                context,
                "CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO)

            if (WomUtil.isEqual(datosCliente.tipoSegmento, "PREPAID")) {
                if (ArmaTuBolsaUtil.hasArmaTuBolsa(context)) {
                    binding.contenido.contenedorArmaTuBolsa.show()
                    binding.contenido.btnArmaTuBolsa.setOnClickListener { view: View ->
                        openBagsStore(view)
                    }
                }
            }
        }
    }

    private fun openBagsStore(view: View?) {
        startActivity(Intent(context, ArmaTuBolsaActivity::class.java))
    }

    private fun openBagsClaimForm(view: View?) {
        startActivity(Intent(context, BagsClaimFormActivity::class.java))
    }

    /**
     * newInstance sets no arguments, so an instance made here has no multiline number.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(): DallaZaFragment = DallaZaFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is scoped to this fragment and built on a repository over
        // SelfcareApiClient.service.
        this.viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.service))
        )[BolsasViewModel::class.java]

        this.adm = PreferencesManager(
            getContext()
        )

        this.phoneNumber = this.adm.getDecryptedPreference("NRO_TELEFONO")

        // clientData is forced non-null just below to build the cache key suffixes, so cached
        // client data must exist before this screen opens.
        this.clientData = CacheWomUtil.getCachedData(
            getContext(), "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?

        this.childClientData = CacheWomUtil.getCachedData(
            getContext(), "CACHE_WOMV_DATOS_CLIENTE_HIJO"
        ) as WOMVDatosClienteTO?

        this.promoResponse = ServiceCacheParser.getCachedDataWithSuffix(
            getContext(),
            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO",
            clientData!!.linea
        ) as BolsasPromoResponse?

        this.categoriesResponse = ServiceCacheParser.getCachedDataWithSuffix(
            getContext(),
            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS",
            clientData!!.linea
        ) as PlanCategoriasObtenerResponse?

        binding = (BagsBinding
            .inflate(inflater, container, false
            ))

        // A non-null NRO_MULTILINEA argument sets the multiline number. Otherwise the multiline
        // header and its spinner are hidden, and the main loading spinner is shown until
        // showCategories or showInitialState hides it.
        if (this.arguments != null && this.requireArguments()
                .getString("NRO_MULTILINEA") != null
        ) {
            this.multilineNumber = this.requireArguments()
                .getString("NRO_MULTILINEA")
        } else {
            this.multilineNumber = null

            binding.layoutCargandoMulti.cargandoMulti.hide()
            binding.cabeceraMultilinea.hide()
            binding.ltTitulo.hide()
            binding.contenido.layoutCargando.cargando.show()
            binding.imgMultilinea.hide()
        }

        // Records in preferences that the client has reached bag purchase.
        adm.setPreference("cliente_compra_bolsa", true)

        if (context != null && activity != null) {
            binding.contenido.txtDescripcion.typeface = this.fontRegular
            FirebaseUtil.loadCacheTtl(context, 3)
        }

        // The load event carries MarcasUtil's pending functionality when one is set; otherwise it
        // is sent plain.
        if (MarcasUtil.pendingFuncionalidad.isEmpty()) {
            MarcasUtil.sendEvent(
                "COMPRA_BOLSA_ONLOAD",
                context,
                false
            )
        } else {
            MarcasUtil.sendFuncionalidadEvent(
                "COMPRA_BOLSA_ONLOAD",
                MarcasUtil.pendingFuncionalidad,
                context,
                false
            )
        }

        return binding.root
    }

    /**
     * Stops the Bags RUM view started in onResume, so the two calls stay paired.
     */
    override fun onPause() {
        super.onPause()
        RumTracker.stopRumView(PaymentScreen.Bags)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PaymentScreen.Bags)

        if (context != null) {
            val app = requireContext().applicationContext as VariablesGlobales

            // Finishes the activity when quick login is on and an activity exists. Otherwise a set
            // rated flag is cleared before navigating to METODOS_DE_PAGO in TIENDA, so the
            // redirect happens once per flag.
            if (!(activity == null ||
                        !app.quickLoginOn)
            ) {
                requireActivity().finish()
            } else {
                val application = requireContext().applicationContext as VariablesGlobales

                if (application.rated) {
                    val application = requireContext().applicationContext as VariablesGlobales
                    application.rated = false
                    HomeActivity.navigate(requireActivity(), "METODOS_DE_PAGO", "TIENDA")
                }
            }
            // The maintenance check runs in both branches, including right after finish was
            // requested.
            MantencionUtil.checkMaintenanceFrom(requireContext(), this, null, "otro")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = getContext()
        var form: BagsClaimForm? = null

        // The remote configuration JSON is parsed for the bags claim form. Any parse failure
        // leaves form null, which skips the on/off check at the end.
        try {
            form = Gson().fromJson(
                PreferencesManager(context).getStringPreference("configuracion_app"),
                ConfiguracionApp::class.java
            ).formulario_bolsas
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if ((context != null && activity != null || clientData != null) || clientData?.linea != null
        ) {
            // Cached promo data younger than 7200 seconds, together with cached categories, shows
            // the screen without network calls. Anything else starts loadPromoBags(3), which
            // chains into the category load.
            if (isCacheFresh(
                    getContext(),
                    "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO",
                    7200,
                    clientData!!.linea
                ) && categoriesResponse != null
            ) {
                showCategories()
            } else {
                loadPromoBags(3)
            }

            // The multiline task runs alongside the category flow, only for a non-empty multiline
            // number.
            if (multilineNumber != null && !multilineNumber!!.isEmpty()) {
                loadMultilineAsync()
            }
        }

        val string =
            SpannableString(getString(R.string.bags_claim_form_text))

        // Characters 52 to 74 of the claim-form text (end exclusive) get bold type, an underline
        // and the color below. The range is fixed, so the string resource must be at least 75
        // characters long or setSpan throws.
        string.setSpan(
            CustomTypefaceSpan(fontBold),
            52,
            75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        string.setSpan(
            UnderlineSpan(),
            52,
            75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#E92070")), 52, 75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Taken together, a suspended_line value of D hides the claim-form access whatever
        // ESTADO_BOLETA holds, and any other value shows it.
        if (this.adm.getDecryptedPreference("suspended_line") == "D" &&
            adm.getBooleanPreference("ESTADO_BOLETA", false)
        ) { //Es IB
            binding.contenido.llBagsFormAccessShop.hide()
        } else if (adm.getDecryptedPreference("suspended_line") == "D") { //Es IB
            if (!adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                binding.contenido.llBagsFormAccessShop.hide() // Es IB, pero no giro
            } else {
                binding.contenido.llBagsFormAccessShop.show() // Es IB, y giro
            }
        } else {
            binding.contenido.llBagsFormAccessShop.show() // No es IB
        }

        binding.contenido.txtBagsForm.text = string
        binding.contenido.txtBagsForm.setOnClickListener { clickedView: View? -> this.openBagsClaimForm(clickedView) }

        // The remote on_off switch is applied last, so when it is off it hides the access even
        // where the branches above showed it.
        if (form != null) {
            if (!form.on_off) {
                binding.contenido.llBagsFormAccessShop.visibility = View.GONE
            }
        }
    }
}
