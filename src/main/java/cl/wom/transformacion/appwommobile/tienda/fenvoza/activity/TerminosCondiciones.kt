/*
 * Shows a screen of expandable terms-and-conditions entries built from a configuration JSON kept
 * in preferences. onCreate reads the "servicio" extra into serviceName and sets the header texts
 * from it. It then parses the "configuracion_app" preference into ConfiguracionApp with Gson
 * twice: one result supplies terminos_condiciones_spotify and the other
 * terminos_condiciones_amazon. serviceName decides which of the two lists is inflated, one row per
 * entry, into termsContainer. Each row's header is wired to toggleSection or toggleSectionAmazon,
 * which open or close that row's content and swap its icon, and the back button finishes the
 * activity.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.plans.CrossSellingPlan
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import resources.StringRes
import app.resources4.ViewIds

import cl.wom.core.activity.BaseActivity
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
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
import cl.wom.transformacion.model.firebase.terminoscondicionesamazon.ListaTerminosAmazon
import cl.wom.transformacion.model.firebase.terminoscondicionesnetflix.ListaTerminosNetflix
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

import com.google.gson.Gson

import kotlin.reflect.KClass

import store.models.StoreHome

/**
 * The only state kept between calls is serviceName; the fonts, the lists and the per-row
 * containers are local to onCreate and live on only inside the click listeners that capture them.
 */
class TerminosCondiciones : BaseActivity() {
    /**
     * Starts as "" rather than null, so when no "servicio" extra arrives the later checks still
     * see a non-null value: it does not equal "Amazon Prime Video", so the terms list from
     * terminos_condiciones_spotify is the one shown.
     */
    private var serviceName: String? = ""
    /**
     * Built once per activity instance and attached to backButton in onCreate; the view argument
     * is passed along but closeScreen does not use it.
     */
    private val backClickListener = View.OnClickListener { view: View? -> closeScreen(this, view) }
    /**
     * Takes the activity explicitly rather than using this, and finishing it is all that happens,
     * so back returns to whatever started this screen.
     */
    private fun closeScreen(screen: TerminosCondiciones, view: View?) {
        screen.finish()
    }

    /**
     * Shared by every row of the default list; linearLayout is the row's own content block and
     * view is the header that was clicked.
     */
    private fun toggleSection(linearLayout: LinearLayout, view: View) {
        // Only GONE counts as closed: a GONE block is expanded, while any other visibility,
        // VISIBLE or INVISIBLE, is sent to collapseView.
        if (linearLayout.visibility == View.GONE) {
            WomUtil.expandView(linearLayout, 300, true)
            // toggleIcon is looked up inside the clicked header, so only that row's icon changes;
            // the icon is set before the WomUtil animation call has run its course, and it always
            // matches the branch taken, not the block's final visibility.
            view.findViewById<View>(ResourceIds.toggleIcon).setBackgroundResource(DrawableIds.iconExpanded)
        } else {
            WomUtil.collapseView(linearLayout, 300)
            view.findViewById<View>(ResourceIds.toggleIcon).setBackgroundResource(DrawableIds.iconCollapsed)
        }
    }

    /**
     * Wired only to rows built from the Amazon list; its branches match toggleSection line for
     * line, so a change to one row style must be copied here to keep both lists behaving alike.
     */
    private fun toggleSectionAmazon(linearLayout: LinearLayout, view: View) {
        // Same rule as toggleSection: GONE means closed and gets expanded, every other visibility
        // gets collapsed.
        if (linearLayout.visibility == View.GONE) {
            WomUtil.expandView(linearLayout, 300, true)
            view.findViewById<View>(ResourceIds.toggleIcon).setBackgroundResource(DrawableIds.iconExpanded)
        } else {
            WomUtil.collapseView(linearLayout, 300)
            view.findViewById<View>(ResourceIds.toggleIcon).setBackgroundResource(DrawableIds.iconCollapsed)
        }
    }

    /**
     * All set-up happens here in one pass: layout and status bar, fonts, header texts, back
     * button, then the terms list; nothing is rebuilt later, so config changes in preferences show
     * only on a new onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below, which would otherwise return null and fail at
        // the casts to TextView and LinearLayout.
        setContentView(ViewIds.activityTerminosCondiciones)
        WomUtil.setStatusBarStyle(this, false)
        // Both fonts are loaded from the app's assets folder; Typeface.createFromAsset throws if a
        // file is missing, which would stop onCreate before any view is filled.
        val Regular: Typeface =
            Typeface.createFromAsset(applicationContext.assets, "fonts/CeraPro-Regular.ttf")
        val Bold: Typeface = Typeface.createFromAsset(applicationContext.assets, "fonts/CeraPro-Bold.ttf")
        // intent.extras is asserted non-null with !!, so launching this activity with no extras at
        // all throws NullPointerException; a bundle without the "servicio" key just leaves
        // serviceName as "".
        if (intent.extras!!.getString("servicio") != null) {
            serviceName = intent.extras!!.getString("servicio")
        }
        (findViewById<View>(ResourceIds.titleText) as TextView).setTypeface(Bold)
        // On a match with the featuredServiceName string, titleText shows serviceTermsTitle and
        // titlePrefixText shows serviceName itself in bold; otherwise titlePrefixText gets the
        // fixed text "Preguntas frecuentes y" and titleText gets defaultTermsTitle.
        // titlePrefixText is made visible in both cases.
        if (WomUtil.equalsIgnoreCaseNullSafe(serviceName, getString(StringRes.featuredServiceName))) {
            (findViewById<View>(ResourceIds.titleText) as TextView).setText(StringRes.serviceTermsTitle)
            (findViewById<View>(ResourceIds.titlePrefixText) as TextView).setTypeface(Bold)
            (findViewById<View>(ResourceIds.titlePrefixText) as TextView).setText(serviceName)
            (findViewById<View>(ResourceIds.titlePrefixText) as TextView).visibility = View.VISIBLE
        } else {
            (findViewById<View>(ResourceIds.titlePrefixText) as TextView).setText("Preguntas frecuentes y")
            (findViewById<View>(ResourceIds.titleText) as TextView).setText(StringRes.defaultTermsTitle)
            (findViewById<View>(ResourceIds.titlePrefixText) as TextView).visibility = View.VISIBLE
        }
        // Hooks the shared backClickListener, which finishes this activity.
        findViewById<View>(ResourceIds.backButton).setOnClickListener(backClickListener)
        // Every inflated term row is appended to this container, in list order.
        val panel_terminos = findViewById<View>(ResourceIds.termsContainer) as LinearLayout
        // Clears whatever children the layout file placed in the container, so only rows built
        // from the chosen list appear.
        panel_terminos.removeAllViews()
        // Holder for the default list; its listadoTerminos stays null unless the parse below
        // succeeds.
        val items = ListaTerminosNetflix()
        // Stays null when the preference is missing or the JSON cannot be parsed, and every later
        // read goes through ?. so the list is simply left empty.
        var home: ConfiguracionApp? = null
        // run only scopes this block; the parse result reaches the rest of onCreate through home,
        // which is assigned inside it.
        run {
            // Any exception from reading or parsing is caught, logged and turned into home = null,
            // so a bad stored config shows an empty screen instead of crashing it.
            try {
                val configuracionApp =
                    PreferencesManager(this).getStringPreference("configuracion_app")
                // Gson returns null for a null input string and throws JsonSyntaxException for
                // malformed JSON; the first leaves home null, the second is caught below.
                home = Gson().fromJson<ConfiguracionApp>(
                    configuracionApp,
                    ConfiguracionApp::class.java
                )
                val targetClass: KClass<*> = ConfiguracionApp::class
                if (targetClass != ConfiguracionApp::class) {
                    if (targetClass == HomeInicioFb::class) home =
                        home!!.homeInicio as ConfiguracionApp? else if (targetClass == TrackingFB::class) home =
                        home!!.tracking as ConfiguracionApp? else if (targetClass == RecargaFB::class) home =
                        home!!.recarga as ConfiguracionApp? else if (targetClass == HelpNew::class) home =
                        home!!.seccion_ayuda as ConfiguracionApp? else if (targetClass == ServicioTecnico::class) home =
                        home!!.servicio_tecnico as ConfiguracionApp? else if (targetClass == DarkSideFirebaseUrl::class) home =
                        home!!.darkside as ConfiguracionApp? else if (targetClass == HistoricalLlamdosFb::class) home =
                        home!!.historial_llamados as ConfiguracionApp? else if (targetClass == ClaimFB::class) home =
                        home!!.formulario_reclamo as ConfiguracionApp? else if (targetClass == ReleaseClaimForm::class) home =
                        home!!.formulario_despacho as ConfiguracionApp? else if (targetClass == BagsClaimForm::class) home =
                        home!!.formulario_bolsas as ConfiguracionApp? else if (targetClass == RechargeClaimForm::class) home =
                        home!!.formulario_recarga as ConfiguracionApp? else if (targetClass == NetworkClaimForm::class) home =
                        home!!.formulario_problemas_red as ConfiguracionApp? else if (targetClass == QuaviliaConfig::class) home =
                        home!!.quavilia_config as ConfiguracionApp? else if (targetClass == LoginHomeFirebase::class) home =
                        home!!.login_home as ConfiguracionApp? else if (targetClass == ReferenceClientIdClientSecret::class) home =
                        home!!.preferences_keys as ConfiguracionApp? else if (targetClass == PririNorBolsas::class) home =
                        home!!.plan_recurrente as ConfiguracionApp? else if (targetClass == UpdateAppGoogle::class) home =
                        home!!.update_app_google as ConfiguracionApp? else if (targetClass == Beneficios::class) home =
                        home!!.beneficios as ConfiguracionApp? else if (targetClass == NewMenuItems::class) home =
                        home!!.new_menu_items as ConfiguracionApp? else if (targetClass == InformacionRoamingArgentina::class) home =
                        home!!.roaming_argentina as ConfiguracionApp? else if (targetClass == BolsasRoaming::class) home =
                        home!!.bolsas_roaming as ConfiguracionApp? else if (targetClass == ESimFB::class) home =
                        home!!.esim as ConfiguracionApp? else if (targetClass == PoliticasPrivacidad::class) home =
                        home!!.politicas_privacidad as ConfiguracionApp? else if (targetClass == AttachedDocumentsFormat::class) home =
                        home!!.formato_info_documentos_adjuntos as ConfiguracionApp? else if (targetClass == ChatOnline::class) home =
                        home!!.chat_ayuda as ConfiguracionApp? else if (targetClass == MigracionFB::class) home =
                        home!!.migracion as ConfiguracionApp? else if (targetClass == CountryRoaming::class) home =
                        home!!.paises_roaming as ConfiguracionApp? else if (targetClass == AdvertisingScreen::class) home =
                        home!!.splash_screen as ConfiguracionApp? else if (targetClass == PagoOnClick::class) home =
                        home!!.pago_oneclick as ConfiguracionApp? else if (targetClass == ObdeRenFB::class) home =
                        home!!.cambio_plan as ConfiguracionApp? else if (targetClass == SuscripcionesPremiumFB::class) home =
                        home!!.suscripciones_premium as ConfiguracionApp? else if (targetClass == BrandsFilters::class) home =
                        home!!.brands_filter as ConfiguracionApp? else if (targetClass == BolsasBlindadasFB::class) home =
                        home!!.bolsas_blindadas as ConfiguracionApp? else if (targetClass == ColoresPdpFB::class) home =
                        home!!.colores_pdp as ConfiguracionApp? else if (targetClass == CatalogoFB::class) home =
                        home!!.catalogo as ConfiguracionApp? else if (targetClass == StoreHome::class) home =
                        home!!.tienda_new as ConfiguracionApp? else if (targetClass == CrossSellingPlan::class) home =
                        home!!.cross_selling as ConfiguracionApp? else if (targetClass == FenvoZaCondiciones::class) home =
                        home!!.carrier_billing_condiciones as ConfiguracionApp? else if (targetClass == VdiFB::class) home =
                        home!!.vdiCallMe as ConfiguracionApp? else if (targetClass == ConfigGeneral::class) home =
                        home!!.configuraciones_generales as ConfiguracionApp? else if (targetClass == PririNorInformacion::class) home =
                        home!!.plan_zero_informacion as ConfiguracionApp? else if (targetClass == WhatsappHelp::class) home =
                        home!!.whatsapp_ayuda as ConfiguracionApp? else if (targetClass == ControlComunicaciones::class) home =
                        home!!.control_comunicaciones as ConfiguracionApp? else home = null
                }
            } catch (e: Exception) {
                // The stack trace goes to the log only; nothing is shown to the user.
                e.printStackTrace()
                // Clears any partial value so the list assignment below sees null.
                home = null
            }
        }
        // Only this field of the parsed config feeds the default list; when home is null,
        // listadoTerminos becomes null and no rows are added.
        items.listadoTerminos = home?.terminos_condiciones_spotify
        // Holder for the Amazon list, filled from the second parse below.
        val amazon = ListaTerminosAmazon()
        // Same null rules as home: null after a missing preference or a failed parse.
        var homeAmazon: ConfiguracionApp? = null
        // Reads and parses the same "configuracion_app" preference again, independently of the
        // first parse, so this result does not depend on home.
        try {
            val configuracionApp =
                PreferencesManager(this).getStringPreference("configuracion_app")
            // The same Gson null and exception cases as the first parse apply here.
            homeAmazon = Gson().fromJson<ConfiguracionApp>(
                configuracionApp,
                ConfiguracionApp::class.java
            )
            val targetClass: KClass<*> = ConfiguracionApp::class
            if (targetClass != ConfiguracionApp::class) {
                if (targetClass == HomeInicioFb::class) homeAmazon =
                    homeAmazon!!.homeInicio as ConfiguracionApp? else if (targetClass == TrackingFB::class) homeAmazon =
                    homeAmazon!!.tracking as ConfiguracionApp? else if (targetClass == RecargaFB::class) homeAmazon =
                    homeAmazon!!.recarga as ConfiguracionApp? else if (targetClass == HelpNew::class) homeAmazon =
                    homeAmazon!!.seccion_ayuda as ConfiguracionApp? else if (targetClass == ServicioTecnico::class) homeAmazon =
                    homeAmazon!!.servicio_tecnico as ConfiguracionApp? else if (targetClass == DarkSideFirebaseUrl::class) homeAmazon =
                    homeAmazon!!.darkside as ConfiguracionApp? else if (targetClass == HistoricalLlamdosFb::class) homeAmazon =
                    homeAmazon!!.historial_llamados as ConfiguracionApp? else if (targetClass == ClaimFB::class) homeAmazon =
                    homeAmazon!!.formulario_reclamo as ConfiguracionApp? else if (targetClass == ReleaseClaimForm::class) homeAmazon =
                    homeAmazon!!.formulario_despacho as ConfiguracionApp? else if (targetClass == BagsClaimForm::class) homeAmazon =
                    homeAmazon!!.formulario_bolsas as ConfiguracionApp? else if (targetClass == RechargeClaimForm::class) homeAmazon =
                    homeAmazon!!.formulario_recarga as ConfiguracionApp? else if (targetClass == NetworkClaimForm::class) homeAmazon =
                    homeAmazon!!.formulario_problemas_red as ConfiguracionApp? else if (targetClass == QuaviliaConfig::class) homeAmazon =
                    homeAmazon!!.quavilia_config as ConfiguracionApp? else if (targetClass == LoginHomeFirebase::class) homeAmazon =
                    homeAmazon!!.login_home as ConfiguracionApp? else if (targetClass == ReferenceClientIdClientSecret::class) homeAmazon =
                    homeAmazon!!.preferences_keys as ConfiguracionApp? else if (targetClass == PririNorBolsas::class) homeAmazon =
                    homeAmazon!!.plan_recurrente as ConfiguracionApp? else if (targetClass == UpdateAppGoogle::class) homeAmazon =
                    homeAmazon!!.update_app_google as ConfiguracionApp? else if (targetClass == Beneficios::class) homeAmazon =
                    homeAmazon!!.beneficios as ConfiguracionApp? else if (targetClass == NewMenuItems::class) homeAmazon =
                    homeAmazon!!.new_menu_items as ConfiguracionApp? else if (targetClass == InformacionRoamingArgentina::class) homeAmazon =
                    homeAmazon!!.roaming_argentina as ConfiguracionApp? else if (targetClass == BolsasRoaming::class) homeAmazon =
                    homeAmazon!!.bolsas_roaming as ConfiguracionApp? else if (targetClass == ESimFB::class) homeAmazon =
                    homeAmazon!!.esim as ConfiguracionApp? else if (targetClass == PoliticasPrivacidad::class) homeAmazon =
                    homeAmazon!!.politicas_privacidad as ConfiguracionApp? else if (targetClass == AttachedDocumentsFormat::class) homeAmazon =
                    homeAmazon!!.formato_info_documentos_adjuntos as ConfiguracionApp? else if (targetClass == ChatOnline::class) homeAmazon =
                    homeAmazon!!.chat_ayuda as ConfiguracionApp? else if (targetClass == MigracionFB::class) homeAmazon =
                    homeAmazon!!.migracion as ConfiguracionApp? else if (targetClass == CountryRoaming::class) homeAmazon =
                    homeAmazon!!.paises_roaming as ConfiguracionApp? else if (targetClass == AdvertisingScreen::class) homeAmazon =
                    homeAmazon!!.splash_screen as ConfiguracionApp? else if (targetClass == PagoOnClick::class) homeAmazon =
                    homeAmazon!!.pago_oneclick as ConfiguracionApp? else if (targetClass == ObdeRenFB::class) homeAmazon =
                    homeAmazon!!.cambio_plan as ConfiguracionApp? else if (targetClass == SuscripcionesPremiumFB::class) homeAmazon =
                    homeAmazon!!.suscripciones_premium as ConfiguracionApp? else if (targetClass == BrandsFilters::class) homeAmazon =
                    homeAmazon!!.brands_filter as ConfiguracionApp? else if (targetClass == BolsasBlindadasFB::class) homeAmazon =
                    homeAmazon!!.bolsas_blindadas as ConfiguracionApp? else if (targetClass == ColoresPdpFB::class) homeAmazon =
                    homeAmazon!!.colores_pdp as ConfiguracionApp? else if (targetClass == CatalogoFB::class) homeAmazon =
                    homeAmazon!!.catalogo as ConfiguracionApp? else if (targetClass == StoreHome::class) homeAmazon =
                    homeAmazon!!.tienda_new as ConfiguracionApp? else if (targetClass == CrossSellingPlan::class) homeAmazon =
                    homeAmazon!!.cross_selling as ConfiguracionApp? else if (targetClass == FenvoZaCondiciones::class) homeAmazon =
                    homeAmazon!!.carrier_billing_condiciones as ConfiguracionApp? else if (targetClass == VdiFB::class) homeAmazon =
                    homeAmazon!!.vdiCallMe as ConfiguracionApp? else if (targetClass == ConfigGeneral::class) homeAmazon =
                    homeAmazon!!.configuraciones_generales as ConfiguracionApp? else if (targetClass == PririNorInformacion::class) homeAmazon =
                    homeAmazon!!.plan_zero_informacion as ConfiguracionApp? else if (targetClass == WhatsappHelp::class) homeAmazon =
                    homeAmazon!!.whatsapp_ayuda as ConfiguracionApp? else if (targetClass == ControlComunicaciones::class) homeAmazon =
                    homeAmazon!!.control_comunicaciones as ConfiguracionApp? else homeAmazon = null
            }
        } catch (e: Exception) {
            // Logged only; homeAmazon is reset so the Amazon list stays null.
            e.printStackTrace()
            homeAmazon = null
        }
        // A null homeAmazon leaves amazon.listadoTerminos null, so the Amazon branch below adds
        // nothing.
        amazon.listadoTerminos = homeAmazon?.terminos_condiciones_amazon // saca el amazon
        // Exact, case-sensitive comparison: only the string "Amazon Prime Video" selects the
        // Amazon list, and every other value, "" included, selects the default list. For example
        // "amazon prime video" still shows the default list.
        if (serviceName != "Amazon Prime Video") {
            // A null list adds no rows; the panel stays empty under the title.
            if (items.listadoTerminos != null) {
                // Rows are added in list order, so the first entry in the config is the top row.
                for (termino in items.listadoTerminos!!) {
                    val layout =
                        layoutInflater.inflate(ViewIds.itemTerminoCondicion, null)
                    // All lookups run on the fresh row, not the activity, so every row reaches its
                    // own title, content and header views.
                    val titulo = layout.findViewById<View>(ResourceIds.termTitle) as TextView
                    titulo.setTypeface(Regular)
                    titulo.setText(termino.titulo)
                    val contenedor = layout.findViewById<View>(ResourceIds.termContent) as LinearLayout
                    // The header is the tap target, and the listener hands that header to
                    // toggleSection as its view.
                    val btn_abrir_cerrar: View = layout.findViewById<View>(ResourceIds.termHeader)
                    // The lambda captures this row's contenedor, so a tap opens or closes only the
                    // block under that header.
                    btn_abrir_cerrar.setOnClickListener(View.OnClickListener { v: View ->
                        this@TerminosCondiciones.toggleSection(
                            contenedor,
                            v
                        )
                    })
                    // The description lives inside termContent, so toggling that block shows or
                    // hides this text.
                    val descripcion = layout.findViewById<View>(ResourceIds.termDescription) as TextView
                    descripcion.setTypeface(Regular)
                    descripcion.setText(termino.descripcion)
                    // Added only after all its views are filled and its listener attached.
                    panel_terminos.addView(layout)
                }
            }
        } else {
            // Same rule as the default branch: a null Amazon list leaves the panel empty.
            if (amazon.listadoTerminos != null) {
                // Each entry gives one row, built exactly like a default row except for the toggle
                // method.
                for (termino in amazon.listadoTerminos!!) {
                    val layout =
                        layoutInflater.inflate(ViewIds.itemTerminoCondicion, null)
                    val titulo = layout.findViewById<View>(ResourceIds.termTitle) as TextView
                    titulo.setTypeface(Regular)
                    titulo.setText(termino.titulo)
                    val contenedor = layout.findViewById<View>(ResourceIds.termContent) as LinearLayout
                    val btn_abrir_cerrar: View = layout.findViewById<View>(ResourceIds.termHeader)
                    // Uses toggleSectionAmazon, capturing this row's content block so each header
                    // controls only its own row.
                    btn_abrir_cerrar.setOnClickListener(View.OnClickListener { v: View ->
                        this@TerminosCondiciones.toggleSectionAmazon(
                            contenedor,
                            v
                        )
                    })
                    val descripcion = layout.findViewById<View>(ResourceIds.termDescription) as TextView
                    descripcion.setTypeface(Regular)
                    descripcion.setText(termino.descripcion)
                    // Rows are appended in the order of terminos_condiciones_amazon.
                    panel_terminos.addView(layout)
                }
            }
        }
    }
}
