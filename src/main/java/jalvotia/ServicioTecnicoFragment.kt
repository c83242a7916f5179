/*
 * Shows a technical-service screen whose manufacturer list and help-center block come from the
 * Firebase node "configuracion_app/servicio_tecnico/", plus fixed buttons that open web pages or a
 * WhatsApp chat. After the view exists, loadTechnicalService starts a 5-second Timer and attaches
 * a value listener. A one-element BooleanArray shared by both lets whichever finishes second see
 * what the first did. When data arrives, the listener binds it through setupManufacturerList and
 * bindHelpCenter, clears the flag and detaches. If the Timer fires first while the flag is still
 * true, FirebaseTimeoutTask detaches the listener and nothing is bound.
 */
package jalvotia

import com.google.firebase.database.ValueEventListener as CallbackHandler
import com.google.firebase.database.DatabaseError

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.MarcasUtil
import app.auth.UrlTokenChecker
import app.binding.ProfileBinding
import app.faq2.WomUrl
import app.plans.CrossSellingPlan
import res.StringRes

import store.models.StoreHome

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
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
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.CentroAyuda
import cl.wom.transformacion.model.firebase.ayuda.Manufacturer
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
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp as BotonesAyudaWhatsapp
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson

import manufacturers.ManufacturerAdapter

import java.util.Timer
import java.util.TimerTask

/**
 * Fragment that must run onCreateView before onViewCreated, because loadTechnicalService and every
 * click handler read binding and preferences, which are only assigned there.
 */
class ServicioTecnicoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, including from a Firebase callback.
     */
    lateinit var binding: ProfileBinding

    /**
     * Created in onCreateView; read by the help-center button to look up the stored refresh token.
     */
    private var preferences: PreferencesManager? = null

    companion object {
        /**
         * Returns a new fragment with no arguments, since nothing here reads a Bundle.
         */
        fun newInstance() = ServicioTecnicoFragment()
    }

    /**
     * Fills the count, badge and tertiary button from titulo, texto and boton; with a null
     * centroAyuda all three get null text and the click does nothing.
     */
    private fun bindHelpCenter(centroAyuda: CentroAyuda?) {
        binding.countText.text = centroAyuda?.titulo
        binding.badgeText.text = centroAyuda?.texto
        binding.tertiaryButton.text = centroAyuda?.boton
        binding.tertiaryButton.setOnClickListener {
            // Reads the URL at click time, so a help center without a url leaves the button inert
            // rather than failing.
            val url = centroAyuda?.url ?: return@setOnClickListener
            val tokenIntent =
                if (UrlTokenChecker.shouldSendToken(url, requireContext())) {
                    // Puts the stored "SSO_REFRESH_TOKEN" preference after a '#', so it travels in
                    // the URI fragment.
                    Intent(Intent.ACTION_VIEW, Uri.parse("$url#${preferences?.getStringPreference("SSO_REFRESH_TOKEN")}"))
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
            // The analytics event below is sent after the launch attempt, whether or not WomUtil
            // could start an activity.
            WomUtil.startActivityOrShowError(this, binding.root, tokenIntent, context)
            MarcasUtil.sendEvent("ST_CENTRO_AYUDA", context, false)
        }
    }

    /**
     * Called only from onDataChange, once per successful read, so each call replaces the adapter
     * rather than adding rows.
     */
    private fun setupManufacturerList(manufactures: List<Manufacturer>) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager

        binding.recycler.adapter = ManufacturerAdapter(manufactures, this)
        // Turns off the list's own nested scrolling so it scrolls with its parent instead of on
        // its own.
        binding.recycler.isNestedScrollingEnabled = false
    }

    /**
     * Opens a WhatsApp support message with a fixed greeting, using the number link from the
     * cached "FB_WHATSAPP_AYUDA" entry.
     */
    private fun openWhatsappChat() {
        // The cache result is cast straight to the aliased WhatsappHelp type, and
        // soporte.numeroLink is dereferenced without a null check.
        var botones = FirebaseCacheParser.parseFirebaseCache(context, "FB_WHATSAPP_AYUDA") as BotonesAyudaWhatsapp
        WomUtil.sendWhatsappSupportMessage(context, "Hola, quiero consultar por mi servicio. Mi nombre es...", botones.soporte.numeroLink, this)
    }

    private fun loadTechnicalService() {
        // Debug marker that this screen's data is being fetched over the network.
        WomUtil.logDebug("PortalMovil", "[FirebaseUtil] servicioTecnico SE UTILIZA RED")
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.reference
        // Shared with the timeout task: stays true until Firebase has answered
        val isServiceAvailable = booleanArrayOf(true)
        val servicioTecnicoReference = databaseReference.child("configuracion_app/servicio_tecnico/")
        val timer = Timer()
        // Value listener that is removed after its first onDataChange, so it behaves as a single
        // read.
        val valueEventListener = object : CallbackHandler {
            // Leaves the flag true, so on a cancelled read the timeout task is the one that
            // detaches the listener at the 5-second mark.
            override fun onCancelled(databaseError: DatabaseError) {}
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                var servicioTecnico: ServicioTecnico? = null
                try {
                    // Shadows the fragment property with a local copy taken when the callback
                    // runs.
                    val context = context
                    // The cached "configuracion_app" JSON in preferences is still parsed, but the
                    // technical-service data itself is read from dataSnapshot. If parsing fails,
                    // the catch below absorbs it, servicioTecnico stays null, and nothing is bound.
                    val pref = PreferencesManager(context).getStringPreference("configuracion_app")
                    // Gson returns null for a null preference string, but gsonInstance is only
                    // dereferenced in branches that cannot match here.
                    val gsonInstance = Gson().fromJson(pref, ConfiguracionApp::class.java)

                    // The subject is the constant ServicioTecnico::class, so only the
                    // ServicioTecnico::class branch matches and servicioTecnico is always taken
                    // from the snapshot delivered by Firebase.
                    when(ServicioTecnico::class) {
                        ConfiguracionApp::class -> servicioTecnico = gsonInstance as ServicioTecnico
                        HomeInicioFb::class -> servicioTecnico = gsonInstance.homeInicio as ServicioTecnico
                        TrackingFB::class -> servicioTecnico = gsonInstance.tracking as ServicioTecnico
                        RecargaFB::class -> servicioTecnico = gsonInstance.recarga as ServicioTecnico
                        HelpNew::class -> servicioTecnico = gsonInstance.seccion_ayuda as ServicioTecnico
                        // Firebase maps the snapshot onto ServicioTecnico; an absent node gives
                        // null, and a shape mismatch throws DatabaseException, which the catch
                        // below absorbs.
                        ServicioTecnico::class -> servicioTecnico = dataSnapshot.getValue(ServicioTecnico::class.java)
                        DarkSideFirebaseUrl::class -> servicioTecnico = gsonInstance.darkside as ServicioTecnico
                        HistoricalLlamdosFb::class -> servicioTecnico = gsonInstance.historial_llamados as ServicioTecnico
                        ClaimFB::class -> servicioTecnico = gsonInstance.formulario_reclamo as ServicioTecnico
                        ReleaseClaimForm::class -> servicioTecnico = gsonInstance.formulario_despacho as ServicioTecnico
                        BagsClaimForm::class -> servicioTecnico = gsonInstance.formulario_bolsas as ServicioTecnico
                        RechargeClaimForm::class -> servicioTecnico = gsonInstance.formulario_recarga as ServicioTecnico
                        NetworkClaimForm::class -> servicioTecnico = gsonInstance.formulario_problemas_red as ServicioTecnico
                        QuaviliaConfig::class -> servicioTecnico = gsonInstance.quavilia_config as ServicioTecnico
                        LoginHomeFirebase::class -> servicioTecnico = gsonInstance.login_home as ServicioTecnico
                        ReferenceClientIdClientSecret::class -> servicioTecnico = gsonInstance.preferences_keys as ServicioTecnico
                        PririNorBolsas::class -> servicioTecnico = gsonInstance.plan_recurrente as ServicioTecnico
                        UpdateAppGoogle::class -> servicioTecnico = gsonInstance.update_app_google as ServicioTecnico
                        Beneficios::class -> servicioTecnico = gsonInstance.beneficios as ServicioTecnico
                        NewMenuItems::class -> servicioTecnico = gsonInstance.new_menu_items as ServicioTecnico
                        InformacionRoamingArgentina::class -> servicioTecnico = gsonInstance.roaming_argentina as ServicioTecnico
                        BolsasRoaming::class -> servicioTecnico = gsonInstance.bolsas_roaming as ServicioTecnico
                        ESimFB::class -> servicioTecnico = gsonInstance.esim as ServicioTecnico
                        PoliticasPrivacidad::class -> servicioTecnico = gsonInstance.politicas_privacidad as ServicioTecnico
                        AttachedDocumentsFormat::class -> servicioTecnico = gsonInstance.formato_info_documentos_adjuntos as ServicioTecnico
                        ChatOnline::class -> servicioTecnico = gsonInstance.chat_ayuda as ServicioTecnico
                        MigracionFB::class -> servicioTecnico = gsonInstance.migracion as ServicioTecnico
                        CountryRoaming::class -> servicioTecnico = gsonInstance.paises_roaming as ServicioTecnico
                        AdvertisingScreen::class -> servicioTecnico= gsonInstance.splash_screen as ServicioTecnico
                        PagoOnClick::class -> servicioTecnico = gsonInstance.pago_oneclick as ServicioTecnico
                        ObdeRenFB::class -> servicioTecnico = gsonInstance.cambio_plan as ServicioTecnico
                        SuscripcionesPremiumFB::class -> servicioTecnico = gsonInstance.suscripciones_premium as ServicioTecnico
                        BrandsFilters::class -> servicioTecnico = gsonInstance.brands_filter as ServicioTecnico
                        BolsasBlindadasFB::class -> servicioTecnico = gsonInstance.bolsas_blindadas as ServicioTecnico
                        ColoresPdpFB::class -> servicioTecnico = gsonInstance.colores_pdp as ServicioTecnico
                        CatalogoFB::class -> servicioTecnico = gsonInstance.catalogo as ServicioTecnico
                        StoreHome::class -> servicioTecnico = gsonInstance.tienda_new as ServicioTecnico
                        CrossSellingPlan::class -> servicioTecnico = gsonInstance.cross_selling as ServicioTecnico
                        FenvoZaCondiciones::class -> servicioTecnico = gsonInstance.carrier_billing_condiciones as ServicioTecnico
                        VdiFB::class -> servicioTecnico = gsonInstance.vdiCallMe as ServicioTecnico
                        ConfigGeneral::class -> servicioTecnico = gsonInstance.configuraciones_generales as ServicioTecnico
                        PririNorInformacion::class -> servicioTecnico = gsonInstance.plan_zero_informacion as ServicioTecnico
                        WhatsappHelp::class -> servicioTecnico = gsonInstance.whatsapp_ayuda as ServicioTecnico
                        ControlComunicaciones::class -> servicioTecnico = gsonInstance.control_comunicaciones as ServicioTecnico
                    }
                } catch (e: Exception) {
                    // Prints and goes on, so a failed mapping still reaches the flag reset and
                    // listener removal below.
                    e.printStackTrace()
                }
                // Only DatabaseException and NullPointerException are caught around binding; any
                // other exception leaves onDataChange before the flag reset and
                // removeEventListener.
                try {
                    if (servicioTecnico != null) {
                        val fabricantes = servicioTecnico.fabricantes
                        // A missing manufacturer list keeps the old adapter, but the help center
                        // is still bound.
                        if (fabricantes != null) {
                            setupManufacturerList(fabricantes)
                        }
                        val centroAyuda = servicioTecnico.centroAyuda
                        // Bound even when centroAyuda is null, which blanks the three help-center
                        // texts.
                        bindHelpCenter(centroAyuda)
                    }
                } catch (e: DatabaseException) {
                    Log.e("PortalMovil", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e)
                } catch (e: NullPointerException) {
                    Log.e("PortalMovil", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e)
                }
                // Cleared before detaching, so a timeout firing later sees false and skips its own
                // removal.
                isServiceAvailable[0] = false
                // Detaches after the first delivery, so later changes to the node do not rebind
                // the screen.
                servicioTecnicoReference.removeEventListener(this)
            }
        }

        // Scheduled before the listener is attached, so the 5000 ms countdown starts first.
        // Example: data at 1.2 s binds and clears the flag, and at 5 s the task only cancels the
        // Timer. No data by 5 s: the task finds the flag true and detaches. The Timer is cancelled
        // only by this task, so its thread lives until the 5-second mark even after data has
        // arrived.
        timer.schedule(FirebaseTimeoutTask(timer, isServiceAvailable, servicioTecnicoReference, valueEventListener), 5000L)
        servicioTecnicoReference.addValueEventListener(valueEventListener)
    }

    /**
     * Inflates the layout, records the screen-load event and creates the preferences helper that
     * the help-center button later reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileBinding.inflateInto(inflater, container, false)

        MarcasUtil.sendEvent("SERVICIO_TECNICO_ONLOAD", context, false)
        preferences = PreferencesManager(context)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the asynchronous load first; binding of its results happens later on the Firebase
        // callback, after the listeners below are set.
        loadTechnicalService()
        binding.secondaryButton.setOnClickListener {
            // Reads cached client data at click time and casts it; the subscriber id is appended
            // to the status URL with no separator.
            val datosClienteTO = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO
            WomUtil.startActivityOrShowError(this, binding.root, Intent(Intent.ACTION_VIEW, Uri.parse(WomUrl.URL_ST_ESTADO.url + datosClienteTO.idSuscriptor)), context)
            MarcasUtil.sendEvent("ST_ESTADO_EQUIPO_ONLOAD", context, false)
        }
        binding.primaryButton.setOnClickListener {
            // Opens the other-branches page; the event is sent after the launch attempt regardless
            // of its outcome.
            WomUtil.startActivityOrShowError(this, binding.root, Intent(Intent.ACTION_VIEW, Uri.parse(WomUrl.URL_ST_OTRAS_SUCURSALES.url)), context)
            MarcasUtil.sendEvent("VER_SUCURSALES_ONLOAD", context, false)
        }

        val underlinedText = SpannableString(getString(StringRes.SERVICIO_TECNICO__MESSAGE))
        // Underlines the whole message, from index 0 to its length, with no span flags.
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)
        binding.captionText.text = underlinedText

        // Tapping the underlined caption starts the WhatsApp support flow.
        binding.captionText.setOnClickListener {
            openWhatsappChat()
        }
    }

    // Stops listening when Firebase has not answered before the timeout fires
    class FirebaseTimeoutTask(private val timer: Timer, private val isServiceAvailable: BooleanArray, private val servicioReference: DatabaseReference, private val valueEventListener: CallbackHandler) : TimerTask() {
        /**
         * Cancels its own Timer first, so it runs once and the Timer thread stops; then it
         * detaches only if Firebase has not yet answered.
         */
        override fun run() {
            timer.cancel()
            // True means onDataChange never ran, for example with no connection or after
            // onCancelled.
            if (isServiceAvailable[0]) {
                WomUtil.logDebug("PortalMovil", "[FirebaseUtil] [FIREBASE SIN CONEXION]")
                // Removing the listener means a later answer from Firebase is ignored and the
                // screen keeps its unbound layout.
                servicioReference.removeEventListener(valueEventListener)
            }
        }
    }
}
