/*
 * Shows the recharge web page for a phone line, either inside this screen's WebView or by passing
 * the url to navigateIntentBase. onCreate inflates the binding, launches initTrustStore in the
 * lifecycle scope, sets a preference and then calls loadRechargeView, which needs the binding to
 * exist already. loadRechargeView takes the line from intent extras or the cached client data and
 * reads the RecargaFB section of the configuracion_app JSON preference. Its flags choose one of
 * two url formats and choose between the WebView and a hand-off. In the WebView, a client sends
 * custom schemes to external apps, injects a script that passes blob downloads as base64 to the
 * AndroidBlobHandler interface, and settles SSL errors through tmf or a dialog.
 */
package cl.wom.transformacion.appwommobile.micuenta.recarga.activity

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import app.analytics.MarcasUtil
import app.binding.WebViewLayoutBinding
import app.plans.CrossSellingPlan
import app.receipt.ReceiptDownloader
import store.models.StoreHome

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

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
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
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

import java.lang.reflect.Field
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

class RecargaActivity : BaseActivity() {
    /**
     * Assigned in onCreate before loadRechargeView runs; every view access in this class goes
     * through it, so calling loadRechargeView earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewLayoutBinding
    /**
     * Filled from intent.extras in onCreate and read there for the analytics branch;
     * loadRechargeView declares its own local extras instead of using this field.
     */
    private var extras: Bundle? = null
    /**
     * Created in onCreate just before loadRechargeView and used to set the cliente_recarga flag.
     */
    private lateinit var cacheHelper: PreferencesManager
// Static methods section
    companion object {
        /**
         * Target of the frame layout click set in loadRechargeView; it ignores the view and runs
         * the activity's back handling.
         */
        private fun handleBackClick(activity: RecargaActivity, view: View) {
            activity.onBackPressed()
        }
    }
    // Private methods
    private fun isDalechekInstalled(): Boolean {
        // getPackageInfo throws NameNotFoundException when no package with this id is installed,
        // so the catch turns absence into false and presence into true.
        return try {
            packageManager.getPackageInfo("cl.dalechek.app", 0)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Same lookup as isDalechekInstalled for a different package id; the WebView client calls it
     * before it fires an ACTION_VIEW intent for the matching url scheme.
     */
    private fun isMachInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("cl.bci.sismo.mach",0,)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Builds the recharge url from the line, the client segment and balance, the app and amount
     * extras, and the RecargaFB flags. It then either sets up and loads the WebView or calls
     * navigateIntentBase and finishes.
     */
    private fun loadRechargeView() {
        binding.frameLayout.setOnClickListener {
            handleBackClick(this, it)
        }

        // The nullable cast gives a null saldoCliente when nothing is cached; the url builders
        // below then take the segment and balance from a null receiver.
        val saldoCliente =
            CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val rechargeNumberKey = intent.getStringExtra("RECHARGE_NUMBER_KEY")

        // Priority: the RECHARGE_NUMBER_KEY extra, then the cached client linea, else null. Both
        // sources drop their first two characters, so "ab123" becomes "123", and a value shorter
        // than two characters makes substring throw.
        var line: String? = when {
            !rechargeNumberKey.isNullOrEmpty() -> intent.getStringExtra("RECHARGE_NUMBER_KEY")?.substring(2)
            saldoCliente != null -> saldoCliente.linea?.substring(2)
            else -> null
        }

        var app = 0
        var montoRecarga = 0
        // This local shadows the extras field and reads the same intent bundle. A non-null "line"
        // extra replaces the value chosen above and is used whole, with no characters removed.
        val extras = intent.extras
        extras?.let {
            if (it.getString("line") != null) {
                line = it.getString("line")
            }
            // getInt returns 0 for a missing key, so app stays 0 and the legacy url carries
            // "ver=app-0"; with app 3 it would carry "ver=app-3".
            app = it.getInt("app")
            if (it.getInt("montorecarga") != 0) {
                montoRecarga = it.getInt("montorecarga")
            }
        }
        val conf: ConfiguracionApp?

        var recargaFb : RecargaFB?
        try {

            // A missing preference gives Gson a null string, and fromJson then returns null, so
            // conf and recargaFb end up null. Malformed JSON throws instead, and the catch below
            // also sets recargaFb to null.
            val prefs = PreferencesManager(this)
            val configuracionJson = prefs.getStringPreference("configuracion_app")
            conf = Gson().fromJson(configuracionJson, ConfiguracionApp::class.java)

            val configClass: KClass<*> = RecargaFB::class
            // configClass is fixed to RecargaFB::class on the line above, so the branch that
            // matches is the one returning conf?.recarga; the result is null whenever conf or its
            // recarga section is null.
            recargaFb = when(configClass) {
                ConfiguracionApp::class -> conf as RecargaFB?
                HomeInicioFb::class -> conf?.homeInicio as RecargaFB?
                TrackingFB::class -> conf?.tracking as RecargaFB?
                RecargaFB::class -> conf?.recarga
                HelpNew::class -> conf?.seccion_ayuda as RecargaFB?
                ServicioTecnico::class -> conf?.servicio_tecnico as RecargaFB?
                DarkSideFirebaseUrl::class -> conf?.darkside as RecargaFB?
                HistoricalLlamdosFb::class -> conf?.historial_llamados as RecargaFB?
                ClaimFB::class -> conf?.formulario_reclamo as RecargaFB?
                ReleaseClaimForm::class -> conf?.formulario_despacho as RecargaFB?
                BagsClaimForm::class -> conf?.formulario_bolsas as RecargaFB?
                RechargeClaimForm::class -> conf?.formulario_recarga as RecargaFB?
                NetworkClaimForm::class -> conf?.formulario_problemas_red as RecargaFB?
                QuaviliaConfig::class -> conf?.quavilia_config as RecargaFB?
                LoginHomeFirebase::class -> conf?.login_home as RecargaFB?
                ReferenceClientIdClientSecret::class-> conf?.preferences_keys as RecargaFB?
                PririNorBolsas::class -> conf?.plan_recurrente as RecargaFB?
                UpdateAppGoogle::class -> conf?.update_app_google as RecargaFB?
                Beneficios::class -> conf?.beneficios as RecargaFB?
                NewMenuItems::class -> conf?.new_menu_items as RecargaFB?
                InformacionRoamingArgentina::class -> conf?.roaming_argentina as RecargaFB?
                BolsasRoaming::class -> conf?.bolsas_roaming as RecargaFB?
                ESimFB::class -> conf?.esim as RecargaFB?
                PoliticasPrivacidad::class -> conf?.politicas_privacidad as RecargaFB?
                AttachedDocumentsFormat::class -> conf?.formato_info_documentos_adjuntos as RecargaFB?
                ChatOnline::class -> conf?.chat_ayuda as RecargaFB?
                MigracionFB::class -> conf?.migracion as RecargaFB?
                CountryRoaming::class -> conf?.paises_roaming as RecargaFB?
                AdvertisingScreen::class -> conf?.splash_screen as RecargaFB?
                PagoOnClick::class -> conf?.pago_oneclick as RecargaFB?
                ObdeRenFB::class -> conf?.cambio_plan as RecargaFB?
                SuscripcionesPremiumFB::class -> conf?.suscripciones_premium as RecargaFB?
                BrandsFilters::class -> conf?.brands_filter as RecargaFB?
                BolsasBlindadasFB::class -> conf?.bolsas_blindadas as RecargaFB?
                ColoresPdpFB::class -> conf?.colores_pdp as RecargaFB?
                CatalogoFB::class -> conf?.catalogo as RecargaFB?
                StoreHome::class -> conf?.tienda_new as RecargaFB?
                CrossSellingPlan::class -> conf?.cross_selling as RecargaFB?
                FenvoZaCondiciones::class -> conf?.carrier_billing_condiciones as RecargaFB?
                VdiFB::class -> conf?.vdiCallMe as RecargaFB?
                ConfigGeneral::class -> conf?.configuraciones_generales as RecargaFB?
                PririNorInformacion::class -> conf?.plan_zero_informacion as RecargaFB?
                WhatsappHelp::class -> conf?.whatsapp_ayuda as RecargaFB?
                ControlComunicaciones::class -> conf?.control_comunicaciones as RecargaFB?
                else -> null
            }

        }catch (e: Exception){
            // On any failure while reading or parsing the configuration, recargaFb becomes null.
            // Both later checks then take their fallback: the legacy url and the
            // navigateIntentBase hand-off.
            e.printStackTrace()
            recargaFb = null
        }

        // The new-portal url is built only when AndroidUsarNuevoPortal is exactly true; a null or
        // false flag, or a null recargaFb, selects the legacy url with ixemp, sg and saldoactual
        // parameters.
        var url: String="";

        // Cargar la url con el segemento en minuscula
        if (recargaFb != null && recargaFb.AndroidUsarNuevoPortal == true) {
            // Kotlin string concatenation writes a null segment or line as the text "null". For
            // example, a segment of "PREPAGO" becomes "type=prepago", while no cached client gives
            // "type=null".
            var temporalSegmento = saldoCliente?.tipoSegmento?.lowercase()

            url = "https://nuevarecargaenlinea.operator.example/?type=" + temporalSegmento + "&ver=app&linea=" +
                    line
        }else{
            // Here the segment keeps its original case, unlike the new-portal branch; saldoactual
            // comes from saldoCliente.saldoCliente and is also written as "null" when there is no
            // cached client.
            url =
                "https://www.recargaenlinea.cl/rele/faces/index.xhtml?ixemp=109" + "&&ver=app-" + app + "&linea=" +
                        line + "&sg=" + saldoCliente?.tipoSegmento + "&saldoactual=" + saldoCliente?.saldoCliente
        }
        // Logged before the amount is appended, so the logged url never shows montorecarga.
        AppLogger.e("lala", "url recarga: $url")

        // The amount is added only when positive, for example 5000 adds "&montorecarga=5000"; the
        // 0 default and negative values add nothing.
        if (montoRecarga > 0){
            url += ("&montorecarga=$montoRecarga")
        }
        // With AndroidOpenWebView true, the page opens in this screen. Otherwise, including when
        // recargaFb is null, the else branch passes the url to navigateIntentBase and closes the
        // activity.
        if (recargaFb != null && recargaFb.AndroidOpenWebView) {
            // Spinner shown while the first page loads; onPageFinished hides it again.
            binding.headerInclude.cargando.visibility = View.VISIBLE
            val webSettings = binding.webView.settings
            webSettings.domStorageEnabled = true
            webSettings.javaScriptEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.allowContentAccess = true
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = true
            webSettings.setSupportZoom(true)
            webSettings.javaScriptEnabled = true
            // The name AndroidBlobHandler must match the object the script injected in
            // onPageFinished calls, or blob downloads never reach ReceiptDownloader.
            binding.webView.addJavascriptInterface(ReceiptDownloader(), "AndroidBlobHandler")
            binding.webView.clearCache(true)
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Of the two cacheMode assignments, the later one, LOAD_DEFAULT, is the mode in
            // effect; the cache itself was emptied by clearCache(true) just before.
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setSupportZoom(false)
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.isHorizontalScrollBarEnabled = false
            binding.webView.isScrollContainer = false
            // The client is set before loadUrl at the end of this branch, so the first navigation
            // already passes through these overrides.
            binding.webView.webViewClient = object : WebViewClient() {
                // This is the String overload. Returning false lets the WebView load the url
                // itself, and returning true tells it the url was handled here.
                override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                        if (request != null) {
                            // A substring test, so any url containing this text anywhere, not only
                            // in its host, loads normally in the WebView.
                            if (request.contains("operator.example")) {
                                return false
                            } else if (request.startsWith(
                                    "machapp://pay-biz/payment/",
                                    true
                                )
                            ) {
                                // For this scheme, loading is stopped and true is returned whether
                                // or not the app is installed, so the WebView never tries to open
                                // the custom scheme; the intent is sent only when isMachInstalled
                                // is true.
                                binding.webView.stopLoading()
                                if (isMachInstalled()) {
                                    val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(request))
                                    startActivity(myIntent)
                                }
                                return true
                            } else if (request.startsWith(
                                    "chek://chek.sp1.cl",
                                    true
                                )
                            ) {
                                // Same handling as the previous scheme, gated on
                                // isDalechekInstalled.
                                binding.webView.stopLoading()
                                if (isDalechekInstalled()) {
                                    val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(request))
                                    startActivity(myIntent)
                                }
                                return true
                            } else if ((request == "https://www.facebook.com/exampleoperator" ||
                                        request == "https://twitter.com/exampleoperator" ||
                                        request == "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID" ||
                                        request == "https://www.instagram.com/exampleoperator")
                            ) {
                                // Social network links are not opened
                            } else {
                                // Any other url shows the spinner again, is loaded by an explicit
                                // loadUrl call, and then reaches the return false below.
                                binding.headerInclude.cargando.visibility =
                                    View.VISIBLE
                                binding.webView.loadUrl(request)
                            }
                        }
                        return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after every finished page, because each navigation replaces the
                    // document and its listeners. Clicking an element whose own href starts with
                    // "blob:" cancels the default action, fetches the blob, reads it as a data
                    // URL, keeps the part after the first comma and passes that base64 text to
                    // AndroidBlobHandler.onBlobCaptured.
                    view?.evaluateJavascript(
                        """
            (function() {
                document.addEventListener('click', function(e) {
                    if (e.target.href && e.target.href.startsWith('blob:')) {
                        e.preventDefault();
                        fetch(e.target.href)
                            .then(res => res.blob())
                            .then(blob => {
                                const reader = new FileReader();
                                reader.onload = function() {
                                    var base64 = reader.result.split(',')[1]; // Remueve "data:application/pdf;base64,"
                                    AndroidBlobHandler.onBlobCaptured(base64);
                                };
                                reader.readAsDataURL(blob);
                            });
                    }
                });
            })();
        """.trimIndent(), null
                    )

                    // Hides the spinner that was made visible at setup and on each explicitly
                    // loaded url.
                    binding.headerInclude.cargando.visibility = View.GONE

                }

                // Builds one AlertDialog per error. Every branch ends either in handler.proceed
                // without a dialog, in a dialog, or, if an exception reaches the outer catch, in
                // neither call on the handler.
                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler, error: SslError
                ) {
                    try {
                        val builder = AlertDialog.Builder(this@RecargaActivity)
                        when (error.primaryError) {
                            SslError.SSL_UNTRUSTED -> {
                                // For an untrusted chain, the certificate is checked against the
                                // trust managers of tmf. The handler proceeds with no dialog only
                                // if one manager accepts the certificate and the error has no host
                                // name mismatch.
                                val message = error.certificate
                                var trustStrigFlag = false
                                try {
                                    // The X509 certificate is read from a private field of
                                    // SslCertificate through reflection. A missing field, a null
                                    // certificate (the !!), or a null tmf throws, is caught below,
                                    // and leaves trustStrigFlag false, which leads to the dialog.
                                    val mxcert: Field = message::class.java.getDeclaredField("mX509Certificate")
                                    mxcert.isAccessible = true
                                    val X509Certificate = mxcert.get(message) as X509Certificate?
                                    val x509Certs: Array<X509Certificate> =
                                        arrayOf<X509Certificate>(X509Certificate!!)
                                    val trustMgrs = tmf!!.trustManagers
                                    for (trustMgr in trustMgrs) {
                                        // Only X509TrustManager instances can check the chain. The
                                        // first one whose checkServerTrusted returns without
                                        // throwing sets the flag and stops the loop; a rejection
                                        // throws and moves on to the next manager.
                                        if (trustMgr !is X509TrustManager) continue
                                        try {
                                            trustMgr.checkServerTrusted(x509Certs, "generic")
                                            trustStrigFlag = true
                                            break
                                        } catch (trustname: Exception) {
                                            // Not trusted by this manager, try the next one
                                        }
                                    }
                                } catch (exparam: Exception) {
                                    // Certificate could not be checked, ask the user
                                }
                                // hasError looks at every error recorded on the SslError, not just
                                // the primary one. So a certificate one manager accepts still gets
                                // the dialog if a host name mismatch is also present.
                                if (trustStrigFlag && !error.hasError(SslError.SSL_IDMISMATCH)) {
                                    handler.proceed()
                                } else {
                                    AppLogger.e("lala", "error url : ${error.url}")
                                    builder.setTitle("SSL Error de certificado")
                                    builder.setMessage("La autoridad de certificación no es de confianza.")
                                    // The untrusted-certificate dialog offers only a cancel
                                    // button, which calls handler.cancel.
                                    builder.setNegativeButton(
                                        "cancelar"
                                    ) { _: DialogInterface?, _: Int ->
                                        handler.cancel()
                                    }
                                    val dialog = builder.create()
                                    dialog.show()
                                }
                                // This branch has already shown its dialog or proceeded, so it
                                // returns here to skip the shared create-and-show after the when
                                // block.
                                return


                            }

                            // The host-mismatch, not-yet-valid, expired and fallback branches only
                            // fill in the builder; the dialog is created and shown once, after the
                            // when block.
                            SslError.SSL_IDMISMATCH -> {
                                builder.setTitle("SSL Error de certificado")
                                builder.setMessage("El certificado no coincide con el nombre de host.")
                                builder.setPositiveButton(
                                    "continuar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.proceed()
                                }
                                builder.setPositiveButton(
                                    "cancelar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.cancel()
                                }
                            }

                            SslError.SSL_NOTYETVALID -> {
                                builder.setTitle("SSL Error de certificado")
                                builder.setMessage("El certificado aún no es válido.")
                                builder.setPositiveButton(
                                    "continuar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.proceed()
                                }
                                builder.setPositiveButton(
                                    "cancelar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.cancel()
                                }
                            }

                            SslError.SSL_EXPIRED -> {
                                builder.setTitle("SSL Error de certificado")
                                builder.setMessage("El certificado ha caducado.")
                                builder.setPositiveButton(
                                    "continuar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.proceed()
                                }
                                builder.setPositiveButton(
                                    "cancelar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.cancel()
                                }
                            }

                            else -> {
                                builder.setTitle("SSL Error de certificado")
                                builder.setMessage("SSL Certificate error.")
                                builder.setPositiveButton(
                                    "continuar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.proceed()
                                }
                                builder.setPositiveButton(
                                    "cancelar"
                                ) { _: DialogInterface?, _: Int ->
                                    handler.cancel()
                                }
                            }
                        }
                        // Shown for every primary error other than SSL_UNTRUSTED, which returns
                        // earlier.
                        val dialog = builder.create()
                        dialog.show()
                    } catch (e: Exception) {
                    }
                }
            }
            try {
                // Replaces whatever the WebView holds with an empty HTML document before the
                // recharge url loads; an exception from either call is only printed.
                binding.webView.loadData("", "text/html", null)
                binding.webView.loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With the WebView not used, the url goes to navigateIntentBase from BaseActivity, and
            // finish removes this screen from the back stack.
            navigateIntentBase(url)
            finish()
        }
    }
// onCreate method
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and set as content before loadRechargeView, which reads
        // binding fields throughout.
        super.onCreate(savedInstanceState)
        binding = WebViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initTrustStore runs in a coroutine tied to the activity lifecycle. tmf is read only
        // inside onReceivedSslError, which needs a page load already under way.
        lifecycleScope.launch {
            //Initialize the trustmanager factory
            initTrustStore(this@RecargaActivity.packageName)
        }
        cacheHelper = PreferencesManager(this)
        // Sets the cliente_recarga flag to true before the recharge view loads; nothing in this
        // class reads it back.
        cacheHelper.setPreference("cliente_recarga", true)
        loadRechargeView()
        //Añadir marca

        extras = intent.extras
        // When a non-empty funcionalidad extra is present, the load event is sent with that value
        // through sendFuncionalidadEvent; a missing or empty value sends the plain RECARGAS_ONLOAD
        // event.
        if ( extras != null && extras?.getString("funcionalidad") != null && extras?.getString("funcionalidad")!!.isNotEmpty()){
            // The final false argument is passed the same way in both branches of this analytics
            // choice.
            MarcasUtil.sendFuncionalidadEvent("RECARGAS_ONLOAD", extras?.getString("funcionalidad"), this,
                false
            )
        }else{
            MarcasUtil.sendEvent("RECARGAS_ONLOAD", this, false)
        }

        // 1. Define the required permissions
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // 2. Request permission using ActivityCompat
        ActivityCompat.requestPermissions(
            this, // Use 'this' as context within the Activity
            permissions,
            0
        )
    }


    }
