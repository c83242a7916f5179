/*
 * Shows a subscription screen whose layout is chosen from the "STATUS_AMAZON" preference and lets
 * the user hire the service, read its conditions, pay a bill or open outside pages. onCreate
 * inflates one FormScreenBinding that holds every state layout, styles two texts, wires the click
 * listeners, fills the offer from the Firebase offers cache and ends with checkAmazonStatus. That
 * call either runs AmazonEligibilityTask behind the loader or goes straight to
 * configureStatusView, which picks a layout through showStatus. Hiring runs loginBff, then
 * hireAmazonService with the returned token, and opens the returned query URL. onResume watches
 * the "QUERY_URL_AMAZON_OPEN" preference and leaves the screen when it reads "1".
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity

import app.analytics.MarcasUtil
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.binding.FormScreenBinding
import cl.wom.core.activity.BaseActivity
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.multiproducto.data.remote.model.login.response.ResponseNetflixHiring
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.viewmodel.AmazonHiringViewModel
import app.common.ResultStatus
import app.common.formatBold
import app.dialogs.subscription.AmazonStoreSheet
import app.dialogs.subscription.TextBottomSheet
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes
import spans.TypefaceSpan
import app.weltarel.AmazonEligibilityTask
import app.weltarel.AmazonUrlTask
import app.utils.loadImage
import app.utils.hide
import app.utils.show
import app.viewmodel2.AppViewModelFactory

class AmazonPrimeActivity : BaseActivity() {

    /**
     * Set first thing in onCreate. It is not private, and any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormScreenBinding
    /**
     * Both typefaces are loaded from assets in onCreate. Only boldTypeface goes into spans here.
     */
    private lateinit var boldTypeface: Typeface
    private lateinit var regularTypeface: Typeface
    /**
     * Holds the "estado_amazon" intent extra, or null when the extra is absent.
     */
    private var estadoAmazon: String? = null
    private val primeVideoUrl = "https://www.primevideo.com/"
    /**
     * Overwritten on every onResume. "0" and "1" are the only values that lead to a branch.
     */
    private var queryUrlAmazonOpen : String = "0"
    /**
     * Stays empty until onCreate copies the offer's descripcionInfo, and showOpcionesDialog passes
     * it to the bottom sheet.
     */
    private var descripcionInfo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // ViewModelProvider returns the existing AmazonHiringViewModel for this activity when one
        // exists, so this factory is only used the first time.
        val viewModelFactory = AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[AmazonHiringViewModel::class.java]

        boldTypeface = Typeface.createFromAsset(assets, "fonts/CeraPro-Bold.ttf")
        regularTypeface = Typeface.createFromAsset(assets, "fonts/CeraPro-Regular.ttf")
        estadoAmazon = intent.getStringExtra("estado_amazon")

        val text = getString(StringRes.texto_amazon_activo)
        val spannableString = SpannableString(text)
        val typefaceSpan = TypefaceSpan(boldTypeface)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, StringIds.color_destacado))
        val underlineSpan = UnderlineSpan()
        // The span runs from index 118 up to tvIrPrimeVideo.length(), which is the length of the
        // text in the view before setText below replaces it. setSpan throws if that end is below
        // 118 or past the string's length.
        spannableString.setSpan(typefaceSpan, 118, binding.includeActivo.tvIrPrimeVideo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, 118, binding.includeActivo.tvIrPrimeVideo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(underlineSpan, 118, binding.includeActivo.tvIrPrimeVideo.length(), 0)
        binding.includeActivo.tvIrPrimeVideo.setText(spannableString)

        changeStatusBarColor(this)

        val textSpannableString = SpannableString(getString(StringRes.texto_como_funciona_amazon))
        val boldSpan = TypefaceSpan(boldTypeface)
        val boldColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, StringIds.color_destacado))
        // Bold and highlight colour cover characters 43 to 65, because the end index 66 is
        // exclusive. That is 23 characters, so the string must be at least 66 long.
        textSpannableString.setSpan(boldSpan, 43, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpannableString.setSpan(boldColorSpan, 43, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.includeNoContratado.tvComoFunciona.text = textSpannableString

        binding.includeActivo.tvIrPrimeVideo.setOnClickListener { openPrimeVideoSite() }
        binding.includeNoContratado.tvComoFunciona.setOnClickListener { openWebViewAmazon() }
        // Each state layout has its own back button, and all of them do the same thing.
        binding.includeContratado.btnBackContratado.setOnClickListener { onBackPressed() }
        binding.includeNoContratado.btnBackNoContratado.setOnClickListener { onBackPressed() }
        binding.includeActivo.btnBackActivo.setOnClickListener { onBackPressed() }
        binding.includeNoDisponible.btnBackNoDisponible.setOnClickListener { onBackPressed() }
        binding.includeCondiciones.btnBackCondiciones.setOnClickListener { onBackPressed() }

        // The nullable cast lets null through, and the !! further down then throws. A non-null
        // cache object of another type throws ClassCastException here.
        val ofertas = FirebaseCacheParser.parseFirebaseCache(this, "CACHE_FB_CARRIER_BILLING_OFERTAS") as FenvoZaOfertas?
        binding.includeNoContratado.tvCondicionesNoContratado.setOnClickListener { openCondiciones() }
        binding.includeActivo.tvCondicionesActivo.setOnClickListener { openCondiciones() }
        binding.includeContratado.tvCondicionesContratado.setOnClickListener { openCondiciones() }

        // configureStatusView sets these no-contratado listeners again, with the same actions,
        // when the status preference is empty.
        binding.includeNoContratado.btnContratarAmazon.setOnClickListener { contratarAmazon() }
        binding.includeContratado.btnEstadoAmazon.setOnClickListener { showHelpDialog() }
        binding.includeContratado.btnPagarCuenta.setOnClickListener { openPagoFacil() }
        binding.includeContratado.btnIrAmazon.setOnClickListener { sendPhoneVerification() }
        binding.includeNoContratado.tvDescripcionOferta.setOnClickListener { showOpcionesDialog() }

        // The offers cache must hold a FenvoZaOfertas. A null result throws here and aborts
        // onCreate.
        val text2 = ofertas!!.amazon.tituloTwo.toString()
        binding.includeNoContratado.tvTituloAmazon.text = formatBold(text2, this)
        binding.includeNoContratado.tvDescripcionOferta.text = ofertas.amazon.descripcionOferta
        descripcionInfo = ofertas.amazon.descripcionInfo
        val imagenContratacionUrl = ofertas.amazon.imagenContratacionUrl
        val descripcionImagenContratacion = binding.includeNoContratado.imgVideoComoFuncionaAmazon
        // The placeholder drawable is shown until the offer image from the cache loads.
        loadImage(this, imagenContratacionUrl, descripcionImagenContratacion, DrawableIds.placeholder_amazon)
        // Runs after the offer views are filled, so the layout choice is the last step of
        // onCreate.
        checkAmazonStatus()

        // Sent on every onCreate, which includes re-creation after a configuration change.
        MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ONLOAD", this, false)
    }

    override fun onResume() {
        super.onResume()

        val prefManager = PreferencesManager(this)
        // The flag is read again on every resume, not only the first one.
        queryUrlAmazonOpen = prefManager.getStringPreference("QUERY_URL_AMAZON_OPEN")

        if(queryUrlAmazonOpen == "0" ){
            AppLogger.e("Amazon_query_url","no abro Query Url")
        }else if (queryUrlAmazonOpen == "1"){
            // The flag is reset to "0" before going back, so the next resume does not leave again.
            // A value other than "0" or "1" matches neither branch and does nothing.
            prefManager.setPreference("QUERY_URL_AMAZON_OPEN", "0")
            // Calls the superclass's back handling directly.
            super.onBackPressed()
        }

    }

    private fun openCondiciones() {
        val intent = Intent(this, TerminosCondiciones::class.java)
        // TerminosCondiciones receives the service name as the "servicio" extra.
        intent.putExtra("servicio", getString(StringRes.servicio_amazon))
        startActivity(intent)
        MarcasUtil.sendEvent("CONTRARAR_SERVICIO_AMAZON_CONDICIONES_ONLOAD", this, false)
    }

    private fun openPrimeVideoSite() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(primeVideoUrl))
        // WomUtil.startActivityOrShowError launches the intent and gets the root view and this
        // activity as extra arguments.
        WomUtil.startActivityOrShowError(this, binding.root, intent, this)
    }

    private fun openWebViewAmazon() {
        val intent = Intent(this, WebViewAmazonActivity::class.java)
        startActivity(intent)
    }

    /**
     * The loader is hidden before the browser opens. The success event is logged once the URL is
     * launched, whatever happens in the browser afterwards.
     */
    private fun openSubscriptionUrl(queryUrl: String) {
        binding.includeCargando.cargandoMulti.hide()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(queryUrl)))
        MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_EXITO", this, false)
    }

    /**
     * Only a stored "1" skips the eligibility task. For any other value, including "2" to "7" and
     * empty, the loader is shown and AmazonEligibilityTask runs. Stored "1" goes to
     * configureStatusView and then showStatus("1").
     */
    private fun checkAmazonStatus() {
        val prefManager = PreferencesManager(this)
        val statusAmazon = prefManager.getStringPreference("STATUS_AMAZON")
        if (statusAmazon != "1") {
            binding.includeCargando.cargandoMulti.show()
            val amazonTask = AmazonEligibilityTask(this)
            amazonTask.execute()
        } else {
            configureStatusView()
        }
    }

    private fun contratarAmazon() {
        binding.includeCargando.cargandoMulti.show()
        // Each tap calls loginBff again and observes the LiveData it returns, bound to this
        // activity's lifecycle.
        viewModel.loginBff(this).observe(this, Observer { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    // A null payload or token still gives the header text "Bearer null", which is
                    // passed on as it is.
                    val authHeader = "Bearer ${(response.payload as BffAuthResponse?)?.token}"
                    hireAmazonService(authHeader, "AMAZON")
                }
                // On a login error the loader is hidden, the not-hired layout is shown, a toast
                // appears and an error event is logged.
                ResultStatus.ERROR -> {
                    binding.includeCargando.cargandoMulti.hide()
                    binding.includeContratado.layoutAmazonContratado.hide()
                    binding.includeNoContratado.layoutAmazonNoContratado.show()
                    WomUtil.showToast(this, this.getString(StringRes.error_contratacion_amazon))
                    MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ERROR", this, false)
                }
                else -> {}
            }
        })
    }

    private fun hireAmazonService(authHeader: String, productInfoId: String) {
        // The third argument of hireAmazonSubscriber is null here, and "AMAZON" comes in from
        // contratarAmazon as productInfoId.
        val liveData = viewModel!!.hireAmazonSubscriber(authHeader, productInfoId, null)
        liveData.observe(this, Observer { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    val queryUrl = (response.payload as ResponseNetflixHiring?)?.queryUrl
                    // null, empty and whitespace-only URLs are all handled as failures, the same
                    // way as the ERROR branch. In the else branch queryUrl is smart-cast to
                    // non-null.
                    if (queryUrl.isNullOrBlank()) {
                        binding.includeCargando.cargandoMulti.hide()
                        binding.includeContratado.layoutAmazonContratado.hide()
                        binding.includeNoContratado.layoutAmazonNoContratado.show()
                        WomUtil.showToast(this, this.getString(StringRes.error_contratacion_amazon))
                        MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ERROR", this, false)
                    } else {
                        openSubscriptionUrl(queryUrl)
                    }
                }
                ResultStatus.ERROR -> {
                    binding.includeCargando.cargandoMulti.hide()
                    binding.includeContratado.layoutAmazonContratado.hide()
                    binding.includeNoContratado.layoutAmazonNoContratado.show()
                    WomUtil.showToast(this, this.getString(StringRes.error_contratacion_amazon))
                    MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ERROR", this, false)
                }
                else -> {}
            }
        })
    }

    /**
     * Maps a status code to a layout. "1" is hired, "2" suspended, "4" in process, "5" not
     * available, "6" post-pay conditions and "7" active. Any other code, such as "3", matches no
     * branch and changes no view. "1" and "2" differ only in badge background, label and
     * layoutSuspendido. "4" leaves btnIrAmazon and the info and action views as the layout defines
     * them.
     */
    private fun showStatus(statusAmazon: String) {
        when (statusAmazon) {
            "1" -> {
                binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.GONE
                binding.includeContratado.layoutAmazonContratado.visibility = View.VISIBLE
                binding.includeContratado.btnEstadoAmazon.setBackgroundResource(DrawableIds.bg_estado_contratado)
                // The badge labels are literal strings, not string resources.
                binding.includeContratado.tvEstadoAmazon.text = "Contratado"
                binding.includeContratado.tvCondicionesContratado.visibility = View.VISIBLE
                binding.includeContratado.layoutSuspendido.visibility = View.GONE
                binding.includeContratado.btnIrAmazon.visibility = View.GONE
                binding.includeContratado.tvInfoContratado.visibility = View.GONE
                binding.includeContratado.tvDetalleContratado.visibility = View.GONE
                binding.includeContratado.layoutAccionesContratado.visibility = View.GONE
            }
            "2" -> {
                binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.GONE
                binding.includeContratado.layoutAmazonContratado.visibility = View.VISIBLE
                binding.includeContratado.btnEstadoAmazon.setBackgroundResource(DrawableIds.bg_estado_suspendido)
                binding.includeContratado.tvEstadoAmazon.text = "Suspendido"
                binding.includeContratado.tvCondicionesContratado.visibility = View.VISIBLE
                binding.includeContratado.layoutSuspendido.visibility = View.VISIBLE
                binding.includeContratado.btnIrAmazon.visibility = View.GONE
                binding.includeContratado.tvInfoContratado.visibility = View.GONE
                binding.includeContratado.tvDetalleContratado.visibility = View.GONE
                binding.includeContratado.layoutAccionesContratado.visibility = View.GONE
                AppLogger.d("Amazon Marcas", "CONTRATAR_SERVICIO_AMAZON_SUSPENDIDO")
                MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_SUSPENDIDO", this, false)
            }
            "4" -> {
                binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.GONE
                binding.includeContratado.layoutAmazonContratado.visibility = View.VISIBLE
                binding.includeContratado.btnEstadoAmazon.setBackgroundResource(DrawableIds.bg_estado_en_proceso)
                binding.includeContratado.tvEstadoAmazon.text = "En Proceso"
                binding.includeContratado.tvCondicionesContratado.visibility = View.VISIBLE
                binding.includeContratado.layoutSuspendido.visibility = View.GONE
                AppLogger.d("Amazon Marcas", "CONTRATAR_SERVICIO_AMAZON_ENPROCESO")
                MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ENPROCESO", this, false)
            }
            "5" -> {
                binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.GONE
                binding.includeContratado.layoutAmazonContratado.visibility = View.GONE
                binding.includeNoDisponible.layoutNoDisponible.visibility = View.VISIBLE
            }
            "6" -> {
                binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.GONE
                binding.includeContratado.layoutAmazonContratado.visibility = View.GONE
                binding.includeNoDisponible.layoutNoDisponible.visibility = View.GONE
                // Cast the same way as the offers cache. When the parse gives null, the three main
                // layouts stay hidden and nothing else is shown.
                val cacheData = FirebaseCacheParser.parseFirebaseCache(this, "CACHE_FB_CARRIER_BILLING_CONDICIONES") as FenvoZaCondiciones?
                cacheData?.let { bindPostPagoConditions(it) }
            }
            "7" -> {
                binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.GONE
                binding.includeContratado.layoutAmazonContratado.visibility = View.GONE
                binding.includeNoDisponible.layoutNoDisponible.visibility = View.GONE
                // Only "7" shows the active layout that holds the tvIrPrimeVideo link styled in
                // onCreate.
                binding.includeActivo.layoutAmazonActivo.visibility = View.VISIBLE
                AppLogger.d("Amazon Marcas", "CONTRATAR_SERVICIO_AMAZON_ACTIVO")
                MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ACTIVO", this, false)
            }
        }
    }

    private fun sendPhoneVerification() {
        val prefManager = PreferencesManager(this)
        // The phone number is read through getDecryptedPreference and handed to AmazonUrlTask
        // together with the root view and this activity.
        val nroTelefono = prefManager.getDecryptedPreference("NRO_TELEFONO")
        val forgotPasswordTask = AmazonUrlTask(binding.root, this, this, nroTelefono)
        forgotPasswordTask.execute()
    }

    private fun openPagoFacil() {
        // The cast is non-nullable, so a missing cache entry or one of another type throws.
        val datosClienteTO = CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO
        val rut = datosClienteTO.rut
        // The placeholders are swapped with literal String.replace and nothing is URL-encoded. For
        // example, rut 12345678 and dv K give rut_usuario=12345678&rut_dv=K&origen=APP.
        val uri = Uri.parse("https://payments.example/pago_facil/pagarCuenta?rut_usuario={rut}&rut_dv={dv}&origen={origen}".replace("{rut}", rut).replace("{dv}", datosClienteTO.dv).replace("{origen}", "APP"))
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // CATEGORY_BROWSABLE limits the match to activities that accept browsable links.
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        startActivity(intent)
    }

    private fun showOpcionesDialog() {
        // Uses the same fragment tag as showHelpDialog.
        TextBottomSheet.newInstance(descripcionInfo).show(supportFragmentManager, "OPCIONES DIALOG")
    }

    private fun showHelpDialog() {
        val storeSheet = AmazonStoreSheet()
        storeSheet.show(supportFragmentManager, "OPCIONES DIALOG")
    }

    /**
     * Declared below its first use. Kotlin does not mind where a property is declared, and it is
     * assigned in onCreate before any listener can fire.
     */
    private lateinit var viewModel: AmazonHiringViewModel

    /**
     * Public, unlike the other methods, so it can be called from outside this class. An empty or
     * null status shows the not-hired layout, and any other value goes to showStatus. For example,
     * "5" shows the not-available layout. The loader is hidden in both cases.
     */
    fun configureStatusView() {
        val preferencesManager = PreferencesManager(this)
        val statusAmazon = preferencesManager.getStringPreference("STATUS_AMAZON")
        if (statusAmazon.isNullOrEmpty()) {
            binding.includeNoContratado.layoutAmazonNoContratado.visibility = View.VISIBLE
            // Sets the same not-hired listeners that onCreate already set.
            binding.includeNoContratado.tvCondicionesNoContratado.setOnClickListener { openCondiciones() }
            binding.includeNoContratado.btnContratarAmazon.setOnClickListener { contratarAmazon() }
            binding.includeNoContratado.tvDescripcionOferta.setOnClickListener { showOpcionesDialog() }
            binding.includeNoContratado.tvComoFunciona.setOnClickListener { openWebViewAmazon() }
        } else {
            showStatus(statusAmazon)
        }

        binding.includeCargando.cargandoMulti.hide()
    }

    /**
     * **Post Pago cliente**
     * */
    private fun bindPostPagoConditions(condiciones: FenvoZaCondiciones) {
        // Sent before the list is checked, so it fires even when the conditions end up hidden.
        MarcasUtil.sendAmazonNoAplicaEvent(this)
        try {
            val listCondiciones = condiciones.condiciones_post_pago

            // A null list and an empty list both hide the conditions block and return early.
            if (listCondiciones == null) {
                binding.includeCondiciones.root.visibility = View.GONE
                return
            }

            if (listCondiciones.isEmpty()) {
                binding.includeCondiciones.root.visibility = View.GONE
                return
            }

            // Log detallado para ver las condiciones recibidas
            for (i in listCondiciones.indices) {
                AppLogger.d("AmazonPrimeActivity", "Condición $i: ${listCondiciones.getOrNull(i)}")
            }

            // The block becomes visible before the texts are set. Any exception thrown after this
            // is caught below and hides it again.
            binding.includeCondiciones.root.visibility = View.VISIBLE

            // Asignar el texto directamente a cada TextView
            binding.includeCondiciones.tvCondicion1.text = listCondiciones.getOrNull(0)
            // Only the first five conditions are shown, and any beyond index 4 are ignored. A
            // missing index gives null, which the TextView shows as empty text.
            binding.includeCondiciones.tvCondicion2.text = listCondiciones.getOrNull(1)
            binding.includeCondiciones.tvCondicion3.text = listCondiciones.getOrNull(2)
            binding.includeCondiciones.tvCondicion4.text = listCondiciones.getOrNull(3)
            binding.includeCondiciones.tvCondicion5.text = listCondiciones.getOrNull(4)

            // Verificar visibilidad de cada TextView
            binding.includeCondiciones.tvCondicion1.visibility = if (binding.includeCondiciones.tvCondicion1.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each view hides itself when its text is empty. With three conditions, for example,
            // tvCondicion4 and tvCondicion5 become GONE.
            binding.includeCondiciones.tvCondicion2.visibility = if (binding.includeCondiciones.tvCondicion2.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.includeCondiciones.tvCondicion3.visibility = if (binding.includeCondiciones.tvCondicion3.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.includeCondiciones.tvCondicion4.visibility = if (binding.includeCondiciones.tvCondicion4.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.includeCondiciones.tvCondicion5.visibility = if (binding.includeCondiciones.tvCondicion5.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Sets the same back listener that onCreate set.
            binding.includeCondiciones.btnBackCondiciones.setOnClickListener { onBackPressed() }

        } catch (e: Exception) {
            // Any exception from the block is logged and the whole conditions block is hidden. The
            // event sent above has already gone out.
            AppLogger.e("AmazonPrimeActivity", "Error al configurar el layout: ${e.message}", e)
            binding.includeCondiciones.root.visibility = View.GONE
        }
    }

}
