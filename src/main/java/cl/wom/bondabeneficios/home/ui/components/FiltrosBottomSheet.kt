/*
 * Lets the user narrow the benefits list by category chip, region and comuna, then hands the
 * choice back through one of the constructor callbacks. onViewCreated loads regions and comunas
 * from the localizations response, fills the category list and pre-fills the applied region. Each
 * tap stores its pick in a field and reruns evaluateCTA, which compares the picks with the applied
 * current* values to choose the button mode. updateCtaUi then restyles the main button, rewires
 * its click and shows or hides the caption. Picking a region rebuilds the comuna dropdown through
 * showComunas.
 */
package cl.wom.bondabeneficios.home.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import cl.wom.bondabeneficios.core.domain.models.Localization
import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import cl.wom.bondabeneficios.home.ui.adapter.CategoriasAdapter
import cl.wom.bondabeneficios.home.ui.adapter.LocalizationAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.SearchFormBinding
import designsystem.R
import filters.FilterButtonType
import androidx.appcompat.content.res.AppCompatResources
import app.domain.model.LocalizationsResponse
import sheet.R as SheetR

/**
 * Bottom sheet for picking a category, region and comuna. The results go back only through
 * aplicarFiltros or limpiarFiltros, and the sheet closes after either one.
 *
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The callbacks into the benefits screen are not there then, so such a sheet closes.
 */
class FiltrosBottomSheet(
    private val localizations: LocalizationsResponse? = null,
    private val categorias: List<NewCategoria> = emptyList(),
    private val currentRegionSelected: SolvalorSubcategoriaFiltro? = null,
    private val currentComunaSelected: SolvalorSubcategoriaFiltro? = null,
    private val currentCategorySelected: SolvalorSubcategoriaFiltro? = null,
    private val aplicarFiltros: (NewCategoria?, Localization?, Localization?) -> Unit = { _, _, _ -> },
    private val limpiarFiltros: () -> Unit = {}
) : BottomSheetDialogFragment() {
    // Set in onCreateView and read by every later method, so none of them may run before the view
    // exists.
    private lateinit var binding: SearchFormBinding
    private lateinit var categoriasAdapter: CategoriasAdapter
    private lateinit var regiones: List<Localization>
    // Comunas grouped by region id written as a string; showComunas looks them up by that key.
    private lateinit var comunas: Map<String, List<Localization>>
    // The three picks start null and change only on user taps; they are what aplicarFiltros
    // receives.
    private var categorySelected: NewCategoria? = null
    private var regionSelected: Localization? = null
    private var comunaSelected: Localization? = null
    // Holds the exact list given to the comuna adapter, so the click index points to the same
    // entry.
    private var comunasFiltradas: List<Localization> = emptyList()
    // evaluateCTA overwrites this in onViewCreated before the user can reach the button.
    private var buttonType: FilterButtonType = FilterButtonType.VOLVER

    companion object {
        const val TAG = "ModalBottomSheetFiltros"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SearchFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Abrimos el bottom sheet completamente expandido
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Runs on every onStart, so the sheet opens expanded again when the screen comes back.
            val bottomSheet = it.findViewById<View>(SheetR.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null response gives empty lists: the region input stays unwired and showComunas finds
        // nothing.
        regiones = localizations?.regiones ?: emptyList()
        comunas = localizations?.comunas ?: emptyMap()

        // Runs before any tap so the button reflects filters already applied: with only a category
        // applied, all picks are null but the category differs, giving LIMPIAR; with nothing
        // applied it gives VOLVER.
        evaluateCTA()

        // Every chip tap stores the category and re-evaluates the button; the "ver más" action
        // does nothing here.
        categoriasAdapter = CategoriasAdapter(categorias, isBottomModalSheet = true, verMasOnClick = {}) { categoria ->
            categorySelected = categoria
            evaluateCTA()
        }

        binding.apply {
            // Shows the applied region and loads its comunas but leaves regionSelected null, so
            // evaluateCTA counts the region as differing until one is picked.
            currentRegionSelected?.let {
                secondInput.setText(it.name)
                showComunas(it.id)
            }
            secondInput.let { tiRegion ->
                if (regiones.isNotEmpty()) {
                    val regionAdapter = LocalizationAdapter(requireContext(), regiones)
                    tiRegion.isEnabled = true
                    tiRegion.setAdapter(regionAdapter)
                    tiRegion.setOnItemClickListener { _, _, position, _ ->
                        val item = regiones[position]
                        regionSelected = item
                        // The old comuna belongs to the previous region, so it is cleared before
                        // the button is re-evaluated.
                        comunaSelected = null
                        // Passing false stops AutoCompleteTextView from filtering and reopening
                        // the dropdown for this set text.
                        tiRegion.setText(item.nombre, false)
                        evaluateCTA()
                        showComunas(item.id)

                    }
                }
            }
            resultList.let { rv ->
                rv.layoutManager = FlexboxLayoutManager(rv.context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    flexWrap = FlexWrap.WRAP
                }
                rv.adapter = categoriasAdapter
            }
        }
        currentCategorySelected?.let {
            // Marks the applied category in the list; categorySelected stays null until a chip is
            // tapped.
            categoriasAdapter.setSelectedItem(it.id)
        }

    }

    private fun showComunas(parentId: Int?) {
        // Keeps the entry whose key equals parentId as text, then only items whose parentId
        // matches; parentId 5 reads key "5", and a missing key yields an empty list.
        val comunasList = comunas.filter { (key, _) -> key == parentId.toString() }.values
            .flatMap { localizations -> localizations.filter { it.parentId == parentId } }
        comunasFiltradas = comunasList.toMutableList()
        binding.apply {
            val adapterComuna = LocalizationAdapter(requireContext(), comunasFiltradas)
            // Each region change resets the comuna text and replaces the adapter and the click
            // listener.
            firstInput.setText("Seleccione una comuna")
            firstLayout.isEnabled = true
            firstInput.setAdapter(adapterComuna)
            firstInput.setOnItemClickListener { _, _, index, _ ->
                val item = comunasFiltradas[index]
                comunaSelected = item
                binding.firstInput.setText(item.nombre, false)
                evaluateCTA()
            }
        }
    }

    // Define el CTA según la selección actual y si difiere de los filtros ya aplicados
    private fun evaluateCTA() {
        // Each flag is true when the pick differs from the applied value; two nulls count as
        // equal. The category id is converted with toInt before comparing.
        val cat = categorySelected?.id?.toInt() != currentCategorySelected?.id
        val reg = regionSelected?.id != currentRegionSelected?.id
        val com = comunaSelected?.id != currentComunaSelected?.id

        val ninguno = categorySelected == null && regionSelected == null && comunaSelected == null &&
            !cat && !reg && !com
        // un: something applied differs but nothing is picked yet, so the user can only clear.
        val un = (cat || reg || com) && (categorySelected == null && regionSelected == null && comunaSelected == null)
        val dos = !cat && !reg && !com

        // Order matters: when nothing is picked or applied, dos is also true, so ninguno must be
        // tested first. Applied category 3 and chip 3 tapped: all flags false, dos gives LIMPIAR.
        // Nothing applied and region 5 picked: reg true and a pick exists, giving APLICAR.
        buttonType = when {
            ninguno -> FilterButtonType.VOLVER
            un || dos -> FilterButtonType.LIMPIAR

            else -> FilterButtonType.APLICAR
        }
        updateCtaUi()
    }

    private fun updateCtaUi() {
        binding.actionButton.let {
            // Each branch sets a new click listener, replacing the one from the previous mode.
            when (buttonType) {
                FilterButtonType.VOLVER -> {
                    it.setTextColor(it.context.resources.getColor(R.color.primary, it.context.theme))
                    it.setBackgroundDrawable(AppCompatResources.getDrawable(it.context, R.drawable.bg_vigencia_12))
                    it.setOnClickListener { _ -> dismiss() }
                    // The main button already closes the sheet in this mode, so the caption is
                    // hidden.
                    setupTvVolverModalBottomSheet(false)
                }

                FilterButtonType.APLICAR -> {
                    it.text = getString(R.string.Aplicar)
                    it.setTextColor(it.context.resources.getColor(R.color.white, it.context.theme))
                    it.setBackgroundDrawable(AppCompatResources.getDrawable(it.context, R.drawable.bg_button_gd))
                    it.setOnClickListener { _ ->
                        aplicarFiltros.invoke(categorySelected, regionSelected, comunaSelected)
                        dismiss()
                    }
                    setupTvVolverModalBottomSheet(true) { dismiss() }
                }

                FilterButtonType.LIMPIAR -> {
                    it.text = getString(R.string.Limpiar)
                    it.setTextColor(it.context.resources.getColor(R.color.white, it.context.theme))
                    it.setBackgroundDrawable(AppCompatResources.getDrawable(it.context, R.drawable.bg_button_gd))
                    it.setOnClickListener { _ ->
                        limpiarFiltros.invoke()
                        dismiss()
                    }
                    setupTvVolverModalBottomSheet(true) { dismiss() }
                }
            }
        }
    }

    private fun setupTvVolverModalBottomSheet(visible: Boolean, clickListener: () -> Unit = {}) {
        val tvVolver = binding.captionText

        if (visible) {
            tvVolver.isVisible = true
            tvVolver.isEnabled = true

            tvVolver.setOnClickListener { clickListener() }
        } else {
            // isInvisible keeps the caption's space so the layout does not shift; disabling it
            // stops clicks.
            tvVolver.isInvisible = true
            tvVolver.isEnabled = false
        }
    }
}
