/*
 * Shows the bag catalog for one line and hands the chosen bag on to the purchase step.
 * onCreateView gets a fragment-scoped ServicesViewModel and the activity's CompraBolsaViewModel;
 * onViewCreated then fills the toolbar, builds the category spinner and shows the disclaimer, in
 * that order. Each spinner selection starts one of three request chains chosen by idCombo, and
 * every step retries on error from a count of 3 before an error card offers a restart.
 * mostrarDetalleCombo picks the layout for a result, and roaming flags pass between steps through
 * fields of the VariablesGlobales application object.
 */
package app.bolsa

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.analytics.MarcasUtil
import app.bags.BagListAdapter
import app.bags.BagPagerAdapter
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.binding.GridCardBinding
import app.binding.ScreenLandingBinding
import app.common.ApiResponse as Resource
import app.common.ResultStatus
import app.compra.CompraBolsaViewModel
import app.bolsas.CompraBolsaUtil
import app.listeners.BagListener
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.resources4.LayoutIds
import app.resources4.ResourceIds
import app.resources4.StringRes
import enums.ServiceType
import app.spinner.TipoBolsaSpinnerAdapter
import app.tasks.BagListTask
import spans.TypefaceSpan
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import app.whatsapp.WhatsappHelper

import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.CategoriaOferta
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.DetalleOferta
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.whatsapp.NumerosWhatsapp
import cl.wom.transformacion.model.roaming.RoamingConsultResponse
import cl.wom.transformacion.model.roaming.ServicioSTradicional

import com.google.gson.internal.LinkedTreeMap

import java.util.Collections
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common.ApiResponse
import app.bolsas.CompraBolsaService.ensureRoamingServiciosLists
import kotlin.jvm.internal.FunctionAdapter

/**
 * Serves as the spinner's selection listener and is passed as the listener to every BagListAdapter
 * and BagPagerAdapter built here; onSuccess treats the value it gets as the chosen bag.
 */
class CompraBolsaRoamingFragment : WomBaseFragment(), AdapterView.OnItemSelectedListener, BagListener {
    private lateinit var binding: ScreenLandingBinding
    private lateinit var viewModel: ServicesViewModel
    private lateinit var mainViewModel: CompraBolsaViewModel
    /**
     * Roaming bag list stored by mostrarDetalleCombo so that mostrarRoamingBolsas, which takes no
     * arguments, can read it; results for other categories leave it unchanged.
     */
    private var bolsas: List<BolsaTO>? = null
    private var goToTicketsListener: app.listeners.GoToTicketsListener? = null
    /**
     * Promo list stored next to bolsas, for the roaming layout only.
     */
    private var bolsasPromo: List<BolsaTO>? = null
    /**
     * Client data read from the cache; configurarSpinner replaces it with the entry under
     * CACHE_WOMV_DATOS_CLIENTE_HIJO when lineaHija is set, and it stays null when the cache holds
     * any other type.
     */
    private var datosCliente: WOMVDatosClienteTO? = null
    /**
     * Category of the current spinner selection. The offer and promo loaders read it when their
     * response arrives, not when they were started, so a later selection changes how an earlier
     * response is filtered and labelled.
     */
    private var tipoBolsaSeleccionado: TipoBolsaTO? = null
    /**
     * Loaded once by configurarSpinner; mostrarDisclaimer dereferences it with !!, so that method
     * must run afterwards.
     */
    private var infoRoamingArgentina: InformacionRoamingArgentina? = null
    /**
     * beneficiaryNumber of the current model. When set, it replaces the client line in every
     * request and selects the _HIJO cache entry and the biometricOn flag instead of
     * notificationsOn.
     */
    private var lineaHija: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = ScreenLandingBinding.inflate(inflater, container, false)
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.instance.service),
            configProvider = WomApiClient(RetrofitProvider)
        )
        // Scoped to this fragment, so each fragment instance gets its own ServicesViewModel built
        // by the factory.
        viewModel = ViewModelProvider(this, factory).get(ServicesViewModel::class.java)
        activity?.let {
            // Scoped to the activity, so the bag set in onBolsaSeleccionada is visible to other
            // fragments of that activity. With no activity the lateinit field stays unset, and any
            // later read throws.
            mainViewModel = ViewModelProvider(it).get(CompraBolsaViewModel::class.java)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // cargarDatosIniciales must come first: through configurarSpinner it loads
        // infoRoamingArgentina, which mostrarDisclaimer needs.
        cargarDatosIniciales()
        mostrarDisclaimer()
    }

    /**
     * Casts the callback value to BolsaTO; a value of any other type throws ClassCastException.
     */
    override fun onSuccess(value: Any?) {
        onBolsaSeleccionada(value as BolsaTO)
    }

    /**
     * Stores the bag in the activity-scoped view model before the purchase fragment is created.
     * addToBackStack lets Back return to this list.
     */
    fun onBolsaSeleccionada(value: BolsaTO) {
        mainViewModel.setBolsa(value)
        val fragment = BagPurchaseFragment.newInstance()
        // Replaces whatever the container holds and tags the new fragment finalStep.
        parentFragmentManager.beginTransaction()
            .replace(
                ResourceIds.fragmentContainer,
                fragment,
                "finalStep"
            )
            .addToBackStack(null)
            .commit()
    }

    private fun cargarDatosIniciales() {
        // Falls back to null when the cache holds anything other than WOMVDatosClienteTO;
        // configurarSpinner reassigns this field later.
        val cached = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE")
        datosCliente = if (cached is WOMVDatosClienteTO) cached else null

        // Runs only when the shared view model holds a current model. Without one, the toolbar
        // keeps its layout defaults and lineaHija stays null.
        mainViewModel.currentModelo?.let { modelo ->
            lineaHija = modelo.beneficiaryNumber
            //Phone
            val phoneFormat = getString(StringRes.linePhoneFormat, "+" + lineaHija)
            // Bolds the formatted phone text from the fixed offset 31 to its end.
            val spannableFont = WomUtil.createTypefaceSpan(
                phoneFormat,
                fontBold,
                31,
                phoneFormat.length
            )

            binding.toolbar.tvLine.text = spannableFont
            // The credit string is parsed to an int by ViewUtils.parseFormattedInt and formatted
            // as currency. Both the summary and the detail panel get the same formatted value.
            if (!modelo.credit.isNullOrEmpty()) {
                val saldoSinFormato: String = modelo.credit!!
                val saldoFormateado: String =
                    WomUtil.formatearMoneda(ViewUtils.parseFormattedInt(saldoSinFormato))
                mostrarSaldo(saldoFormateado)
                val saldoSinFormatoSecond: String = modelo.credit!!
                val saldoFormateadoSecond: String =
                    WomUtil.formatearMoneda(ViewUtils.parseFormattedInt(saldoSinFormatoSecond))
                mostrarDetalleSaldo(saldoFormateadoSecond)
            }
            // The bottom container is hidden when there is no transactionId or when the model is
            // not admin. Only an admin model with a transactionId leaves it as laid out.
            if (modelo.transactionId.isNullOrEmpty()) {
                ViewUtils.hide(binding.toolbar.claBottomContainer)
            }
            if (!modelo.isAdmin) {
                ViewUtils.hide(binding.toolbar.claBottomContainer)
            }
        }
        // configurarSpinner needs lineaHija from the block above to choose which client cache to
        // load.
        configurarSpinner()
        ViewUtils.show(binding.viewPager)
        ViewUtils.show(binding.tabLayout)
    }

    private fun configurarSpinner() {
        val context = requireContext()
        val globales = context.applicationContext as? VariablesGlobales
        // An application that is not VariablesGlobales gives an empty menu, but buscarTipoBolsa
        // below requires at least one item.
        val menuItems: List<TipoBolsaTO> = globales?.menuItems ?: ArrayList()
        val adapter = TipoBolsaSpinnerAdapter(
            getContext(),
            menuItems,
            binding.sortSpinner
        )
        adapter.setDropDownViewResource(LayoutIds.spinnerDropdown)
        binding.sortSpinner.adapter = adapter
        // With the listener attached first, the spinner reports the selection made just below
        // through onItemSelected, and that call starts the first load; nothing else here loads
        // bags.
        binding.sortSpinner.onItemSelectedListener = this


        // The view model's id takes precedence over the BOLSA_COMPRA_ACTIVA argument. With
        // neither, or with no match, buscarTipoBolsa returns the first menu item.
        val idTipoBolsa = mainViewModel.currentId ?: arguments?.getString("BOLSA_COMPRA_ACTIVA")
        val tipoBolsa: TipoBolsaTO = buscarTipoBolsa(idTipoBolsa, menuItems)
        binding.sortSpinner.setSelection(adapter.positionOf(tipoBolsa))


        // Replaces the value from cargarDatosIniciales: with lineaHija set the _HIJO entry is
        // used, and a cache entry of another type leaves null.
        datosCliente = if (lineaHija != null) {
            val e = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO")
            if (e is WOMVDatosClienteTO) e else null
        } else {
            val e = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE")
            if (e is WOMVDatosClienteTO) e else null
        }


        // Parsed only while the field is null, so later calls keep the first value. The unchecked
        // cast throws if the cache yields anything else, null included.
        if (infoRoamingArgentina == null) {
            val parsed =
                FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD")
            infoRoamingArgentina = parsed as InformacionRoamingArgentina
        }

        // Refresh requests for Firebase-backed caches. The third argument is empty except for
        // FB_FRASES_CARGANDO, which gets the client segment and is skipped when no segment is
        // known.
        FirebaseUtil.refreshCacheByKey(getContext(), "FB_CONFIGURACIONES_GENERALES", "")
        FirebaseUtil.refreshCacheByKey(getContext(), "FB_DATOS_GOOGLE_PLAY", "")
        if (datosCliente != null && datosCliente!!.tipoSegmento != null) {
            FirebaseUtil.refreshCacheByKey(
                getContext(),
                "FB_FRASES_CARGANDO",
                datosCliente!!.tipoSegmento
            )
        }
        // The roaming card cache was already read above, before this refresh, so this screen keeps
        // the value cached on entry.
        FirebaseUtil.refreshCacheByKey(
            getContext(),
            "CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD",
            ""
        )
        // Scrolls now, and scrolls again after each result layout in mostrarDetalleCombo.
        scrollToCategorias()
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Analytics read the spinner's current item, which is the same position just selected.
        MarcasUtil.sendKeyValueEvent(
            "FACTURA_BOLSA_LISTADO",
            "Categoria",
            binding.sortSpinner.selectedItem.toString(),
            getContext(),
            false
        )
        // An item that is not a TipoBolsaTO becomes null and is stored as the selection.
        val selectedItem = adapterView?.getItemAtPosition(position) as? TipoBolsaTO
        tipoBolsaSeleccionado = selectedItem
        // Resets the result area before loading: the error card is hidden, the progress view is
        // shown and the category section stays hidden until a result arrives.
        ViewUtils.hide(binding.cvErrorServicioOfertas)
        ViewUtils.show(binding.searchBar.cargando)
        ViewUtils.hide(binding.seccionComboCategorias)
        cargarBolsasDeCombo(selectedItem)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}


    /**
     * Offers loader used for categories other than flash and roaming, and as the last step of the
     * roaming chain.
     */
    private fun cargarOfertasCombo(intentos: Int, linea: String, codigoCategoria: String, nombreCategoria: String) {
        // intentos is the number of retries left. Starting at 3 gives up to 4 requests: 3, 2, 1 and
        // 0. The error card appears only after the fourth failure. Each retry subscribes again and
        // adds a new observer on viewLifecycleOwner.
        viewModel.unSubscribeBagOfData(
            requireContext(), linea,
            codigoCategoria, nombreCategoria
        ).observe(
            viewLifecycleOwner,
            Observer<Resource<OfertaBolsaResponse>?> { resourceA: Resource<OfertaBolsaResponse>? ->
                resourceA?.let {
                    // The liveData emits a loading state first; that state and any other unhandled
                    // one fall to the empty else branch.
                    when (resourceA.state) {
                        ResultStatus.SUCCESS -> {
                            // The raw payload is cached per line and category. The key is the
                            // prefix followed by linea and then codigoCategoria.
                            CacheWomUtil.saveCache(
                                getContext(),
                                resourceA.payload,
                                "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + linea + codigoCategoria
                            )
                            // BagListTask.buildBagList fills both lists. The second one becomes
                            // the promo carousel and the first one the category list in
                            // mostrarDetalleCombo.
                            val arrayList = ArrayList<BolsaTO>()
                            val arrayList2 = ArrayList<BolsaTO>()
                            val ofertaBolsaResponse: OfertaBolsaResponse? = resourceA.payload
                            if (ofertaBolsaResponse != null) {
                                val detalleOferta: DetalleOferta? = ofertaBolsaResponse.detalleOferta
                                if (detalleOferta != null) {
                                    val categoria: List<CategoriaOferta>? = detalleOferta.categoria
                                    categoria?.let {
                                        // Keeps only categories whose codigoCategoria matches the
                                        // current selection according to
                                        // WomUtil.equalsIgnoreCaseNullSafe. The !! needs a
                                        // selection to exist when the response arrives.
                                        val filteredCategorias = categoria.filter { categoria ->
                                            WomUtil.equalsIgnoreCaseNullSafe(
                                                tipoBolsaSeleccionado!!.codigoCategoria,
                                                categoria.codigoCategoria
                                            )
                                        }
                                        for (categoriaOferta: CategoriaOferta? in filteredCategorias) {
                                            if (categoriaOferta != null) {
                                                BagListTask.buildBagList(
                                                    arrayList,
                                                    arrayList2,
                                                    categoriaOferta,
                                                    getContext(),
                                                    datosCliente
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // The error card appears only when both lists are empty; one non-empty
                            // list is enough to show results.
                            if (arrayList.isEmpty() && arrayList2.isEmpty()) {
                                mostrarErrorOfertas(tipoBolsaSeleccionado)
                            } else {
                                // compareValues places bags with a null nombreSubcategoria before
                                // named ones, then orders names with String.compareTo, which is
                                // case-sensitive.
                                Collections.sort(arrayList2,
                                    Comparator { bolsa1: BolsaTO, bolsa2: BolsaTO ->
                                        compareValues(bolsa1.nombreSubcategoria, bolsa2.nombreSubcategoria)
                                    })
                                // The main list's order comes from BagListTask.sortBags.
                                val sortedBags = BagListTask.sortBags(arrayList)
                                ViewUtils.hide(binding.cvPromoFlashNoActivo)
                                // An empty promo list is passed as null. The branches of
                                // mostrarDetalleCombo then hide the carousel, and for Bolsas
                                // Ilimitadas the promo flag becomes false.
                                mostrarDetalleCombo(
                                    tipoBolsaSeleccionado!!,
                                    if (arrayList2.isEmpty()) null else arrayList2,
                                    sortedBags
                                )
                                // The category section is shown only here, after the layout for
                                // the result has been built.
                                ViewUtils.show(binding.seccionComboCategorias)
                            }
                            ViewUtils.hide(binding.searchBar.cargando)
                        }
                        ResultStatus.ERROR -> {
                            // The progress view is hidden before the retry decision; a retry does
                            // not show it again while it runs.
                            ViewUtils.hide(binding.searchBar.cargando)
                            if (intentos > 0) {
                                cargarOfertasCombo(intentos - 1, linea, codigoCategoria, nombreCategoria)
                            } else {
                                mostrarErrorOfertas(tipoBolsaSeleccionado)
                            }
                        }
                        else -> {

                        }
                    }
                }
            })
    }

    /**
     * Flash category loader. It fetches promo offers, turns the eligible ones into bags labelled
     * with the current selection, and retries by the same rule as cargarOfertasCombo: a start of 3
     * gives up to 4 requests.
     */
    private fun cargarPromos(intentos: Int, linea: String) {
        viewModel.loadBagDetails(requireContext(), linea).observe(
            viewLifecycleOwner,
            Observer<Resource<BolsasPromoResponse>?> { resource: Resource<BolsasPromoResponse>? ->
                resource?.let {
                    when (resource.state) {
                        ResultStatus.SUCCESS -> {
                            val arrayList = ArrayList<BolsaTO>()
                            val arrayList2 = ArrayList<BolsaTO>()
                            val bolsasPromoResponse: BolsasPromoResponse? = resource.payload
                            bolsasPromoResponse?.let {
                                // ofertaList is read only after generateList has run on the
                                // response.
                                bolsasPromoResponse.generateList()
                                val ofertas = bolsasPromoResponse.ofertaList
                                ofertas?.let {
                                    // An offer is kept only if it has at least one payment method
                                    // and passes CompraBolsaUtil.isElegible; all others are
                                    // dropped.
                                    val filteredPromos = ofertas.filter { oferta ->
                                        !oferta.metodosPago.isNullOrEmpty() && CompraBolsaUtil.isElegible(
                                            oferta
                                        )
                                    }
                                    for (promo in filteredPromos) {
                                        promo?.let {
                                            // Each bag is built from the selected category code
                                            // and the client data, then relabelled with the
                                            // selection's subcategory name and code, and starts
                                            // with an empty bolsasYapaWomList.
                                            val bolsa = CompraBolsaUtil.crearBolsaDesdeOferta(
                                                getContext(),
                                                promo,
                                                tipoBolsaSeleccionado?.codigoCategoria,
                                                datosCliente
                                            )
                                            // Giving every bag the same subcategory makes
                                            // mostrarBolsasFlash place them all in one group: its
                                            // loop emits nothing, and the card added after the
                                            // loop holds every bag.
                                            bolsa.nombreSubcategoria = tipoBolsaSeleccionado?.nombreCategoria
                                            bolsa.codigoSubcategoria = tipoBolsaSeleccionado?.codigoCategoria
                                            bolsa.bolsasYapaWomList = ArrayList()
                                            arrayList.add(bolsa)
                                        }
                                    }
                                }
                            }
                            // Nothing is added to arrayList2 on this path, so the sort below has
                            // no effect and the promo argument is always null.
                            if (arrayList.isEmpty()) {
                                mostrarErrorOfertas(tipoBolsaSeleccionado)
                            } else {

                            Collections.sort(arrayList2,
                                Comparator { bolsa1: BolsaTO, bolsa2: BolsaTO ->
                                    compareValues(bolsa1.nombreSubcategoria, bolsa2.nombreSubcategoria)
                                })
                            // The result of sortBags is cast to ArrayList; a list of another type
                            // would throw here.
                            @Suppress("UNCHECKED_CAST")
                            val sortedBags = BagListTask.sortBags(arrayList.toMutableList()) as ArrayList<BolsaTO>
                            ViewUtils.hide(binding.cvPromoFlashNoActivo)
                            // With a null promo list the Bolsas Flash branch shows only the
                            // grouped bags.
                            mostrarDetalleCombo(
                                tipoBolsaSeleccionado!!,
                                if (arrayList2.isEmpty()) null else arrayList2,
                                sortedBags.toMutableList()
                            )
                            ViewUtils.show(binding.seccionComboCategorias)
                        }
                            ViewUtils.hide(binding.searchBar.cargando)
                        }
                        ResultStatus.ERROR -> {
                            ViewUtils.hide(binding.searchBar.cargando)
                            if (intentos > 0) {
                                cargarPromos(intentos - 1, linea)
                            } else {
                                mostrarErrorOfertas(tipoBolsaSeleccionado)
                            }
                        }
                        else -> {

                        }
                    }

                }
            })
    }

    /**
     * Second step of the roaming chain. It asks for the voice/SMS service status and folds that
     * answer into the response from the data step; the flags are then stored and the offers step
     * starts.
     */
    private fun cargarBolsasVozSms(
        intentos: Int,
        linea: String,
        roamingConsultResponse: RoamingConsultResponse?,
        codigoCategoria: String,
        nombreCategoria: String
    ) {
        // roamingConsultResponse is passed unchanged to each retry, so every attempt merges into
        // the same data-step response.
        viewModel.loadRoamingStatus( requireContext(), linea, ServiceType.VOZ_SMS.getCode())
            .observe(
                viewLifecycleOwner,
                Observer<Resource<RoamingConsultResponse>?> { resource: Resource<RoamingConsultResponse>? ->
                    resource?.let {
                        when (resource.state) {
                            ResultStatus.SUCCESS -> {
                                // Each answer holds the service it was asked for: the flags are
                                // read from the data answer's services merged with the voice/SMS
                                // answer's.
                                val servicios = ensureRoamingServiciosLists(roamingConsultResponse)
                                resource.payload?.serviciosSuplementarios?.servicioSuplementarioTradicionales?.let {
                                    servicios.serviciosSuplementarios?.servicioSuplementarioTradicionales?.addAll(it)
                                }
                                // The flags are stored before offers load, because
                                // mostrarRoamingBolsas reads them once the offers arrive.
                                actualizarEstadoRoaming(servicios)
                                // Each step restarts its own count at 3, so the whole chain can
                                // make up to 12 requests: 4 for data, 4 for voice/SMS and 4 for
                                // offers.
                                cargarOfertasCombo(3, linea, codigoCategoria, nombreCategoria)
                            }
                            ResultStatus.ERROR -> {
                                ViewUtils.hide(binding.searchBar.cargando)
                                if (intentos > 0) {
                                    cargarBolsasVozSms(intentos - 1, linea, roamingConsultResponse, codigoCategoria, nombreCategoria)
                                } else {
                                    mostrarErrorOfertas(tipoBolsaSeleccionado)
                                }
                            }
                            else -> {

                            }
                        }
                    }
                })
    }

    // Guarda en VariablesGlobales si roaming de datos y de voz/SMS estan activos ("Y")
    private fun actualizarEstadoRoaming(response: RoamingConsultResponse?) {
        // Both flags start false and are written back on every call, so a null response or an
        // empty service list clears them.
        val globales = requireContext().applicationContext as VariablesGlobales
        var datosActivo = false
        var vozSmsActivo = false
        val tradicionales = response?.serviciosSuplementarios?.servicioSuplementarioTradicionales
        if (!tradicionales.isNullOrEmpty()) {
            for (map: LinkedTreeMap<String, String> in tradicionales) {
                // Missing keys default to a name of "1" and an estado of "N", so an entry without
                // an estado counts as inactive.
                val tradicional = ServicioSTradicional(
                    map["codigoServicio"],
                    map["nombreServicio"] ?: "1",
                    map["estado"] ?: "N"
                )
                val codigoServicio = tradicional.codigoServicio
                // Only an estado of exactly "Y" counts, and the comparison is case-sensitive. Any
                // one active entry sets the flag, and later entries never clear it.
                if (codigoServicio != null && codigoServicio == ServiceType.DATOS.getCode()
                    && tradicional.estado == "Y"
                ) {
                    datosActivo = true
                }
                if (codigoServicio != null && codigoServicio == ServiceType.VOZ_SMS.getCode()
                    && tradicional.estado == "Y"
                ) {
                    vozSmsActivo = true
                }
            }
        }
        // The data flag goes to biometricOn when lineaHija is set and to notificationsOn
        // otherwise. mostrarRoamingBolsas and configurarBotonesRoaming read the same field using
        // the same test.
        if (lineaHija != null) {
            globales.biometricOn = datosActivo
        } else {
            globales.notificationsOn = datosActivo
        }
        // The voice/SMS flag is stored in darkModeOn whichever line is in use.
        globales.darkModeOn = vozSmsActivo
    }

    /**
     * First step of the roaming chain. It asks for the data service status and, on success, starts
     * the voice/SMS step with this response and a fresh count of 3.
     */
    private fun cargarBolsasDatos(intentos: Int, linea: String, codigoCategoria: String, nombreCategoria: String) {
        viewModel.loadRoamingStatus( requireContext(), linea, ServiceType.DATOS.getCode())
            .observe(
            viewLifecycleOwner,
            Observer<Resource<RoamingConsultResponse>?> { resource: Resource<RoamingConsultResponse>? ->
                resource?.let {
                    when (resource.state) {
                        ResultStatus.SUCCESS -> {
                           // The data response is forwarded to the voice/SMS step, which reads
                           // the flags from both.
                           cargarBolsasVozSms(3, linea, resource.payload, codigoCategoria, nombreCategoria)

                        }
                        ResultStatus.ERROR -> {

                            // The progress view is hidden on every failed attempt, including one
                            // that is about to be retried.
                            ViewUtils.hide(binding.searchBar.cargando)

                            if (intentos > 0) {
                                cargarBolsasDatos(intentos - 1, linea, codigoCategoria, nombreCategoria)
                            } else {
                                mostrarErrorOfertas(tipoBolsaSeleccionado)
                            }
                        }
                        else -> {

                        }
                    }
                }
            })
    }

    /**
     * Picks the chain by idCombo: Bolsas Roaming starts with the data status, Bolsas Flash loads
     * promos, and any other category goes straight to offers. The line used is lineaHija, else the
     * client's linea, else an empty string.
     */
    private fun cargarBolsasDeCombo(tipoBolsa: TipoBolsaTO?) {
        if (tipoBolsa?.idCombo == "Bolsas Roaming") {
            val linea: String = lineaHija ?: datosCliente?.linea ?: ""
            // tipoBolsa is non-null here because its idCombo matched.
            cargarBolsasDatos(3, linea, tipoBolsa!!.codigoCategoria, tipoBolsa.nombreCategoria)
        } else if (tipoBolsa?.idCombo == "Bolsas Flash") {
            val linea = lineaHija ?: datosCliente?.linea ?: ""
            cargarPromos(3, linea)
        } else {
            val linea: String = lineaHija ?: datosCliente?.linea ?: ""
            cargarOfertasCombo(3, linea, tipoBolsa!!.codigoCategoria, tipoBolsa.nombreCategoria)
        }
    }

    /**
     * Returns the first item whose idCombo equals idTipoBolsa, or list[0] when nothing matches. The list
     * must not be empty.
     */
    private fun buscarTipoBolsa(idTipoBolsa: String?, list: List<TipoBolsaTO>): TipoBolsaTO {
        // A null idTipoBolsa matches an item whose idCombo is null, because == compares nullable
        // strings.
        for (tipoBolsa: TipoBolsaTO in list) {
            if ((tipoBolsa.idCombo == idTipoBolsa)) {
                return tipoBolsa
            }
        }
        return list[0]
    }

    /**
     * Bolds the amount starting at the fixed offset 10 for the amount's length: an amount of 6
     * characters bolds characters 10 to 16.
     */
    private fun mostrarSaldo(saldoFormateado: String) {
        val phoneFormat = getString(StringRes.saldoFormat, saldoFormateado)
        val spannableFont = WomUtil.createTypefaceSpan(
            phoneFormat,
            fontBold,
            10,
            saldoFormateado.length + 10
        )
        val phoneLinkString = getString(StringRes.saldoLink)
        val spannableLinkFont = ViewUtils.makeLink(phoneLinkString, 0, phoneLinkString.length)
        binding.toolbar.tvInfo.text = TextUtils.concat(spannableFont, spannableLinkFont)
        // This link expands claMoreInfo and the link in mostrarDetalleSaldo collapses it, so the
        // two texts together act as a toggle.
        ViewUtils.setLinkClickListener(binding.toolbar.tvInfo) {
            ViewUtils.expand(
                binding.toolbar.claMoreInfo,
                binding.toolbar.ivMoreInfo
            )
        }
    }

    /**
     * Fills the {n} placeholder by plain replacement rather than with format arguments, then
     * applies the same offset-10 bold span as mostrarSaldo.
     */
    private fun mostrarDetalleSaldo(saldoFormateado: String) {
        val phoneFormat = getString(StringRes.detalleSaldoFormat)
        val saldoPhoneFormat = phoneFormat.replace("{n}", saldoFormateado)
        val spannableFont = WomUtil.createTypefaceSpan(
            saldoPhoneFormat,
            fontBold,
            10,
            saldoFormateado.length + 10
        )
        val phoneLinkString = getString(StringRes.detalleSaldoLink)
        val spannableLinkFont = ViewUtils.makeLink(phoneLinkString, 0, phoneLinkString.length)
        binding.toolbar.tviDetail.text = TextUtils.concat(spannableFont, spannableLinkFont)
        // Collapses the panel that the link in mostrarSaldo opens.
        ViewUtils.setLinkClickListener(binding.toolbar.tviDetail) {
            ViewUtils.collapse(
                binding.toolbar.claMoreInfo,
                binding.toolbar.ivMoreInfo
            )
        }
    }

    /**
     * Hides the roaming status, disclaimer and contact cards first, so every branch starts with
     * them hidden; the active-roaming path then shows the status and disclaimer cards again.
     */
    private fun mostrarDetalleCombo(
        tipoBolsa: TipoBolsaTO,
        bolsasPromo: List<BolsaTO>?,
        bolsas: List<BolsaTO>?
    ) {
        ViewUtils.hide(binding.cvRoamingStatus)
        ViewUtils.hide(binding.cvDisclaimer)
        ViewUtils.hide(binding.cvRoamingContacto)

        when {
            // These four ids share one layout: a carousel from the promo list plus a single grid
            // of all bags.
            TextUtils.equals(tipoBolsa.idCombo, "Bolsas de Datos") ||
                    TextUtils.equals(tipoBolsa.idCombo, "Bolsas de Voz") ||
                    TextUtils.equals(tipoBolsa.idCombo, "Bolsas Mixtas") ||
                    TextUtils.equals(tipoBolsa.idCombo, "Bolsas Promo") -> {
                mostrarPromoFlash(bolsasPromo)
                mostrarBolsasCategorias(bolsas)
                scrollToCategorias()
            }
            // Flash ignores the promo list and groups the bags by subcategory.
            TextUtils.equals(tipoBolsa.idCombo, "Bolsas Flash") -> {
                mostrarBolsasFlash(bolsas)
                scrollToCategorias()
            }
            // Ilimitadas receives the bags together with a flag telling whether a promo list
            // exists.
            TextUtils.equals(tipoBolsa.idCombo, "Bolsas Ilimitadas") -> {
                mostrarPromoFlash(bolsasPromo)
                mostrarBolsasIlimitadas(bolsas, bolsasPromo != null)
                scrollToCategorias()
            }
            TextUtils.equals(tipoBolsa.idCombo, "Bolsas Roaming") -> {
                // The lists are stored in fields because mostrarRoamingBolsas takes no parameters.
                this.bolsas = bolsas
                this.bolsasPromo = bolsasPromo
                mostrarRoamingBolsas()
                scrollToCategorias()
            }
            else -> {
                // An unknown id only logs the type as JSON; no list is built for it.
                val info = "[CompraBolsaFragment] bolsas sin categoria : " + WomUtil.toPrettyJson(tipoBolsa)
                WomUtil.logDebug("AppWomMobile", info)
                scrollToCategorias()
            }
        }
    }

    /**
     * Returns whether the carousel is shown. With no context or an empty list, the pager and tabs
     * are hidden. Otherwise the pager is configured with the list size and given a BagPagerAdapter
     * over the list.
     */
    private fun mostrarPromoFlash(bolsasPromo: List<BolsaTO>?): Boolean {
        val context = getContext()
        if (context == null || bolsasPromo.isNullOrEmpty()) {
            ViewUtils.hide(binding.tabLayout)
            ViewUtils.hide(binding.viewPager)
            return false
        }
        ViewUtils.hide(binding.cvPromoFlashNoActivo)
        ViewUtils.show(binding.viewPager)
        WomUtil.configureViewPager(binding.viewPager, context, 3.0, bolsasPromo.size)
        val bagViewPagerAdapter = BagPagerAdapter(
            this,
            bolsasPromo
        )
        binding.viewPager.adapter = bagViewPagerAdapter
        // The second argument, true, makes the tabs refresh when the pager's adapter content
        // changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        return true
    }

    /**
     * Shows every bag in the single listadoBolsas grid after clearing the grouped sections left by
     * earlier selections; a null list gives an empty grid.
     */
    private fun mostrarBolsasCategorias(bolsas: List<BolsaTO>?) {
        if (context != null) {
            binding.listadoIlimitadas.removeAllViews()
            ViewUtils.hide(binding.cvRoamingNoActivado)
            ViewUtils.hide(binding.categoriaPreferente)
            ViewUtils.show(binding.listadoBolsas)
            val context = requireContext()
            val adapter = BagListAdapter(
                this,
                bolsas.orEmpty(),
                context
            )
            binding.listadoBolsas.adapter = adapter
            WomUtil.setGridViewHeight(binding.listadoBolsas, 1)
            ViewUtils.hide(binding.searchBar.cargando)
        }
    }

    /**
     * Reads the data-roaming flag using the same lineaHija test as actualizarEstadoRoaming, then
     * lays out the roaming sections from the stored lists.
     */
    fun mostrarRoamingBolsas() {
        if (context != null) {
            ViewUtils.hide(binding.cvPromoFlashNoActivo)
            binding.listadoIlimitadas.removeAllViews()
            ViewUtils.hide(binding.cvRoamingNoActivado)
            ViewUtils.hide(binding.listadoBolsas)
            ViewUtils.hide(binding.categoriaPreferente)
            val globales = requireContext().applicationContext as VariablesGlobales
            Log.d("COMPRA_BOLSA_ROAMING", "value => " + globales.biometricOn)
            // For a child line this reads biometricOn and otherwise notificationsOn, the field
            // that actualizarEstadoRoaming wrote.
            val datosActivo = if (lineaHija != null) {
                globales.biometricOn
            } else {
                globales.notificationsOn
            }
            mostrarSeccionesRoaming(bolsas, datosActivo, bolsasPromo)
        }
    }

    private fun mostrarSeccionesRoaming(
        bolsas: List<BolsaTO>?,
        datosActivo: Boolean,
        bolsasPromo: List<BolsaTO>?
    ) {
        ViewUtils.hide(binding.viewPager)
        ViewUtils.hide(binding.tabLayout)
        // Client data is read again from the cache chosen by lineaHija; the unchecked cast throws
        // if that entry is missing or of another type.
        val datosCliente: WOMVDatosClienteTO = if (lineaHija != null) {
            CacheWomUtil.getCachedData(
                context, "CACHE_WOMV_DATOS_CLIENTE_HIJO"
            ) as WOMVDatosClienteTO
        } else {
            CacheWomUtil.getCachedData(
                context, "CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO
        }
        // datosActivo is the data-roaming flag. When it is on, the toggles and bags are shown. When it is
        // off, only an owner admin on a non-child account or a prepaid client gets the activation
        // card, and everyone else gets the contact card.
        if (datosActivo) {
            // With roaming active, the toggle card is shown first (it also shows the disclaimer
            // again), followed by the grouped bags.
            configurarBotonesRoaming()
            mostrarBolsasRoaming(bolsas, bolsasPromo)
        } else {
            ViewUtils.hide(binding.cvRoamingStatus)
            // With roaming inactive, firstPanel is cleared and the status and disclaimer cards are
            // hidden.
            binding.firstPanel.removeAllViews()
            // Example: a prepaid client always gets the activation card, while a non-prepaid
            // administrator whose isCuentaHija is true gets the contact card.
            if ((!datosCliente.isCuentaHija && datosCliente.isAdministrador) || datosCliente.tipoSegmento.equals(
                    "prepaid", ignoreCase = true
                )
            ) {
                mostrarRoamingActivo()
            } else {
                mostrarRoamingContacto()
            }
            ViewUtils.hide(binding.cvDisclaimer)
        }
    }

    /**
     * Contact card. The WhatsApp numbers come from the Firebase cache, and the cast throws if that
     * cache yields another type.
     */
    private fun mostrarRoamingContacto() {
        if (context != null) {
            ViewUtils.hide(binding.categoriaPreferente)
            ViewUtils.hide(binding.listadoBolsas)
            ViewUtils.show(binding.cvRoamingContacto)
            ViewUtils.hide(binding.tabLayout)
            val whatsappNumeros = FirebaseCacheParser.parseFirebaseCache(
                context, "FB_WHATSAPP_ROAMING"
            ) as NumerosWhatsapp
            // With numbers present, the secondary button either sends a message or, when
            // WhatsappHelper reports it unavailable, only gets the disabled background with no
            // listener set here. With no numbers, the button opens the roaming URL.
            if (whatsappNumeros.numeros != null) {
                if (WhatsappHelper.isAvailable(whatsappNumeros, getContext())) {
                    binding.secondaryButton.setOnClickListener { enviarWhatsapp() }
                } else {
                    binding.secondaryButton.background = ContextCompat
                        .getDrawable(requireContext(), DrawableIds.buttonDisabled)
                }
            } else {
                binding.secondaryButton.setOnClickListener { abrirUrlRoaming() }
            }
        }
    }

    /**
     * Activation card: the list, carousel and tabs are hidden, and the primary button opens
     * RoamingActivity.
     */
    private fun mostrarRoamingActivo() {
        ViewUtils.hide(binding.categoriaPreferente)
        binding.listadoBolsas.visibility = View.GONE
        ViewUtils.show(binding.cvRoamingNoActivado)
        // RoamingActivity receives its inputs through static setters before it starts. The host
        // (the bag purchase activities) is not a HomeActivity, so none is handed on.
        try {
            // A failure in these static setters is only printed, and the button below is still
            // wired.
            RoamingActivity.setTipoBolsa(tipoBolsaSeleccionado)
            RoamingActivity.setHomeActivity(activity as? HomeActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.primaryButton.setOnClickListener {
            startActivity(Intent(context, RoamingActivity::class.java))
        }
        ViewUtils.hide(binding.viewPager)
        ViewUtils.hide(binding.tabLayout)
    }

    /**
     * Builds one titled card per subcategory in listadoIlimitadas, each with a detail button and a
     * grid. A null or empty list only hides the not-activated card.
     */
    private fun mostrarBolsasRoaming(
        bolsas: List<BolsaTO>?,
        bolsasPromo: List<BolsaTO>?
    ) {
        if (context != null) {
            binding.listadoIlimitadas.removeAllViews()
            var arrayList = ArrayList<BolsaTO>()
            var i = 0
            var subcategoria = ""
            if (bolsas.isNullOrEmpty()) {
                ViewUtils.hide(binding.cvRoamingNoActivado)
                return
            }
            // An empty list adds no section. Bags of one subcategory must be adjacent. A
            // section is emitted each time the subcategory name changes, ignoring case, and the
            // last group is emitted after the loop. For example, A, A, B produces section A with 2
            // bags at the B change, then section B.
            for (index in bolsas!!.indices) {
                val bolsaTO: BolsaTO = bolsas[index]
                if (!WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.nombreSubcategoria, subcategoria)) {
                    i++
                    if (i > 1) {
                        // Emits the previous group. The check i > 1 skips the first change, where
                        // no group has been collected yet.
                        val sectionBinding = GridCardBinding.inflate(
                            LayoutInflater.from(context)
                        )
                        sectionBinding.nameText.typeface = fontBold
                        // subcategoria still holds the previous group's name at this point; it is
                        // updated only after the section has been added.
                        sectionBinding.nameText.text = subcategoria
                        ViewUtils.show(sectionBinding.llBtnPaises)
                        sectionBinding.actionButton.setOnClickListener {
                            // bolsas[index - 1] is the last bag of the group being emitted, so the
                            // detail shows that group's bag.
                            CompraBolsaUtil.mostrarDetalleBolsa(
                                bolsas[index - 1],
                                this.parentFragmentManager
                            )
                        }
                        val adapter = BagListAdapter(
                            this,
                            arrayList,
                            requireContext()
                        )
                        sectionBinding.gridView.adapter = adapter
                        WomUtil.setGridViewHeight(sectionBinding.gridView, 1)
                        binding.listadoIlimitadas.addView(sectionBinding.root)
                    }
                    // A fresh list is started so that the section just emitted keeps the list
                    // object it was given.
                    arrayList = ArrayList()
                    subcategoria = bolsaTO.nombreSubcategoria
                }
                arrayList.add(bolsaTO)
            }
            // The final group is emitted after the loop. bolsas is non-empty at this point, so
            // this group holds at least one bag.
            val sectionBinding2 = GridCardBinding.inflate(
                LayoutInflater.from(context)
            )


            sectionBinding2.nameText.typeface = fontBold
            sectionBinding2.nameText.text = subcategoria
            ViewUtils.show(sectionBinding2.llBtnPaises)
            // The last section's detail button uses its first bag. arrayList is never empty here.
            val bolsaTO: BolsaTO = arrayList[0]
            sectionBinding2.actionButton.setOnClickListener {
                CompraBolsaUtil.mostrarDetalleBolsa(
                    bolsaTO,
                    this.parentFragmentManager
                )
            }
            val adapter2 = BagListAdapter(
                this,
                arrayList,
                requireContext()
            )
            sectionBinding2.gridView.adapter = adapter2

            WomUtil.setGridViewHeight(sectionBinding2.gridView, 1)
            binding.listadoIlimitadas.addView(sectionBinding2.root)



            ViewUtils.hide(binding.cvRoamingNoActivado)

        }
    }

    /**
     * Animates scrollY to the divider's current y over 1 ms, which amounts to a jump. The y is
     * read at call time, so before layout it is the divider's position before layout.
     */
    private fun scrollToCategorias() {
        ObjectAnimator.ofInt(
            binding.scrollView,
            "scrollY",
            *intArrayOf(binding.dividerTop.y.toInt())
        ).setDuration(1L).start()
    }


    /**
     * Uses the same grouping as mostrarBolsasRoaming but without detail buttons, and the last
     * group's card hides its titulo. bolsas must be non-null because of the !!.
     */
    private fun mostrarBolsasFlash(bolsas: List<BolsaTO>?) {
        if (context != null) {
            ViewUtils.show(binding.cvPromoFlashNoActivo)
            ViewUtils.hide(binding.listadoBolsas)
            ViewUtils.hide(binding.categoriaPreferente)
            ViewUtils.hide(binding.cvRoamingContacto)
            ViewUtils.hide(binding.viewPager)
            ViewUtils.hide(binding.tabLayout)
            binding.listadoIlimitadas.removeAllViews()
            var arrayList = ArrayList<BolsaTO>()
            var i = 0
            var subcategoria = ""
            for (bolsaTO in bolsas!!) {
                if (!WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.nombreSubcategoria, subcategoria)) {
                    i++

                    if (i > 1) {
                        // This local binding shadows the fragment's field; this.binding below
                        // refers to the fragment's layout.
                        val binding = GridCardBinding.inflate(
                            LayoutInflater.from(context)
                        )
                        binding.nameText.typeface = fontBold
                        binding.nameText.text = subcategoria
                        val adapter = BagListAdapter(
                            this,
                            arrayList,
                            requireContext()
                        )
                        binding.gridView.adapter = adapter
                        WomUtil.setGridViewHeight(binding.gridView, 1)
                        this.binding.listadoIlimitadas.addView(binding.root)


                    }
                    arrayList = ArrayList()
                    subcategoria = bolsaTO.nombreSubcategoria
                }
                arrayList.add(bolsaTO)
            }
            // When every flash bag shares one subcategory, as cargarPromos arranges, the loop
            // emits nothing and this untitled card holds all of them.
            val binding = GridCardBinding.inflate(
                LayoutInflater.from(context)
            )
            ViewUtils.hide(binding.titulo)
            val adapter2 = BagListAdapter(
                this,
                arrayList,
                requireContext()
            )
            binding.gridView.adapter = adapter2
            WomUtil.setGridViewHeight(binding.gridView, 1)
            this.binding.listadoIlimitadas.addView(binding.root)
        }
    }

    /**
     * Groups bags by subcategory like the other section builders. A single group is shown without
     * a title, and several groups all get titles. Example: names A, A give i = 1 and one untitled
     * card; A, B give a titled A card from the loop and a titled B card after it.
     */
    private fun mostrarBolsasIlimitadas(bolsas: List<BolsaTO>?, conPromos: Boolean) {
        var i: Int
        if (context != null) {
            ViewUtils.hide(binding.cvPromoFlashNoActivo)
            ViewUtils.hide(binding.cvRoamingNoActivado)
            ViewUtils.hide(binding.listadoBolsas)
            ViewUtils.hide(binding.categoriaPreferente)
            val group = binding.listadoIlimitadas
            group.removeAllViews()
            var arrayList = ArrayList<BolsaTO>()
            i = 0

            var subcategoria = ""
            for (bolsaTO in bolsas!!) {
                if (!WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.nombreSubcategoria, subcategoria)) {
                    i++

                    if (i > 1) {
                        val binding = GridCardBinding.inflate(
                            LayoutInflater.from(context)
                        )
                        binding.nameText.typeface = fontBold
                        binding.nameText.text = subcategoria
                        val adapter = BagListAdapter(
                            this,
                            arrayList,
                            requireContext()
                        )
                        binding.gridView.adapter = adapter
                        WomUtil.setGridViewHeight(binding.gridView, 1)
                        group.addView(binding.root)
                    }
                    arrayList = ArrayList()
                    subcategoria = bolsaTO.nombreSubcategoria
                }
                arrayList.add(bolsaTO)
            }
            val binding = GridCardBinding.inflate(
                LayoutInflater.from(context)
            )
            // i counts groups. An empty list leaves i at 0, which takes the titled branch with an
            // empty name and no bags.
            if (i == 1) {
                ViewUtils.hide(binding.titulo)
                val adapter2 = BagListAdapter(
                    this,
                    arrayList,
                    requireContext()
                )
                binding.gridView.adapter = adapter2
                WomUtil.setGridViewHeight(binding.gridView, 1)
                group.addView(binding.root)
            } else {
                binding.nameText.typeface = fontBold
                binding.nameText.text = subcategoria
                val adapter3 = BagListAdapter(
                    this,
                    arrayList,
                    requireContext()
                )
                binding.gridView.adapter = adapter3
                WomUtil.setGridViewHeight(binding.gridView, 1)
                group.addView(binding.root)
            }
        }
    }

    /**
     * Shows the roaming status and disclaimer cards and sets the toggle icons from the stored
     * flags; no listener is set on the icons themselves here.
     */
    private fun configurarBotonesRoaming() {
        val globales = requireContext().applicationContext as VariablesGlobales
        ViewUtils.show(binding.cvRoamingStatus)
        ViewUtils.show(binding.cvDisclaimer)
        // The first toggle reflects biometricOn for a child line, else notificationsOn, and the
        // sixth reflects darkModeOn.
        if (if (lineaHija != null) globales.biometricOn else globales.notificationsOn) {
            binding.firstIcon.setImageResource(DrawableIds.toggleOn)
        } else {
            binding.firstIcon.setImageResource(DrawableIds.toggleOff)
        }
        if (globales.darkModeOn) {
            binding.sixthIcon.setImageResource(DrawableIds.toggleOn)
        } else {
            binding.sixthIcon.setImageResource(DrawableIds.toggleOff)
        }
        // thirdIcon and secondLabel share one listener. It passes the current selection and host
        // to RoamingActivity, then starts that activity.
        val onClickListener = View.OnClickListener {
            try {
                RoamingActivity.setTipoBolsa(tipoBolsaSeleccionado)
                RoamingActivity.setHomeActivity(activity as? HomeActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(context, RoamingActivity::class.java))

        }
        binding.thirdIcon.setOnClickListener(onClickListener)
        binding.secondLabel.setOnClickListener(onClickListener)
    }

    /**
     * Shows the error card and clears the grouped sections. The retry button reuses the category
     * passed in, not whatever is selected when the button is tapped.
     */
    private fun mostrarErrorOfertas(tipoBolsa: TipoBolsaTO?) {
        binding.listadoIlimitadas.removeAllViews()
        ViewUtils.hide(binding.cvRoamingNoActivado)
        ViewUtils.hide(binding.cvPromoFlashNoActivo)
        ViewUtils.hide(binding.categoriaPreferente)
        ViewUtils.show(binding.cvErrorServicioOfertas)
        binding.thirdButton.setOnClickListener(View.OnClickListener { seleccionarCombo(tipoBolsa) })
    }

    /**
     * Restarts loading for tipoBolsa with the same reset as onItemSelected, but without the
     * analytics event and without changing tipoBolsaSeleccionado.
     */
    fun seleccionarCombo(tipoBolsa: TipoBolsaTO?) {
        ViewUtils.hide(binding.seccionComboCategorias)
        ViewUtils.hide(binding.cvErrorServicioOfertas)
        ViewUtils.show(binding.searchBar.cargando)
        ViewUtils.hide(binding.seccionComboCategorias)

        cargarBolsasDeCombo(tipoBolsa)
    }

    /**
     * Fills a message template from the Firebase cache and sends it over WhatsApp to the first
     * configured number. The PREPAID segment, compared through equalsIgnoreCaseNullSafe, selects
     * mensajeprepago with {1} as the name and {2} as the line. Other segments get mensaje with {1}
     * as the name, {2} as rut-dv and {3} as the line.
     */
    fun enviarWhatsapp() {
        if (context != null) {
            val numerosWhatsapp = FirebaseCacheParser.parseFirebaseCache(context,"FB_WHATSAPP_ROAMING") as NumerosWhatsapp
            // Client data always comes from the main cache in this method, even for a child line,
            // while the line number prefers lineaHija.
            val datos = CacheWomUtil.getCachedData(
                context,"CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO
            var userNameBuilder = StringBuilder()
            // {1} becomes the first and last name from secure preferences, joined by one space.
            userNameBuilder.append(WomUtil.getSecurePreference(context, "NOMBRE_WOMER"))
            userNameBuilder.append(' ')
            userNameBuilder.append(
                WomUtil.getSecurePreference(
                    context, "APELLIDO_WOMER"
                )
            )
            val userName = userNameBuilder.toString()
            var mensaje = if (WomUtil.equalsIgnoreCaseNullSafe(
                    datos.tipoSegmento, "PREPAID"
                )
            ) {
                (numerosWhatsapp.mensajeprepago)

            } else {
                (numerosWhatsapp.mensaje)
            }
            // Every occurrence of {1} is replaced, because String.replace replaces all matches.
            mensaje = mensaje.replace("{1}", userName)

            if (WomUtil.equalsIgnoreCaseNullSafe(
                    datos.tipoSegmento,
                    "PREPAID"
                )
            ) {
                // Prepaid templates get the line in {2} and have no rut placeholder.
                mensaje = mensaje.replace("{2}", lineaHija ?: datos.linea)
            } else {
                userNameBuilder = StringBuilder()
                // Example: rut R and dv D give R-D for {2}; the builder is reused only to hold
                // this text.
                userNameBuilder.append(datos.rut)
                userNameBuilder.append('-')
                userNameBuilder.append(datos.dv)
                mensaje = mensaje.replace("{2}", userNameBuilder.toString())
                mensaje = mensaje.replace("{3}", lineaHija ?: datos.linea)
            }

            // Any exception while sending, including a null or empty numbers list, is caught and
            // dropped, so the tap then does nothing visible.
            try {
                WomUtil.sendWhatsappMessage(context, mensaje, numerosWhatsapp.numeros!![0].numero)
            } catch (e: Exception) {
            }


        }
    }

    /**
     * Shows the disclaimer card only when switch is on. It uses the HTML description when that is
     * non-empty; otherwise it uses the disclaimerLink string, styled from offset 87 to its end in
     * bold, the link color and an underline.
     */
    private fun mostrarDisclaimer() {
        val info = infoRoamingArgentina!!
        if (info.`switch`) {
            ViewUtils.show(binding.cvDisclaimer)
            val descripcion = info.descripcion
            if (descripcion != null && descripcion.length > 0) {
                mostrarDisclaimerHtml(descripcion, binding.tvDisclaimer)
            } else {
                //Disclaimer
                val value = resources.getString(StringRes.disclaimerLink)

                val spannable =
                    SpannableStringBuilder(value)
                spannable.setSpan(
                    TypefaceSpan(fontBold),
                    87, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), ColorIds.linkColor)
                    ), 87, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    UnderlineSpan(), 87, value.length, 0
                )
                binding.tvDisclaimer.text = spannable
            }
        } else {
            ViewUtils.hide(binding.cvDisclaimer)
        }
        // The link is wired independently of switch, so it is set even when the card is hidden.
        if (info.link) {
            configurarEnlace(info.url)
        }
    }

    /**
     * Html.fromHtml with FROM_HTML_OPTION_USE_CSS_COLORS needs API 24 (N); older versions use the
     * deprecated single-argument form.
     */
    private fun mostrarDisclaimerHtml(html: String?, view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDisclaimer.text = Html.fromHtml(html, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            @Suppress("DEPRECATION")
            binding.tvDisclaimer.text = Html.fromHtml(html)
        }
    }

    /**
     * The click opens the given url with an ACTION_VIEW intent, and only while
     * infoRoamingArgentina has a url.
     */
    private fun configurarEnlace(url: String?) {
        binding.tvDisclaimer.setOnClickListener(View.OnClickListener {
            if (infoRoamingArgentina?.url != null) {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        })
    }

    /**
     * The URL comes from the string resource named url_roaming, looked up by name, and the intent
     * is handed to WomUtil.startActivityOrShowError together with the root view.
     */
    private fun abrirUrlRoaming() {
        if (context != null) {
            val urlRoaming = WomUtil.getStringByName(context, "url_roaming")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlRoaming))
            WomUtil.startActivityOrShowError(this, binding.root, intent, context)
        }
    }


    fun setGoToTicketsListener(listener: app.listeners.GoToTicketsListener) {
        goToTicketsListener = listener
    }

    companion object {
        /**
         * This is a getter, so each read builds a new fragment.
         */
        val newInstance: CompraBolsaRoamingFragment
            get()= CompraBolsaRoamingFragment()
    }

    /**
     * Wraps a function as an Observer. equals and hashCode follow the wrapped function, so two
     * wrappers around one function count as the same observer.
     */
    private class ObserverAdapterA(val function: (ApiResponse<Any?>?) -> Unit) :
        Observer<ApiResponse<Any?>?>, FunctionAdapter {
        override fun onChanged(value: ApiResponse<Any?>?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    /**
     * Handles a voice/SMS status result. On success it merges the result into an earlier response,
     * caches the merged response, stores the flags and starts cargarBolsasDatos. On error it
     * retries cargarBolsasVozSms with the same arguments.
     */
    private class ServicesResultHandler(
        val response: RoamingConsultResponse?, val fragment: CompraBolsaRoamingFragment, val categoria: String,
        val subcategoria: String, val servicio: String, val intentos: Int
    ) : (ApiResponse<Any?>?) -> Unit {
        override fun invoke(result: ApiResponse<Any?>?) {
            if (result != null) {
                var response = this.response
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        // Without an earlier response, a new one is obtained from
                        // ensureRoamingServiciosLists(null).
                        if (response == null) {
                            response = ensureRoamingServiciosLists(response)
                        }
                        val tradicionales = response?.serviciosSuplementarios?.servicioSuplementarioTradicionales
                        // A result without a services list adds nothing to the merge.
                        val aux = result.payload as RoamingConsultResponse?
                        val tradicionalesNuevo = aux?.serviciosSuplementarios?.servicioSuplementarioTradicionales ?: ArrayList()
                        tradicionales?.addAll(tradicionalesNuevo)
                        // The merged list is written back, and the response is then cached under a
                        // key ending in the client line, which needs datosCliente to be set.
                        response?.serviciosSuplementarios?.servicioSuplementarioTradicionales = tradicionales

                        //cache
                        CacheWomUtil.saveCache(
                            fragment.requireContext(),
                            response,
                            "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS" + fragment.datosCliente!!.linea
                        )
                        fragment.actualizarEstadoRoaming(response)
                        // categoria, subcategoria and servicio are passed, in that order, as the
                        // line, category code and category name of cargarBolsasDatos.
                        fragment.cargarBolsasDatos(3, categoria, subcategoria, servicio)
                    }
                    ResultStatus.ERROR -> {
                        val cargando: ConstraintLayout = fragment.binding.searchBar.cargando
                        ViewUtils.hide(cargando)
                        // Retries go to cargarBolsasVozSms, not to this handler, with intentos -
                        // 1. At 0, the error card is shown for the current selection.
                        if (intentos > 0) {
                            fragment.cargarBolsasVozSms(
                                intentos - 1,
                                categoria,
                                response,
                                subcategoria,
                                servicio
                            )
                            return
                        }
                        val tipoBolsa = fragment.tipoBolsaSeleccionado
                        fragment.mostrarErrorOfertas(tipoBolsa)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
