/*
 * Shows the list of benefits that match a category, region, commune and free-text search, with a
 * row of removable filter chips, a filter bottom sheet, numbered pagination, loading shimmers and
 * an error state with retry. The selected filters live both in this fragment's fields and in the
 * shared BeneficiosViewModel: the fields feed every getBeneficiosByFiltros call, and the view
 * model's applied filters feed the chip adapter. Each change to the filters, the search or the
 * page sends a new request. The LiveData observer set up in dataObserver then moves the screen
 * between loading, success and error. onCreateView must run before onViewCreated, because it
 * creates the adapters, the binding and the typeface that later steps read.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import app.analytics.MarcasUtil
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefits.BenefitListResponse
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import cl.wom.bondabeneficios.beneficios.ui.adapter.FiltrosAdapter
import cl.wom.bondabeneficios.core.general.extension.handleBackButton
import cl.wom.bondabeneficios.core.general.extension.provideSolvalorHomeViewModel
import cl.wom.bondabeneficios.core.ui.adapter.FeaturedBenefitsAdapter
import cl.wom.bondabeneficios.core.ui.adapter.ItemListAdapter
import cl.wom.bondabeneficios.home.ui.components.FiltrosBottomSheet
import cl.wom.bondabeneficios.home.ui.viewmodel.BeneficiosViewModel
import cl.wom.core.fragment.WomBaseFragment
import app.common.ResultStatus
import app.binding.FragmentNewBeneficiosResultadosFiltrosBinding
import app.filters.FilterType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.domain.model.LocalizationsResponse
import app.domain.model.NewBeneficioDomainModel
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes
import formatters.setUnderlinedTextRes
import app.billing.ActivityConfigurator

class NewBeneficiosResultadosFiltros : WomBaseFragment() {

    /**
     * Incremented on each retry tap and never reset in this class; handleError switches to the
     * server-error layout once it reaches 3.
     */
    private var internalRetriesCount = 0
    /**
     * Recomputed on every SUCCESS by ceiling division of the total count; it becomes 0 when there
     * are no results.
     */
    private var totalPaginas = 1
    /**
     * Used only here, to derive page counts and the "from" and "to" labels.
     */
    private var itemsPorPagina = 15
    /**
     * 1-based and internal, so code outside this class can reset or read it; reset to 1 before
     * every request that changes the filters or the search.
     */
    internal var paginaActual = 1
    private var cantidadBeneficios = 0
    /**
     * Holds the benefits of the page from the last SUCCESS; the adapters and range labels are
     * drawn from it.
     */
    private var listadoBeneficios = emptyList<NewBeneficioDomainModel>()

    /**
     * Set only by calculateFiltersCount, so it is 0, 1 or 2; the search text is never counted.
     */
    private var filterCount = 0
    /**
     * Null rather than empty when no search applies, and passed as-is to each request.
     */
    internal var searchTerm: String? = null

    // Filters
    internal lateinit var filtrosAdapter: FiltrosAdapter

    private lateinit var binding: FragmentNewBeneficiosResultadosFiltrosBinding
    internal lateinit var viewmodel: BeneficiosViewModel
    private lateinit var typefaceBold: Typeface

    /**
     * Kept so that handleError can dismiss an open sheet; a new instance replaces it on each card
     * tap.
     */
    private var modalSheetFiltros: FiltrosBottomSheet? = null
    private lateinit var pagerAdapter: ItemListAdapter
    private lateinit var beneficiosAdapter: FeaturedBenefitsAdapter
    private val args by navArgs<NewBeneficiosResultadosFiltrosArgs>()
    /**
     * These three fields are what each request sends; they must be kept in step with the view
     * model's filters, which drive the chips.
     */
    internal var category: SolvalorSubcategoriaFiltro? = null
    internal var region: SolvalorSubcategoriaFiltro? = null
    internal var commune: SolvalorSubcategoriaFiltro? = null

    /**
     * Clears the filters and the search both here and in the view model, so a later visit starts
     * with only what its navigation arguments supply; the chip adapter is then given the now-empty
     * applied list.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewmodel.clearCurrentSearchText()
        viewmodel.clearCommuneFilter()
        viewmodel.clearRegionFilter()
        viewmodel.clearCategoryFilter()

        category = null
        region = null
        commune = null
        searchTerm = null

        filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
    }

    /**
     * The coroutine running the current debounced search; it is cancelled on each text change.
     */
    private var searchJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNewBeneficiosResultadosFiltrosBinding.inflate(inflater, container, false)
        // Must run before anything else uses viewmodel, including the adapters' callbacks and
        // onViewCreated.
        viewmodel = provideSolvalorHomeViewModel()
        typefaceBold =
            Typeface.createFromAsset(context?.assets, "fonts/CeraPro-Bold.ttf")

        pagerAdapter = ItemListAdapter()

        // Runs when a chip is removed. The view model first updates its filters from the chip's
        // content and type, and the chips are redrawn from the result. The matching local field is
        // then cleared, because requests are built from those fields rather than from the view
        // model.
        filtrosAdapter = FiltrosAdapter { filtro ->
            viewmodel.handleFiltro(filtro.contenido as SolvalorSubcategoriaFiltro, filtro.tipo)
            filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())

            when (filtro.tipo) {
                FilterType.TEXTO -> {
                    // Clearing the text fires afterTextChanged with an empty string, which cancels
                    // any pending debounced search without starting a new one.
                    binding.summaryBlock.searchLayout.editText?.text?.clear()
                    searchTerm = null
                }
                FilterType.REGION -> region = null
                FilterType.COMUNA -> commune = null
                FilterType.CATEGORIA -> category = null
                else -> {}
            }

            calculateFiltersCount()
            startBeneficiosShimmers()
            // A filter change always restarts at page 1, because the old page number may be past
            // the new total.
            paginaActual = 1
            viewmodel.getBeneficiosByFiltros(
                1,
                category?.id,
                region?.id,
                commune?.id,
                searchTerm,
                false
            )
        }

        // Tapping a benefit navigates to its detail screen with only its id.
        beneficiosAdapter =
            FeaturedBenefitsAdapter(false) { id ->
                val action =
                    NewBeneficiosResultadosFiltrosDirections.actionNewBeneficiosResultadosFiltrosToNewBeneficiosDetailFragment(
                        id
                    )
                findNavController().navigate(action)
            }

        binding.bottomSection.tvVolverErrorReintentar.setUnderlinedTextRes(StringRes.back_to_home)

        binding.bottomSection.tvVolverErrorReintentar.setOnClickListener {
            navigateBackToHome()
        }

        binding.topSection.homeButton.setOnClickListener {
            navigateBackToHome()
        }

        // Hides both error rows and shows the footer again, then asks for page 1 with the current
        // filters; each tap adds to internalRetriesCount.
        binding.bottomSection.retryButton.setOnClickListener {
            binding.ratingRow.visibility = View.GONE
            binding.priceRow.visibility = View.GONE
            binding.footerPanel.visibility = View.VISIBLE

            internalRetriesCount++
            paginaActual = 1

            viewmodel.getBeneficiosByFiltros(
                1,
                category?.id,
                region?.id,
                commune?.id,
                searchTerm,
                true
            )
        }

        // On any touch down inside the scroll view, focus is taken from whatever view holds it,
        // such as the search field.
        binding.scrollContent.setOnTouchListener { pView, mEvent ->
            if (mEvent.action == MotionEvent.ACTION_DOWN) {
                val currentFocus: View? = requireActivity().currentFocus
                if (currentFocus != null && currentFocus != pView) {
                    currentFocus.clearFocus()
                }
            }

            // Returning false leaves the event unconsumed, so scrolling and child clicks still
            // work.
            false
        }
        binding.summaryBlock.searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val hasFilters = filterCount > 0

                handleSearchTextWidth(
                    hasFocus,
                    hasFilters,
                    hasFilters,
                    binding.tagRow,
                    binding.cardView,
                    binding.descriptionText
                )
            }
        binding.summaryBlock.searchInput.hint = getString(StringRes.search_hint)

        binding.summaryBlock.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Nothing to do :)
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Nothing to do :)
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                // Every edit cancels the pending search, so only the last edit within 1 s is
                // searched.
                searchJob?.cancel()

                // Under 3 trimmed characters the pending search is still cancelled but nothing new
                // starts, so the results keep the last search. For example, deleting "zapa" down
                // to "za" leaves the "zap" results on screen.
                if (text.trim().length >= 3) {
                    // Launched in lifecycleScope, so the debounce is also cancelled when the
                    // fragment's lifecycle ends.
                    searchJob = lifecycleScope.launch {
                        SearchTextDebounce(this@NewBeneficiosResultadosFiltros, text, binding).search()
                    }
                }
            }
        })

        // Does nothing when the field is already empty. Otherwise it clears the text, drops the
        // search term and, if the view model still holds a search, removes the text chip through
        // handleFiltro before refetching page 1.
        binding.summaryBlock.searchLayout.setEndIconOnClickListener {
            if (binding.summaryBlock.searchLayout.editText?.text.isNullOrEmpty().not()) {
                binding.summaryBlock.searchLayout.editText?.text?.clear()
                paginaActual = 1
                searchTerm = null

                if (viewmodel.getCurrentSearchText() != null) {
                    // The text chip is built by the view model, so the chip removed matches the
                    // one it created.
                    val d = viewmodel.createFiltroTexto()

                    viewmodel.handleFiltro(d.contenido as SolvalorSubcategoriaFiltro, d.tipo)
                }

                filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())

                viewmodel.getBeneficiosByFiltros(
                    1,
                    category?.id,
                    region?.id,
                    commune?.id,
                    searchTerm,
                    false
                )
            }
        }

        binding.itemSection.labelFour.setUnderlinedTextRes(StringRes.go_to_top)
        // Scrolls to the top and logs an analytics event; the page is not changed.
        binding.itemSection.labelFour.setOnClickListener {
            binding.scrollContent.smoothScrollTo(0, 0)
            MarcasUtil.sendEvent(
                "BENEFICIOS_IR_ARRIBA",
                binding.itemSection.labelFour.context,
                false
            )
        }

        // Removes every filter and the search, both locally and in the view model, then reloads
        // page 1 with no filters at all.
        binding.actionButton.setOnClickListener {
            binding.summaryBlock.searchLayout.editText?.text?.clear()
            viewmodel.clearCurrentSearchText()
            viewmodel.clearCommuneFilter()
            viewmodel.clearRegionFilter()
            viewmodel.clearCategoryFilter()

            category = null
            region = null
            commune = null
            searchTerm = null
            filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())

            calculateFiltersCount()
            startBeneficiosShimmers()
            paginaActual = 1

            viewmodel.getBeneficiosByFiltros(
                1,
                category?.id,
                region?.id,
                commune?.id,
                searchTerm,
                false
            )
        }

        // The sheet is built from whatever localizations and categories the view model currently
        // holds. A missing payload gives null localizations and an empty category list. The
        // current selections are passed so that the sheet opens pre-selected.
        binding.cardView.setOnClickListener {
            val state = viewmodel.localizations.value
            val localizations = state?.payload
            val categoriesState = viewmodel.listadoCategorias.value
            val categorias = categoriesState?.payload ?: emptyList()

            modalSheetFiltros = FiltrosBottomSheet(
                localizations,
                categorias,
                region,
                commune,
                category,
                SelectedFiltersHandler(this),
                ClearFiltersHandler(this)
            )

            // The handlers receive this fragment, so choices made in the sheet come back to it.
            modalSheetFiltros?.show(childFragmentManager, "ModalBottomSheetFiltros")
        }

        handleBackButton()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs typefaceBold, which is loaded in onCreateView.
        ActivityConfigurator.configureActivity(
            4,
            activity,
            typefaceBold,
            context?.getString(StringRes.results_title)
        )

        // initFilters must come first, since calculateFiltersCount and the request read the fields
        // it fills; the observer is attached before the request so that its LOADING and result
        // states are seen.
        initFilters()
        calculateFiltersCount()
        dataObserver()
        paginaActual = 1

        viewmodel.getBeneficiosByFiltros(
            1,
            category?.id,
            region?.id,
            commune?.id,
            searchTerm,
            true
        )
    }

    /**
     * Calculate the total of "active" filters to show on the UI.
     */
    internal fun calculateFiltersCount() {
        // Category counts as one filter and region and commune together count as one more. For
        // example, a region and a commune with no category give 1, and adding a category gives 2.
        filterCount = 0

        if (category != null) {
            filterCount = 1
        }

        if (region != null || commune != null) {
            filterCount++
        }

        binding.footnoteText.apply {

            // The badge is hidden rather than showing 0.
            if (filterCount > 0) {
                visibility = View.VISIBLE
                text = "$filterCount"
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Seeds the filters from the navigation arguments. Only non-null arguments are copied into the
     * view model, so its existing values stay for the others; the search is the view model's, as
     * its chip is.
     */
    private fun initFilters() {
        // Navigation arguments overwrite the local fields even when null, so a filter missing from
        // the arguments is dropped here though it may stay in the view model.
        category = args.category
        region = args.region
        commune = args.commune
        // An empty search in the view model is treated as no search.
        searchTerm = viewmodel.getCurrentSearchText()?.ifEmpty { null }

        category?.let {
            viewmodel.setCategoryFilter(it)
        }

        region?.let {
            viewmodel.setRegionFilter(it)
        }

        commune?.let {
            viewmodel.setCommuneFilter(it)
        }

        // Needs filtrosAdapter, which is created in onCreateView.
        filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
    }

    /**
     * Dismisses the sheet only if it is attached, hides the footer and both shimmers, and picks
     * which error row to show.
     */
    private fun handleError() {
        modalSheetFiltros?.let { sheet ->
            if (sheet.isAdded) {
                sheet.dismiss()
            }
        }
        binding.footerPanel.visibility = View.GONE

        binding.shimmerPrimary.visibility = View.GONE
        binding.shimmerSecondary.visibility = View.GONE

        // With the counter at 0, 1 or 2, priceRow is shown and the general error event is sent;
        // from 3 retries on, ratingRow is shown and the server error event is sent instead.
        if (internalRetriesCount < 3) {
            binding.ratingRow.visibility = View.GONE
            binding.priceRow.visibility = View.VISIBLE

            MarcasUtil.sendEvent(
                "BENEFICIOS_FILTRO_ERROR",
                context,
                false
            )
        } else {
            MarcasUtil.sendEvent(
                "BENEFICIOS_FILTRO_ERROR_SERVIDOR",
                context,
                false
            )
            binding.ratingRow.visibility = View.VISIBLE
            binding.priceRow.visibility = View.GONE
        }
    }

    private fun dataObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, while the view
        // model keeps its state.
        viewmodel.listadoBeneficiosFiltrados.observe(viewLifecycleOwner) { filtrados ->
            when (filtrados.state) {
                ResultStatus.LOADING -> {
                    // An empty list shows only the benefits shimmer, while a null payload or a
                    // non-empty list shows both shimmers.
                    val state = filtrados.payload?.benefits

                    if (state?.isEmpty() == true) {
                        startBeneficiosShimmers()
                    } else {
                        startShimmers()
                    }
                }
                ResultStatus.SUCCESS -> {
                    stopShimmers()
                    cantidadBeneficios = viewmodel.cantidadBeneficiosFiltrados.value ?: 0
                    listadoBeneficios = filtrados.payload?.benefits ?: emptyList()
                    // Ceiling division: with 31 benefits and 15 per page, (31 + 14) / 15 = 3
                    // pages; with 0 benefits it gives 0.
                    totalPaginas = (cantidadBeneficios + itemsPorPagina - 1) / itemsPorPagina

                    // With no results, headerPanel replaces infoPanel and the pager is not
                    // redrawn.
                    if (cantidadBeneficios == 0) {
                        binding.headerPanel.visibility = View.VISIBLE
                        binding.infoPanel.visibility = View.GONE
                    } else {
                        binding.headerPanel.visibility = View.GONE
                        binding.infoPanel.visibility = View.VISIBLE

                        // RV for filter
                        binding.recyclerSecondary.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = filtrosAdapter
                        }

                        binding.priceText.text =
                            getString(StringRes.benefits_count, filtrados.payload?.benefitCount)

                        // RV for benefits
                        binding.recyclerPrimary.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = beneficiosAdapter
                        }

                        with(binding.itemSection) {
                            // Set initial values
                            labelThree.text = filtrados.payload?.benefitCount.toString()

                            // Icons
                            iconRight.apply {
                                // iconRight moves back one page. Its enabled state is set in
                                // onClickButton, and its click handler checks the lower bound
                                // itself.
                                setPagerIconColor(this, paginaActual > 1)
                                setOnClickListener {
                                    if (paginaActual > 1) {
                                        paginaActual--
                                        onClickButton()
                                    }
                                }
                            }

                            // iconLeft moves forward one page and is disabled on the last page.
                            iconLeft.apply {
                                isEnabled = paginaActual < totalPaginas
                                setPagerIconColor(this, isEnabled)

                                setOnClickListener {
                                    if (paginaActual < totalPaginas) {
                                        paginaActual++
                                        onClickButton()
                                    }
                                }
                            }

                            // The labels must be updated before the buttons, and both after
                            // totalPaginas and listadoBeneficios are set above.
                            actualizarLista()
                            actualizarBotonesPaginacion()
                        }
                    }

                    // Runs for empty and non-empty results alike.
                    binding.summaryBlock.searchLayout.isEnabled = true
                }
                ResultStatus.ERROR -> {
                    handleError()
                }
                else -> {
                    // Nothing to do here
                }
            }
        }
    }

    /**
     * Used while a request with existing or unknown results is loading; it hides the error rows
     * and the footer.
     */
    private fun startShimmers() {
        binding.ratingRow.visibility = View.GONE
        binding.priceRow.visibility = View.GONE

        binding.footerPanel.visibility = View.GONE

        binding.shimmerPrimary.visibility = View.VISIBLE
        binding.shimmerPrimary.startShimmer()

        startBeneficiosShimmers()
    }

    /**
     * Reverses startShimmers and shows the footer again; the benefits panel is shown through
     * stopBeneficiosShimmers.
     */
    private fun stopShimmers() {
        binding.ratingRow.visibility = View.GONE
        binding.priceRow.visibility = View.GONE

        binding.shimmerPrimary.visibility = View.GONE

        binding.footerPanel.visibility = View.VISIBLE

        binding.shimmerPrimary.stopShimmer()

        stopBeneficiosShimmers()
    }

    /**
     * Hides both result panels so that only the benefits placeholder is visible; it is also called
     * directly before filter-driven requests.
     */
    internal fun startBeneficiosShimmers() {
        binding.headerPanel.visibility = View.GONE
        binding.infoPanel.visibility = View.GONE

        binding.shimmerSecondary.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    private fun stopBeneficiosShimmers() {
        binding.infoPanel.visibility = View.VISIBLE

        binding.shimmerSecondary.apply {
            visibility = View.GONE
            stopShimmer()
        }
    }

    /**
     * Requests the chosen page with the current filters, then redraws the pager and arrows and
     * scrolls to the top.
     */
    private fun onClickButton() {
        viewmodel.getBeneficiosByFiltros(
            paginaActual,
            category?.id,
            region?.id,
            commune?.id,
            searchTerm,
            false
        )
        // Here the list from the last SUCCESS is redrawn under the new page number; the observer
        // draws it again when the new page arrives.
        actualizarLista()
        actualizarBotonesPaginacion()

        binding.itemSection.iconRight.isEnabled = paginaActual > 1
        setPagerIconColor(binding.itemSection.iconRight, paginaActual > 1)

        binding.itemSection.iconLeft.isEnabled = paginaActual < totalPaginas
        setPagerIconColor(binding.itemSection.iconLeft, paginaActual < totalPaginas)

        binding.scrollContent.smoothScrollTo(0, 0)
    }

    private fun actualizarLista() {
        // Calcula el rango de elementos para la página actual
        val inicio = (paginaActual - 1) * itemsPorPagina
        // For example, on page 3 with 10 items and 40 in total: inicio is 30, the label shows from
        // 31, and fin is min(40, 40) = 40.
        val fin = minOf(inicio + listadoBeneficios.size, cantidadBeneficios)

        with(binding.itemSection) {
            // Actualiza el texto en las vistas correspondientes
            labelTwo.text = context?.getString(StringRes.pagination_from, inicio + 1)
            labelOne.text = fin.toString()
        }

        // Tell adapters about changes
        pagerAdapter.actualizarLista(listadoBeneficios)
        beneficiosAdapter.actualizarListado(listadoBeneficios)
    }

    private fun actualizarBotonesPaginacion() {
        val context = binding.root.context
        // Buttons are rebuilt from scratch each time, so old click handlers do not survive.
        binding.itemSection.row.removeAllViews() // Limpia los botones anteriores

        // Obtiene las páginas que se deben mostrar
        val paginasVisibles = obtenerPaginasVisibles()

        // Crea los botones correspondientes
        for (pagina in paginasVisibles) {
            // -1 is the marker used by obtenerPaginasVisibles for an ellipsis.
            if (pagina == -1) {
                // Agrega puntos suspensivos
                val puntos = TextView(context).apply {
                    text = "..."
                }
                binding.itemSection.row.addView(puntos)
            } else {
                // Agrega un botón de página
                val boton = crearBoton("$pagina", pagina)
                // Only the current page gets the highlighted background and text colour.
                if (pagina == paginaActual) {
                    boton.setBackgroundResource(DrawableIds.bg_current_page)
                    boton.setTextColor(ContextCompat.getColor(context, StringIds.current_page_text))
                }
                binding.itemSection.row.addView(boton)
            }
        }
    }

    /**
     * Builds a 36 dp square button that jumps straight to its page and reloads.
     */
    private fun crearBoton(texto: String, pagina: Int): Button {
        return Button(context).apply {
            text = texto
            layoutParams = ViewGroup.LayoutParams(
                dpToPx(36), dpToPx(36)
            )
            setBackgroundColor(ContextCompat.getColor(context, StringIds.page_button_background))
            setTextColor(context.getColor(StringIds.page_button_text))
            setOnClickListener {
                paginaActual = pagina
                onClickButton()
            }
        }
    }

    /**
     * Returns page numbers, with -1 where an ellipsis goes; with 0 pages the list is empty,
     * because 1..0 is empty.
     */
    private fun obtenerPaginasVisibles(): List<Int> {
        val paginas = mutableListOf<Int>()

        // Mostrar todas las páginas si hay 4 o menos
        if (totalPaginas <= 4) {
            paginas.addAll(1..totalPaginas)
        } else {
            // Lógica para mostrar más de 4 páginas
            when {
                // Near the end: with 10 pages and the current page at 8, this gives 1, …, 7, 8, 9,
                // 10.
                paginaActual >= totalPaginas - 3 -> {
                    // Mostrar la primera página, puntos y las últimas 4 páginas
                    paginas.add(1)
                    paginas.add(-1)
                    paginas.addAll((totalPaginas - 3)..totalPaginas)
                }
                // In the middle: with 10 pages and the current page at 5, this gives 1, …, 4, 5,
                // 6, …, 10.
                paginaActual > 3 -> {
                    // Mostrar la primera página, puntos, 3 páginas centradas alrededor de la actual y puntos, y la última página
                    paginas.add(1)
                    paginas.add(-1)
                    paginas.addAll((paginaActual - 1)..(paginaActual + 1))
                    paginas.add(-1)
                    paginas.add(totalPaginas)
                }
                else -> {
                    // Caso por defecto: Mostrar las primeras 4 páginas cuando paginaActual es pequeña
                    paginas.addAll(1..4)
                    paginas.add(-1)
                    paginas.add(totalPaginas)
                }
            }
        }

        return paginas
    }
}
