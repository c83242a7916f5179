/*
 * Binds benefit cards in a RecyclerView and routes their taps. setBenefits fills the list, and
 * onBindViewHolder calls bindItem. bindItem loads the image, the texts and the featured badge,
 * sets the tap listener, and then calls bindExpiry. bindExpiry checks the date; for an expired
 * benefit it restyles the card and replaces that listener. A tap first goes through
 * trackBenefitClick for analytics, then through handleBenefitClick. That either passes redireccion
 * to the redirect callback or builds a parameter map from the client data and opens a game
 * activity, an in-app WebViewFragment or an external link.
 */
package app.benefits4

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MarcasUtil
import app.auth.UrlTokenChecker
import app.benefits5.WebViewFragment
import app.binding.SummaryCardBinding2
import app.resources4.ArrayIds
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringRes
import app.utils.hide as gone
import app.utils.show as visible
import cl.wom.transformacion.appwommobile.beneficios.fragment.GameWebViewActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import subscriber.SubscriberFields
import com.bumptech.glide.request.RequestOptions

/** Adapter para el listado de beneficios disponibles */
class BenefitsAdapter(private val context: Context?,
                      private val inflater: LayoutInflater,
                      private val anchor: String?,
                      private val client: ClientDataModel?,
                      private val redirect: ((String) -> Unit)) :
    RecyclerView.Adapter<BenefitsAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and emptied and refilled by setBenefits; positions passed to bindItem
     * index straight into it.
     */
    private val items = ArrayList<BeneficioItem>()
    /**
     * Equals 86,400,000 ms; bindExpiry compares the time left until expiry against it.
     */
    private val oneDayMillis = 1000 * 60 * 60 * 24

    /**
     * Keeps the button's default background and text colors, captured at creation before any
     * binding restyles the view. bindExpiry restores them so a recycled holder does not keep an
     * earlier item's expired look.
     */
    inner class ViewHolder(val binding: SummaryCardBinding2) : RecyclerView.ViewHolder(binding.root) {
        val defaultButtonBackground = binding.panelLeft.background
        val defaultButtonTextColors = binding.textBoton.textColors
    }


    override fun getItemCount() = items.size

    /**
     * Passes attachToRoot = false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SummaryCardBinding2.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Replaces the list contents; no change notification is sent from here.
     */
    fun setBenefits(beneficios: List<BeneficioItem>) {
        items.clear()
        items.addAll(beneficios)
    }

    fun bindItem(holder: ViewHolder, indice: Int) {
        val item = items[indice]

        if (context != null) {
            // The same placeholder drawable is shown while loading and on failure; the image is
            // center-cropped, then given rounded corners of radius 64 px.
            Glide.with(context).load(item.urlImagen).placeholder(DrawableIds.placeholderBenefit)
                .error(DrawableIds.placeholderBenefit).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(64))).into(holder.binding.imageBeneficio)
        }

        holder.binding.textNombre.setText(item.nombre)
        holder.binding.textDescripcion.setText(item.descripcion)

        // destacado is a nullable Boolean, so null counts as not featured.
        if (item.destacado == true) {
            holder.binding.llDestacado.visible()
            holder.binding.headerLayout.setBackgroundResource(DrawableIds.bgFeatured)
        } else {
            holder.binding.llDestacado.gone()
        }

        holder.binding.textBoton.setText(item.boton)
        // Set before bindExpiry runs, so for an expired item the listener installed there replaces
        // this one.
        holder.binding.panelLeft.setOnClickListener { trackBenefitClick(item, this, it) }

        bindExpiry(holder, item.fechaFin, item.horaFin)
    }

    /**
     * Picks one of three pill states from the "dd/MM/yyyy HH:mm" expiry and fills the date and
     * time texts.
     */
    private fun bindExpiry(holder: ViewHolder, fechaFin: String?, horaFin: String?) {
        // Restores the default styling before the try, so it is back in place even when parsing
        // later fails.
        holder.binding.panelLeft.background = holder.defaultButtonBackground
        holder.binding.textBoton.setTextColor(holder.defaultButtonTextColors)
        holder.binding.iconBoton.clearColorFilter()
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
            // Any unparsable or null part makes the text something like "null null". The parse
            // then throws, and the catch only hides clPill.
            val expDate = sdf.parse("$fechaFin $horaFin")!!
            val today = Date()

            if (today.after(expDate)) {
                // Beneficio vencido: se muestra en gris y el clic no hace nada
                holder.binding.clPill.gone()
                holder.binding.clPillToExpire.gone()
                holder.binding.clPillExpired.visible()
                holder.binding.panelLeft.setBackgroundResource(DrawableIds.bgExpiredButton)
                holder.binding.textBoton.setTextColor(Color.parseColor("#C9CFD7"))
                holder.binding.iconBoton.setColorFilter(Color.parseColor("#C9CFD7"))
                holder.binding.panelLeft.setOnClickListener {
                    onPillClicked(it)
                }
            } else if (today.before(expDate) && expDate.time - today.time > oneDayMillis) {
                holder.binding.clPill.visible()
                holder.binding.clPillToExpire.gone()
                holder.binding.clPillExpired.gone()
            } else {
                holder.binding.clPill.gone()
                holder.binding.clPillToExpire.visible()
                holder.binding.clPillExpired.gone()
            }

            // fechaFin is split as day/month/year. Part [0] is the day, and part [1] is the month
            // number, shifted to a zero-based index into the months array. Example: month "03"
            // gives index 2.
            val fechaSplit = fechaFin?.split("/")
            // Falls back to "-" only when context or resources are null.
            val mesNombre = context?.resources?.getStringArray(ArrayIds.months)?.get(fechaSplit!![1].toInt()-1) ?: "-"

            // The same formatted date goes to both the normal and the about-to-expire pill, so
            // either can be shown without rebinding.
            val position4 = context?.resources?.getString(StringRes.expiryDate, fechaSplit!![0], mesNombre)!!
            holder.binding.textFecha.setText(position4)
            holder.binding.textFechaPorVencer.setText(position4)

            val position5 = context?.resources?.getString(StringRes.expiryTime, horaFin)!!
            holder.binding.textHora.setText(position5)
            holder.binding.textHoraPorVencer.setText(position5)

        } catch (ex : Exception ){
            holder.binding.clPill.gone()
        }
    }

    /**
     * Analytics failures are swallowed, so handleBenefitClick runs on every tap. Example: marca
     * "abc" sends "VER_BENEFICIO_ABC".
     */
    private fun trackBenefitClick(item: BeneficioItem, adapter: BenefitsAdapter, view: View) {
       try {
           if (!item.marca.isNullOrEmpty()) {
               MarcasUtil.sendEvent(
                   "VER_BENEFICIO_" + item.marca.toString().uppercase(),
                   adapter.context,
                   false
               )
           }
       } catch(ex: Exception){}

        adapter.handleBenefitClick(item)
    }

    private fun handleBenefitClick(item: BeneficioItem) {
        // A non-empty redireccion hands the value to the redirect callback and skips every other
        // path below.
        if (!item.redireccion.isNullOrEmpty()) {
            item.redireccion?.let { redirect(it) }
        } else {
            if (item.urlBoton != null) {
                var urlBoton = ""
                var urlImagen = ""

                // Las URLs se recortan a 99 caracteres para el evento
                when {
                    item.urlBoton!!.length >= 100 && item.urlImagen.orEmpty().length >= 100 -> {
                        urlBoton = item.urlBoton!!.substring(0,99)
                        urlImagen = item.urlImagen.orEmpty().substring(0,99)
                    }
                    item.urlBoton!!.length <= 99 && item.urlImagen.orEmpty().length >= 100 -> {
                        urlBoton = item.urlBoton!!
                        urlImagen = item.urlImagen.orEmpty().substring(0,99)
                    }
                    item.urlBoton!!.length >= 100 && item.urlImagen.orEmpty().length <= 99 -> {
                        urlBoton = item.urlBoton!!.substring(0, 99)
                        urlImagen = item.urlImagen.orEmpty()
                    }
                    else -> {
                        urlBoton = item.urlBoton!!
                        urlImagen = item.urlImagen.orEmpty()
                    }
                }
                MarcasUtil.sendBeneficiosEvent(
                    "BENEFICIOS_CONVERSION",
                    context,
                    item.titulo,
                    urlImagen,
                    urlBoton,
                    false
                )
            }

            val calendario = Date()
            // Uses the US locale so day and month names are in English; kk gives hours from 1 to
            // 24. The text is later suffixed with " GMT".
            val formato = SimpleDateFormat("E, dd MMM yyyy kk:mm:ss", Locale.US)
            val fSistema = formato.format(calendario)
            val map = HashMap<String, String>()

            // A null params value ends handling here, after the conversion event: nothing opens.
            if (item.params != null) {
                // Subscriber fields are added when params contains their key as a substring; the
                // header-style entries follow in the same map, which is passed to WebViewFragment.
                if (item.params != "" && context != null) {
                    if (item.params!!.contains(SubscriberFields.subscriberId)) {
                        map[SubscriberFields.subscriberId] = client?.linea!!
                    }
                    if (item.params!!.contains(SubscriberFields.name)) {
                        map[SubscriberFields.name] = client?.nombreCliente!!
                    }
                    if (item.params!!.contains(SubscriberFields.documentNumber)) {
                        map[SubscriberFields.documentNumber] = client?.rutCompleto!!
                    }
                    if (item.params!!.contains(SubscriberFields.email)) {
                        map[SubscriberFields.email] = client?.emailCliente!!
                    }
                    if (item.params!!.contains(SubscriberFields.segment)) {
                        map[SubscriberFields.segment] = client?.tipoSegmento!!
                    }
                    if (item.params!!.contains(SubscriberFields.surname)) {
                        map[SubscriberFields.surname] = client?.apellidoCliente!!
                    }

                    map["Connection"] = "close"
                    map["Date"] = "$fSistema GMT"
                    map["Access-Control-Allow-Origin"] = "*"
                    map["Access-Control-Allow-Methods"] = "GET, POST, DELETE, PUT, OPTIONS"
                    map["Access-Control-Max-Age"] = "600"
                    map["Access-Control-Allow-Credentials"] = "true"
                    map["Access-Control-Allow-Headers"] = "accept, authorization, Content-Type"
                    map["Via"] = "1.1 vegur"
                }

                // A null flag also ends handling without navigating.
                if (item.flag != null) {
                    // The game path needs game true and flag false. It reads the line from the
                    // map, so it relies on params having included the subscriber id key.
                    if (item.game != null && item.game!! && !item.flag!!) {
                        val intent = Intent(context, GameWebViewActivity::class.java)
                        intent.putExtra("url", item.urlBoton)
                        intent.putExtra(
                            "linea",
                            map.getValue(SubscriberFields.subscriberId)
                        )
                        context?.startActivity(intent)
                    } else {

                        // Either a true flag or a URL containing "juegos.example" opens the in-app
                        // web view. This requires context to be a HomeActivity, whose container is
                        // replaced and added to the back stack.
                        if (item.flag!! || item.urlBoton!!.contains("juegos.example")) {
                            val tag = "BENEFICIOS_FRAGMENT_WEBVIEW"

                            val fragment = WebViewFragment.create(item.urlBoton, map)
                            val transaction: FragmentTransaction =
                                (context as HomeActivity).supportFragmentManager.beginTransaction()
                            transaction.replace(
                                ResourceIds.fragmentContainer,
                                fragment,
                                tag
                            ).addToBackStack(null).commit()
                        } else {
                            openLink(item.urlBoton!!)
                        }

                    }
                }
            }
        }
    }

    private fun openLink(url: String) {
        // UrlTokenChecker decides whether the anchor is appended as a URI fragment.
        if (UrlTokenChecker.shouldSendToken(url, context!!)) {
            openUri(url, true)
        } else {
            openUri(url, false)
        }
    }

    /**
     * Builds uri + "#" + anchor when withAnchor is true. Errors from startActivity, such as no app
     * handling ACTION_VIEW, are caught and ignored.
     */
    private fun openUri(uri: String, withAnchor: Boolean) {
        try {
            if (withAnchor) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$uri#$anchor"))
                context?.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                context?.startActivity(intent)
            }
        } catch (ex: Exception) {
        }
    }

    companion object {
        /**
         * Has no body, so the tap listener set for expired items consumes the tap without any
         * effect.
         */
        private fun onPillClicked(view: View) {
        }
    }
}
