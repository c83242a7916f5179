/*
 * Displays activity cards from a list that starts empty and is replaced in full through
 * actualizarListado, which rebinds every row. Each card fills its labels and type icon from one
 * SolvalorActivity and loads its image with Glide. Tapping a card passes the activity's id and
 * type to redirectTo, so the caller decides where to navigate.
 */
package cl.wom.bondabeneficios.contenidos.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activities.model.SolvalorActivity
import app.binding.MaterialCardLayoutBinding
import formatters.formatContentType
import formatters.formatContentTypeAndDuration
import formatters.formatIconTipoContenido
import com.bumptech.glide.Glide

class ContenidoAdapter (
    private val context: android.content.Context,
    private val redirectTo: (id: Int, type: String) -> Unit,
): RecyclerView.Adapter<ContenidoAdapter.ContenidoViewHolder>() {

    private var listadoContenidos: List<SolvalorActivity> = listOf()

    fun actualizarListado(
        newListado: List<SolvalorActivity>
    ) {
        // The new list replaces the old one by reference with no diffing, so notifyDataSetChanged
        // must follow to redraw all rows.
        listadoContenidos = newListado
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = listadoContenidos.size

    override fun onBindViewHolder(
        holder: ContenidoViewHolder,
        position: Int
    ) {
        holder.bind(listadoContenidos[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContenidoViewHolder {
        val binding = MaterialCardLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContenidoViewHolder(binding)
    }

    inner class ContenidoViewHolder(
        private val binding: MaterialCardLayoutBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(contenido: SolvalorActivity) {
            binding.materialCard.setOnClickListener {
                redirectTo(contenido.id, contenido.type)
            }

            binding.labelFour.formatContentType(contenido.type)
            binding.rightIcon.formatIconTipoContenido(contenido.type)
            binding.labelThree.text = contenido.title
            binding.labelTwo.text = contenido.category
            binding.labelOne.text = contenido.shortDescription

            // When duration is null, the lower row is made INVISIBLE instead of GONE, so it keeps
            // its space and cards stay the same height.
            if (contenido.duration != null) {
                binding.labelFive.formatContentTypeAndDuration(
                    contenido.type,
                    contenido.duration,
                )
                binding.lowerRow.visibility = View.VISIBLE
            } else {
                binding.lowerRow.visibility = View.INVISIBLE
            }

            // Glide is started with the adapter's context, not the view's context, and draws the
            // image into leftIcon.
            Glide
                .with(context)
                .load(contenido.image)
                .into(binding.leftIcon)
        }
    }

}
