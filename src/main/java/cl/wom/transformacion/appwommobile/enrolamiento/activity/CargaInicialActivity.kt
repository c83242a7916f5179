/*
 * Shows a loading screen and decides which screen the app opens next. In onCreate it reads the
 * cached app configuration JSON from preferences and, if it has a splash_screen section, fills the
 * header image and HTML label. It then routes right away. With no network it shows a dialog that
 * cannot be cancelled. On a first launch it opens MainActivity. When the active home is "BAM" it
 * opens PaginaPrincipalActivity. Otherwise it waits one second and opens HomeActivity. Any data
 * URI on the launching intent is forwarded to the next screen.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity

import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.binding.LottieHeaderBinding
import app.navigation.RumTracker
import app.plans.CrossSellingPlan
import app.resources4.AttrIds
import app.screen.AuthScreen
import app.util.DeviceModeHelper
import androidx.fragment.app.FragmentActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import com.bumptech.glide.Glide
import com.google.gson.Gson
import image.GlideTransitionOptions
import store.models.StoreHome
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.multiproducto.ui.activity.MainActivity
import cl.wom.multiproducto.ui.dialog.DialogSinInternetFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.FirebaseUtil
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
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

class CargaInicialActivity : FragmentActivity(){

      private lateinit var binding: LottieHeaderBinding
    /**
     * Set in onCreate before routeToNextScreen runs, which dereferences it with !!, so routing
     * must not be called before onCreate.
     */
    private var preferences: PreferencesManager? = null

     /**
      * The splash_screen section of the cached configuration, or null when the cache is missing or
      * cannot be parsed.
      */
     private var advertisingScreen : AdvertisingScreen? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WomUtil.setStatusBarStyle(this@CargaInicialActivity, false)
        preferences = PreferencesManager(this@CargaInicialActivity)

        DeviceModeHelper.applyBypassSetting(this)
        DeviceModeHelper.applyTabletMode(this)

        // The cache is read before routing so the header is filled before any navigation starts.
        advertisingScreen = getAdvertisingScreenFromFirebaseCache(AdvertisingScreen::class.java)
        // With no cached splash section the header keeps whatever the layout defines.
        advertisingScreen?.let { screen ->
            Glide.with(this)
                .load(screen.advertising_image)
                .thumbnail(0.1f)
                .transition(GlideTransitionOptions.DEFAULT)
                .into(binding.headerBinding.image)

            // The configured text is parsed as HTML, so markup in the configuration shows as
            // styled text.
            binding.headerBinding.label.text = Html.fromHtml(screen.advertising_text)
        }

        // The image loads asynchronously, so the header mostly stays visible during the one-second
        // delay of the HomeActivity path; the other paths finish this activity at once.
        routeToNextScreen()
    }


    /**
     * Parses the whole "configuracion_app" preference with Gson into ConfiguracionApp, then
     * returns the section whose type matches modelClass. For example,
     * AdvertisingScreen::class.java yields splash_screen. It builds its own PreferencesManager
     * instead of using the field. A type with no matching branch yields null. If the preference is
     * missing, Gson returns null. Reading a section then throws, and the catch turns that into
     * null; only the ConfiguracionApp branch returns that null directly.
     */
    private fun <T> getAdvertisingScreenFromFirebaseCache(modelClass: Class<T>): T? {

        return try {
            // Leer siempre de la caché local sin validar TTL
            val valueStr = PreferencesManager(this).getStringPreference("configuracion_app")
            val firebaseModel = Gson().fromJson(valueStr, ConfiguracionApp::class.java)
            // Casts to the erased type T are not checked at runtime, so a wrong section type would
            // only fail where the caller uses the value.
            @Suppress("UNCHECKED_CAST")
            when (modelClass) {
                ConfiguracionApp::class.java -> firebaseModel as T
                HomeInicioFb::class.java -> firebaseModel.homeInicio as T
                TrackingFB::class.java -> firebaseModel.tracking as T
                RecargaFB::class.java -> firebaseModel.recarga as T
                HelpNew::class.java -> firebaseModel.seccion_ayuda as T
                ServicioTecnico::class.java -> firebaseModel.servicio_tecnico as T
                DarkSideFirebaseUrl::class.java -> firebaseModel.darkside as T
                HistoricalLlamdosFb::class.java -> firebaseModel.historial_llamados as T
                ClaimFB::class.java -> firebaseModel.formulario_reclamo as T
                ReleaseClaimForm::class.java -> firebaseModel.formulario_despacho as T
                BagsClaimForm::class.java -> firebaseModel.formulario_bolsas as T
                RechargeClaimForm::class.java -> firebaseModel.formulario_recarga as T
                NetworkClaimForm::class.java -> firebaseModel.formulario_problemas_red as T
                QuaviliaConfig::class.java -> firebaseModel.quavilia_config as T
                LoginHomeFirebase::class.java -> firebaseModel.login_home as T
                ReferenceClientIdClientSecret::class.java -> firebaseModel.preferences_keys as T
                PririNorBolsas::class.java -> firebaseModel.plan_recurrente as T
                UpdateAppGoogle::class.java -> firebaseModel.update_app_google as T
                Beneficios::class.java -> firebaseModel.beneficios as T
                NewMenuItems::class.java -> firebaseModel.new_menu_items as T
                InformacionRoamingArgentina::class.java -> firebaseModel.roaming_argentina as T
                BolsasRoaming::class.java -> firebaseModel.bolsas_roaming as T
                ESimFB::class.java -> firebaseModel.esim as T
                PoliticasPrivacidad::class.java -> firebaseModel.politicas_privacidad as T
                AttachedDocumentsFormat::class.java -> firebaseModel.formato_info_documentos_adjuntos as T
                ChatOnline::class.java -> firebaseModel.chat_ayuda as T
                MigracionFB::class.java -> firebaseModel.migracion as T
                CountryRoaming::class.java -> firebaseModel.paises_roaming as T
                AdvertisingScreen::class.java -> firebaseModel.splash_screen as T
                PagoOnClick::class.java -> firebaseModel.pago_oneclick as T
                ObdeRenFB::class.java -> firebaseModel.cambio_plan as T
                SuscripcionesPremiumFB::class.java -> firebaseModel.suscripciones_premium as T
                BrandsFilters::class.java -> firebaseModel.brands_filter as T
                BolsasBlindadasFB::class.java -> firebaseModel.bolsas_blindadas as T
                ColoresPdpFB::class.java -> firebaseModel.colores_pdp as T
                CatalogoFB::class.java -> firebaseModel.catalogo as T
                StoreHome::class.java -> firebaseModel.tienda_new as T
                CrossSellingPlan::class.java -> firebaseModel.cross_selling as T
                FenvoZaCondiciones::class.java -> firebaseModel.carrier_billing_condiciones as T
                VdiFB::class.java -> firebaseModel.vdiCallMe as T
                ConfigGeneral::class.java -> firebaseModel.configuraciones_generales as T
                PririNorInformacion::class.java -> firebaseModel.plan_zero_informacion as T
                WhatsappHelp::class.java -> firebaseModel.whatsapp_ayuda as T
                ControlComunicaciones::class.java -> firebaseModel.control_comunicaciones as T
                else -> null
            }
        } catch (e: Exception) {
            // Malformed JSON or a missing cache is logged and reported as null instead of crashing
            // the screen.
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the first check that applies. If there is no network, it shows the no-internet dialog
     * and stops. If PRIMER_INICIO is true, it opens MainActivity. If HOME_ACTIVO is "BAM", it
     * opens PaginaPrincipalActivity. Otherwise it opens HomeActivity after one second. For
     * example, with network, PRIMER_INICIO false and HOME_ACTIVO "bam", it goes to
     * PaginaPrincipalActivity.
     */
    fun routeToNextScreen() {
        if (WomUtil.isNetworkAvailable(applicationContext)) {
            FirebaseUtil.loadCacheTtl(applicationContext, 0)
            // The flag defaults to true, so a device with no stored value is treated as a first
            // launch.
            if (preferences!!.getBooleanPreference("PRIMER_INICIO", true)) {
                val mainLinealActivity = Intent(this@CargaInicialActivity, MainActivity::class.java)
                // Only a launch carrying a data URI forwards action and data. The flags then clear
                // the existing task so MainActivity becomes the root of a new one.
                if (intent.data != null) {
                    mainLinealActivity.action = intent.action
                    mainLinealActivity.data = intent.data

                    mainLinealActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mainLinealActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mainLinealActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mainLinealActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                startActivity(mainLinealActivity)
                // Finishing keeps the loading screen out of the back stack.
                finish()
            } else {
            // The comparison ignores case and accepts a null preference, which simply does not
            // match.
            if (WomUtil.equalsIgnoreCaseNullSafe("BAM", preferences!!.getStringPreference("HOME_ACTIVO"))) {
                val intent = Intent(this@CargaInicialActivity, PaginaPrincipalActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                // A no-argument Handler posts to the current thread's looper, here the main
                // thread, so openHomeActivity runs on the UI thread after 1000 ms.
                val handler = Handler()
                handler.postDelayed({ openHomeActivity() }, 1000)
            }
            }
        } else {
            // Cancelable is false, so Back cannot dismiss the dialog. Routing does not continue
            // from this branch.
            val dialog = DialogSinInternetFragment.newInstance("", "")
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "ERROR_SIN_INTERNET")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with startRumView in onResume. The view opened for InitialLoad is closed only when
        // the activity is destroyed.
        RumTracker.stopRumView(AuthScreen.InitialLoad)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(AuthScreen.InitialLoad)
    }

    /**
     * Runs one second after routing, so network availability is checked again rather than reusing
     * the earlier result. With deep-link data it forwards action and data with task-clearing flags
     * and refreshes one cache key; otherwise it applies the custom transition animations.
     */
    fun openHomeActivity(){
            if (WomUtil.isNetworkAvailable(applicationContext)) {
                val intent = Intent(this@CargaInicialActivity, HomeActivity::class.java)
                if (getIntent().data != null) {
                    intent.action = getIntent().action
                    intent.data = getIntent().data

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                    FirebaseUtil.refreshCacheByKey(this,"FB_FRASES_CARGANDO_DYNAMIC_LINK","")
                } else {
                    overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim)
                }
                // Added in both branches. When CLEAR_TOP is also set, as in the deep-link branch,
                // Android ignores this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
            } else {
                // The delayed callback can run after the activity has saved its state. Showing a
                // dialog then throws IllegalStateException, which is printed and ignored here.
                try {
                    val dialog = DialogSinInternetFragment.newInstance("", "")
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager, "ERROR_SIN_INTERNET")
                } catch (ise: IllegalStateException) {
                    ise.printStackTrace()
                }
            }
    }
}
