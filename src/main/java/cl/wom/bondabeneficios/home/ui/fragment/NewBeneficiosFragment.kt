/*
 * Runs the benefits home screen: a paged list of benefits, a highlights carousel and a categories
 * row, each fed by a LiveData in BeneficiosViewModel. onCreate gets the view model and clears its
 * search and filters. onCreateView builds the adapters and wires every click, search and filter
 * listener. onViewCreated calls initConfig and then registers the observers that draw each state.
 * A non-null searchTerm switches paging, retry and the list headings to getBenefitsByQuery. The
 * carousel advances through a main-looper Handler that reposts a Runnable every
 * autoScrollInterval, and it shares currentIndex and scrollPaused with the carousel's scroll
 * listener.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MarcasUtil
import app.billing.ActivityConfigurator
import app.binding.NewBeneficiosHomeBinding
import app.common.ResultStatus
import app.domain.model.LocalizationsResponse
import app.domain.model.NewBeneficioDomainModel
import app.qualtrics.NavigationKeys
import app.qualtrics.QualtricsSurveyTarget
import resources.R
import app.filters.FilterType
import formatters.ContentTextFormatter
import news.NewsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.domain.model.NewBeneficioDomainModel as BenefitTO
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import cl.wom.bondabeneficios.home.domain.models.NewCategoria as ContentTO
import cl.wom.bondabeneficios.beneficios.ui.adapter.FiltrosAdapter
import cl.wom.bondabeneficios.core.general.extension.SolvalorViewModelProviders as ViewModelExtensions
import cl.wom.bondabeneficios.core.ui.adapter.BenefitsAdapter
import cl.wom.bondabeneficios.core.ui.adapter.CarouselIndicatorAdapter
import cl.wom.bondabeneficios.core.ui.adapter.FeaturedBenefitsAdapter
import cl.wom.bondabeneficios.core.ui.adapter.ItemListAdapter
import app.benefits.response.HighlightDomainModel as ContentfulHighlightsResponse
import cl.wom.bondabeneficios.home.ui.adapter.BeneficiosAdapter
import cl.wom.bondabeneficios.home.ui.adapter.CategoriasAdapter
import cl.wom.bondabeneficios.home.ui.components.CategoriasBottomSheet
import cl.wom.bondabeneficios.home.ui.components.FiltrosBottomSheet
import cl.wom.bondabeneficios.home.ui.viewmodel.BeneficiosViewModel
import cl.wom.bondabeneficios.home.ui.webview.SolvalorWebView
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.ClientDataHelper
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.math.min

/**
 * Holds the paging position, the search mode and the carousel timer state for the views that
 * onCreateView inflates. It navigates to detail, subcategory, content list and filter result
 * destinations through NewBeneficiosFragmentDirections.
 */
class NewBeneficiosFragment : WomBaseFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView, so every listener and observer created
     * later can use it.
     */
    private lateinit var viewModel: BeneficiosViewModel
    private lateinit var binding: NewBeneficiosHomeBinding
    /**
     * Shows the current page of benefits in recommendList; a click on an item opens that benefit's
     * coupon detail.
     */
    private lateinit var beneficiosAdapter: FeaturedBenefitsAdapter
    /**
     * Used for rvDestacados only when isContentfulHighlights is true; otherwise
     * beneficiosDestacadosSolvalorAdapter is used.
     */
    private lateinit var beneficiosDestacadosContentfulAdapter: BeneficiosAdapter
    private lateinit var beneficiosDestacadosSolvalorAdapter: BenefitsAdapter
    /**
     * Assigned only in the highlights branch that has more than one item. The auto-scroll
     * runnables and the scroll listener that read it are created in that same branch.
     */
    private lateinit var newSliderDestacadosContentfulAdapter: CarouselIndicatorAdapter
    /**
     * Created in onCreateView and given the same page list as beneficiosAdapter each time
     * actualizarLista runs.
     */
    private lateinit var pagerAdapter: ItemListAdapter
    private lateinit var typefaceBold: Typeface
    private lateinit var administradorPreferencias: PreferencesManager
    /**
     * These three category ids are read from preferences in onCreateView and then passed as
     * navigation arguments by the cards and links.
     */
    private var idGastronomia: Int = 0
    private var idBellezaYSalud: Int = 0
    private var idEducacion: Int = 0

    /**
     * Items of the page from the last SUCCESS result. actualizarLista reads it, including from
     * onClickButton before the next response arrives.
     */
    private var listadoBeneficios: List<NewBeneficioDomainModel> = emptyList()

    /**
     * Both sheets are kept so that onPause, onResume and handleError can dismiss them while they
     * are added.
     */
    private var modalSheetCategorias: CategoriasBottomSheet? = null
    private var modalSheetFiltros: FiltrosBottomSheet? = null
    private var isSearchTextExpanded = false

    /**
     * The page is 1-based. Every new search, filter change or clear sets it back to 1.
     */
    private var paginaActual = 1
    private var itemsPorPagina = 15
    /**
     * Recomputed on each successful load by ceiling division of the benefit count by
     * itemsPorPagina.
     */
    private var totalPaginas = 1
    private var isReintentarWithSearch: Boolean = false
    /**
     * Incremented on each retry tap. handleError compares it with 3 to choose which error layout
     * to show.
     */
    private var internalRetriesCount = 0
    /**
     * Cancelled on every text change, so only the latest qualifying text can start a query.
     */
    private var searchJob: Job? = null
    /**
     * Null means browse mode. When non-null, retry and paging call getBenefitsByQuery with it, and
     * the summary, info and stats layouts stay hidden.
     */
    private var searchTerm: String? = null

    //autoScroll
    private var currentIndex = 0
    /**
     * Set true by the carousel scroll listener in any non-idle state. When the next idle state
     * arrives with this true, the listener calls restartAutoScroll.
     */
    private var isUserScrolling = false
    /**
     * Both runnables check this before each step. Once it is true, a runnable stops reposting
     * itself.
     */
    private var scrollPaused = false
    /**
     * This interval also goes to CarouselIndicatorAdapter along with the item count.
     */
    private val autoScrollInterval: Long = 3000 // milisegundos
    /**
     * Bound to the main looper, so the posted runnables run on the UI thread and can touch views.
     */
    private var autoScrollHandler: Handler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null

    //filter
    private lateinit var filtrosAdapter: FiltrosAdapter

    /**
     * Converts an untyped payload by serialising it to JSON and parsing it back. Because the
     * function is inline with a reified T, the TypeToken carries the concrete element type at each
     * call site. A new Gson is built on every call.
     */
    private inline fun <reified T> fromJsonList(jsonList: List<Any>): List<T> {
        val gson = Gson()
        val json = gson.toJson(jsonList)
        val type: Type = object : TypeToken<List<T?>?>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * A tab opened afresh starts with no search text or filters: the hub keeps the earlier tab on
     * its back stack, so that tab's onDestroy has not cleared the shared view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before clearSearchAndFilters, which calls into this view model.
        viewModel = ViewModelExtensions.provideSolvalorHomeViewModel(this)
        clearSearchAndFilters()
    }

    /** Clears the view model's search text and commune, region and category filters. */
    private fun clearSearchAndFilters() {
        viewModel.clearCurrentSearchText()
        viewModel.clearCommuneFilter()
        viewModel.clearRegionFilter()
        viewModel.clearCategoryFilter()
    }

    /**
     * Builds the views and the adapters and attaches every listener. It loads no data itself:
     * loading starts when onViewCreated calls initConfig and registers the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = NewBeneficiosHomeBinding.inflate(inflater, container, false)
        administradorPreferencias = PreferencesManager(requireContext())
        // This bold typeface is handed to configureToolbar in onViewCreated.
        typefaceBold = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")

        pagerAdapter = ItemListAdapter()
        idGastronomia = administradorPreferencias.getIntPreference("IdCategoriaGastronomia")
        idEducacion = administradorPreferencias.getIntPreference("IdCategoriaEducacion")
        idBellezaYSalud = administradorPreferencias.getIntPreference("IdSubcategoriaBellezaYSalud")

        // An item click opens the coupon detail. The second callback opens the subcategories of
        // idGastronomia under the all-offers title.
        beneficiosDestacadosSolvalorAdapter = BenefitsAdapter(requireContext(),
            { idBeneficio -> redirectToCoupon(idBeneficio) },
            { redirectTo(idGastronomia, requireActivity().getString(R.string.todas_las_ofertas)) })

        // The three callbacks are: send an analytics event for a brand, open a highlight link, and
        // redirect a news section through NewsUtil.
        beneficiosDestacadosContentfulAdapter = BeneficiosAdapter(requireContext(),
            { marca -> MarcasUtil.sendEvent(marca, requireContext(), false) },
            { webview, url, meta ->
                val paramStrings = this@NewBeneficiosFragment.getParams(meta)
                // For example, url "base" with meta "nombre,email" and no cached email becomes
                // "base/?nombre=<cached name>&email=null".
                val resultArray = this@NewBeneficiosFragment.generateTargetUrl(url, paramStrings)

                // true opens SolvalorWebView with the built URL; otherwise the URL goes to
                // navigateIntentBase.
                if (webview) {
                    val intent = Intent(context, SolvalorWebView::class.java)
                    intent.putExtra("WEBVIEW_URL", resultArray)
                    context?.startActivity(intent)
                } else {
                    navigateIntentBase(resultArray)
                }
            },
            { section -> NewsUtil.redirectFromNews(this, section) });

        // A tapped benefit id goes straight to the coupon detail destination.
        beneficiosAdapter = FeaturedBenefitsAdapter(false, { idBeneficio ->
            redirectToCoupon(
                idBeneficio
            )
        })

        // A tap on a filter chip toggles that filter in the view model, redraws the chips from the
        // updated applied list, goes back to page 1 and reloads.
        filtrosAdapter = FiltrosAdapter({ filtroTO ->
            viewModel.handleFiltro(
                filtroTO.contenido as SolvalorSubcategoriaFiltro,
                filtroTO.tipo
            )
            val nuevaLista = viewModel.getFiltrosAplicados()
            this@NewBeneficiosFragment.filtrosAdapter.setListaFiltros(nuevaLista)
            if (filtroTO.tipo == FilterType.TEXTO) {
                // Clearing the box fires afterTextChanged with empty text. Because that text is
                // shorter than 3, the watcher only cancels searchJob and starts no query.
                binding.headerSection.searchLayout.editText?.text?.clear()
                this@NewBeneficiosFragment.searchTerm = null
            }
            this@NewBeneficiosFragment.paginaActual = 1
            viewModel.getData()
        })

        // A touch that starts anywhere in the scroll area removes focus from any other focused
        // view, such as the search box. Returning false lets the scroll view still handle the
        // gesture.
        binding.scrollContent.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val viewCurrent = requireActivity().currentFocus
                if (viewCurrent != null && viewCurrent != view) {
                    viewCurrent.clearFocus()
                }
            }
            false
        }

        // Underlined text link that behaves like the system back action.
        binding.actionsSection.tvVolverErrorReintentar.let { textView ->
            ContentTextFormatter.setUnderlinedTextRes(textView, R.string.go_back)
            textView.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Retries the page in paginaActual in the same mode that failed: a query when searchTerm
        // is set, otherwise the plain list.
        binding.actionsSection.retryButton.setOnClickListener {
            startShimmers()
            internalRetriesCount++
            if (this@NewBeneficiosFragment.searchTerm == null) {
                viewModel.getData(paginaActual)
            } else {
                viewModel.getBenefitsByQuery(paginaActual, this@NewBeneficiosFragment.searchTerm!!)
            }
        }

        binding.toolbarSection.homeButton.setOnClickListener {
            navigateBackToHome()
        }

        // Underlined link that scrolls back to the top and logs BENEFICIOS_IR_ARRIBA.
        binding.relatedSection.labelFour.let { textView ->
            ContentTextFormatter.setUnderlinedTextRes(textView, R.string.go_up)
            textView.setOnClickListener {
                binding.scrollContent.smoothScrollTo(0, 0)
                MarcasUtil.sendEvent("BENEFICIOS_IR_ARRIBA", textView.context, false)
            }
        }

        binding.tvVerMasDestacados.setOnClickListener {
            redirectTo(
                idGastronomia,
                requireActivity().getString(R.string.todas_las_ofertas)
            )
        }

        // Opens the content list with the literal first argument, the classes subcategory label
        // and idEducacion, then logs the workshops button.
        binding.promoCard.setOnClickListener {
            val subcategoria: String =
                requireActivity().getString(R.string.beneficios_tab_subcategoria_clases)
            val action =
                NewBeneficiosFragmentDirections.actionNewBeneficiosFragmentToListadoContenidosFragment(
                    2,
                    subcategoria,
                    idEducacion
                )
            findNavController().navigate(action)
            MarcasUtil.sendSingleParamEvent(
                "BTN_BENEFICIOS_CLASES",
                "nombre_boton",
                "workshops",
                context,
                false
            )
        }

        // The same content-list navigation as promoCard, but with idBellezaYSalud, the wellness
        // label and the wellness button name.
        binding.offerCard.setOnClickListener {
            val subcategoria: String = requireActivity().getString(R.string.wellness_y_beauty)
            val action =
                NewBeneficiosFragmentDirections.actionNewBeneficiosFragmentToListadoContenidosFragment(
                    1,
                    subcategoria,
                    idBellezaYSalud
                )
            findNavController().navigate(action)
            MarcasUtil.sendSingleParamEvent(
                "BTN_BENEFICIOS_CLASES",
                "nombre_boton",
                "wellness",
                context,
                false
            )
        }

        //Search back btn
        binding.searchBackButton.setOnClickListener {
            // Leaves search mode: it clears the text, drops the stored search text, returns to
            // page 1, and re-reads the applied filters so the chips match before reloading.
            binding.headerSection.searchLayout.editText?.text?.clear()
            viewModel.clearCurrentSearchText()
            this@NewBeneficiosFragment.paginaActual = 1
            this@NewBeneficiosFragment.searchTerm = null
            val nuevaLista = viewModel.getFiltrosAplicados()
            this@NewBeneficiosFragment.filtrosAdapter.setListaFiltros(nuevaLista)
            viewModel.getData()
        }

        binding.headerSection.searchInput.apply {
            // Passes the focus state and the two false flags, together with the three header
            // views, to handleSearchTextWidth.
            setOnFocusChangeListener { _, hasFocus ->
                handleSearchTextWidth(
                    hasFocus,
                    false,
                    false,
                    binding.llBuscadorTexto,
                    binding.cvBuscadorLocalizacion,
                    binding.tvFiltros
                )
            }
            hint = getString(R.string.search_hint)

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text: String = s.toString()
                    // Any earlier pending query is dropped, whether or not the new text is long
                    // enough to search.
                    searchJob?.cancel()
                    // The text is trimmed before it is measured: "  ab " has length 2 and starts
                    // nothing, while "cafe" starts a query.
                    if (text.trim().length >= 3) {
                        searchJob = lifecycleScope.launch {
                            if (text.trim().length >= 3) {
                                val currentSearchText = text.trim()
                                // Every new query starts at page 1. searchTerm is then set so that
                                // later paging and retry stay on this query.
                                viewModel.getBenefitsByQuery(1, currentSearchText)
                                searchTerm = currentSearchText
                                paginaActual = 1
                                // Blanks the range label, hides both arrows and empties the
                                // page-button row until the query result rebuilds them.
                                binding.relatedSection.apply {
                                    labelOne.setText("")
                                    iconLeft.visibility = View.GONE
                                    iconRight.visibility = View.GONE
                                    row.apply {
                                        removeAllViews()
                                    }
                                }
                                // Stores the trimmed text in the view model as its current search
                                // text.
                                viewModel.setCurrentSearchText(text.trim())
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.headerSection.searchLayout.setEndIconOnClickListener {
            // Does nothing when the box is already empty.
            if (!binding.headerSection.searchLayout.editText?.text.isNullOrEmpty()) {
                binding.headerSection.searchLayout.editText?.text?.clear()
                this@NewBeneficiosFragment.paginaActual = 1
                this@NewBeneficiosFragment.searchTerm = null
                // When the view model still holds a search text, the text filter built from it is
                // passed to handleFiltro before the chips are redrawn.
                if (viewModel.getCurrentSearchText() != null) {
                    val filtroTexto = viewModel.createFiltroTexto()
                    viewModel.handleFiltro(filtroTexto.contenido as SolvalorSubcategoriaFiltro, filtroTexto.tipo)
                }
                val nuevaLista = viewModel.getFiltrosAplicados()
                this@NewBeneficiosFragment.filtrosAdapter.setListaFiltros(nuevaLista)
                viewModel.getData()
            }
        }

        // Opens the location and category filter sheet from the cached LiveData values. A missing
        // localizations value gives null, and a missing category list gives an empty list.
        binding.cvBuscadorLocalizacion.setOnClickListener {
            val localizationsResponse = viewModel.localizations.value
            val localizaciones: LocalizationsResponse? =
                localizationsResponse?.payload
            val cachedListadoCategorias = viewModel.listadoCategorias.value
            val listTO: List<ContentTO> =
                cachedListadoCategorias?.payload ?: emptyList<ContentTO>()
            // On apply, it goes to page 1, redraws the chips and reloads. It then navigates to the
            // filter results, wrapping each non-null choice as SolvalorSubcategoriaFiltro with 0
            // as its third value; a null choice is passed as null.
            val modalBottomSheet = FiltrosBottomSheet(
                localizaciones,
                listTO,
                aplicarFiltros = { categoria, region, comuna ->
                    this@NewBeneficiosFragment.paginaActual = 1
                    this@NewBeneficiosFragment.filtrosAdapter.setListaFiltros(viewModel.getFiltrosAplicados())
                    viewModel.getData()
                    findNavController().navigate(
                        NewBeneficiosFragmentDirections.actionNewBeneficiosFragmentToResultadosFiltros(
                            categoria?.let { SolvalorSubcategoriaFiltro(it.id.toInt(), it.name, 0) },
                            region?.let { SolvalorSubcategoriaFiltro(it.id, it.nombre, 0) },
                            comuna?.let { SolvalorSubcategoriaFiltro(it.id, it.nombre, 0) }))
                }
            )
            // Kept so that the lifecycle callbacks and handleError can dismiss it.
            modalSheetFiltros = modalBottomSheet
            modalBottomSheet.show(getChildFragmentManager(), "ModalBottomSheetFiltros")
        }

        return binding.root
    }

    //Add animationes for fragment
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        super.onCreateAnimation(transit, enter, nextAnim)
        return if (enter) AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        else AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
    }

    /**
     * Resets the view model's search and filter state when the fragment goes away, then redraws
     * the chips from the cleared list.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearSearchAndFilters()
        this@NewBeneficiosFragment.searchTerm = null
        val nuevaLista = viewModel.getFiltrosAplicados()
        this@NewBeneficiosFragment.filtrosAdapter.setListaFiltros(nuevaLista)
    }

    /**
     * Stops the carousel runnable before the view is torn down, because the runnable scrolls
     * binding.rvDestacados and updates the indicator.
     */
    override fun onDestroyView() {
        scrollPaused = true
        stopAutoScroll()
        super.onDestroyView()
    }

    /*
    * To remove all modals if the user navigates to other fragment
    * */
    override fun onPause() {
        super.onPause()
        modalSheetCategorias?.let {
            if (it.isAdded) it.dismiss()
        }
        modalSheetFiltros?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    /*
    * To remove all modals if the user navigates to other acitivity
    * */
    override fun onResume() {
        super.onResume()
        modalSheetCategorias?.let {
            if (it.isAdded) it.dismiss()
        }
        modalSheetFiltros?.let {
            if (it.isAdded) it.dismiss()
        }
        // Reports BENEFICIOS as the current screen on every resume.
        ActivityConfigurator.setCurrentScreen(requireActivity(), "BENEFICIOS")
    }

    /**
     * Order matters here: the toolbar and survey setup come first, then initConfig, and only then
     * are the observers registered against viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActivityConfigurator.configureToolbar(
            1,
            activity,
            typefaceBold,
            requireContext().getString(R.string.welcome)
        )

        this@NewBeneficiosFragment.qualtricsBeneficios()

        viewModel.initConfig(requireContext())
        initDataObservers()
    }

    /***** Observers section */
    private fun initDataObservers() {
        getAllBeneficios()
        getCategorias()
        getBeneficiosDestacados()
    }

    /**
     * Draws the benefits list, its headings and the pager from allBeneficios. result.state!!
     * throws if a result arrives without a state.
     */
    private fun getAllBeneficios() {
        val beneficiosState = viewModel.allBeneficios
        beneficiosState.observe(viewLifecycleOwner) { result ->
            when (result.state!!) {
                ResultStatus.LOADING -> {
                    // With no payload yet (first load) it runs the full-screen shimmer. With an
                    // earlier payload it shimmers only the list area, so the rest stays on screen.
                    if (result.payload == null) {
                        startShimmers()
                    } else {
                        startBeneficiosShimmers()
                    }
                }

                ResultStatus.SUCCESS -> {
                    // A missing count is read as 0 for the page maths and the headings.
                    val cantidadBeneficios =
                        viewModel.cantidadBeneficios.value ?: 0
                    stopShimmers()
                    stopBeneficiosShimmers()
                    listadoBeneficios =
                        (result.payload as List<NewBeneficioDomainModel>?) ?: emptyList()
                    // The summary, info and stats blocks show only in browse mode, not in search
                    // results.
                    binding.summaryLayout.visibility =
                        if (this@NewBeneficiosFragment.searchTerm == null) View.VISIBLE else View.GONE
                    binding.infoLayout.visibility =
                        if (this@NewBeneficiosFragment.searchTerm == null) View.VISIBLE else View.GONE
                    binding.statsLayout.visibility =
                        if (this@NewBeneficiosFragment.searchTerm == null) View.VISIBLE else View.GONE

                    val cantidadBeneficios2 = viewModel.cantidadBeneficios.value
                    // Only a count of exactly 0 shows mediaLayout and hides the footer and rating.
                    // A null count falls through to the normal branch.
                    if (cantidadBeneficios2 != null && cantidadBeneficios2 == 0) {
                        binding.footerLayout.visibility = View.GONE
                        binding.ratingLayout.visibility = View.GONE
                        binding.mediaLayout.visibility = View.VISIBLE
                    } else {
                        binding.mediaLayout.visibility = View.GONE
                        binding.footerLayout.visibility = View.VISIBLE
                        binding.ratingLayout.visibility = View.VISIBLE
                        binding.recommendList.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = beneficiosAdapter
                        }
                        binding.questionList.apply {
                            layoutManager =
                                FlexboxLayoutManager(context, FlexDirection.ROW)
                            adapter = filtrosAdapter
                        }
                        // Ceiling division: 31 benefits gives (31 + 14) / 15 = 3 pages, and 30
                        // gives 44 / 15 = 2.
                        totalPaginas = (cantidadBeneficios + itemsPorPagina - 1) / itemsPorPagina // Calcular el total de páginas
                        // The heading uses the search-results string in search mode and the
                        // total-benefits string otherwise, both formatted with the count.
                        binding.oldPriceText.setText(
                            if (searchTerm == null) requireActivity().getString(
                                R.string.cantidad_beneficios,
                                cantidadBeneficios
                            )
                            else requireActivity().getString(
                                R.string.search_benefits,
                                cantidadBeneficios
                            )
                        )
                        binding.relatedSection.labelThree.setText(cantidadBeneficios.toString())
                        // iconRight moves back one page. Its colour shows whether a previous page
                        // exists, and the click is ignored on page 1.
                        binding.relatedSection.iconRight.apply {
                            setPagerIconColor(this,
                                this@NewBeneficiosFragment.paginaActual > 1
                            )
                            setOnClickListener {
                                if (this@NewBeneficiosFragment.paginaActual > 1) {
                                    this@NewBeneficiosFragment.paginaActual--
                                    this@NewBeneficiosFragment.onClickButton()
                                }
                            }
                        }
                        // iconLeft moves forward one page. It is enabled and coloured only while
                        // paginaActual is below totalPaginas.
                        binding.relatedSection.iconLeft.apply {
                            isEnabled = this@NewBeneficiosFragment.paginaActual < totalPaginas
                            setPagerIconColor(this, isEnabled)
                            setOnClickListener {
                                if (this@NewBeneficiosFragment.paginaActual < totalPaginas) {
                                    this@NewBeneficiosFragment.paginaActual++
                                    this@NewBeneficiosFragment.onClickButton()
                                }
                            }
                        }
                        binding.headerSection.searchLayout.isEnabled = true
                        actualizarLista()
                        actualizarBotonesPaginacion()
                        MarcasUtil.sendEvent("BENEFICIOS_ONLOAD", context, false)
                    }
                }

                ResultStatus.ERROR -> {
                    // The error payload is cast to a list, and handleError records whether it was
                    // null or empty.
                    handleError(result.payload as List<NewBeneficioDomainModel>?)
                }
            }
        }
    }

    /**
     * Draws the highlights strip from beneficiosDestacadosState. Only a true
     * isContentfulHighlights selects the paged carousel with indicator and auto-scroll. Any other
     * value shows a plain horizontal Solvalor list.
     */
    private fun getBeneficiosDestacados() {
        val beneficiosDestacadosState = viewModel.beneficiosDestacadosState
        beneficiosDestacadosState.observe(viewLifecycleOwner) { result ->
            when (result.state!!) {
                ResultStatus.SUCCESS -> {
                    val isContentfulHighlights = viewModel.isContentfulHighlights.value

                    // A false or null flag falls through to the Solvalor highlights branch.
                    if (isContentfulHighlights == true) {
                        // Converts the untyped payload into highlight models through the JSON
                        // round trip in fromJsonList.
                        val payload: List<ContentfulHighlightsResponse> =
                            fromJsonList(result.payload as List<Any>)
                        // Actualiza la lista de beneficios destacados
                        beneficiosDestacadosContentfulAdapter.actualizarListado(payload)
                        // Configuración de RecyclerView
                        val reviewRecyclerView = binding.rvDestacados
                        // A new snap helper is created on each success, but it is attached only
                        // when the list has no fling listener. attachToRecyclerView throws if a
                        // different OnFlingListener is already set.
                        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
                        if (reviewRecyclerView.onFlingListener == null) {
                            snapHelper.attachToRecyclerView(reviewRecyclerView)
                        }
                        reviewRecyclerView.layoutManager =
                            LinearLayoutManager(
                                reviewRecyclerView.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        reviewRecyclerView.adapter = beneficiosDestacadosContentfulAdapter

                        // Verifica si hay más de un elemento
                        if (payload.size > 1) {
                            newSliderDestacadosContentfulAdapter = CarouselIndicatorAdapter(
                                payload.size,
                                autoScrollInterval
                            )
                            binding.similarList.layoutManager =
                                LinearLayoutManager(
                                    reviewRecyclerView.context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            binding.similarList.adapter = newSliderDestacadosContentfulAdapter
                            // Listener para sincronizar cambios de scroll con el indicador
                            reviewRecyclerView.addOnScrollListener(object :
                                RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                    recyclerView: RecyclerView,
                                    newState: Int,
                                ) {
                                    // When scrolling settles, the snapped item's position becomes
                                    // currentIndex and the selected indicator, so auto-scroll
                                    // carries on from where the user stopped.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        val layoutManager =
                                            recyclerView.layoutManager as LinearLayoutManager
                                        val centerView =
                                            snapHelper.findSnapView(layoutManager)
                                        // Assumes the snap helper finds a view once the list is
                                        // idle; a null view would throw here.
                                        currentIndex =
                                            layoutManager.getPosition(centerView!!)
                                        newSliderDestacadosContentfulAdapter.selectedPosition = currentIndex

                                        // Reinicia el autoscroll si la interacción fue manual
                                        if (isUserScrolling) {
                                            restartAutoScroll()
                                        }
                                        isUserScrolling = false
                                    } else {
                                        // Any drag or settle pauses the timer, so the runnable
                                        // does not fight the gesture.
                                        isUserScrolling = true
                                        pauseAutoScroll()
                                    }
                                }
                            })

                            // Iniciar el Autoscroll si hay más de un elemento
                            startAutoScroll(binding.rvDestacados, payload.size)
                        }

                    } else {
                        // In the Solvalor branch the payload is read as benefit models. A click on
                        // one opens its coupon detail.
                        val payload: List<BenefitTO> = fromJsonList(result.payload as List<Any>)
                        binding.rvDestacados.apply {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            adapter = beneficiosDestacadosSolvalorAdapter
                        }
                        beneficiosDestacadosSolvalorAdapter.actualizarBeneficios(payload)
                        // The "more highlights" link appears only with more than 5 Solvalor
                        // highlights.
                        if (payload.size > 5) {
                            binding.tvVerMasDestacados.visibility = View.VISIBLE
                            ContentTextFormatter.setUnderlinedTextRes(binding.tvVerMasDestacados, R.string.mas_beneficios_destacados)
                        } else {
                            binding.tvVerMasDestacados.visibility = View.GONE
                        }
                    }
                }
                // Called with no payload, so isReintentarWithSearch becomes true.
                ResultStatus.ERROR -> handleError()
                else -> {
                    Unit
                }
            }
        }
    }

    /**
     * Draws the categories row from listadoCategorias. A null payload gives an empty row.
     */
    private fun getCategorias() {
        val state = viewModel.listadoCategorias
        state.observe(viewLifecycleOwner) { result ->
            when (result.state!!) {
                ResultStatus.SUCCESS -> {
                    val listado: List<ContentTO> = result.payload ?: emptyList<ContentTO>()
                    stopShimmers()
                    binding.galleryList.apply {
                        visibility = View.VISIBLE
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = CategoriasAdapter(
                            listado,
                            false,
                            getCategoriaSelected = { categoria: ContentTO ->
                                val position = listado.indexOf(categoria)
                                val smoothScroller: RecyclerView.SmoothScroller =
                                    object : LinearSmoothScroller(requireContext()) {
                                        override fun getHorizontalSnapPreference(): Int {
                                            return SNAP_TO_START
                                        }
                                    }
                                smoothScroller.setTargetPosition(position)
                                this@apply.layoutManager?.startSmoothScroll(
                                    smoothScroller
                                )
                                redirectTo(
                                    listado[position].id.toInt(),
                                    listado[position].name
                                )
                            },
                            verMasOnClick = {
                                val cachedListadoCategorias =
                                    viewModel.listadoCategorias.value
                                val listadoCategorias =
                                    cachedListadoCategorias?.payload as List<ContentTO>
                                modalSheetCategorias =
                                    CategoriasBottomSheet(listadoCategorias) { redirectTo(it.id.toInt(), it.name) }
                                modalSheetCategorias!!.show(
                                    getChildFragmentManager(),
                                    CategoriasBottomSheet.TAG
                                )
                            }
                        )
                    }
                }
                ResultStatus.ERROR -> handleError()
                else -> {
                    Unit
                }
            }
        }
    }

    /***** Carrousel Section */
    private fun startAutoScroll(recyclerView: RecyclerView, itemCount: Int) {
        // Clears any earlier chain first, so only one runnable is ever queued.
        stopAutoScroll() // Evitar múltiples ejecuciones paralelas
        scrollPaused = false
        autoScrollRunnable = object : Runnable {
            override fun run() {
                if (!scrollPaused) {
                    if (currentIndex >= itemCount) {
                        currentIndex = 0
                    }
                    recyclerView.smoothScrollToPosition(currentIndex)
                    newSliderDestacadosContentfulAdapter.selectedPosition = currentIndex
                    currentIndex++
                    autoScrollHandler.postDelayed(this, autoScrollInterval)
                }
            }
        }
        // The first step runs synchronously on the calling thread, and later steps come from the
        // handler.
        autoScrollRunnable!!.run()
    }

    /**
     * Removes only the queued callbacks. The runnable stays assigned, so pauseAutoScroll can still
     * refer to it.
     */
    private fun stopAutoScroll() {
        autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
    }

    /**
     * Sets the flag as well as removing callbacks, so a step already running does not repost. It
     * relies on startAutoScroll having assigned the runnable.
     */
    private fun pauseAutoScroll() {
        scrollPaused = true
        autoScrollHandler.removeCallbacks(autoScrollRunnable!!)
    }

    /**
     * Works like startAutoScroll, but wraps at the highlights adapter's current itemCount and
     * scrolls binding.rvDestacados directly, continuing from the currentIndex the scroll listener
     * set.
     */
    private fun restartAutoScroll() {
        stopAutoScroll() // Detener el runnable actual
        scrollPaused = false
        autoScrollRunnable = object : Runnable {
            override fun run() {
                if (!scrollPaused) {
                    if (currentIndex >= beneficiosDestacadosContentfulAdapter.itemCount) {
                        currentIndex = 0 // Reinicia al primer elemento
                    }
                    binding.rvDestacados.smoothScrollToPosition(currentIndex)
                    newSliderDestacadosContentfulAdapter.selectedPosition = currentIndex
                    currentIndex++
                    autoScrollHandler.postDelayed(this, autoScrollInterval)
                }
            }
        }
        autoScrollRunnable!!.run()
    }

    /** Listados Section */
    private fun actualizarBotonesPaginacion() {
        val context: Context = binding.root.context
        binding.relatedSection.row.apply {
            removeAllViews()
        }
        for (paginaVisible in obtenerPaginasVisibles()) {
            if (paginaVisible == -1) {
                val tvEllipsis = TextView(context)
                tvEllipsis.text = "..."
                binding.relatedSection.row.addView(tvEllipsis)
            } else {
                val btnPagina = crearBoton("$paginaVisible", paginaVisible)
                if (paginaVisible == paginaActual) {
                    btnPagina.apply {
                        setBackgroundResource(R.drawable.list_page_btn_selected)
                        setTextColor(ContextCompat.getColor(context, R.color.c_FFFFFF))
                    }
                }
                binding.relatedSection.row.addView(btnPagina)
            }
        }
    }

    /**
     * Returns page numbers with -1 marking a gap. With 10 pages: page 2 gives 1,2,3,4,-1,10; page
     * 5 gives 1,-1,4,5,6,-1,10; page 7 or later gives 1,-1,7,8,9,10. Four pages or fewer are all
     * listed.
     */
    private fun obtenerPaginasVisibles(): List<Int> {
        val paginasVisibles = ArrayList<Int>()
        if (totalPaginas <= 4) {
            paginasVisibles.addAll(1..totalPaginas)
        } else if (paginaActual >= totalPaginas - 3) {
            paginasVisibles.add(1)
            paginasVisibles.add(-1)
            paginasVisibles.addAll((totalPaginas - 3)..totalPaginas)
        } else if (paginaActual > 3) {
            paginasVisibles.add(1)
            paginasVisibles.add(-1)
            paginasVisibles.addAll((paginaActual - 1)..(paginaActual + 1))
            paginasVisibles.add(-1)
            paginasVisibles.add(totalPaginas)
        } else {
            paginasVisibles.addAll(1..4)
            paginasVisibles.add(-1)
            paginasVisibles.add(totalPaginas)
        }
        return paginasVisibles
    }

    /**
     * A square button of dpToPx(36) with a transparent background and black text. A click jumps
     * straight to page.
     */
    private fun crearBoton(text: String, page: Int): Button {
        val button = Button(context)
        button.setText(text)
        button.layoutParams = ViewGroup.LayoutParams(dpToPx(36), dpToPx(36))
        button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        button.setTextColor((button.context.getColor(R.color.c_000000)))
        button.setOnClickListener {
            paginaActual = page
            this@NewBeneficiosFragment.onClickButton()
        }
        return button
    }

    // Recarga la página seleccionada y actualiza los controles de paginación
    private fun onClickButton() {
        // The shimmer hides the list blocks until the requested page arrives through the
        // allBeneficios observer.
        startBeneficiosShimmers()
        if (this@NewBeneficiosFragment.searchTerm != null) {
            viewModel.getBenefitsByQuery(paginaActual, this@NewBeneficiosFragment.searchTerm!!)
        } else {
            viewModel.getData(paginaActual)
        }
        // These refreshes run before the response, using the previous listadoBeneficios and
        // totalPaginas. The SUCCESS branch redraws them once the new page is loaded.
        actualizarLista()
        actualizarBotonesPaginacion()
        binding.relatedSection.iconRight.apply {
            isEnabled = paginaActual > 1
            setPagerIconColor(this, paginaActual > 1)
        }
        binding.relatedSection.iconLeft.apply {
            isEnabled = paginaActual < totalPaginas
            setPagerIconColor(this, paginaActual < totalPaginas)
        }
        binding.scrollContent.smoothScrollTo(0, 0)
    }

    /**
     * Works out the shown range. On page 3 indexInicial is 30, so the label starts at 31. With 7
     * items and a count of 37, indexFinal is min(37, 37) = 37. A null count leaves indexFinal
     * null, so the label reads null.
     */
    private fun actualizarLista() {
        val indexInicial = (paginaActual - 1) * itemsPorPagina
        val cantidadBeneficios = viewModel.cantidadBeneficios.value
        val indexFinal = cantidadBeneficios?.let { min(listadoBeneficios.size + indexInicial, it) };
        binding.relatedSection.apply {
            labelTwo.setText(requireContext().getString(R.string.ord_beneficios, (indexInicial + 1)))
            labelOne.setText(("$indexFinal"))
            pagerAdapter.actualizarLista(listadoBeneficios)
        }
        beneficiosAdapter.actualizarListado(listadoBeneficios)
    }

    /***** Filter Section */
    private fun generateTargetUrl(url: String, meta: String?): String {
        val finalUrl = if (url.last() != '/') "$url/" else url
        val query = "$finalUrl?$meta"
        return query.replace(" ", "")
    }

    /**
     * Turns a comma list of field names into an ampersand-joined query from the cached client
     * data. Each unknown name or empty field gives "null". The map keeps first-seen order, and a
     * repeated name ends up as a single entry. A null meta returns an empty string.
     */
    private fun getParams(meta: String?): String {
        val paramList = meta?.split(",")
        val resultArray = mutableMapOf<String, String>()
        val datosWomv =
            CacheWomUtil.getCachedData(requireContext(), "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        paramList?.forEach { param ->
            val dataClient: String
            when (param) {
                "idSuscriptor" -> dataClient = getParam(datosWomv?.idSuscriptor)
                "nombre" -> dataClient = getParam(datosWomv?.nombreCliente)
                "email" -> dataClient = getParam(datosWomv?.emailCliente)
                "segmento" -> dataClient = getParam(datosWomv?.tipoSegmento)
                else -> dataClient = getParam(null)
            }
            resultArray[param] = dataClient
        }
        return resultArray.entries.joinToString("&") { (key, value) ->
            "${key}=${value}"
        }
    }

    /**
     * Null and empty values both become the literal text "null".
     */
    private fun getParam(param: String?): String {
        return if (param.isNullOrEmpty()) "null" else param
    }

    /**
     * Opens the subcategories screen for the given category id with subculture as its title
     * argument.
     */
    private fun redirectTo(IdCategoria: Int, subculture: String) {
        val action =
            NewBeneficiosFragmentDirections.actionNewBeneficiosFragmentToNewSubcategoriasFragment(
                IdCategoria,
                subculture
            )
        findNavController().navigate(action)
    }

    private fun redirectToCoupon(couponId: Int) {
        val action =
            NewBeneficiosFragmentDirections.actionNewBeneficiosFragmentToNewBeneficiosDetailFragment(
                couponId
            )
        findNavController().navigate(action)
    }

    /**
     * Loading state for the list area only: it hides the summary, stats, info and rating blocks
     * and shows the rowSeven placeholder.
     */
    private fun startBeneficiosShimmers() {
        binding.apply {
            summaryLayout.visibility = View.GONE
            statsLayout.visibility = View.GONE
            infoLayout.visibility = View.GONE
            ratingLayout.visibility = View.GONE
            rowSeven.visibility = View.VISIBLE
        }
    }

    /**
     * Full-screen loading: it hides both error rows and the banner, shows both placeholders,
     * starts the shimmer, and also applies the list-only state.
     */
    private fun startShimmers() {
        binding.apply {
            rowThree.visibility = View.GONE
            rowFour.visibility = View.GONE
            bannerLayout.visibility = View.GONE
            rowSix.visibility = View.VISIBLE
            rowSeven.visibility = View.VISIBLE
            loadingShimmer.startShimmer()
        }
        this@NewBeneficiosFragment.startBeneficiosShimmers()
    }

    /**
     * Undoes startBeneficiosShimmers for the rating block and the placeholder only. The summary
     * blocks are restored by the SUCCESS branch.
     */
    private fun stopBeneficiosShimmers() {
        binding.apply {
            ratingLayout.visibility = View.VISIBLE
            rowSeven.visibility = View.GONE
        }
    }

    /**
     * Hides every placeholder and both error rows, shows the banner again and stops the shimmer
     * animation.
     */
    private fun stopShimmers() {
        binding.apply {
            rowThree.visibility = View.GONE
            rowFour.visibility = View.GONE
            rowSix.visibility = View.GONE
            rowSeven.visibility = View.GONE
            binding.bannerLayout.visibility = View.VISIBLE
            loadingShimmer.stopShimmer()
        }
        this@NewBeneficiosFragment.stopBeneficiosShimmers()
    }

    /**
     * Closes any open sheet, then shows an error row. While fewer than 3 retries have been made,
     * rowFour shows with the service-error event; from the third retry on, rowThree shows with the
     * server-error event.
     */
    private fun handleError(payload: List<NewBeneficioDomainModel>? = null) {
        modalSheetCategorias?.let {
            if (it.isAdded) it.dismiss()
        }
        modalSheetFiltros?.let {
            if (it.isAdded) it.dismiss()
        }
        //Set error for do request with search term or no.
        this.isReintentarWithSearch = payload.isNullOrEmpty()

        binding.bannerLayout.visibility = View.GONE
        binding.rowSix.visibility = View.GONE
        binding.rowSeven.visibility = View.GONE
        if (internalRetriesCount < 3) {
            binding.rowThree.visibility = View.GONE
            binding.rowFour.visibility = View.VISIBLE
            MarcasUtil.sendEvent("BENEFICIOS_ERROR_SERVICIO", context, false)
        } else {
            MarcasUtil.sendEvent("BENEFICIO_ERROR_SERVIDOR", context, false)
            binding.rowThree.visibility = View.VISIBLE
            binding.rowFour.visibility = View.GONE
        }
    }


    /**
     * Loads client data on the IO dispatcher inside a liveData builder that runs in the view
     * model's scope. Only a SUCCESS result schedules the survey, under the SWITCH_BENEFICIOS key;
     * a null response and any other state do nothing.
     */
    private fun qualtricsBeneficios() {
        // The context is read once on the main thread, and the IO block captures it.
        val context = context
        val liveDataQualtrics = liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ClientDataHelper.getClientData(context))
        }
        liveDataQualtrics.observe(viewLifecycleOwner) { apiResponse ->
            apiResponse?.let {
                when (it.state) {
                    ResultStatus.SUCCESS -> {
                        val switchKey = NavigationKeys.SWITCH_BENEFICIOS
                        QualtricsSurveyTarget.scheduleSurvey(
                            requireContext(),
                            switchKey,
                            it.payload
                        )
                    }

                    else -> {}
                }
            }
        }
    }

}
