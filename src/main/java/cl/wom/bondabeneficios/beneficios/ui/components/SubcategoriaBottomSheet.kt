/*
 * A bottom sheet that shows a category's subcategories as wrapping chips and hands the chosen one
 * back through a callback. The fragment lifecycle drives it: onCreate sets the dialog style,
 * onCreateView inflates the binding, and onViewCreated fills the title, the button and the list.
 * onStart then opens the sheet fully. A tap on a chip only restyles and rewires the action button.
 * The caller hears of a choice only when the button is pressed after that.
 */
package cl.wom.bondabeneficios.beneficios.ui.components

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.benefits.SubcategoryModel
import app.binding.SubcategoriaBottomSheetBinding
import app.res.ViewIds
import app.resources2.CompatResources as DrawableLoader
import app.resources4.ColorIds
import app.resources4.DrawableIds
import cl.wom.transformacion.appwommobile.R
import app.resources4.StringIds
import cl.wom.bondabeneficios.beneficios.ui.adapter.SubcategoriaAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet listing the subcategories of one category. Its button closes the sheet until a subcategory
 * is selected; it then becomes a select button that reports that subcategory.
 *
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The callback into the subcategories screen is not there then, so such a sheet closes.
 */
class SubcategoriaBottomSheet(
    private val currectCategory: String = "",
    private val listadoSubcategorias: List<SubcategoryModel> = emptyList(),
    private val onClickSelectSubcategoria: (SubcategoryModel) -> Unit = {}
) : BottomSheetDialogFragment() {

    // Set in onCreateView and read in onViewCreated, so using it before the view is inflated
    // throws.
    private lateinit var binding: SubcategoriaBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has only its empty defaults, so it is closed before any view is
        // built.
        if (savedInstanceState != null) dismiss()
        // Called here because DialogFragment reads its style when it creates the dialog, and that
        // happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SubcategoriaBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Looks up the sheet container inside the dialog so its behavior can be driven
            // directly.
            val bottomSheetBehavior = BottomSheetBehavior.from(
                it.findViewById<View>(ViewIds.bottomSheet)
            )
            // Opens at full height instead of stopping at the peek height, each time the sheet
            // starts.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        lateinit var adapter: SubcategoriaAdapter
        val currentView = binding.root
        val context = currentView.context
        binding.run {
            // The title shows the category string passed in, which is empty for a restored
            // instance.
            titleText.text = currectCategory
            actionButton.run {
                setBackgroundDrawable(
                    DrawableLoader.getDrawable(
                        view.context,
                        DrawableIds.new_button_rounded_solid_primary_very_large
                    )
                )
                // The button starts in its close form: primary background, primary text colour and
                // a close label.
                text = context.getString(StringIds.closeLabel)
                setTextColor(
                    view.context.getResources().getColor(
                        ColorIds.colorPrimary, view.context
                            .getTheme()
                    )
                )
                // Until a chip is tapped, pressing the button only closes the sheet.
                setOnClickListener {
                    dismiss()
                }
            }
            val recycler: RecyclerView = recyclerView
            recycler.layoutManager =
                FlexboxLayoutManager(context).apply {
                    // Chips run left to right and wrap onto new lines, each line starting at the
                    // left edge and aligned to its bottom.
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.FLEX_END
                }
            // Tapping a subcategory does nothing directly; the change happens in onItemClick.
            adapter = SubcategoriaAdapter(
                isBottomModalSheet = true,
                verMasOnClick = {

                },
                onItemClick = { subcateg ->
                    actionButton.run {
                        // Each tap restyles the button in accent colours and replaces its
                        // listener, so it always reports the most recently tapped subcategory.
                        text = getString(StringIds.selectLabel)
                        setTextColor(
                            view.context.getResources().getColor(
                                ColorIds.colorAccent, view.context
                                    .getTheme()
                            )
                        )
                        setBackgroundDrawable(
                            DrawableLoader.getDrawable(
                                view.context,
                                DrawableIds.new_button_rounded_solid_accent_very_large
                            )
                        )
                        // The sheet does not close itself here. The callback decides, and
                        // SubcategoriasStateHandler's callback dismisses it.
                        setOnClickListener {
                            onClickSelectSubcategoria(subcateg)
                        }
                    }
                }
            )
            // The list is loaded into the adapter before the adapter is attached, so the first
            // layout already has every chip.
            adapter.actualizarListado(listadoSubcategorias)
            recycler.adapter = adapter
        }
    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
