/*
 * Shows the given categories as a wrapping flow of items in a bottom sheet that opens fully
 * expanded, with one action button below them. The button starts as a close button. A pick
 * reported by the adapter turns it into a confirm button that hands the latest picked category to
 * the callback. The theme is set in onCreate, the binding in onCreateView and the wiring in
 * onViewCreated, which relies on that binding already existing.
 */
package cl.wom.bondabeneficios.home.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.res.ViewIds
import app.resources2.CompatResources as DrawableLoader
import resources.ColorIds
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StyleIds
import app.binding.RecyclerPanelBinding

import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import cl.wom.bondabeneficios.home.ui.adapter.CategoriasAdapter

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Category picker. A pick only arms the button; onClickSelectCategoria runs when the button is
 * then pressed, never on the pick itself.
 *
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The callback into the benefits screen is not there then, so such a sheet closes.
 */
class CategoriasBottomSheet(
    private val listado: List<NewCategoria> = emptyList(),
    private val onClickSelectCategoria: (NewCategoria) -> Unit = {}
) : BottomSheetDialogFragment() {

    // Set in onCreateView. The wiring and the pick callback read it, so neither may run before
    // inflation.
    private lateinit var binding: RecyclerPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // Must be set here, before the dialog is built, or the sheet theme is not applied.
        setStyle(STYLE_NO_TITLE, StyleIds.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the dialog adds the returned root itself. The result of
        // super is not used.
        binding = RecyclerPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its sheet container exist by onStart, so the state is forced here and a
        // long list opens at full height at once.
        dialog?.also {
            val bottomSheet = it.findViewById<View>(ViewIds.bottomSheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.setText(getString(StringIds.categoryTitle))

        binding.actionButton.also {
            it.setText(getString(StringIds.closeLabel))
            // Inactive colours show that nothing is picked yet, and pressing the button now only
            // closes the sheet.
            it.setTextColor(view.context.resources.getColor(ColorIds.buttonTextInactive, view.context.theme))
            it.setBackgroundDrawable(DrawableLoader.getDrawable(view.context, DrawableIds.buttonBackgroundInactive))
            it.setOnClickListener { dismiss() }
        }

        binding.recyclerView.also { rv ->
            rv.layoutManager = FlexboxLayoutManager(rv.context).also { fblm ->
                fblm.flexDirection = FlexDirection.ROW
                fblm.justifyContent = JustifyContent.FLEX_START
                // Items run left to right from the start edge and wrap onto a new line when a row
                // is full.
                fblm.flexWrap = FlexWrap.WRAP
            }
            rv.adapter = CategoriasAdapter(listado, true, {
                // no-op
            }, { categoriaSelected ->
                // Once a category is picked, the button switches to confirming the selection
                binding.actionButton.also { btn ->
                    btn.setText(getString(StringIds.confirmLabel))
                    btn.setTextColor(view.context.resources.getColor(ColorIds.buttonTextActive, view.context.theme))
                    btn.setBackgroundDrawable(DrawableLoader.getDrawable(view.context, DrawableIds.buttonBackgroundActive))
                    // Each pick replaces this listener, so confirm sends the most recent pick:
                    // picking A and then B sends B. This listener does not dismiss the sheet.
                    btn.setOnClickListener {
                        onClickSelectCategoria.invoke(categoriaSelected)
                    }
                }
            })
        }
    }

    companion object {
        const val TAG = "ModalBottomSheetCategorias"
    }
}
