/*
 * Shows the detail of a cross-selling campaign passed in the launching Intent, lets the user
 * choose between two options, and then opens the plan page in an external browser. onCreate builds
 * the view model, reads the campaign, and then fills prices and styled texts before wiring
 * listeners. The first option goes straight to a 900 ms panel and then to the browser. The second
 * option sends the typed phone, with the 56 prefix, to the view model and watches the returned
 * LiveData. Only a response code of "1001" continues to the browser. selectedOption and
 * optionConfirmed carry the user's choice from the option handlers to the main button.
 */
package cl.wom.transformacion.appwommobile.micuenta.belrotix

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.auth4.AuthViewModel
import app.binding.ActivityOfferDetailCsBinding
import app.billing3.WomApiRepository
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import resources.StyleIds
import resources.StringRes
import app.utils.setSystemBarColors
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.activity.BaseActivity
import cl.wom.multiproducto.data.remote.model.darkside.EstadoResponse
import cl.wom.multiproducto.data.remote.model.darkside.SuscriptorSegmentoObtenerOpResponse
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.belrotix.Campaign
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.network2.RetrofitProvider
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import spans.TypefaceSpan as CustomTypefaceSpan
import app.bottomsheet.BottomSheetConfig

class OfferDetailCs : BaseActivity() {

    /**
     * Internal rather than private, so other code in the same module can reach the views.
     */
    internal lateinit var binding: ActivityOfferDetailCsBinding
    private lateinit var viewModel: AuthViewModel
    private lateinit var typefaceBold: Typeface
    private var campaign: Campaign? = null
    /**
     * Set to true by both option handlers, and never reset. The main button checks it together
     * with the button's enabled state.
     */
    private var optionConfirmed = false
    private lateinit var ssoHelper: PreferencesManager
    /**
     * Empty until an option is tapped, then "FIRST" or "SECOND". With the empty value the main
     * button's when matches no branch, and openPlanUrl adds no port-number.
     */
    private var selectedOption = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfferDetailCsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ssoHelper = PreferencesManager(applicationContext)
        setSystemBarColors()
        // Must run before bindCampaign and setupTexts, which both use this lateinit typeface.
        typefaceBold = Typeface.createFromAsset(baseContext.assets, "fonts/CeraPro-Bold.ttf")
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service),
                session = AuthApi(RetrofitProvider)
            )
        )[AuthViewModel::class.java]

        BottomSheetConfig.instance.attach(this)

        // Read before bindCampaign, which renders nothing from the campaign while this is null.
        campaign = intent.getSerializableExtra("CROSS_SELLING_PLAN") as Campaign
        bindCampaign()
        setupTexts()
        setupListeners()
    }

    /**
     * Renderiza la campaña recibida en el detalle principal.
     * Si el precio de oferta es cero o falta, se muestra "gratis" y se oculta linearLayout18.
     */
    private fun bindCampaign() {
        campaign?.let { data ->
            binding.helperText.text = data.offerName

            // A missing or unparsable offer price, such as null or "abc", becomes 0.0 and is shown
            // as free.
            val price = data.information?.offerPrice?.toDoubleOrNull() ?: 0.0
            if (price == 0.0) {
                binding.counterText.text = "gratis".uppercase(Locale.ROOT)
                ViewUtils.hide(binding.linearLayout18)
            } else {
                binding.counterText.text = WomUtil.formatCurrencyDouble(price)
            }

            val afterPromo = WomUtil.formatCurrencyInteger(data.information?.price)
            // With a one-digit cycle count such as 3, the prefix "Desde el mes 3: " is 16
            // characters long, so the bold span from 16 covers just the formatted amount.
            val caption = "Desde el mes ${data.billingCycleCount}: $afterPromo"
            binding.captionText.text =
                WomUtil.createTypefaceSpan(caption, typefaceBold, 16, caption.length)
        }

        // The main button starts disabled and greyed out until one of the two options is tapped.
        binding.leftColumn.background =
            ContextCompat.getDrawable(applicationContext, DrawableIds.buttonDisabled)
        binding.leftColumn.isEnabled = false

        MarcasUtil.sendEvent("VENTAS_PASO1", this, false)
    }

    private fun setLoadingVisible(visible: Boolean) {
        // The two columns are kept mutually exclusive: true hides the main button (leftColumn) and
        // shows the loading button (rightColumn).
        binding.leftColumn.visibility = if (visible) View.GONE else View.VISIBLE
        binding.rightColumn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setContentVisible(visible: Boolean) {
        // The argument is inverted for dropdownPanel. true shows headerLayout and hides
        // dropdownPanel, while false does the reverse, as the ERROR branch uses it.
        binding.dropdownPanel.root.visibility = if (visible) View.GONE else View.VISIBLE
        binding.headerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Antepone el código de país 56 al número ingresado.
     */
    private fun getFullPhone(): String {
        // Reads the field anew on each call, without trimming or checking the length.
        return "56" + binding.edtPhoneValue.text
    }

    /**
     * Agrega un watcher de texto al campo indicado.
     */
    private fun addValidationWatcher(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        helperText: String,
        label: String,
    ) {
        // The watcher gets label before inputLayout, an order that differs from this method's
        // parameters. It also gets this activity.
        editText.addTextChangedListener(
            OfferDetailCsTextWatcher(
                editText,
                label,
                inputLayout,
                helperText,
                this
            )
        )
    }

    /**
     * Selecciona la primera opción y habilita el botón principal.
     */
    private fun selectFirstOption() {
        binding.helpIcon.setBackgroundResource(DrawableIds.radioSelected)
        binding.moreIcon.setBackgroundResource(DrawableIds.radioUnselected)
        ViewUtils.hide(binding.edtPhone)
        ViewUtils.hide(binding.claInfoRadioG2)
        ViewUtils.show(binding.llaContainerMsmRadio1)
        optionConfirmed = true
        // Only this option enables the button directly, since the user needs to type nothing.
        binding.leftColumn.isEnabled = true
        binding.leftColumn.background =
            ContextCompat.getDrawable(applicationContext, DrawableIds.buttonEnabled)
        selectedOption = "FIRST"
    }

    /**
     * Maneja la opción de ingreso manual del teléfono.
     */
    private fun selectSecondOption() {
        binding.helpIcon.setBackgroundResource(DrawableIds.radioUnselected)
        binding.moreIcon.setBackgroundResource(DrawableIds.radioSelected)
        ViewUtils.show(binding.edtPhone)
        ViewUtils.show(binding.claInfoRadioG2)
        ViewUtils.hide(binding.llaContainerMsmRadio1)
        // The button is left disabled even though optionConfirmed becomes true, so the click guard
        // blocks submission until the button is enabled by other code.
        binding.leftColumn.isEnabled = false
        binding.leftColumn.background =
            ContextCompat.getDrawable(applicationContext, DrawableIds.buttonDisabled)
        optionConfirmed = true
        selectedOption = "SECOND"
    }

    /**
     * Registra los listeners de las opciones, del botón de volver y del botón principal.
     */
    private fun setupListeners() {
        binding.centerColumn.setOnClickListener { selectFirstOption() }
        binding.extraColumn.setOnClickListener { selectSecondOption() }
        binding.frameContainer.setOnClickListener { onBackPressed() }
        addValidationWatcher(
            binding.edtPhoneValue,
            binding.edtPhone,
            getString(StringRes.phoneHint),
            "phone"
        )
        binding.leftColumn.setOnClickListener {
            // Both checks must pass. A disabled button or no chosen option makes the tap do
            // nothing.
            if (!binding.leftColumn.isEnabled || !optionConfirmed) return@setOnClickListener
            when (selectedOption) {
                "FIRST" -> showTimedLoader()
                "SECOND" -> {
                    AnalyticsLogger.logEvent("VENTAS_ECOMM", getFullPhone(), this, false)
                    // Each tap creates and observes a new LiveData, so repeated taps add further
                    // observers.
                    fetchSegmentStatus(getFullPhone())
                }
            }
        }
    }

    /**
     * Aplica la fuente en negrita a partes de los textos informativos.
     */
    private fun setupTexts() {
        val header1 = getString(StringRes.headerPrimary)
        val header2 = getString(StringRes.headerSecondary)
        // The span offsets are fixed character positions. The string resources must be at least as
        // long as the end offsets used here, or the span calls can fail.
        binding.prefixText.text =
            WomUtil.createTypefaceSpan(header2, typefaceBold, 7, header2.length)
        binding.suffixText.text =
            WomUtil.createTypefaceSpan(header1, typefaceBold, 11, header1.length)

        val body1 = getString(StringRes.bodyPrimary)
        val body2 = getString(StringRes.bodySecondary)
        binding.hintText.text =
            WomUtil.createTypefaceSpan(body1, typefaceBold, 16, body1.length)
        binding.errorText.text = WomUtil.createTypefaceSpan(body2, typefaceBold, 0, 18)

        val font = Typeface.createFromAsset(assets, "fonts/CeraPro-Bold.ttf")
        val footerText = SpannableString(getString(StringRes.footerText))
        // Bolds characters 42 to 57 of the footer. SpannableString.setSpan throws if the string
        // has fewer than 57 characters.
        footerText.setSpan(CustomTypefaceSpan(font), 42, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = footerText
    }

    /**
     * Muestra un panel durante 900 ms y luego abre la URL del plan.
     */
    private fun showTimedLoader() {
        // Runs in lifecycleScope, so destroying the activity during the delay cancels it before
        // the URL opens.
        lifecycleScope.launch {
            ViewUtils.show(binding.toolbarPanel.root)
            delay(900)
            openPlanUrl()
            // Runs after openPlanUrl has already called finish().
            ViewUtils.hide(binding.toolbarPanel.root)
        }
    }

    /**
     * Consulta el segmento del número y actualiza la UI según el estado.
     */
    private fun fetchSegmentStatus(fullPhone: String) {
        // The phone passed in already carries the 56 prefix from getFullPhone.
        val segmentLiveData = viewModel.enrollPhoneNumber(applicationContext, fullPhone)

        segmentLiveData.observe(this, Observer {
            when (it.state) {
                ResultStatus.LOADING -> {
                    binding.rightColumn.background =
                        ContextCompat.getDrawable(
                            applicationContext,
                            DrawableIds.buttonDisabled
                        )
                    setLoadingVisible(true)
                    // Glide is tied to this activity's lifecycle and plays the loader animation in
                    // closeIcon while the request runs.
                    Glide.with(this)
                        .load(DrawableIds.loaderGif)
                        .into(binding.closeIcon)
                }

                ResultStatus.SUCCESS -> {
                    setLoadingVisible(false)
                    val response = it.payload as SuscriptorSegmentoObtenerOpResponse?
                    val status: EstadoResponse = response?.estados!!.estado!![0]

                    // Kotlin's equals on a nullable String returns false for null, so a missing
                    // code takes the error path.
                    if (status.codigoRespuesta.equals("1001")) {
                        showTimedLoader()
                    } else {
                        // Marks the phone field as invalid and disables the main button. The user
                        // must edit the number and re-enable the button before retrying.
                        binding.edtPhone.setErrorTextAppearance(StyleIds.errorTextAppearance)
                        binding.edtPhone.boxStrokeErrorColor =
                            BottomSheetConfig.instance.errorColor()
                        binding.edtPhone.error = getString(StringRes.invalidPhone)
                        binding.leftColumn.background =
                            ContextCompat.getDrawable(
                                applicationContext,
                                DrawableIds.buttonDisabled
                            )
                        binding.leftColumn.isEnabled = false
                        binding.leftColumn.visibility = View.VISIBLE
                        binding.rightColumn.visibility = View.GONE
                    }
                }

                ResultStatus.ERROR -> {
                    MarcasUtil.sendEvent("VENTAS_ECOMM_ERROR", this, false)
                    // Passing false shows dropdownPanel and hides headerLayout.
                    setContentVisible(false)
                    binding.leftColumn.visibility = View.VISIBLE
                    binding.rightColumn.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Abre el plan de la campaña en el navegador, con el token SSO en el fragmento de la URL.
     */
    private fun openPlanUrl() {
        val pref = PreferencesManager(this)
        val template =
            "https://auth.carrier.example/portal-redirect/?path=https://store.carrier.example/planes/?SSO&cross-selling&app=app&campaign={campaign}&sku={sku}"
        // Every check here passes for the literal template above, so the block always runs.
        if (template.startsWith("http") || template.startsWith("https")) {
            val phone = binding.edtPhoneValue.text
            // A null campaign or field leaves its placeholder replaced by an empty string. The UTM
            // parameters are always appended after the substitution.
            val urlWithParams = template
                .replace("{campaign}", campaign?.campaignCode ?: "")
                .replace("{sku}", campaign?.referenceId ?: "") +
                    "&utm_source=app&utm_medium=cross-selling&utm_campaign=cross-selling"
            // Adds the raw field text without the 56 prefix, unlike the number sent to the view
            // model.
            val signature = if (selectedOption == "SECOND") {
                "$urlWithParams&port-number=$phone"
            } else {
                urlWithParams
            }
            // The refresh token goes after "#", so it sits in the URL fragment rather than the
            // query.
            val finalUrl = signature + "#" + pref.getStringPreference("SSO_REFRESH_TOKEN")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
            // If no app can handle the URL, nothing is launched, yet the activity still finishes
            // below.
            if (intent.resolveActivity(applicationContext.packageManager) != null) {
                startActivity(intent)
            }
            finish()
        }
    }

    companion object
}
