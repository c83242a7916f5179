/*
 * Shows a list of manufacturers in a RecyclerView. Each row shows a phone number, a schedule, an
 * underlined link text that opens the manufacturer's URL, and an image loaded from a URL. Tapping
 * the info row expands or collapses an extra content section. onBindViewHolder passes each
 * position through bindItem to bindManufacturer, which fills the row and sets its click listeners.
 * The expanded state exists only in the row views' visibility, not in the data list.
 */
package manufacturers

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemManufacturerBinding
import app.resources4.DrawableIds
import app.utils.loadImage
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ayuda.Manufacturer
import jalvotia.ServicioTecnicoFragment

/**
 * The fragment is handed to every view holder, which uses it as the context for image loading and
 * for launching links.
 */
class ManufacturerAdapter(
    private val manufacturers: List<Manufacturer>,
    private val fragment: ServicioTecnicoFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ManufacturerViewHolder(
        private val binding: ItemManufacturerBinding,
        private val fragment: ServicioTecnicoFragment

    ) : RecyclerView.ViewHolder(binding.getRoot()) {


        /**
         * Builds an ACTION_VIEW intent from manufacturer.url and passes it to WomUtil with the
         * fragment, the row's root view and the fragment's context.
         */
        private fun onLinkClick(manufacturer: Manufacturer, view: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(manufacturer.url))
            WomUtil.startActivityOrShowError(fragment, binding.root, intent, fragment.context)

        }

        /**
         * Which branch runs depends only on the current visibility of contentLayout. divider2 is
         * shown only while the content is collapsed, so after each toggle exactly one of the two
         * is visible.
         */
        private fun onToggleClick(view: View) {
            val content = binding.contentLayout

            if (content.visibility == View.VISIBLE) {
                // Ocultar el contenido
                binding.contentLayout.visibility = View.GONE
                binding.divider2.visibility = View.VISIBLE
                binding.iconPrimary.setBackgroundResource(DrawableIds.toggleCollapsed)
            } else {
                // Mostrar el contenido
                binding.contentLayout.visibility = View.VISIBLE
                binding.divider2.visibility = View.GONE
                binding.iconPrimary.setBackgroundResource(DrawableIds.toggleExpanded)
            }
        }


        /**
         * The listeners are set again on every bind, so they capture the manufacturer for this
         * position rather than the one a recycled holder showed before.
         */
        fun bindManufacturer(manufacturer: Manufacturer) {
            binding.descriptionText.text = manufacturer.telefono
            binding.ratingText.text = manufacturer.horario()



            // A null urlTexto gives empty text with no span. Otherwise the underline covers the
            // whole text: "Ver sitio" gets the range 0 to 9.
            val spannable = SpannableString(manufacturer.urlTexto ?: "")
            manufacturer.urlTexto?.let { spannable.setSpan(UnderlineSpan(), 0, it.length, 0) }

            binding.statusText.text = spannable
            binding.statusText.setOnClickListener { view: View ->
                onLinkClick(
                    manufacturer,
                    view
                )
            }

            // The image is cleared first, so a recycled row with a null imagenUrlAndroid does not
            // keep the previous manufacturer's image.
            binding.ivManufacturer.setImageDrawable(null)
            manufacturer.imagenUrlAndroid?.let { url ->
                Uri.parse(url)
                // requireContext throws if the fragment is not attached when a row is bound.
                loadImage(
                    fragment.requireContext(),
                    url,
                    binding.ivManufacturer,
                    DrawableIds.manufacturerPlaceholder
                )

            }

            binding.infoRow.setOnClickListener { v: View -> onToggleClick(v) }


        }


    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ManufacturerViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding: ItemManufacturerBinding = ItemManufacturerBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        return ManufacturerViewHolder(binding, fragment)
    }

    override fun getItemCount(): Int {
        return manufacturers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ManufacturerViewHolder, whatever
        // the viewType.
        bindItem(holder as ManufacturerViewHolder, position)
    }

    fun bindItem(holder: ManufacturerViewHolder, position: Int) {
        holder.bindManufacturer(manufacturers.get(position))
    }
}
