/*
 * Shows the benefits of one category as a paged list, with subcategory chips, a text search,
 * removable filter chips and error and loading states. onCreateView reads the navigation args,
 * builds the adapters and wires every listener; onViewCreated shows the shimmers, sends the first
 * request and attaches the LiveData observers. The fields paginaActual, subcategoryId and
 * searchTerm hold the query state. redirectToResults turns that state into one view-model call, so
 * each listener first changes those fields and then calls it. The observers' handlers receive this
 * fragment, which is why many members are public.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import app.benefits.SubcategoryModel
import app.binding.ProfileScreenBinding
import app.billing.ActivityConfigurator
import app.domain.model.NewBeneficioDomainModel
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import cl.wom.bondabeneficios.beneficios.ui.adapter.FiltrosAdapter
import cl.wom.bondabeneficios.beneficios.ui.adapter.SubcategoriaAdapter
import cl.wom.bondabeneficios.beneficios.ui.components.SubcategoriaBottomSheet
import cl.wom.bondabeneficios.beneficios.ui.viewmodel.BeneficiosViewModel
import cl.wom.bondabeneficios.core.general.extension.getParentBackArrow
import cl.wom.bondabeneficios.core.general.extension.handleBackButton
import cl.wom.bondabeneficios.core.general.extension.provideViewModelSolvalorBeneficios
import cl.wom.bondabeneficios.core.ui.adapter.FeaturedBenefitsAdapter
import cl.wom.bondabeneficios.core.ui.adapter.ItemListAdapter
import cl.wom.core.fragment.WomBaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.filters.FilterType
import formatters.setUnderlinedTextRes

/**
 * The fragment owns the query state and the view model does the fetching; results come back only
 * through the two observers attached in onViewCreated.
 */
class NewSubcategoriasFragment : WomBaseFragment() {
    private val args by navArgs<NewSubcategoriasFragmentArgs>()
    /**
     * Set from the navigation args in onCreateView and sent with every request.
     */
    private var categoryId: Int = 0
    /**
     * A null value means the whole category is shown; a clicked chip sets it, and clicking the
     * same chip again sets it back to null.
     */
    var subcategoryId: Int? = null
    /**
     * A null value means no text query; redirectToResults treats the literal "error" as a request
     * flagged with isError.
     */
    var searchTerm: String? = null
    lateinit var categoryName: String
    lateinit var binding: ProfileScreenBinding
    lateinit var viewmodel: BeneficiosViewModel
    private lateinit var pagerAdapter: ItemListAdapter
    private lateinit var typefaceBold: Typeface
    lateinit var beneficiosAdapter: FeaturedBenefitsAdapter
    lateinit var subcategoriasAdapter: SubcategoriaAdapter
    /**
     * Every use goes through a safe call, so while it stays null, showing or dismissing the sheet
     * does nothing.
     */
    var modalSheet: SubcategoriaBottomSheet? = null
    lateinit var filtrosAdapter: FiltrosAdapter

    /**
     * Holds the last subcategory search so that each new keystroke can cancel the one before it.
     */
    private var searchJob: Job? = null
    /**
     * Counts presses of the retry button; handleError switches from the service error to the
     * server error once it reaches 3.
     */
    private var internalRetriesCount: Int = 0

    /**
     * The benefits of the current page, which actualizarLista pushes into both list adapters.
     */
    var listadoBeneficios: List<NewBeneficioDomainModel> = emptyList()
    var listadoSubcategorias: List<SubcategoryModel> = emptyList()

    var paginaActual: Int = 1
    /**
     * Page size, used only to work out the "from" number in actualizarLista.
     */
    var itemsPorPagina: Int = 15
    var totalPaginas: Int = 1

    /**
     * Rebuilds the page row from scratch on each call, so stale buttons never pile up; it needs
     * totalPaginas and paginaActual to be current first.
     */
    fun actualizarBotonesPaginacion() {
        val context = binding.root.context
        binding.paginador.row.removeAllViews()

        val paginas = obtenerPaginasVisibles()

        // The value -1 from obtenerPaginasVisibles marks a gap and is drawn as plain text that
        // cannot be clicked; every other value becomes a button for that page.
        paginas.forEach { pagina ->
            when (pagina) {
                -1 -> {
                    // Agregar un TextView para los puntos suspensivos
                    val tvEllipsis = TextView(context).apply {
                        text = "..."
                    }
                    binding.paginador.row.addView(tvEllipsis)
                }
                else -> {
                    val btn = crearBoton(pagina.toString(), pagina)

                    // Only the current page gets the selected background and text colour; the
                    // others keep the defaults set in crearBoton.
                    if (pagina == paginaActual) {
                        btn.setBackgroundResource(DrawableIds.fondoPaginaSeleccionada)
                        btn.setTextColor(
                            ContextCompat.getColor(context, StringIds.textoPaginaSeleccionada)
                        )
                    }

                    binding.paginador.row.addView(btn)
                }
            }
        }
    }

    /**
     * Fills the "from" and "to" labels and both adapters from whatever listadoBeneficios holds at
     * the moment of the call.
     */
    fun actualizarLista() {
        // Zero-based offset of the page: page 3 with 15 per page gives 30, so the label shows 31.
        val desde = ((paginaActual - 1) * itemsPorPagina)
        val hasta = desde + listadoBeneficios.size
        val totalBeneficios = viewmodel.cantidadBeneficiosSubcategorias.value ?: 0
        // The "to" value is capped by the total count; for example, on page 3 with 15 items
        // against a total of 38, 30 + 15 = 45 is capped to 38. A null total counts as 0.
        val hastaReal = minOf(hasta, totalBeneficios)

        binding.paginador.labelTwo.text = requireContext().getString(StringRes.paginacionDesde, desde + 1)
        binding.paginador.labelOne.text = hastaReal.toString()

        pagerAdapter.actualizarLista(listadoBeneficios)
        beneficiosAdapter.actualizarListado(listadoBeneficios)
    }

    /**
     * Makes a square button 36 dp on a side; clicking it stores its page number and runs the same
     * refresh as the arrows.
     */
    private fun crearBoton(label: String, pagina: Int): Button {
        return Button(context).apply {
            text = label
            val size = dpToPx(36)
            layoutParams = ViewGroup.LayoutParams(size, size)

            // Estilo del botón
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), StringIds.fondoBotonPagina
                )
            )
            setTextColor(this.context.getColor(StringIds.textoBotonPagina))

            // Acción al hacer click
            setOnClickListener {
                paginaActual = pagina
                onClickButton()
            }
        }
    }

    private fun getBenefitsListByParams() {
        // Each call adds one observer tied to the view lifecycle, so LiveData drops it when the
        // view is destroyed.
        lifecycleScope.launch {
            viewmodel.listadoBeneficiosByCategoria.observe(viewLifecycleOwner, FunctionObserver(BeneficiosStateHandler(this@NewSubcategoriasFragment)))
        }
    }

    private fun getSubcategoriasByIdCategoria() {
        lifecycleScope.launch {
            viewmodel.listadoSubCategoriasByCategoria.observe(viewLifecycleOwner, FunctionObserver(SubcategoriasStateHandler(this@NewSubcategoriasFragment)))
        }
    }

    /**
     * Hides the content and both shimmers, then picks which error view to show from the retry
     * count.
     */
    fun handleError() {
        if (modalSheet?.isAdded == true) {
            modalSheet?.dismiss()
        }

        binding.contenidoPrincipal.visibility = View.GONE
        binding.shimmerCategoria.visibility = View.GONE
        binding.shimmerBeneficios.visibility = View.GONE

        // The first three failures show the service error; from the fourth failure on, the server
        // error is shown instead, each with its own analytics event.
        when {
            internalRetriesCount < 3 -> {
                binding.errorServidor.visibility = View.GONE
                binding.errorServicio.visibility = View.VISIBLE

                MarcasUtil.sendEvent("BENEFICIOS_ERROR_SERVICIO", context, false)
            }

            internalRetriesCount >= 3  -> {
                MarcasUtil.sendEvent("BENEFICIO_ERROR_SERVIDOR", context, false)

                binding.errorServidor.visibility = View.VISIBLE
                binding.errorServicio.visibility = View.GONE
            }
        }
    }

    /**
     * Marks the clicked subcategory as selected. It moves the chip to the front only when it sits
     * at index 6 or later, then scrolls there; chips at index 0 to 5 keep their place. Ids not in
     * the list are ignored.
     */
    fun moveItemToFirst(subcategoria: SubcategoryModel) {
        val index = listadoSubcategorias.indexOfFirst { it.id == subcategoria.id }
        if (index == -1) return

        val updated = listadoSubcategorias.toMutableList()

        if (index >= 6) {
            val item = updated.removeAt(index)
            updated.add(0, item)
        }

        listadoSubcategorias = updated

        // The adapter gets a fresh list copy before the selection is set, so the selection applies
        // to the new order.
        subcategoriasAdapter.actualizarListado(listadoSubcategorias)
        subcategoriasAdapter.updateSelectedSubcategory(subcategoria.id)

        if (index >= 6) {
            binding.rvSubcategorias.scrollToPosition(0)
        }
    }

    /**
     * Returns the page numbers to draw, with -1 for each gap, so the row never has more than seven
     * entries.
     */
    private fun obtenerPaginasVisibles(): List<Int> {
        val resultado = mutableListOf<Int>()

        // With 0 pages the range is empty and no buttons are drawn.
        if (totalPaginas <= 4) {
            // Si son menos de 5 páginas, las mostramos todas
            resultado.addAll(1..totalPaginas)
        } else {
            // With 10 pages: page 2 gives 1,2,3,4,-1,10; page 5 gives 1,-1,4,5,6,-1,10; page 8
            // gives 1,-1,7,8,9,10. The end case is tested first, so it wins for every page from
            // totalPaginas - 3 on.
            when {
                paginaActual >= totalPaginas - 3 -> {
                    // Caso: estás cerca del final
                    resultado.add(1)
                    resultado.add(-1) // -1 significa "..."
                    resultado.addAll(totalPaginas - 3..totalPaginas)
                }
                paginaActual > 3 -> {
                    // Caso: estás en el medio
                    resultado.add(1)
                    resultado.add(-1)
                    resultado.addAll(paginaActual - 1..paginaActual + 1)
                    resultado.add(-1)
                    resultado.add(totalPaginas)
                }
                else -> {
                    // Caso: estás en los primeros
                    resultado.addAll(1..4)
                    resultado.add(-1)
                    resultado.add(totalPaginas)
                }
            }
        }

        return resultado
    }

    /**
     * Shared by the number buttons; paginaActual must already hold the new page before this runs.
     */
    fun onClickButton() {
        startBeneficiosShimmers()
        redirectToResults()
        // This still draws the list held before the new request; the refreshed list arrives later
        // through the observer.
        actualizarLista()
        actualizarBotonesPaginacion()

        // Habilitar o deshabilitar
        binding.paginador.iconLeft.apply {
            // The left arrow is disabled on page 1 and the right arrow on the last page.
            isEnabled = paginaActual > 1
            // Cambiar el color del icono
            setPagerIconColor(this, paginaActual > 1)
        }

        binding.paginador.iconRight.apply {
            isEnabled = paginaActual < totalPaginas
            // Cambiar el color del icono
            setPagerIconColor(this, paginaActual < totalPaginas)
        }

        // Scrolls back to the top so that the new page starts in view.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Picks the view-model call from the state. A search term wins over a subcategory. A
     * subcategory alone uses getBenefitsByParams. With neither, the whole category is requested by
     * page.
     */
    fun redirectToResults() {
        if (subcategoryId != null || searchTerm != null) {
            // When a search term is used, the query branches leave the chip selection as it was.
            if (searchTerm == "error") {
                viewmodel.getBeneficiosByQuery(
                    page = paginaActual,
                    categoryId = categoryId,
                    subcategoryId = subcategoryId,
                    query = searchTerm,
                    isError = true
                )
            } else if (searchTerm != null) {
                viewmodel.getBeneficiosByQuery(
                    page = paginaActual,
                    categoryId = categoryId,
                    subcategoryId = subcategoryId,
                    query = searchTerm
                )
            } else {
                viewmodel.getBenefitsByParams(
                    page = paginaActual,
                    categoryId = categoryId,
                    subcategoryId = subcategoryId
                )
                // Keeps the highlighted chip in step with subcategoryId after the request.
                subcategoriasAdapter.updateSelectedSubcategory(subcategoryId)
            }
        } else {
            // With no subcategory and no search, no chip is highlighted.
            viewmodel.getBenefitsByCategoryId(paginaActual, categoryId)
            subcategoriasAdapter.updateSelectedSubcategory(null)
        }
    }

    /**
     * Swaps only the benefits area for its shimmer and leaves the category header alone.
     */
    fun startBeneficiosShimmers() {
        binding.contenedorMensaje.visibility = View.GONE
        binding.contenedorBeneficios.visibility = View.GONE
        binding.shimmerBeneficios.visibility = View.VISIBLE
    }

    /**
     * Full loading state: clears both error views and shows the category shimmer as well as the
     * benefits shimmer.
     */
    private fun startShimmers() {
        binding.errorServidor.visibility = View.GONE
        binding.errorServicio.visibility = View.GONE
        binding.contenidoPrincipal.visibility = View.GONE
        binding.shimmerCategoria.visibility = View.VISIBLE
        binding.shimmerCategoria.startShimmer()

        startBeneficiosShimmers()
    }

    private fun stopBeneficiosShimmers() {
        binding.contenedorBeneficios.visibility = View.VISIBLE
        binding.shimmerBeneficios.visibility = View.GONE
    }

    /**
     * Reverses startShimmers and makes the main content visible again.
     */
    fun stopShimmers() {
        binding.errorServidor.visibility = View.GONE
        binding.errorServicio.visibility  = View.GONE
        binding.shimmerCategoria.visibility = View.GONE
        binding.contenidoPrincipal.visibility = View.VISIBLE
        binding.shimmerCategoria.stopShimmer()

        stopBeneficiosShimmers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before anything below it; each listener and the later lifecycle
        // methods use it.
        binding = ProfileScreenBinding.inflate(inflater, container, false)

        categoryId = args.idCategoria
        categoryName = args.nombreCategoria

        viewmodel = provideViewModelSolvalorBeneficios()

        // Adapters
        pagerAdapter = ItemListAdapter()
        typefaceBold = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/CeraPro-Bold.ttf"
        )

        // Tapping a benefit opens its detail screen, passing its id.
        beneficiosAdapter = FeaturedBenefitsAdapter(
            isDestacado = false,
            redirectToCoupon = { beneficioId ->
                val action =
                    NewSubcategoriasFragmentDirections.actionNewSubcategoriasFragmentToNewBeneficiosDetailFragment(
                        beneficioId
                    )
                findNavController().navigate(action)
            }
        )

        // The "see more" action opens the bottom sheet; a chip click always goes back to page 1.
        subcategoriasAdapter = SubcategoriaAdapter(
            isBottomModalSheet = false,
            verMasOnClick = {
                MarcasUtil.sendEvent("BENEFICIOS_MODAL_SUBCATEGORIAS", context, false)
                modalSheet?.show(childFragmentManager, "ModalBottomSheet")
            },
            onItemClick = { subcategory ->
                paginaActual = 1
                if (subcategoryId == null || subcategory.id != subcategoryId) {
                    // A new chip selects that subcategory, logs the formatted name, requests
                    // results and moves the chip forward.
                    subcategoryId = subcategory.id

                    MarcasUtil.sendSingleParamEvent("BTN_BENEFICIOS_SUBCATEGORIA", "subcategoria", formatStringToMarca(subcategory.name), context, false)

                    redirectToResults()

                    moveItemToFirst(subcategory)
                } else {
                    // Clicking the chip that is already selected clears the subcategory filter.
                    subcategoryId = null

                    redirectToResults()
                }
            }
        )

        // A removed filter chip is handed to the view model, and the chip row is redrawn from the
        // view model's current filters.
        filtrosAdapter = FiltrosAdapter { filtro ->
            viewmodel.handleFiltro(filtro.contenido as SolvalorSubcategoriaFiltro, filtro.tipo)
            val filtrosAplicados = viewmodel.getFiltrosAplicados()
            filtrosAdapter.setListaFiltros(filtrosAplicados)

            // For a text filter the search box and searchTerm are also cleared. Clearing the box
            // fires afterTextChanged with empty text, which only cancels the pending search.
            if (filtro.tipo == FilterType.TEXTO) {
                binding.buscador.searchLayout.editText?.text?.clear()
                searchTerm = null
            }

            paginaActual = 1
            redirectToResults()
        }

        binding.vistaError.tvVolverErrorReintentar.setUnderlinedTextRes(StringRes.volverInicio)
        binding.vistaError.tvVolverErrorReintentar.setOnClickListener {
            navigateBackToHome()
        }

        // The "no results" button clears the search both here and in the view model before
        // leaving.
        binding.vistaSinResultados.homeButton.setOnClickListener {
            // Reset search params
            viewmodel.clearCurrentSearchText()
            searchTerm = null

            // Reset view
            val filtrosAplicados = viewmodel.getFiltrosAplicados()
            filtrosAdapter.setListaFiltros(filtrosAplicados)

            navigateBackToHome()
        }

        // Each retry shows the content again and adds one to the counter that handleError checks.
        binding.vistaError.retryButton.setOnClickListener {
            binding.errorServidor.visibility = View.GONE
            binding.errorServicio.visibility  = View.GONE
            binding.contenidoPrincipal.visibility = View.VISIBLE

            internalRetriesCount++

            redirectToResults()
        }

        binding.paginador.labelFour.apply {
            setUnderlinedTextRes(StringRes.irArriba)
            setOnClickListener {
                binding.scrollView.smoothScrollTo(0, 0)

                MarcasUtil.sendEvent("BENEFICIOS_IR_ARRIBA", context, false)
            }
        }

        // Buscador
        binding.buscador.searchLayout.setEndIconOnClickListener {
            // The clear icon acts only when the box has text, and then resets to page 1.
            if (binding.buscador.searchLayout.editText?.text?.isEmpty() == false) {
                binding.buscador.searchLayout.editText?.text?.clear()
                searchTerm = null
                paginaActual = 1

                // The text filter is passed to handleFiltro only if the view model still holds a
                // search text.
                if (viewmodel.getCurrentSearchText() != null) {
                    val filtro = viewmodel.createFiltroTexto()
                    viewmodel.handleFiltro(filtro.contenido as SolvalorSubcategoriaFiltro, filtro.tipo)
                }
                val filtrosAplicados = viewmodel.getFiltrosAplicados()
                filtrosAdapter.setListaFiltros(filtrosAplicados)

                redirectToResults()
            }
        }

        binding.buscador.searchInput.apply {
            hint = getString(StringRes.hintBuscador, categoryName)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Each keystroke cancels the pending search; a new one starts only once the
                    // trimmed text has 3 or more characters, so "ab " starts nothing.
                    val query = s.toString()
                    // Cancelar la búsqueda anterior
                    searchJob?.cancel()

                    // Verificar que la longitud de la cadena sea mayor o igual a 3 caracteres
                    if (query.trim().length >= 3) {
                        // Iniciar una nueva búsqueda
                        searchJob = lifecycleScope.launch {
                            searchSubcategorias(this@NewSubcategoriasFragment, query, binding)
                        }
                    }
                }
            })
        }

        // Resets page, subcategory and search, and shows the full loading state before requesting
        // the whole category again.
        binding.btnLimpiarFiltros.setOnClickListener {
            paginaActual = 1
            searchTerm = null
            subcategoryId = null

            if (binding.buscador.searchLayout.editText?.text?.isEmpty() == false) {
                binding.buscador.searchLayout.editText?.text?.clear()
            }

            viewmodel.clearCurrentSearchText()
            val filtrosAplicados = viewmodel.getFiltrosAplicados()
            filtrosAdapter.setListaFiltros(filtrosAplicados)

            startShimmers()
            redirectToResults()
        }

        binding.btnVolver.setOnClickListener {
            findNavController().popBackStack()
        }

        handleBackButton()

        return binding.root
    }

    /**
     * Cancels the pending search and clears the view model's search text, then redraws the filter
     * chips from the view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel()
        viewmodel.clearCurrentSearchText()
        searchTerm = null
        val filtrosAplicados = viewmodel.getFiltrosAplicados()
        filtrosAdapter.setListaFiltros(filtrosAplicados)
    }

    /**
     * The bottom sheet is closed whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        modalSheet?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Any search still pending when the fragment resumes is dropped, and the filter chips are
        // reloaded from the view model.
        searchJob?.cancel()
        val filtrosAplicados = viewmodel.getFiltrosAplicados()
        filtrosAdapter.setListaFiltros(filtrosAplicados)

        modalSheet?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same value 4 is passed here and to getParentBackArrow below.
        ActivityConfigurator.configure(
            4,
            getActivity(),
            typefaceBold,
            categoryName,
        )

        val parentBackArrow = getParentBackArrow(requireActivity(), 4)

        parentBackArrow?.let {
            ActivityConfigurator.setBackNavigation(it) {
                findNavController().popBackStack()
            }
        }

        // Shows the full loading state before the first request goes out.
        startShimmers()

        // initConfig runs before the first request, inside the same coroutine. The observers are
        // attached after the request, and LiveData hands an observer its latest value when it
        // attaches, so a result that arrives early still reaches it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.initConfig(requireContext())
            redirectToResults()
            getSubcategoriasByIdCategoria()
            getBenefitsListByParams()
        }
    }

}
