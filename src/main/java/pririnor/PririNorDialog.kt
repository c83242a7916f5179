/*
 * Shows a full-screen dialog that explains a plan, using configuration saved as JSON in
 * preferences. After the view is inflated, onViewCreated hides the content. loadPririNorInfo then
 * parses the stored ConfiguracionApp, takes its plan_zero_informacion section and fills the
 * renewal and management lists through renderPoints. The content is revealed only if at least one
 * list got rows. If parsing fails or the section has neither list, the dialog dismisses itself,
 * and the remaining taps either dismiss it or open a web page through an ACTION_VIEW intent and
 * then dismiss.
 */
package pririnor

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.ItemPlan
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.esim.ESimFB
import cl.wom.transformacion.model.firebase.quavilia.QuaviliaConfig
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.historialllamadas.HistoricalLlamdosFb
import cl.wom.transformacion.model.firebase.home.AdvertisingScreen
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.model.firebase.home.UpdateAppGoogle
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

import com.google.gson.Gson

import app.plans.CrossSellingPlan

import app.binding.ImageLabelBinding
import app.binding.ScrollFormBinding

import app.resources4.DrawableIds
import recursos.StyleIds

import store.models.StoreHome

import kotlin.reflect.KClass

class PririNorDialog : DialogFragment() {

    /**
     * Inflated in onCreateView and read by every other method, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: ScrollFormBinding

    /**
     * Set in onViewCreated; openMiWom reads the stored token from it, and clicks only arrive after
     * it is set.
     */
    private lateinit var storage: PreferencesManager

    /**
     * Icons for the renewal list, chosen by row position; rows past the second use the fallback
     * passed to renderPoints.
     */
    private val renovacionIcons = listOf(DrawableIds.renewalFirstIcon, DrawableIds.renewalSecondIcon)
    /**
     * Icons for the management list by row position; a fifth row and beyond get the fallback icon.
     */
    private val gestionIcons = listOf(
        DrawableIds.managementFirstIcon, DrawableIds.managementSecondIcon,
        DrawableIds.managementThirdIcon, DrawableIds.managementFourthIcon
    )

    /**
     * Rebuilds one list: it sets the title from HTML and adds one inflated icon-and-label row per
     * item, in the order of items.
     */
    private fun renderPoints(
        titulo: String?,
        items: List<ItemPlan>,
        titleView: TextView,
        layout: LinearLayout,
        icons: List<Int>,
        fallbackIcon: Int
    ) {
        // Cleared first so that a second call replaces the rows instead of appending duplicates.
        layout.removeAllViews()
        
        val morado = Color.parseColor("#4D008C")
        val inflater = LayoutInflater.from(layout.context)

        // A null title leaves whatever text the title view already had.
        if (titulo != null) {
            titleView.text = HtmlCompat.fromHtml(titulo, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        items.forEachIndexed { idx, item ->
            val itemBinding = ImageLabelBinding.inflate(inflater, layout, false)
            
            // Items beyond the icon list use the fallback icon
            val iconRes = icons.getOrNull(idx) ?: fallbackIcon
            // For example, with renovacionIcons (two entries) and three items, getOrNull returns
            // null at idx 2, so the third row shows fallbackIcon.
            itemBinding.image.setImageResource(iconRes)

            // An item with null texto still gets a row, showing only its icon with the label left
            // as inflated.
            item.texto?.let { htmlTexto ->
                val spannable = SpannableString(HtmlCompat.fromHtml(htmlTexto, HtmlCompat.FROM_HTML_MODE_LEGACY))
                
                // Highlights links to the account portal
                val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                // Only spans whose URL matches exactly get the colour and bold; other links keep
                // their default style but stay clickable.
                spans.forEach { span ->
                    if ("https://cuenta.operador.example" == span.url) {
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        // Both spans cover exactly the link's start and end, so the styling lines
                        // up with the clickable text.
                        spannable.setSpan(ForegroundColorSpan(morado), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                
                itemBinding.label.text = spannable
                // Needed for the URLSpan links in the label to respond to taps; without it they
                // render but do nothing when touched.
                itemBinding.label.movementMethod = LinkMovementMethod.getInstance()
            }
            layout.addView(itemBinding.root)
        }
    }

    /**
     * Reads the stored configuration, selects the plan section and either renders it or dismisses
     * the dialog; binding must already be inflated.
     */
    private fun loadPririNorInfo() {
        var info: PririNorInformacion? = null
        try {
            val gson = Gson()
            val jsonString = PreferencesManager(requireContext())
                .getStringPreference("configuracion_app")
            // Gson returns null for a null JSON string, in which case reading a field of res below
            // throws and the catch leads to dismissal.
            val res = gson.fromJson(jsonString, ConfiguracionApp::class.java)
            // Picks the configuration section whose type is PririNorInformacion
            val targetClass: KClass<*> = PririNorInformacion::class
            // targetClass is fixed to PririNorInformacion::class, so the when resolves to the
            // plan_zero_informacion branch, the one that needs no cast.
            when (targetClass) {
                ConfiguracionApp::class  -> { info = res as PririNorInformacion? }
                HomeInicioFb::class -> { info = res.homeInicio as PririNorInformacion? }
                TrackingFB::class    -> { info = res.tracking as PririNorInformacion? }
                RecargaFB::class     -> { info = res.recarga as PririNorInformacion? }
                HelpNew::class       -> { info = res.seccion_ayuda as PririNorInformacion? }
                ServicioTecnico::class -> { info = res.servicio_tecnico as PririNorInformacion? }
                DarkSideFirebaseUrl::class -> { info = res.darkside as PririNorInformacion? }
                HistoricalLlamdosFb::class -> { info = res.historial_llamados as PririNorInformacion? }
                ClaimFB::class -> { info = res.formulario_reclamo as PririNorInformacion? }
                ReleaseClaimForm::class -> { info = res.formulario_despacho as PririNorInformacion? }
                BagsClaimForm::class -> { info = res.formulario_bolsas as PririNorInformacion? }
                RechargeClaimForm::class -> { info = res.formulario_recarga as PririNorInformacion? }
                NetworkClaimForm::class -> { info = res.formulario_problemas_red as PririNorInformacion? }
                QuaviliaConfig::class -> { info = res.quavilia_config as PririNorInformacion? }
                LoginHomeFirebase::class -> { info = res.login_home as PririNorInformacion? }
                ReferenceClientIdClientSecret::class -> { info = res.preferences_keys as PririNorInformacion? }
                PririNorBolsas::class -> { info = res.plan_recurrente as PririNorInformacion? }
                UpdateAppGoogle::class -> { info = res.update_app_google as PririNorInformacion? }
                Beneficios::class -> { info = res.beneficios as PririNorInformacion? }
                NewMenuItems::class -> { info = res.new_menu_items as PririNorInformacion? }
                InformacionRoamingArgentina::class -> { info = res.roaming_argentina as PririNorInformacion? }
                BolsasRoaming::class -> { info = res.bolsas_roaming as PririNorInformacion? }
                ESimFB::class -> { info = res.esim as PririNorInformacion? }
                PoliticasPrivacidad::class -> { info = res.politicas_privacidad as PririNorInformacion? }
                AttachedDocumentsFormat::class -> { info = res.formato_info_documentos_adjuntos as PririNorInformacion? }
                ChatOnline::class -> { info = res.chat_ayuda as PririNorInformacion? }
                MigracionFB::class -> { info = res.migracion as PririNorInformacion? }
                CountryRoaming::class -> { info = res.paises_roaming as PririNorInformacion? }
                AdvertisingScreen::class -> { info = res.splash_screen as PririNorInformacion? }
                PagoOnClick::class -> { info = res.pago_oneclick as PririNorInformacion? }
                ObdeRenFB::class -> { info = res.cambio_plan as PririNorInformacion? }
                SuscripcionesPremiumFB::class -> { info = res.suscripciones_premium as PririNorInformacion? }
                BrandsFilters::class -> { info = res.brands_filter as PririNorInformacion? }
                BolsasBlindadasFB::class -> { info = res.bolsas_blindadas as PririNorInformacion? }
                ColoresPdpFB::class -> { info = res.colores_pdp as PririNorInformacion? }
                CatalogoFB::class -> { info = res.catalogo as PririNorInformacion? }
                StoreHome::class -> { info = res.tienda_new as PririNorInformacion? }
                CrossSellingPlan::class -> { info = res.cross_selling as PririNorInformacion? }
                FenvoZaCondiciones::class -> { info = res.carrier_billing_condiciones as PririNorInformacion? }
                VdiFB::class -> { info = res.vdiCallMe as PririNorInformacion? }
                ConfigGeneral::class -> { info = res.configuraciones_generales as PririNorInformacion? }
                PririNorInformacion::class -> { info = res.plan_zero_informacion }
                WhatsappHelp::class -> { info = res.whatsapp_ayuda as PririNorInformacion? }
                ControlComunicaciones::class -> { info = res.control_comunicaciones as PririNorInformacion? }
                else                 -> { info = null }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or cast failure leaves info null, so the check below dismisses the dialog.
            info = null
        }

        // Requires at least one of the two sections to be present; a section that is present but
        // has an empty items list still passes this check.
        if (info != null && (info.renovacion_automatica != null || info.gestion_plan_zero != null)) {
            try {
                val defaultIcon = DrawableIds.renewalFirstIcon
                // Counts how many sections actually rendered rows, deciding below whether the
                // content is revealed.
                var count = 0

                val renovacion = info!!.renovacion_automatica
                val renovacionItems = renovacion?.items.orEmpty()
                // Example: renovacion_automatica with items and gestion_plan_zero null renders
                // only the renewal list, hides the management title and ends with count at 1.
                if (renovacionItems.isNotEmpty()) {
                    renderPoints(renovacion?.titulo, renovacionItems, binding.tvRenovacionTitulo, binding.llRenovacionPuntosDinamico, renovacionIcons, defaultIcon)
                    binding.tvRenovacionTitulo.visibility = View.VISIBLE
                    count++
                } else {
                    binding.tvRenovacionTitulo.visibility = View.GONE
                }

                val gestion = info!!.gestion_plan_zero
                val gestionItems = gestion?.items.orEmpty()
                if (gestionItems.isNotEmpty()) {
                    renderPoints(gestion?.titulo, gestionItems, binding.tvGestionTitulo, binding.llGestionPuntosDinamico, gestionIcons, defaultIcon)
                    binding.tvGestionTitulo.visibility = View.VISIBLE
                    count++
                } else {
                    binding.tvGestionTitulo.visibility = View.GONE
                }

                // With count at 0 the root stays INVISIBLE as set in onViewCreated, and the dialog
                // is not dismissed.
                if (count > 0) {
                    binding.root.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // A failure while rendering dismisses the dialog rather than showing it partly
                // filled.
                dismiss()
            }
        } else {
            // Reached when the configuration gave no info or neither section.
            dismiss()
        }
    }

    private fun setupListeners() {
        // The close image and the underlined text below both only dismiss.
        binding.primaryImage.setOnClickListener(this::onCloseClick)

        val content = "Volver atrás"
        val spannable: Spannable = SpannableString(content)
        // The underline spans the whole label, from index 0 to its length.
        spannable.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.headingText.setText(spannable)
        binding.headingText.setOnClickListener(this::onBackClick)

        // Both column taps open external pages and then dismiss.
        binding.rightColumn.setOnClickListener(this::openHelpPage)
        binding.leftColumn.setOnClickListener(this::openMiWom)
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onBackClick(view: View?) {
        dismiss()
    }

    private fun openHelpPage(view: View?) {
        // Opens the help page in whatever app handles ACTION_VIEW for that URL, then closes the
        // dialog.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operador.example/centro-de-ayuda/que-es-el-plan-zero/#titulo-entrada"))
        )
        dismiss()
    }

    private fun openMiWom(view: View?) {
        // The token read here is appended to the URL below after the # sign.
        val refreshToken = storage.getStringPreference("SSO_REFRESH_TOKEN")
        val url = "https://auth.operador.example/portal-redirect/?path=https://cuenta.operador.example?ref=https://app.operador.example/home#$refreshToken"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the DialogFragment builds its dialog, for the
        // theme and the no-title flag to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.pririNorDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the returned view to its dialog
        // itself.
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storage = PreferencesManager(requireContext())

        // Hidden until loadPririNorInfo confirms that at least one list has rows; both titles
        // start hidden so an empty section never shows a heading.
        binding.root.visibility = View.INVISIBLE
        binding.tvRenovacionTitulo.visibility = View.GONE
        binding.tvGestionTitulo.visibility = View.GONE

        // loadPririNorInfo may call dismiss, yet the listener setup and the window sizing below
        // still run in the same pass.
        loadPririNorInfo()
        setupListeners()
        fitDialogToScreen()
    }

    /**
     * Makes the dialog window fill the screen in both directions once the view exists.
     */
    private fun fitDialogToScreen() {
        val edge = getDialog()
        if (edge != null) {
            // getDialog was checked non-null just above, so the !! on dialog holds here.
            val edessage = dialog!!.window
            if (edessage != null) {
                val source = edessage.attributes
                if (source != null) {
                    source.apply {
                        // -1 is MATCH_PARENT for window layout params, for both width and height.
                        width = -1
                        height = -1
                    }
                }
                // Assigning the attributes back through the setter makes the window apply the
                // changed width and height; changing the object alone does not push them to the
                // window.
                edessage.attributes = edessage.attributes
            }
        }
    }

    companion object
}
