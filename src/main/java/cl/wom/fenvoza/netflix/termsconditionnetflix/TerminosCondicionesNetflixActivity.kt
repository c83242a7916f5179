/*
 * Shows a list of expandable terms-and-conditions entries built from app configuration that was
 * cached locally as JSON. onCreate sets up fonts, the back button and an empty container. Only
 * when the launching intent carries the boolean extra "NETFLIX" as true does it read the
 * preference "configuracion_app", parse it with Gson into ConfiguracionApp and take its
 * terminos_condiciones_netflix list. It then inflates one row per entry, and each row's header
 * toggles its content area open or closed with a 300 ms animation. If reading or parsing fails,
 * the error is printed and the container stays empty.
 */
package cl.wom.fenvoza.netflix.termsconditionnetflix

import catalog.CatalogoFB
import catalog.ColoresPdpFB
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.plans.CrossSellingPlan
import app.resources4.DrawableIds
import resources.LayoutIds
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
import cl.wom.transformacion.model.firebase.terminoscondicionesnetflix.ListaTerminosNetflix
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson
import kotlin.reflect.KClass
import store.models.StoreHome

class TerminosCondicionesNetflixActivity : BaseActivity() {

    /**
     * Inside this SAM lambda `this` is the enclosing activity, not the listener, so closeScreen
     * receives the activity itself; the clicked view is passed along but never used.
     */
    private val onBackClickListener = View.OnClickListener { closeScreen(this, it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_terminos_condiciones_netflix)
        WomUtil.setStatusBarStyle(this, false)
        // Both typefaces are loaded from assets outside any try block, so a missing font file
        // makes createFromAsset throw and stops onCreate before any content is built.
        val myTypefaceRegular =
            Typeface.createFromAsset(applicationContext.assets, "fonts/CeraPro-Regular.ttf")
        val myTypefaceBold =
            Typeface.createFromAsset(applicationContext.assets, "fonts/CeraPro-Bold.ttf")
        val txtTitulo = findViewById<TextView>(ViewIds.txtTitulo)
        txtTitulo.typeface = myTypefaceBold
        val txtSubtitulo = findViewById<TextView>(ViewIds.txtSubtitulo)
        txtSubtitulo.typeface = myTypefaceBold
        // Only the back button gets a listener here; the per-row listeners are attached inside the
        // loop below.
        findViewById<View>(ViewIds.ibBack).setOnClickListener(onBackClickListener)
        val llContenidoTerminosCondiciones = findViewById<LinearLayout>(ViewIds.llContenidoTerminosCondiciones)
        // Clearing the container first means the rows inflated below are the only children,
        // whatever the layout file placed there.
        llContenidoTerminosCondiciones.removeAllViews()
        // list stays null unless the NETFLIX extra is true; in that case the rendering block below
        // is skipped entirely and the screen shows only the title bar.
        var list: ListaTerminosNetflix? = null
        if (intent.getBooleanExtra("NETFLIX", false)) {
            // This looks up the same view id as txtSubtitulo, so the Netflix title replaces the
            // subtitle text on the same bold-styled view.
            val txtSubtitulo2 = findViewById<TextView>(ViewIds.txtSubtitulo)
            txtSubtitulo2.setText(StringRes.titulo_terminos_netflix)
            list = ListaTerminosNetflix()
            var base: ConfiguracionApp? = null
            try {
                // Gson returns null for a null JSON string and throws JsonSyntaxException for
                // malformed text; the exception reaches the catch below and leads to base = null.
                val configuracionApp = PreferencesManager(this).getStringPreference("configuracion_app")
                val ks: Gson = Gson()
                val config = ks.fromJson(configuracionApp, ConfiguracionApp::class.java)
                // Picks the configuration section that matches the requested type
                val kClass: KClass<*> = ConfiguracionApp::class
                // kClass is always ConfiguracionApp::class, so the first branch matches and base
                // is the whole parsed configuration; if config was null, base is null too, and the
                // later safe call yields no terms.
                base = when (kClass) {
                    ConfiguracionApp::class -> config
                    HomeInicioFb::class -> config.homeInicio as ConfiguracionApp?
                    TrackingFB::class -> config.tracking as ConfiguracionApp?
                    RecargaFB::class -> config.recarga as ConfiguracionApp?
                    HelpNew::class -> config.seccion_ayuda as ConfiguracionApp?
                    ServicioTecnico::class -> config.servicio_tecnico as ConfiguracionApp?
                    DarkSideFirebaseUrl::class -> config.darkside as ConfiguracionApp?
                    HistoricalLlamdosFb::class -> config.historial_llamados as ConfiguracionApp?
                    ClaimFB::class -> config.formulario_reclamo as ConfiguracionApp?
                    ReleaseClaimForm::class -> config.formulario_despacho as ConfiguracionApp?
                    BagsClaimForm::class -> config.formulario_bolsas as ConfiguracionApp?
                    RechargeClaimForm::class -> config.formulario_recarga as ConfiguracionApp?
                    NetworkClaimForm::class -> config.formulario_problemas_red as ConfiguracionApp?
                    QuaviliaConfig::class -> config.quavilia_config as ConfiguracionApp?
                    LoginHomeFirebase::class -> config.login_home as ConfiguracionApp?
                    ReferenceClientIdClientSecret::class -> config.preferences_keys as ConfiguracionApp?
                    PririNorBolsas::class -> config.plan_recurrente as ConfiguracionApp?
                    UpdateAppGoogle::class -> config.update_app_google as ConfiguracionApp?
                    Beneficios::class -> config.beneficios as ConfiguracionApp?
                    NewMenuItems::class -> config.new_menu_items as ConfiguracionApp?
                    InformacionRoamingArgentina::class -> config.roaming_argentina as ConfiguracionApp?
                    BolsasRoaming::class -> config.bolsas_roaming as ConfiguracionApp?
                    ESimFB::class -> config.esim as ConfiguracionApp?
                    PoliticasPrivacidad::class -> config.politicas_privacidad as ConfiguracionApp?
                    AttachedDocumentsFormat::class -> config.formato_info_documentos_adjuntos as ConfiguracionApp?
                    ChatOnline::class -> config.chat_ayuda as ConfiguracionApp?
                    MigracionFB::class -> config.migracion as ConfiguracionApp?
                    CountryRoaming::class -> config.paises_roaming as ConfiguracionApp?
                    AdvertisingScreen::class -> config.splash_screen as ConfiguracionApp?
                    PagoOnClick::class -> config.pago_oneclick as ConfiguracionApp?
                    ObdeRenFB::class -> config.cambio_plan as ConfiguracionApp?
                    SuscripcionesPremiumFB::class -> config.suscripciones_premium as ConfiguracionApp?
                    BrandsFilters::class -> config.brands_filter as ConfiguracionApp?
                    BolsasBlindadasFB::class -> config.bolsas_blindadas as ConfiguracionApp?
                    ColoresPdpFB::class -> config.colores_pdp as ConfiguracionApp?
                    CatalogoFB::class -> config.catalogo as ConfiguracionApp?
                    StoreHome::class -> config.tienda_new as ConfiguracionApp?
                    CrossSellingPlan::class -> config.cross_selling as ConfiguracionApp?
                    FenvoZaCondiciones::class -> config.carrier_billing_condiciones as ConfiguracionApp?
                    VdiFB::class -> config.vdiCallMe as ConfiguracionApp?
                    ConfigGeneral::class -> config.configuraciones_generales as ConfiguracionApp?
                    PririNorInformacion::class -> config.plan_zero_informacion as ConfiguracionApp?
                    WhatsappHelp::class -> config.whatsapp_ayuda as ConfiguracionApp?
                    ControlComunicaciones::class -> config.control_comunicaciones as ConfiguracionApp?
                    else -> null
                }
            } catch (e: Exception) {
                // Any failure while reading the preference, parsing or casting is printed and
                // turned into a null base instead of ending the activity.
                e.printStackTrace()
                base = null
            }
            // listadoTerminos ends up null when base is null or the JSON has no
            // terminos_condiciones_netflix field; both cases leave the loop below unrun.
            list.listadoTerminos = base?.terminos_condiciones_netflix

        }
        if (list != null) {
            if (list.listadoTerminos != null) {
                // Rows are appended in the order of the configured list, one inflated view per
                // entry; an empty list gives an empty screen.
                for (finalizador in list.listadoTerminos!!) {
                    // Inflating with a null root means the row has no parent during setup; addView
                    // at the end of the loop later gives it the container's default layout params.
                    val vistaTerminos = layoutInflater.inflate(LayoutIds.view_terminos_condiciones_netflix, null)
                    val txtTitulo2 = vistaTerminos.findViewById<TextView>(ViewIds.txtTituloTermino)
                    txtTitulo2.typeface = myTypefaceRegular
                    // txtTitulo3 is the same view as txtTitulo2 (same id in the same row), so the
                    // font and the title text go to one TextView.
                    val txtTitulo3 = vistaTerminos.findViewById<TextView>(ViewIds.txtTituloTermino)
                    txtTitulo3.text = finalizador.titulo
                    // This content area is captured by the click lambda below, so each row's
                    // listener toggles only its own content.
                    val llContenidoTermino =
                        vistaTerminos.findViewById<LinearLayout>(ViewIds.llContenidoTermino)
                    // The toggle depends only on current visibility: GONE expands, and anything
                    // else (VISIBLE or INVISIBLE) collapses. For example, if a row's content
                    // starts GONE, the first tap expands it and the second collapses it.
                    vistaTerminos.findViewById<View>(ViewIds.rlContenedorTerminoCondicion).setOnClickListener {
                        if (llContenidoTermino.visibility == View.GONE) {
                            WomUtil.expandView(llContenidoTermino, 300, false)
                            // The arrow is found from `it`, the clicked container, so the ivFlecha
                            // view must sit inside rlContenedorTerminoCondicion for this lookup to
                            // return a view.
                            val ivFlecha = it.findViewById<View>(ViewIds.ivFlecha)
                            ivFlecha.setBackgroundResource(DrawableIds.ic_flecha_expandida)
                        } else {
                            // Collapsing uses the same 300 ms duration as expanding, so opening
                            // and closing animate at the same speed.
                            WomUtil.collapseView(llContenidoTermino, 300)
                            val ivFlecha = it.findViewById<View>(ViewIds.ivFlecha)
                            ivFlecha.setBackgroundResource(DrawableIds.ic_flecha_contraida)
                        }
                    }
                    val txtDescripcion = vistaTerminos.findViewById<TextView>(ViewIds.txtDescripcion)
                    txtDescripcion.typeface = myTypefaceRegular
                    // As with the title, txtDescripcion2 is the same view as txtDescripcion and
                    // receives the entry's description text.
                    val txtDescripcion2 = vistaTerminos.findViewById<TextView>(ViewIds.txtDescripcion)
                    txtDescripcion2.text = finalizador.descripcion
                    // The row is added only after its texts and listener are set, so it appears in
                    // the container already filled.
                    llContenidoTerminosCondiciones.addView(vistaTerminos)
                }
            }
        }
    }

    /**
     * Finishes the activity it is given, which is always this activity because of how
     * onBackClickListener calls it; the view argument plays no part.
     */
    private fun closeScreen(terminosCondicionesNetflixActivity: TerminosCondicionesNetflixActivity, view: View) {
        terminosCondicionesNetflixActivity.finish()
    }
}
