/*
 * Shows one activity's contents as a paged list, with text search, category filters, page buttons
 * and a carousel of featured benefits. onCreateView reads the navigation arguments and wires every
 * listener. onViewCreated starts the first loads and attaches the two LiveData observers. Each
 * search, filter, retry or page action ends in viewmodel.getActivitiesByParams, and the
 * activitiesList observer redraws the count, list, filter sheet and pager from every SUCCESS. The
 * paging fields are written by that observer and read by the pager helpers, so page numbers only
 * make sense after the first successful load.
 */
package cl.wom.bondabeneficios.contenidos.ui.fragment

import app.activities.model.SolvalorActivity
import app.activities.model.SolvalorActivityCategories
import app.analytics.MarcasUtil
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ActivityConfigurator
import cl.wom.bondabeneficios.contenidos.ui.adapter.ContenidoAdapter
import cl.wom.bondabeneficios.contenidos.ui.adapter.FiltroAdapter
import cl.wom.bondabeneficios.contenidos.ui.components.ContentFilterBottomSheet
import cl.wom.bondabeneficios.contenidos.ui.viewmodel.ContenidosViewModel
import cl.wom.bondabeneficios.core.general.extension.FragmentBackUtils
import cl.wom.bondabeneficios.core.general.extension.SolvalorViewModelProviders as ViewModelProviders
import cl.wom.bondabeneficios.core.ui.adapter.BenefitsAdapter
import cl.wom.bondabeneficios.core.ui.adapter.ItemListAdapter
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import app.common.ResultStatus
import app.binding.ListadoContenidosBinding
import app.filters.FilterType
import formatters.ContentTextFormatter
import formatters.setBoldCountItems
import formatters.setTitleCarruselDestacados
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.R

class ListadoContenidosFragment : WomBaseFragment() {

    /**
     * Supplies activityId, activityName and categoriaDestacada, which are copied into fields once
     * in onCreateView.
     */
    private val args: ListadoContenidosFragmentArgs by navArgs()
    internal lateinit var viewmodel: ContenidosViewModel
    /**
     * Holds the last search coroutine. Every text change cancels it before possibly starting
     * another, so an older query is dropped when the user keeps typing.
     */
    private var searchJob: Job? = null
    /**
     * Comes from the arguments. It also picks the analytics event names and the section string: 1
     * maps to the wellness names, 2 to the workshops names.
     */
    var activityId: Int = 0 ; private set
    private var activityName: String = ""
    /**
     * Category id used to load the featured benefits and passed on to the subcategory screen.
     */
    private var categoriaDestacada = 0
    /**
     * Holds only the items of the current page, taken from the last successful response.
     */
    private var listadoContenidos = listOf<SolvalorActivity>()
    private var listadoCategorias = listOf<SolvalorActivityCategories>()
    /**
     * Total item count across all pages. It drives the count label, totalPaginas and the end index
     * in actualizarLista.
     */
    private var activitiesCount = 0
    lateinit var binding: ListadoContenidosBinding
    /**
     * Stays null until the first successful load, and is replaced on every later success.
     */
    private var modalSheet: ContentFilterBottomSheet? = null
    /**
     * Goes up by one per retry tap. handleError shows the service error while it is below 3 and
     * the server error from 3 on, so the screen switches layouts after the user has retried three
     * times.
     */
    private var internalRetriesCount = 0
    private lateinit var contenidosAdapter: ContenidoAdapter
    /**
     * Readable from outside; only this class replaces it.
     */
    lateinit var filtrosAdapter: FiltroAdapter; private set
    private lateinit var beneficiosDestacadosSolvalorAdapter: BenefitsAdapter
    private lateinit var pagerContainer: LinearLayout
    private lateinit var pagerAdapter: ItemListAdapter
    private lateinit var btnAtras: ImageView
    private lateinit var btnAdelante: ImageView

    /**
     * 1-based page sent with each load. Search, filter-sheet and clear actions reset it to 1; the
     * pager moves it.
     */
    var paginaActual = 1 ; internal set

    /**
     * Fixed page size used only to derive totalPaginas and the first index shown.
     */
    private var itemsPorPagina = 15
    private var totalPaginas = 1

    /**
     * Only builds the binding, view model, adapters and listeners here; the first load starts in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ListadoContenidosBinding.inflate(inflater, container, false)
        viewmodel = ViewModelProviders.provideSolvalorContenidosViewModel(this)
        pagerAdapter = ItemListAdapter()
        activityId = args.activityId
        activityName = args.activityName
        categoriaDestacada = args.categoriaDestacada

        pagerContainer = binding.paginadoLayout.row
        btnAtras = binding.paginadoLayout.iconLeft
        btnAdelante = binding.paginadoLayout.iconRight

        // A content tap opens the detail screen with the content id, this screen's activityId and
        // the content type.
        contenidosAdapter = ContenidoAdapter(context = requireContext(), redirectTo = { contentId, contentType ->
            val action = ListadoContenidosFragmentDirections.actionListadoContenidosFragmentToContenidoDetailFragment(contentId, activityId, contentType)
            findNavController().navigate(action)
        })

        // A coupon tap opens the benefit detail; the category link goes to the same subcategory
        // screen as the "all benefits" label.
        beneficiosDestacadosSolvalorAdapter = BenefitsAdapter(context = requireContext(), redirectToCoupon = { benefitId ->
            val action = ListadoContenidosFragmentDirections.actionListadoContenidosFragmentToNewBeneficiosDetailFragment(benefitId)
            findNavController().navigate(action)
        }, redirectToCategory = {
            redirectToSection()
        })

        // Tapping an applied chip passes it back to handleFiltro, which the chip refresh suggests
        // removes it. The content is cast to SolvalorActivityCategories, so every chip is expected
        // to carry that type. Unlike the sheet and clear actions, this keeps paginaActual and
        // reloads the current page.
        filtrosAdapter = FiltroAdapter { itemFiltro ->
            viewmodel.handleFiltro(itemFiltro.contenido as SolvalorActivityCategories, itemFiltro.tipo)
            filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
            itemFiltro.tipo?.let {
                // A removed text chip also empties the search box, so the box and the applied
                // filters stay in step.
                if (it == FilterType.TEXTO)
                    binding.searchBarLayout.editText?.text?.clear()
            }
            viewmodel.getActivitiesByParams(activityId, paginaActual)
        }

        with(binding.paginadoLayout.labelFour) {
            ContentTextFormatter.setUnderlinedTextRes(this, R.string.ir_arriba)
            setOnClickListener {
                binding.scroll.smoothScrollTo(0, 0)
                MarcasUtil.sendEvent("BENEFICIOS_IR_ARRIBA", context, false)
            }
        }

        // Retry hides the error, shows the content shimmer and reloads the current page. The
        // counter it raises decides which error layout handleError picks next time.
        with(binding.errorLayoutScreen) {
            retryButton.setOnClickListener {
                binding.contentLayout.visibility = View.VISIBLE
                binding.errorServicioLayout.visibility = View.GONE
                binding.contenidosLayoutShimmer.visibility = View.GONE
                binding.layoutShimmer.visibility = View.GONE
                startContenidosShimmers()
                internalRetriesCount++
                viewmodel.getActivitiesByParams(activityId, paginaActual)
            }
            with(tvVolverErrorReintentar) {
                ContentTextFormatter.setUnderlinedTextRes(this, R.string.ir_al_inicio)
                setOnClickListener {
                    startActivity(Intent(this.context, HomeActivity::class.java))
                }
            }
        }

        // The server-error screen only offers a way back to the home activity.
        binding.errorServidorScreen.homeButton.setOnClickListener {
            startActivity(Intent(context, HomeActivity::class.java))
        }

        binding.btnOpenModal.setOnClickListener {
            // With no sheet yet, null == false is false, so the tap does nothing. An already added
            // sheet is not shown twice.
            if (modalSheet?.isAdded == false)
                modalSheet?.show(childFragmentManager, "ModalBottomSheetCategorias")
        }

        binding.searchBarLayout.setEndIconOnClickListener {
            val currentText = binding.searchBarLayout.editText?.text
            // Only acts when there is text. It empties the box, removes the text filter a search
            // stored, if any, and the results restart at page 1.
            if (currentText != null && currentText.isNotEmpty()) {
                binding.searchBarLayout.editText?.text?.clear()
                paginaActual = 1
                // The stored search text is checked instead of the box, because the box was
                // already cleared on the line above.
                if (viewmodel.getCurrentSearchText() != null) {
                    val filtroTexto = viewmodel.createFiltroTexto()
                    viewmodel.handleFiltro(filtroTexto.contenido as SolvalorActivityCategories, filtroTexto.tipo)
                }
                filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
                viewmodel.getActivitiesByParams(activityId, paginaActual)
            }
        }

        binding.etBuscar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Queries shorter than 3 characters after trimming only cancel the pending search. For
            // example, " ab " trims to 2 and launches nothing. The untrimmed text is what gets
            // passed on.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                searchJob?.cancel()
                // La búsqueda se lanza desde 3 caracteres
                if (query.trim().length >= 3) {
                    // The coroutine runs in the fragment's lifecycleScope, so it is cancelled with
                    // the fragment as well as by the next keystroke.
                    searchJob = lifecycleScope.launch {
                        ListadoContenidosFragmentSearch(this@ListadoContenidosFragment, query, binding)()
                    }
                }
            }
        })

        // Full reset: it clears the box, the stored search text and both bottom-sheet selections,
        // then reloads from page 1 with the chip list refreshed.
        binding.ivBorrar.setOnClickListener {
            binding.searchBarLayout.editText?.text?.clear()
            viewmodel.clearCurrentSearchText()
            viewmodel.clearCurrentItemSelectedBottomSheetContentCategories()
            viewmodel.clearCurrentItemSelectedBottomSheetTypeContenidoCategories()
            paginaActual = 1
            filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
            viewmodel.getActivitiesByParams(activityId, paginaActual)
        }

        FragmentBackUtils.handleBackButton(this)

        return binding.root
    }

    /**
     * Clears the selection and search state kept in the view model when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewmodel.clearCurrentItemSelectedBottomSheetContentCategories()
        viewmodel.clearCurrentItemSelectedBottomSheetTypeContenidoCategories()
        viewmodel.clearCurrentSearchText()
    }

    override fun onPause() {
        super.onPause()
        // A sheet left open is closed so it is not shown over a paused screen.
        if (modalSheet?.isAdded == true)
            modalSheet?.dismiss()
    }

    /**
     * Refreshes the chips and reloads the current page on every resume. On first display this runs
     * in addition to the load started in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (modalSheet?.isAdded == true)
            modalSheet?.dismiss()
        filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
        viewmodel.getActivitiesByParams(activityId, paginaActual)
    }

    /**
     * Sets up the navbar and the back arrow, which pops this destination. It then shows the
     * full-screen shimmer and starts the loads in the view's lifecycle scope.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val computerBold = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
        ActivityConfigurator.setupNavbar(5, activity, computerBold, activityName)

        FragmentBackUtils.getParentBackArrow(this, requireActivity(), 5)?.let { backArrow ->
            ActivityConfigurator.setBackArrowAction(backArrow) {
                findNavController().popBackStack()
            }
        }
        startShimmers()

        // The observers are attached after the loads are requested. LiveData delivers its latest
        // value on observe, so a result that already arrived is still drawn.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.initConfig(requireContext())
            viewmodel.setIsModalFiltrosFirstOpen(true)
            // No page is passed for this first request, unlike every later call.
            viewmodel.getActivitiesByParams(activityId)
            viewmodel.getBenefitsByIdCategory(categoriaDestacada)
            getActivitiesById()
            getBenficiosDestacados()
        }
    }

    /**
     * Only activity ids 1 and 2 send an empty-result event; any other id sends nothing.
     */
    private fun evaluateMarcaEmpty() {
        when (activityId) {
            1 -> MarcasUtil.sendEvent("BENEFICIOS_WELLNESS_EMPTY", context, false)
            2 -> MarcasUtil.sendEvent("BENEFICIOS_WORKSHOPS_EMPTY", context, false)
        }
    }

    /**
     * Same id-to-event mapping for text searches; other ids send nothing.
     */
    fun evaluateMarcaTexto() {
        when (activityId) {
            1 -> MarcasUtil.sendEvent("BENEFICIOS_WELLNESS_TEXTO", context, false)
            2 -> MarcasUtil.sendEvent("BENEFICIOS_WORKSHOPS_TEXTO", context, false)
        }
    }

    /**
     * With LOADING, an existing payload means a reload: only the content area shimmers and the
     * header stays. Without one, the full-screen shimmer runs. ERROR goes to handleError, and
     * SUCCESS redraws everything.
     */
    private fun getActivitiesById() {
        viewmodel.activitiesList.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResultStatus.LOADING -> {
                    resource.payload?.let {
                        startContenidosShimmers()
                    } ?: run {
                        startShimmers()
                    }
                }
                ResultStatus.ERROR -> handleError()
                ResultStatus.SUCCESS -> {
                    stopShimmers()
                    val response = resource.payload
                    // A 404 code inside a successful payload is treated as "no results". The empty
                    // layout is shown and none of the paging fields are touched.
                    if (response?.responseCode == 404) {
                        binding.layoutContenidos.visibility = View.GONE
                        binding.layoutShimmer.visibility = View.GONE
                        binding.layoutNoResults.visibility = View.VISIBLE
                        evaluateMarcaEmpty()
                    } else {
                        binding.layoutContenidos.visibility = View.VISIBLE
                        binding.layoutShimmer.visibility = View.GONE
                        binding.layoutNoResults.visibility = View.GONE
                        activitiesCount = response?.activitiesFound ?: 0
                        listadoContenidos = response?.activities ?: emptyList()
                        // If a response has no categories, the previous list is kept so the
                        // rebuilt sheet does not lose its options.
                        listadoCategorias = response?.categories ?: listadoCategorias
                        binding.tvContenidos.setBoldCountItems(
                            requireActivity().getString(R.string.cantidad_contenidos, activitiesCount),
                            activitiesCount
                        )
                        binding.paginadoLayout.labelThree.text = activitiesCount.toString()
                        // Ceiling division: 31 items gives (31 + 14) / 15 = 3 pages, and 0 items
                        // gives 0 pages. With 0 pages, forward stays disabled and the pager row is
                        // left empty.
                        totalPaginas = (activitiesCount + itemsPorPagina - 1) / itemsPorPagina

                        // Layout managers and adapters are set again on every success, not once at
                        // creation.
                        with(binding.filtrosList) {
                            layoutManager =
                                FlexboxLayoutManager(context, FlexDirection.ROW)
                            adapter = filtrosAdapter
                        }

                        binding.contenidosList.layoutManager =
                            LinearLayoutManager(context)
                        binding.contenidosList.adapter = contenidosAdapter

                        // The sheet is rebuilt on every successful load with the current
                        // categories. Until the first success it stays null, so the filter button
                        // does nothing. The first callback restarts at page 1 and reloads; the
                        // second also clears the search text first.
                        modalSheet = ContentFilterBottomSheet(
                            listadoCategorias,
                            {
                                paginaActual = 1
                                filtrosAdapter.setListaFiltros(viewmodel.getFiltrosAplicados())
                                viewmodel.getActivitiesByParams(activityId, paginaActual)
                            },
                            ListadoContenidosFragmentClearReload(this@ListadoContenidosFragment)
                        )

                        MarcasUtil.sendEvent("BENEFICIOS_CATEGORIAS", context, false)

                        // The listeners are set again on each success. Each checks its own bound
                        // before changing the page, so a tap at either end does nothing.
                        with(btnAtras){
                            setPagerIconColor(this, paginaActual > 1)
                            setOnClickListener{
                                if (paginaActual > 1) {
                                    paginaActual--
                                    onClickButton()
                                }
                            }
                        }

                        with(btnAdelante){
                            isEnabled = paginaActual < totalPaginas
                            setPagerIconColor(this, isEnabled)
                            setOnClickListener{
                                if (paginaActual < totalPaginas) {
                                    paginaActual++
                                    onClickButton()
                                }
                            }
                        }
                        // Any activityId other than 2 sends the wellness load event.
                        binding.tvTitleListadoDestacados.setTitleCarruselDestacados(activityId)
                        actualizarLista()
                        actualizarBotonesPaginacion()
                        if (activityId == 2) {
                            MarcasUtil.sendEvent("BENEFICIOS_WORKSHOPS_ONLOAD", context, false)
                        } else {
                            MarcasUtil.sendEvent("BENEFICIOS_WELLNESS_ONLOAD", context, false)
                        }
                        // The search bar is enabled only after a successful non-empty load.
                        binding.searchBarLayout.isEnabled = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Dismisses an open sheet and hides the content and both shimmers. It then shows one of the
     * two error layouts based on internalRetriesCount. Here id 1 maps to wellness and every other
     * id to workshops.
     */
    private fun handleError() {
        if (modalSheet?.isAdded == true)
            modalSheet?.dismiss()
        binding.contentLayout.visibility = View.GONE
        binding.contenidosLayoutShimmer.visibility = View.GONE
        binding.layoutShimmer.visibility = View.GONE
        if (internalRetriesCount < 3) {
            binding.errorServidorLayout.visibility = View.GONE
            binding.errorServicioLayout.visibility = View.VISIBLE
            MarcasUtil.sendEvent(
                if (activityId == 1) "BENEFICIOS_WELLNESS_ERROR_SERVICIO" else "BENEFICIOS_WORKSHOPS_ERROR_SERVICIO",
                context, false
            )
        } else {
            binding.errorServidorLayout.visibility = View.VISIBLE
            binding.errorServicioLayout.visibility = View.GONE
            MarcasUtil.sendEvent(
                if (activityId == 1) "BENEFICIOS_WELLNESS_ERROR_SERVIDOR" else "BENEFICIOS_WORKSHOPS_ERROR_SERVIDOR",
                context, false
            )
        }
    }

    /**
     * Computes the first and last item numbers for the labels. With page 2, 15 items on the page
     * and 20 in total: startIndex = 15, the label shows 16, and endIndex = min(30, 20) = 20.
     */
    private fun actualizarLista() {
        val startIndex = (paginaActual - 1) * itemsPorPagina
        val endIndex = minOf(startIndex + listadoContenidos.size, activitiesCount)

        binding.paginadoLayout.labelTwo.text = requireActivity().getString(R.string.paginador_items_del, startIndex + 1)
        binding.paginadoLayout.labelOne.text = endIndex.toString()

        contenidosAdapter.actualizarListado(listadoContenidos)
    }


    /**
     * Id 1 uses the wellness options title; any other id uses the workshops one. Both open the
     * subcategory screen with categoriaDestacada.
     */
    private fun redirectToSection() {
        val section = if (activityId == 1) {
            val item = requireActivity().getString(R.string.opciones_para_tu_wellness)
            ListadoContenidosFragmentDirections.actionListadoContenidosFragmentToNewSubcategoriasFragment(categoriaDestacada, item)
        } else {
            val item = requireActivity().getString(R.string.opciones_workshops)
            ListadoContenidosFragmentDirections.actionListadoContenidosFragmentToNewSubcategoriasFragment(categoriaDestacada, item)
        }
        findNavController().navigate(section)
    }

    /**
     * Only SUCCESS is handled, so loading and errors leave the carousel as it was. A missing
     * payload shows an empty carousel, but the "all benefits" link still appears.
     */
    private fun getBenficiosDestacados() {
        viewmodel.benefitsList.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    val benefits = resource.payload?.benefits ?: emptyList()
                    with(binding.tvBeneficios) {
                        ContentTextFormatter.setUnderlinedTextRes(this, R.string.todos_los_beneficios)
                        visibility = View.VISIBLE
                        setOnClickListener {
                            redirectToSection()
                        }
                    }
                    binding.carruselBeneficios.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.carruselBeneficios.adapter = beneficiosDestacadosSolvalorAdapter
                    beneficiosDestacadosSolvalorAdapter.actualizarBeneficios(benefits)
                }
                else -> {}
            }
        }

    }

    /**
     * Full-screen loading state: it hides both error layouts and the content, then also starts the
     * content-area shimmer.
     */
    private fun startShimmers() {
        binding.errorServidorLayout.visibility = View.GONE
        binding.errorServicioLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.layoutShimmer.visibility = View.VISIBLE
        binding.contenidosShimmers.startShimmer()
        startContenidosShimmers()
    }

    /**
     * Reverses startShimmers. Choosing between layoutContenidos and layoutNoResults is left to the
     * SUCCESS branch that calls this.
     */
    private fun stopShimmers() {
        binding.errorServidorLayout.visibility = View.GONE
        binding.errorServicioLayout.visibility = View.GONE
        binding.layoutShimmer.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.contenidosShimmers.stopShimmer()
        stopContenidosShimmers()
    }

    /**
     * Loading state for the list area alone. It hides the list, count, empty view and listing, so
     * the header and carousel stay visible during page changes.
     */
    private fun startContenidosShimmers() {
        binding.layoutContenidos.visibility = View.GONE
        binding.layoutNoResults.visibility = View.GONE
        binding.layoutListado.visibility = View.GONE
        binding.tvContenidos.visibility = View.GONE
        binding.contenidosLayoutShimmer.visibility = View.VISIBLE
        binding.contenidosShimmers.visibility = View.VISIBLE
        binding.contenidosShimmers.startShimmer()
    }

    /**
     * It does not show layoutContenidos or layoutNoResults; the caller decides which one appears.
     */
    private fun stopContenidosShimmers() {
        binding.contenidosLayoutShimmer.visibility = View.GONE
        binding.tvContenidos.visibility = View.VISIBLE
        binding.layoutListado.visibility = View.VISIBLE
        binding.contenidosShimmers.stopShimmer()
        binding.contenidosShimmers.visibility = View.GONE
    }

    // Scroll Pagination

    private fun actualizarBotonesPaginacion() {
        // The row is rebuilt from scratch on every call, so no old buttons or listeners remain.
        pagerContainer.removeAllViews()
        val paginasVisibles = obtenerPaginasVisibles()

        for (pagina in paginasVisibles) {
            // -1 is the sentinel from obtenerPaginasVisibles for an ellipsis gap and gets no
            // button.
            if (pagina == -1) {
                val puntosSuspensivos = TextView(context).apply {
                    text = "..."
                }
                pagerContainer.addView(puntosSuspensivos)
            } else {
                val boton = crearBoton(pagina.toString(), pagina)
                // Only the current page gets the highlighted background and white text.
                if (pagina == paginaActual) {
                    boton.setBackgroundResource(R.drawable.rounded_background)
                    boton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                }
                pagerContainer.addView(boton)
            }
        }
    }

    /**
     * With 4 pages or fewer, all are listed. With 10 pages: page 8 gives [1,-1,7,8,9,10], page 5
     * gives [1,-1,4,5,6,-1,10], and page 2 gives [1,2,3,4,-1,10].
     */
    private fun obtenerPaginasVisibles(): List<Int> {
        val paginasVisibles = mutableListOf<Int>()

        if (totalPaginas <= 4) {
            paginasVisibles.addAll(1..totalPaginas)
        } else {
            when {
                // This branch is checked first. With 5 pages, page 2 already matches (2 ≥ 2) and
                // gives [1,-1,2,3,4,5].
                paginaActual >= totalPaginas - 3 -> {
                    // Mostrar las últimas 4 páginas y puntos suspensivos al principio
                    paginasVisibles.add(1)
                    paginasVisibles.add(-1)  // -1 indica puntos suspensivos
                    paginasVisibles.addAll((totalPaginas - 3)..totalPaginas)
                }
                paginaActual > 3 -> {
                    // Mostrar la página actual con una anterior y una siguiente
                    paginasVisibles.add(1)
                    paginasVisibles.add(-1)
                    paginasVisibles.addAll((paginaActual - 1)..(paginaActual + 1))
                    paginasVisibles.add(-1)  // Puntos suspensivos
                    paginasVisibles.add(totalPaginas)
                }
                else -> {
                    // Mostrar las primeras 4 páginas y puntos suspensivos al final
                    paginasVisibles.addAll(1..4)
                    paginasVisibles.add(-1)
                    paginasVisibles.add(totalPaginas)
                }
            }

        }

        return paginasVisibles
    }

    /**
     * Builds a 36dp square grey button. Its click sets paginaActual to the given page and goes
     * through the same path as the arrows.
     */
    private fun crearBoton(texto: String, pagina: Int): Button {
        val boton = Button(context)
        boton.text = texto
        boton.layoutParams = ViewGroup.LayoutParams(
            dpToPx(36),
            dpToPx(36)
        )
        boton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.lightGray
            )
        )
        boton.setTextColor(boton.context.getColor(R.color.light_black))
        boton.setOnClickListener {
            paginaActual = pagina
            onClickButton()
        }
        return boton
    }

    /**
     * Requests the new page and then redraws the labels, pager and arrows at once from the current
     * fields. The list itself is replaced when the observer's SUCCESS arrives; until then the
     * content shimmer covers it.
     */
    private fun onClickButton(){
        startContenidosShimmers()
        viewmodel.getActivitiesByParams(activityId, paginaActual)

        actualizarLista()
        actualizarBotonesPaginacion()
        with(btnAtras){
            isEnabled = paginaActual > 1
            setPagerIconColor(this, paginaActual > 1)
        }
        with(btnAdelante){
            isEnabled = paginaActual < totalPaginas
            setPagerIconColor(this, paginaActual < totalPaginas )
        }
        // Scrolls to the top so the new page is seen from its first item.
        binding.scroll.smoothScrollTo(0, 0)
    }
}
