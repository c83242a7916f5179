/*
 * Lists subcategories as selectable chips in one of two modes. In the bottom sheet every item is
 * shown. In compact mode at most six rows are shown, and the sixth becomes a "Ver Más" entry that
 * calls verMasOnClick. The selected row is tracked by position in selectedItemPos, which is set
 * either by a tap or by updateSelectedSubcategory from an id. Each change notifies only the
 * previous and new rows, so only those rebind with new colours and background. actualizarListado
 * leaves selectedItemPos unchanged, so afterwards it points at whatever item now sits at that
 * position.
 */
package cl.wom.bondabeneficios.beneficios.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.benefits.SubcategoryModel
import app.binding.ItemSubcategoriaBinding
import app.resources4.DrawableIds
import resources.ColorIds

import kotlin.math.min

class SubcategoriaAdapter(
    private val isBottomModalSheet: Boolean,
    private val verMasOnClick: () -> Unit = {},
    private val onItemClick: (SubcategoryModel) -> Unit
) : RecyclerView.Adapter<SubcategoriaAdapter.SubcategoriaViewHolder>() {
    // A value of -1 means nothing is selected; otherwise it is an index into subcategoryList.
    private var selectedItemPos: Int = -1
    private var oldPositionSelected = -1
    private var subcategoryList = emptyList<SubcategoryModel>()

    fun actualizarListado(newListado: List<SubcategoryModel>) {
        subcategoryList = newListado
        notifyDataSetChanged()
    }

    fun updateSelectedSubcategory(id: Int?) {
        //Si se quitó la selección de subcategoría (o nunca hubo una),
        //se deja sin selección
        if (id == null) {
            oldPositionSelected = selectedItemPos
            selectedItemPos = -1
            if (oldPositionSelected != -1) notifyItemChanged(oldPositionSelected)
            return
        }

        val nuevaSelectedItemPos = subcategoryList.indexOfFirst { it.id == id }
        // An id that is not in the list leaves the current selection as it is.
        if (nuevaSelectedItemPos == -1) return
        oldPositionSelected = selectedItemPos
        selectedItemPos = nuevaSelectedItemPos

        if (oldPositionSelected != -1) notifyItemChanged(oldPositionSelected)
        notifyItemChanged(selectedItemPos)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoriaViewHolder =
        SubcategoriaViewHolder(ItemSubcategoriaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubcategoriaViewHolder, position: Int) = holder.bind(subcategoryList[position], position)

    // Compact mode caps the rows at six: a list of 9 shows indices 0 to 5, with index 5 drawn as
    // "Ver Más".
    override fun getItemCount() = if (isBottomModalSheet) subcategoryList.size else min(subcategoryList.size, 6)

    inner class SubcategoriaViewHolder(private val binding: ItemSubcategoriaBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        private val drawableVerMas = AppCompatResources.getDrawable(context, DrawableIds.verMas)
        private val drawableIconColor = context.getColor(ColorIds.verMasIcon)

        fun bind(subcategoria: SubcategoryModel, position: Int) {
            val textColor = context.getColor(
                ColorIds.textSelected
            )
            val textColorDisabled = context.getColor(ColorIds.textUnselected)
            val drawableEnabled = DrawableIds.backgroundSelected
            val drawableDisabled = DrawableIds.backgroundUnselected
            // In compact mode only the first five positions can appear selected, so a selection at
            // index 5 or beyond is not highlighted.
            val isSelected = selectedItemPos == position && (isBottomModalSheet || position < 5)

            with(binding) {
                label.text = if (isBottomModalSheet) subcategoria.name else if (position < 5) subcategoria.name else "Ver Más"
                label.setTextColor(if (isSelected) textColor else textColorDisabled)
                icon.isVisible = !isBottomModalSheet && position == 5
                if (!isBottomModalSheet && position == 5) {
                    icon.setImageDrawable(drawableVerMas)
                    icon.setColorFilter(drawableIconColor)
                }
                content.setBackgroundResource(if (isSelected) drawableEnabled else drawableDisabled )
                content.setOnClickListener {
                    // The bottom sheet ignores taps on the row that is already selected, so
                    // onItemClick fires only on a change. For example, with row 2 selected,
                    // tapping row 4 rebinds rows 2 and 4 and reports item 4.
                    if (isBottomModalSheet) {
                        if (selectedItemPos != position) {
                            oldPositionSelected = selectedItemPos
                            selectedItemPos = position
                            if (oldPositionSelected != -1) notifyItemChanged(oldPositionSelected)
                            notifyItemChanged(selectedItemPos)
                            onItemClick.invoke(subcategoria)
                        }
                    } else if (position < 5) {
                        oldPositionSelected = selectedItemPos
                        selectedItemPos = position
                        if (oldPositionSelected != -1) notifyItemChanged(oldPositionSelected)
                        notifyItemChanged(selectedItemPos)
                        onItemClick.invoke(subcategoria)
                    } else verMasOnClick.invoke()
                }
            }
        }
    }
}
