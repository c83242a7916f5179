/*
 * Lists categories in one of two modes chosen at construction. In compact mode it shows at most
 * six rows: the first five name categories, and the sixth is labelled "Ver más", shows an icon and
 * calls verMasOnClick. In bottom-sheet mode it shows every category and highlights one selected
 * row, tracked by position in selectedItemPos. The selection changes either from a tap or from
 * setSelectedItem. Both paths repaint only the old and new rows through notifyItemChanged, so bind
 * must read selectedItemPos every time it runs.
 */
package cl.wom.bondabeneficios.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import app.binding.CompactRowBinding
import app.resources4.DrawableIds
import app.resources4.StringIds

class CategoriasAdapter(
    private val listCategorias: List<NewCategoria>,
    private val isBottomModalSheet: Boolean = false,
    private val verMasOnClick: () -> Unit = {},
    private val getCategoriaSelected: (NewCategoria) -> Unit = {},
) : RecyclerView.Adapter<CategoriasAdapter.CategoriaViewHolder>() {

    // -1 means no row is selected; otherwise this is an index into listCategorias.
    private var selectedItemPos = -1
    // The previous selection, kept only long enough to repaint that row.
    private var oldPositionSelected = -1

    override fun getItemCount(): Int {
        // si es modal sheet o es menor listado
        return if (isBottomModalSheet) {
            listCategorias.size
        } else {
            // For example, 9 categories give 6 rows and 4 categories give 4 rows. With fewer than
            // 6 categories, no "Ver más" row appears.
            listCategorias.size.coerceAtMost(6)
        }
    }

    override fun onBindViewHolder(holder: CategoriaViewHolder, position: Int) {
        holder.bind(listCategorias[position], position)
    }

    fun setSelectedItem(id: Int) {
        // Compares each category's string id with id written as text, so 7 matches "7" but not
        // "07".
        val indexOfId = listCategorias.indexOfFirst { it.id == id.toString() }

        // An unknown id leaves the selection unchanged and notifies nothing.
        if (indexOfId != -1) {
            oldPositionSelected = selectedItemPos
            selectedItemPos = indexOfId

            // Skipped on the first selection, because -1 is not a valid row.
            if (oldPositionSelected != -1) {
                notifyItemChanged(oldPositionSelected)
            }

            notifyItemChanged(selectedItemPos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriaViewHolder {
        val binding = CompactRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoriaViewHolder(binding)
    }

    inner class CategoriaViewHolder(
        private val binding: CompactRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These resources are resolved once per holder instead of on every bind.
         */
        private val context = binding.root.context

        private val drawableItemSelected = DrawableIds.itemSelected
        private val drawableItemUnselected = DrawableIds.itemUnselected
        private val drawableVerMas = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.verMas)
        private val drawableIconColor = context.getColor(StringIds.iconColor)

        fun bind(categoria: NewCategoria, position: Int){
            // The icon shows only in compact mode at position 5, which is the last possible row
            // there.
            binding.iconImage.visibility =  if (!isBottomModalSheet) {
                if (position >= 5) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }

            if (!isBottomModalSheet) {
                // The drawable is set only here. Other rows hide the icon, so a recycled holder
                // that still carries it never shows it.
                if (position == 5) { //icon ver mas
                    binding.iconImage.setImageDrawable(drawableVerMas)
                    binding.iconImage.setColorFilter(drawableIconColor)
                }
            }

            binding.labelText.text = if (isBottomModalSheet) {
                categoria.name
            } else {
                if (position < 5) {
                    categoria.name
                } else {
                    "Ver más"
                }
            }

            // set color text
            binding.labelText.setTextColor(if (isBottomModalSheet && selectedItemPos == position) {
                binding.labelText.context.getColor(StringIds.textSelected)
            } else {
                binding.labelText.context.getColor(StringIds.textUnselected)
            })

            // The selection highlight applies only in bottom-sheet mode. Compact rows always use
            // the unselected text color and background.
            binding.rightLayout.setBackgroundResource(if(isBottomModalSheet && selectedItemPos == position){
                drawableItemSelected
            } else{
                drawableItemUnselected
            })

            // position is the one given at bind time. In bottom-sheet mode, tapping the already selected
            // row does nothing and fires no callback. In compact mode, positions 0–4 report their
            // category and 5 opens "Ver más".
            binding.rightLayout.setOnClickListener {
                if (isBottomModalSheet) {
                    if (selectedItemPos != position) {
                        // Uses the same repaint order as setSelectedItem, then passes the newly
                        // chosen category to the callback.
                        oldPositionSelected = selectedItemPos
                        selectedItemPos = position

                        if (oldPositionSelected != -1) {
                            notifyItemChanged(oldPositionSelected)
                        }

                        notifyItemChanged(selectedItemPos)

                        getCategoriaSelected(categoria)
                    }
                } else {
                    if (position < 5) {
                        getCategoriaSelected(categoria)
                    } else {
                        verMasOnClick()
                    }
                }
            }
        }
    }

}
