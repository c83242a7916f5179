/*
 * Shows highlight cards in a RecyclerView and sends each card's button tap to one of three
 * callbacks supplied by the caller. The caller pushes a whole new list through actualizarListado,
 * which redraws every row. onCreateViewHolder inflates a card, and bind fills in its title,
 * description, thumbnail and button. Images come through one shared Coil loader that can decode
 * SVG and caches in memory and on disk. On a tap, the optional brand is reported first. The card
 * then either goes to an in-app section or hands its url, webview flag and params to isWebView.
 */
package cl.wom.bondabeneficios.home.ui.adapter

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.benefits.response.HighlightDomainModel
import app.binding.CardMenuBinding
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes

class BeneficiosAdapter(
    private val context: Context,
    private val setMarca: (marca: String) -> Unit,
    private val isWebView: (webView: Boolean, url: String, parameter:String?) -> Unit,
    private val redirectToSection: (redireccion: String) -> Unit
) : RecyclerView.Adapter<BeneficiosAdapter.BeneficioViewHolder>(){

    /**
     * Starts empty, so getItemCount returns 0 until actualizarListado is called.
     */
    private var listadoBeneficios: List<HighlightDomainModel> = listOf()
    /**
     * Holds the binding from the most recent onCreateViewHolder call, while each holder keeps its
     * own reference.
     */
    private lateinit var binding : CardMenuBinding

    /**
     * Built once per adapter, so every card shares the same memory and disk caches. The SvgDecoder
     * lets thumbnails be SVG files as well as bitmaps.
     */
    val imageLoader: ImageLoader = ImageLoader.Builder(context)
        .componentRegistry(ComponentRegistry.Builder().apply { add(SvgDecoder(context)) }.build())
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .crossfade(true)
        .build()

    inner class BeneficioViewHolder(private val bindingCard: CardMenuBinding): RecyclerView.ViewHolder(bindingCard.root) {
        fun bind(beneficio: HighlightDomainModel){

            bindingCard.nameText.text = beneficio.title
            bindingCard.priceText.text = beneficio.description

            val thumbImage = bindingCard.thumbImage
            val url = beneficio.thumbnail.url
            // solo se carga la imagen si cambió la url
            if (thumbImage.tag != url) {
                // The tag set after enqueueing is what the check above compares against. A
                // recycled view that held another url starts a new request and shows the
                // placeholder until the image arrives.
                val request = ImageRequest.Builder(thumbImage.context)
                    .data(beneficio.thumbnail.url)
                    .target(thumbImage)
                    .placeholder(DrawableIds.placeholder)
                    .build()
                imageLoader.enqueue(request)
                thumbImage.tag = url
            }

            val actionButton = bindingCard.actionButton
            actionButton.text = actionButton.context.getString(StringRes.buttonText)
            // The icon and its tint are set or cleared on every bind, so a recycled card never
            // keeps the webview icon from an earlier item.
            actionButton.icon = if(beneficio.webview){
                ContextCompat.getDrawable(actionButton.context, DrawableIds.webviewIcon)
            }else null

            actionButton.iconTint = if (beneficio.webview) {
                ContextCompat.getColorStateList(actionButton.context, StringIds.iconTint)
            } else null

            actionButton.setOnClickListener {
                // The brand is reported before any navigation, and only when mark is non-null.
                beneficio.mark?.let {
                    setMarca(it)
                }
                // The section redirect wins only when redireccion has text and webview is false.
                // For example, webview true with redireccion set still goes to isWebView. If url
                // is null in the else branch, nothing navigates.
                if (!beneficio.redireccion.isNullOrEmpty() && !beneficio.webview){
                    beneficio.redireccion?.let {
                        redirectToSection(it)
                    }
                } else{
                    beneficio.url?.let {
                        isWebView(beneficio.webview, it, beneficio.params)
                    }
                }
            }
        }
    }

    /**
     * Keeps the given list reference as is, and notifyDataSetChanged rebinds every visible row.
     */
    fun actualizarListado(newListado: List<HighlightDomainModel>){
        listadoBeneficios = newListado
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listadoBeneficios.size
    }

    override fun onBindViewHolder(holder: BeneficioViewHolder, position: Int) {
        holder.bind(listadoBeneficios[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficioViewHolder {
        // Inflates a fresh card without attaching it; RecyclerView attaches the view itself.
        binding = CardMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BeneficioViewHolder(binding)
    }
}
