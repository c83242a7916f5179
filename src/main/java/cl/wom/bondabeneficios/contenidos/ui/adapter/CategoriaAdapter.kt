/*
 * Shows a list of activity categories in which at most one row is selected at a time. The
 * selection is held as a row index, and a tap on a row toggles it. Tapping the selected row clears
 * the selection and reports null. Tapping any other row moves the selection and reports that
 * category. Only the affected rows are rebound through notifyItemChanged, and bind repaints each
 * row's background and text colour from the current index.
 */
package cl.wom.bondabeneficios.contenidos.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activities.model.SolvalorActivityCategories
import app.binding.CompactRowBinding
import app.resources4.DrawableIds
import app.resources4.StringIds

class CategoriaAdapter(
    private val currentItemSelected: SolvalorActivityCategories? = null,
    private val listadoCategorias: List<SolvalorActivityCategories>,
    private val onClickSelectCategoria: (SolvalorActivityCategories?) -> Unit,
): RecyclerView.Adapter<CategoriaAdapter.CategoriaViewHolder>() {

    /**
     * Index of the highlighted row, or -1 for none. It is also -1 when the preselected category's
     * id is not found in the list, because indexOfFirst returns -1 in that case.
     */
    private var selectedItemPos =
        if (currentItemSelected != null) {
            listadoCategorias.indexOfFirst { it.id == currentItemSelected.id }
        } else {
            -1
        }

    override fun getItemCount(): Int = listadoCategorias.size

    override fun onBindViewHolder(holder: CategoriaViewHolder, position: Int) {
        holder.bind(listadoCategorias[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoriaViewHolder {
        val binding = CompactRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoriaViewHolder(binding)
    }

    inner class CategoriaViewHolder(
        private val binding: CompactRowBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(categoria: SolvalorActivityCategories, position: Int) {
            val context = binding.root.context

            // For example, with selectedItemPos = 2, only the row at position 2 gets the selected
            // background and text colour, and every other row is reset to the unselected look.
            // Rows are recycled, so both branches must set both properties.
            if (selectedItemPos == position) {
                binding.rightLayout.setBackgroundResource(
                    DrawableIds.categorySelectedBackground
                )

                binding.labelText.setTextColor(
                    binding.root.context.resources.getColor(
                        StringIds.categorySelectedText,
                        context.theme,
                    )
                )

            } else {
                binding.rightLayout.setBackgroundResource(
                    DrawableIds.categoryUnselectedBackground
                )

                binding.labelText.setTextColor(
                    binding.root.context.resources.getColor(
                        StringIds.categoryUnselectedText,
                        context.theme,
                    )
                )
            }

            binding.labelText.text = categoria.name
            binding.iconImage.visibility = View.GONE

            // The listener captures the position passed to this bind call, so the row relies on
            // being rebound for its position to stay current.
            binding.rightLayout.setOnClickListener {
                // A tap on the row that is already selected deselects it: the index becomes -1,
                // the row is redrawn as unselected, and the callback receives null.
                if (selectedItemPos == position) {
                    val previousItem = selectedItemPos
                    selectedItemPos = -1
                    notifyItemChanged(previousItem)
                    onClickSelectCategoria(null)
                } else {
                    val previousItem = selectedItemPos
                    selectedItemPos = position
                    // With no earlier selection the index is -1, which is not a valid row, so
                    // there is nothing to redraw.
                    if (previousItem != -1) {
                        notifyItemChanged(previousItem)
                    }
                    notifyItemChanged(position)
                    onClickSelectCategoria(categoria)
                }
            }
        }

    }

}
