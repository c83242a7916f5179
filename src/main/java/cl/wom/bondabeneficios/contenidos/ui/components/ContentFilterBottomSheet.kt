/*
 * Lets the user pick one content category from the list passed in and one content type from two
 * fixed options, then sets the main button to go back, clear or apply. Picks stay in local fields
 * until Aplicar writes them into the shared ContenidosViewModel, while Limpiar clears the stored
 * picks and search text and sets the first-open flag again. evaluateButton runs once when the view
 * is built and again after each pick. It compares the local picks with the stored ones, restyles
 * the button and sends an analytics event. onCreate must set viewmodel before onViewCreated reads
 * it.
 */
package cl.wom.bondabeneficios.contenidos.ui.components

import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.activities.model.SolvalorActivityCategories
import cl.wom.bondabeneficios.contenidos.ui.adapter.CategoriaAdapter
import cl.wom.bondabeneficios.contenidos.ui.viewmodel.ContenidosViewModel
import cl.wom.bondabeneficios.core.general.extension.provideSolvalorContenidosViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ContentFilterSheetBinding
import filters.FilterButtonType
import formatters.setUnderlinedTextRes
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes
import resources.StyleIds
import app.utils.ViewUtils

/**
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The callbacks into the list are not there then, so such a sheet closes.
 */
class ContentFilterBottomSheet(
    private val listadoCategoriasContenidos: List<SolvalorActivityCategories> = emptyList(),
    private val onClickAplicarFiltros: () -> Unit = {},
    private val clearTextInputSearch: () -> Unit = {}

) : BottomSheetDialogFragment() {

    // Pending category pick, copied from the view model in onViewCreated; null means no category
    // chosen.
    private var categorySelected: SolvalorActivityCategories? = null
    // Pending content type pick, with the same rules as categorySelected.
    private var typeSelected: SolvalorActivityCategories? = null
    // First-open flag as it stood when this view was built, kept here because the view model flag
    // is set to false during setup.
    private var isFirstOpen = false
    private lateinit var viewmodel: ContenidosViewModel
    private lateinit var binding: ContentFilterSheetBinding


    /**
     * Listado hardcodeado de los tipos de contenidos que se pueden filtrar
     */
    private val listadoTipoContenidos: List<SolvalorActivityCategories> = listOf<SolvalorActivityCategories>(

        SolvalorActivityCategories(
            id = 1,
            name = "Video",
            count = 0
        ),
        SolvalorActivityCategories(
            id = 2,
            name = "Nota",
            count = 0
        ),

        )

    /**
     * Es para saber cuál botón se está mostrando
     */
    private var buttonType: FilterButtonType = FilterButtonType.VOLVER
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewmodel = provideSolvalorContenidosViewModel()
        if (savedInstanceState != null) dismiss()


        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(
            STYLE_NO_TITLE,
            StyleIds.filterBottomSheetStyle
        )


    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The return value of super is discarded; the sheet shows the binding's root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ContentFilterSheetBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding the pending picks with the stored ones makes both change flags false until the
        // user taps something.
        categorySelected = viewmodel.geCurrentItemSelectedBottomSheetContentCategories()
        typeSelected = viewmodel.geCurrentItemSelectedBottomSheetTypeContenidoCategories()
        // Read here because evaluateButton and the setter below clear the flag in the view model.
        isFirstOpen = viewmodel.getIsModalFiltrosFirstOpen()

        binding.firstList.apply {
            // A wrapping row layout lays the category chips left to right and moves them to new
            // lines as needed.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager = layoutManager
            val listadoCategorias = listadoCategoriasContenidos
            val defaultItemSelected = viewmodel.geCurrentItemSelectedBottomSheetContentCategories()
            // The adapter highlights the stored category at start, and each tap replaces the
            // pending pick and works out the button again.
            val adapter = CategoriaAdapter(defaultItemSelected, listadoCategorias) { item ->
                categorySelected = item
                evaluateButton()

            }
            this.adapter = adapter
            // Runs on each layout pass and turns on scrollbar fading when the list is shorter than
            // 300 units after numberToPx converts them.
            viewTreeObserver.addOnGlobalLayoutListener {
                val heightList = 300
                if (this.height < ViewUtils.numberToPx(heightList.toFloat())) {
                    isScrollbarFadingEnabled = true
                }
            }

        }
        binding.secondList.apply {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager = layoutManager
            val listadoCategorias = listadoTipoContenidos
            val defaultItemSelected =
                viewmodel.geCurrentItemSelectedBottomSheetTypeContenidoCategories()
            // Same flow as the category list, but over the two fixed types in
            // listadoTipoContenidos.
            val adapter = CategoriaAdapter(defaultItemSelected, listadoCategorias) { item ->
                typeSelected = item
                evaluateButton()

            }
            this.adapter = adapter

        }
        // This link closes the sheet without saving any pending pick.
        binding.secondText.setOnClickListener {
            dismiss()
        }
        // Sets the button state before the user has picked anything.
        evaluateButton()
        // Marks the sheet as opened, so only the Limpiar action can set the flag back to true.
        viewmodel.setIsModalFiltrosFirstOpen(false)


    }

    // Both branches give VOLVER when nothing is picked and nothing changed, which also means the
    // stored picks are null. They give LIMPIAR when the picks match the stored ones and APLICAR
    // when either pick differs. Example: with stored picks null, choosing Video makes changeType
    // true, so the result is APLICAR. With Video stored and no change, the result is LIMPIAR. The
    // first-open branch also clears the view model flag.
    private fun evaluateButton() {
        with(viewmodel) {
            val actualCategorySelected = geCurrentItemSelectedBottomSheetContentCategories()
            val actualTypeSelected =
                geCurrentItemSelectedBottomSheetTypeContenidoCategories()
            val changeCategory = categorySelected != actualCategorySelected
            val changeType = typeSelected != actualTypeSelected
            buttonType = if (isFirstOpen) {
                setIsModalFiltrosFirstOpen(false)
                if (categorySelected == null && typeSelected == null && !changeCategory && !changeType) {
                    setupTvVolverModalBottomSheet(false)
                    FilterButtonType.VOLVER
                } else if (!changeCategory && !changeType) {
                    setupTvVolverModalBottomSheet(true)
                    FilterButtonType.LIMPIAR
                } else {
                    setupTvVolverModalBottomSheet(true)
                    FilterButtonType.APLICAR
                }
            } else if (!isFirstOpen) {
                setupTvVolverModalBottomSheet(true)
                if (categorySelected == null && typeSelected == null && !changeCategory && !changeType) {
                    setupTvVolverModalBottomSheet(false)
                    FilterButtonType.VOLVER
                } else
                    if (!changeCategory && !changeType) {
                        FilterButtonType.LIMPIAR
                    } else {
                        FilterButtonType.APLICAR
                    }
            } else {
                FilterButtonType.VOLVER
            }
            updateButtonUI()
            evaluateMarca()
        }
    }

    // Sends one event per evaluation, so each pick can send one.
    private fun evaluateMarca() {
         with(viewmodel) {

             // These are the stored selections, not the pending picks. The parameter joins their
             // string forms with an underscore, and a null pick shows up as "null".
             val category  = geCurrentItemSelectedBottomSheetContentCategories()
             val type  = geCurrentItemSelectedBottomSheetTypeContenidoCategories()
             val param = "${category}_${type}"
             when (buttonType) {
                 FilterButtonType.VOLVER -> MarcasUtil.sendEvent("BTN_VOLVER_FILTROS", requireContext(), false)
                 FilterButtonType.APLICAR -> MarcasUtil.sendSingleParamEvent(
                     "BTN_APLICAR_FILTROS", "Filtro", param, requireContext(), false)
                 FilterButtonType.LIMPIAR -> MarcasUtil.sendEvent("BTN_LIMPIAR_FILTROS", requireContext(), false)
                 else ->  {}

             }

        }
    }

    // INVISIBLE keeps the link's space in the layout, so the sheet does not jump, and disabling it
    // blocks taps while it is hidden.
    private fun setupTvVolverModalBottomSheet(isVisible: Boolean) {
        with(binding.secondText) {
            if (isVisible) {
                visibility = View.VISIBLE
                isEnabled = true
                setUnderlinedTextRes(StringRes.textVolverUnderlined)
            } else {
                visibility = View.INVISIBLE
                isEnabled = false
            }
        }

    }

    // Each call replaces the click listener, so only the action for the current buttonType runs.
    private fun updateButtonUI() {
        binding.actionButton.apply {
            when (buttonType) {
                FilterButtonType.VOLVER -> {
                    setBackgroundDrawable(AppCompatResources.getDrawable(context, DrawableIds.bgButtonVolver))
                    setTextColor(context.getColor(StringIds.colorButtonVolverText))
                    text = context.getString(StringRes.buttonVolver)
                    setOnClickListener {
                        dismiss()
                    }

                }

                FilterButtonType.APLICAR -> {
                    setBackgroundDrawable(AppCompatResources.getDrawable(context, DrawableIds.bgButtonPrimary))
                    setTextColor(context.getColor(StringIds.colorButtonPrimaryText))
                    text = context.getString(StringRes.buttonAplicar)
                    setOnClickListener {
                        with(viewmodel) {
                            // The pending picks are saved to the view model before the caller's
                            // callback runs, then the sheet closes.
                            setCurrentItemSelectedBottomSheetContentCategories(categorySelected)
                            setCurrentItemSelectedBottomSheetTypeContenidoCategories(typeSelected)
                            onClickAplicarFiltros()
                            dismiss()
                        }
                    }

                }

                FilterButtonType.LIMPIAR -> {
                    setBackgroundDrawable(AppCompatResources.getDrawable(context, DrawableIds.bgButtonPrimary))
                    setTextColor(context.getColor(StringIds.colorButtonPrimaryText))
                    text = context.getString(StringRes.buttonLimpiar)
                    setOnClickListener {
                        with(viewmodel) {
                            // Clears the stored picks and search text in the view model, then sets
                            // first-open so the next sheet starts in that mode. The caller's
                            // search field is cleared through clearTextInputSearch.
                            clearCurrentItemSelectedBottomSheetContentCategories()
                            clearCurrentItemSelectedBottomSheetTypeContenidoCategories()
                            clearCurrentSearchText()
                            setIsModalFiltrosFirstOpen(true)
                            clearTextInputSearch()
                            dismiss()
                        }
                    }
                }

                else -> {}
            }

        }
    }
}
