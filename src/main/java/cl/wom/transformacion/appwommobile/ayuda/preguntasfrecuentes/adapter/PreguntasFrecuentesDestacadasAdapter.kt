/*
 * Builds the swipeable pages of featured FAQ cards for a ViewPager, one card per entry in the FAQ
 * list. For each page, instantiateItem inflates the card, tags it with its position, logs an
 * analytics event and fills the fields according to the entry's idSeccion. Billing entries
 * (section 1) get text built by ConfiguracionHelper from the BoletasTO. Roaming entries (section
 * 2) get a colorized answer and may get a link or a button that opens a system settings screen.
 * The inflated view is both added to the container and returned as the page key, which is why
 * destroyItem removes it directly and isViewFromObject compares by identity.
 */
package cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.model.local.PreguntasFrecuentesTO
import cl.wom.transformacion.appwommobile.core.util.ConfiguracionHelper
import cl.wom.transformacion.appwommobile.databinding.PreguntasFrecuentesTarjetonBinding
import cl.wom.transformacion.appwommobile.tracking.analytics.AnalyticsHelper
import cl.wom.transformacion.appwommobile.marcas.model.MarcasAyudaTO
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.AnimationHelper

/**
 * context is used for assets, inflation, colors and starting activities; openSettingsForFaq casts
 * it to Activity, so the adapter must be built with an Activity context for the action button to
 * work.
 */
class PreguntasFrecuentesDestacadasAdapter(private val context: Context, private val tipoPreguntaTO: List<PreguntasFrecuentesTO>?, private val boletasData: BoletasTO) : PagerAdapter() {
    /**
     * Both typefaces are reassigned on every instantiateItem call and then read by the
     * field-binding code that follows.
     */
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        regularTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Regular.ttf")
        boldTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.tarjeton_preguntas_frecuentes, container, false)

        val bind = PreguntasFrecuentesTarjetonBinding.bind(itemView)

        // Gives each page a tag of the form page0, page1 and so on, so the page for a given
        // position can be found.
        itemView.tag = "page$position"

        // A fresh MarcasAyudaTO is made for each page, and it carries only tipoProducto into the
        // analytics event.
        val productoBoletasTO = MarcasAyudaTO()

        if (!tipoPreguntaTO.isNullOrEmpty()) {

            // An idSeccion other than 1 or 2 leaves the card with its layout defaults, and it is
            // still added to the container.
            when (tipoPreguntaTO[position].idSeccion) {
                ID_SECCION_BOLETAS -> {
                    productoBoletasTO.tipoProducto = "BOLETAS"
                    AnalyticsHelper.trackEvent(EVENTO_AYUDA_FAQ_REVISAR, productoBoletasTO, context, false)

                    bind.textoPregunta.text = tipoPreguntaTO[position].pregunta
                    bind.textoPregunta.typeface = boldTypeface

                    bind.textoTituloRespuesta.text = tipoPreguntaTO[position].tituloRespuesta
                    bind.textoTituloRespuesta.typeface = regularTypeface

                    bind.textoBoleta.text = ConfiguracionHelper.buildBoletaText(tipoPreguntaTO[position], boletasData, context)
                    bind.textoBoleta.typeface = boldTypeface

                    // Uses the single-argument Html.fromHtml to parse the HTML that
                    // ConfiguracionHelper builds from informacionAdicional and the billing data.
                    bind.textoInformacionAdicional.text = Html.fromHtml(ConfiguracionHelper.buildAdditionalInfo(context, tipoPreguntaTO[position], tipoPreguntaTO[position].informacionAdicional, boletasData))

                    bind.textoInformacionAdicional.typeface = regularTypeface

                }
                ID_SECCION_ROAMING -> {
                    productoBoletasTO.tipoProducto = "ROAMING"
                    AnalyticsHelper.trackEvent(EVENTO_AYUDA_FAQ_REVISAR, productoBoletasTO, context, false)

                    bind.textoPregunta.text = tipoPreguntaTO[position].pregunta
                    bind.textoPregunta.typeface = regularTypeface

                    // Only the entry with id 9 gets the styled link; characters 10 through 29 are
                    // marked, so its tituloRespuesta must be at least 30 characters long or
                    // setSpan throws IndexOutOfBoundsException.
                    if (tipoPreguntaTO[position].id == 9) {
                        bind.textoTituloRespuestaRoaming.text = underlineAndColor(tipoPreguntaTO[position].tituloRespuesta!!, 10, 30)
                        bind.textoTituloRespuestaRoaming.setOnClickListener { _ -> openUrl(roamingUrl) }
                    } else {
                        bind.textoTituloRespuestaRoaming.text = tipoPreguntaTO[position].tituloRespuesta
                    }

                    bind.textoTituloRespuestaRoaming.typeface = regularTypeface

                    // Roaming cards swap title views: the roaming title is shown and the plain
                    // title is hidden, and below, the boleta text is hidden.
                    bind.textoTituloRespuestaRoaming.visibility = View.VISIBLE
                    bind.textoTituloRespuesta.visibility = View.GONE

                    // A null respuesta is parsed as empty text; a non-null one is colorized
                    // before parsing.
                    bind.textoRespuesta.text = Html.fromHtml(tipoPreguntaTO[position].respuesta?.let { ConfiguracionHelper.colorizeHtml(it, "#E92070") } ?: "")
                    bind.textoRespuesta.typeface = boldTypeface
                    bind.textoRespuesta.visibility = View.VISIBLE
                    bind.textoBoleta.visibility = View.GONE

                    // The button is shown only when callToAction matches "true" under
                    // AnimationHelper.equalsText; otherwise it keeps its layout visibility.
                    if (AnimationHelper.equalsText(tipoPreguntaTO[position].callToAction, "true")) {
                        bind.botonAccion.typeface = boldTypeface
                        bind.botonAccion.text = tipoPreguntaTO[position].textoBoton
                        bind.botonAccion.visibility = View.VISIBLE
                        bind.textoInformacionAdicional.visibility = View.GONE
                        // The listener captures position, so a click opens settings for this
                        // page's own FAQ entry.
                        bind.botonAccion.setOnClickListener { _ -> openSettingsForFaq(tipoPreguntaTO[position]) }
                    }

                }
            }
        }

        container.addView(itemView)
        return itemView
    }

    override fun getCount(): Int {
        // The page count equals the list size.
        return tipoPreguntaTO!!.size
    }

    /**
     * Underlines and colors the half-open range from start to end; EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge outside the spans.
     */
    fun underlineAndColor(text: String, start: Int, end: Int): SpannableString {
        val ss = SpannableString(text)
        ss.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.corp_wom)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so reference equality is
        // enough.
        return view === `object`
    }

    private fun openUrl(url: String) {
        // Only URLs starting with the http prefix are opened; any other URL is ignored without
        // feedback.
        if (url.startsWith(PROTOCOLO_HTTP) || url.startsWith(PROTOCOLO_HTTPS)) {
            val urlI = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(urlI)
        }
    }

    private fun openSettingsForFaq(faq: PreguntasFrecuentesTO?) {
        // A null faq or an empty redireccionSeccion does nothing. "operador" opens network
        // operator settings, "redesMoviles" or "modoRed" opens data roaming settings, and any
        // other value opens the main settings screen, with request code 0.
        if (faq != null && faq.redireccionSeccion!!.isNotEmpty()) {
            val intent: Intent
            when (faq.redireccionSeccion) {
                "operador" ->
                    intent = Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
                "redesMoviles", "modoRed" ->
                    intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                else ->
                    intent = Intent(Settings.ACTION_SETTINGS)

            }
            (context as Activity).startActivityForResult(intent, 0)
        }
    }

    /**
     * The link target for the styled title of roaming entry id 9.
     */
    private val roamingUrl = "https://www.operador.example/roaming/"

    companion object {
        /**
         * These are the idSeccion values that instantiateItem switches on.
         */
        private const val ID_SECCION_BOLETAS = 1
        private const val ID_SECCION_ROAMING = 2
        private const val PROTOCOLO_HTTP = "http"
        private const val PROTOCOLO_HTTPS = "https"
        private const val EVENTO_AYUDA_FAQ_REVISAR = "AYUDA_FAQ_REVISAR"
    }

}
