/*
 * Shows the last step of a recharge claim form: the user writes a comment, and the fragment builds
 * a claim request from its arguments, the cached client data and the stored app configuration,
 * then submits it through ClaimFormViewModel. Values passed to create are stored as arguments and
 * read back in onCreate, and onCreateView builds the binding, view model and preferences helper
 * that the later steps use. Each text change stores the comment and reruns updateSendButton, which
 * validates it and arms the send button to call submitClaim. submitClaim observes the result and
 * switches the screen to a success panel, a retryable service error, a final error or a timeout
 * panel.
 */
package app.recharge.claim

import app.analytics.MarcasUtil
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.billing3.WomApiRepository
import app.binding.DetailLayoutBinding
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.DeepLinkRouter
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.boleta.CrearReclamo
import cl.wom.transformacion.model.boleta.ListaArchivosAdjuntos
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp as BotonesAyudaWhatsapp
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RechargeClaimFormFragment : WomBaseFragment() {
    internal lateinit var binding: DetailLayoutBinding
    /**
     * Locale.US fixes the digits and separators, so the stored send date always reads like
     * 05/03/2024 whatever the device language is.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Created in onCreateView and dereferenced with !! in formatRut, so formatRut relies on the
     * view having been created first.
     */
    private var decimalFormat: DecimalFormat? = null

    private lateinit var viewModel: ClaimFormViewModel
    /**
     * Only the send button reads this field as the starting budget; the error branch of
     * submitClaim decrements it, so the count carries over between attempts instead of resetting.
     */
    private var retryCount = 3

    /**
     * These hold the create arguments; submitClaim's local phone, read from preferences, shadows
     * this one, which is why the request uses this.phone for the argument value.
     */
    private lateinit var phone : String
    private lateinit var email : String
    private lateinit var rechargeAmount : String
    private lateinit var loadedFileBase64 : String
    private lateinit var loadedFileName : String

    private var comment = ""
    private lateinit var adm: PreferencesManager
    /**
     * Captured once when the fragment is constructed, so the date saved on success is the
     * construction time, not the moment the claim is sent.
     */
    private val calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each getString uses !!, so a missing key throws here; with no arguments at all the
        // lateinit fields stay unset until something reads them.
        arguments?.let {
            phone = it.getString(ARG_PHONE)!!
            email = it.getString(ARG_EMAIL)!!
            rechargeAmount = it.getString(ARG_RECHARGE_AMOUNT)!!
            loadedFileBase64 = it.getString(ARG_LOADED_FILE_BASE64)!!
            loadedFileName = it.getString(ARG_LOADED_FILE_NAME)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailLayoutBinding.inflate(inflater, container, false)
        // The repository and factory are rebuilt on every view creation, but ViewModelProvider
        // scoped to this fragment returns the existing ClaimFormViewModel if one is already held.
        val apiRepository = WomApiRepository(SelfcareApiClient.instance.service)
        viewModel = ViewModelProvider(this,
            AppViewModelFactory(apiRepository)
        )[ClaimFormViewModel::class.java]
        adm = PreferencesManager(context)
        decimalFormat = DecimalFormat("#,###")

        // Reportar al servicio de eventos
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_PASO_3", context, false)
        // Runs before any text is typed; validateComment accepts an empty comment, so the send
        // button starts enabled and clickable.
        updateSendButton()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only gaining focus changes the colours; losing focus leaves whatever colour was last
        // set.
        binding.actvComment.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.nameLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(), StringIds.colorFocused
                    ))
                binding.nameLayout.setHintTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(), StringIds.colorFocused
                    ))
            }
        }
        binding.actvComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 100, for example 7 typed characters give
                // "7/100", in both the counter and the subtitle; this watcher does not cap the
                // length.
                val text = "${s?.length}/100"
                binding.tvCharsAmount.text = text
                binding.subtitleText.text = text

                // The erase control is visible only while there is text; tapping it sets empty
                // text, which fires this watcher again and hides the control.
                if (s.isNullOrEmpty()) ViewUtils.hide(binding.flEraseText) else ViewUtils.show(binding.flEraseText)

                // Borra el comentario escrito
                binding.flEraseText.setOnClickListener { binding.actvComment.setText("") }

                // At 15 or more characters, the minimum that validateComment enforces, the box
                // gets the focused colour again.
                if (!s.isNullOrEmpty()) {
                    if (s.length >= 15) {
                        binding.nameLayout.setBoxStrokeColor(ContextCompat.getColor(
                            requireContext(), StringIds.colorFocused))
                        binding.nameLayout.setHintTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(), StringIds.colorFocused
                            ))
                    }
                }

                // submitClaim reads this field, so it must be refreshed before updateSendButton
                // rearms the click handler.
                comment = s.toString()
                updateSendButton()
            }
        })

        binding.acbBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * An empty comment counts as valid; only lengths 1 to 14 fail. For example, 10 characters set
     * the error "Debes ingresar al menos 15 caracteres 10/100", hide the counter and show the
     * error row.
     */
    private fun validateComment(): Boolean {
        return if (binding.actvComment.text.toString().isNotEmpty()
            && binding.actvComment.text.toString().length < 15) {
            binding.nameLayout.error = "Debes ingresar al menos 15 caracteres ${binding.actvComment.text.toString().length}/100"
            ViewUtils.hide(binding.tvCharsAmount)
            ViewUtils.show(binding.llErrorComment)
            false
        } else {
            binding.nameLayout.error = null
            ViewUtils.show(binding.tvCharsAmount)
            ViewUtils.hide(binding.llErrorComment)
            true
        }
    }

    /**
     * Hides the form and shows the first error panel; retry resubmits with the count passed in,
     * which submitClaim then compares against zero.
     */
    private fun showServiceError(retriesLeft: Int) {
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_ERROR_SERVICIO_1", context, false)

        ViewUtils.hide(binding.clStepThree)
        ViewUtils.hide(binding.acbSendForm)
        ViewUtils.hide(binding.acbBack)
        ViewUtils.hide(binding.vMarginBottom)
        ViewUtils.show(binding.headerInclude.firstError)

        binding.headerInclude.finishButton.setOnClickListener {
            activity?.finish()
        }

        binding.headerInclude.retryButton.setOnClickListener {
            submitClaim(retriesLeft)
        }
    }

    /**
     * Reached once no retries remain; unlike the first error it only shows the footer panel and
     * hides nothing, and its button closes the activity.
     */
    private fun showSecondError() {
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_ERROR_SERVICIO_2", context, false)

        ViewUtils.show(binding.footerInclude.secondError)

        binding.footerInclude.finishButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Chosen whenever the error message contains "timeout", before retries are considered, so a
     * timeout never uses up the retry count.
     */
    private fun showTimeoutError() {
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_ERROR_TIMEOUT", context, false)
        ViewUtils.hide(binding.clStepThree)
        ViewUtils.hide(binding.acbSendForm)
        ViewUtils.hide(binding.acbBack)
        ViewUtils.hide(binding.vMarginBottom)
        ViewUtils.show(binding.progressInclude.timeoutError)

        // The retry button on this panel opens the help chat instead of resubmitting the claim.
        binding.progressInclude.retryButton.setOnClickListener {
            openWhatsappHelp()
        }
        binding.progressInclude.homeButton.setOnClickListener {
            val host = activity
            // Inside HomeActivity the route goes through the deep-link router with its bottom
            // navigation; any other host is sent to HomeActivity with the "INICIO" target.
            if (host is HomeActivity) DeepLinkRouter.routeUrl("/home-app", host, host.bottomNavigation, null) else HomeActivity.navigate(host, "INICIO", "INICIO")
        }
    }

    /**
     * The listener is set only in the valid branch; when the comment becomes invalid the old
     * listener stays attached, and only isClickable = false blocks it.
     */
    private fun updateSendButton() {
        if (validateComment()) {
            binding.acbSendForm.isClickable = true
            binding.acbSendForm.setBackgroundResource(DrawableIds.bgButtonEnabled)

            // Each click starts from the current retryCount, so after failed attempts a fresh send
            // gets fewer retries.
            binding.acbSendForm.setOnClickListener {
                WomUtil.hideKeyboard(activity)
                submitClaim(retryCount)
            }
        } else {
            binding.acbSendForm.isClickable = false
            binding.acbSendForm.setBackgroundResource(DrawableIds.bgButtonDisabled)
        }
    }

    /**
     * The casts below require the host to be RechargeClaimFormActivity and would throw a
     * ClassCastException under any other activity.
     */
    private fun showSuccess(claimForm: String?) {
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_CONVERSION", context, false)
        // Saves the send date under "FECHA_ENVIO_FORMULARIO_RECARGAS" in dd/MM/yyyy form.
        adm.setPreference("FECHA_ENVIO_FORMULARIO_RECARGAS", dateFormat.format(calendar.timeInMillis))
        ViewUtils.hide(binding.clStepThree)
        (activity as RechargeClaimFormActivity).setLoadingVisible(false)
        (activity as RechargeClaimFormActivity).hideFooter()
        // The success message comes from the configuration read in submitClaim and is rendered as
        // HTML markup.
        binding.priceInclude.successText.text = Html.fromHtml(claimForm)
        ViewUtils.show(binding.priceInclude

            .success)

        binding.priceInclude.finishButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun openWhatsappHelp() {
        // The cast assumes the cached "FB_WHATSAPP_AYUDA" entry parses to the help-button model;
        // any other result throws.
        val whatsappCareMethods = FirebaseCacheParser.parseFirebaseCache(context, "FB_WHATSAPP_AYUDA") as BotonesAyudaWhatsapp

        // Enviar mensaje
        WomUtil.sendWhatsappSupportMessage(context, "Hola, quiero consultar por mi servicio. Mi nombre es...", whatsappCareMethods.soporte.numeroLink, this)
    }

    companion object Factory {
        private const val ARG_PHONE = "phone"
        private const val ARG_EMAIL = "email"
        private const val ARG_RECHARGE_AMOUNT = "rechargeAmount"
        private const val ARG_LOADED_FILE_BASE64 = "loadedFileBase64"
        private const val ARG_LOADED_FILE_NAME = "loadedFileName"

        /**
         * Fields are set only here, into the arguments, which the system keeps when it rebuilds
         * the fragment; onCreate reads them back. submitClaim reads these lateinit values, so any
         * instance it runs on must come from create.
         */
        fun create(
            phone : String,
            email : String,
            rechargeAmount : String,
            loadedFileBase64 : String,
            loadedFileName : String
        ) : RechargeClaimFormFragment {
            val fragment = RechargeClaimFormFragment()
            fragment.setData(phone, email, rechargeAmount, loadedFileBase64, loadedFileName)
            return fragment
        }
    }

    private fun setData(
        phone: String,
        email: String,
        rechargeAmount: String,
        loadedFileBase64: String,
        loadedFileName: String
    ) {
        // Storing the values as arguments rather than in fields lets them survive the system
        // recreating the fragment, since onCreate reads them back.
        arguments = Bundle().apply {
            putString(ARG_PHONE, phone)
            putString(ARG_EMAIL, email)
            putString(ARG_RECHARGE_AMOUNT, rechargeAmount)
            putString(ARG_LOADED_FILE_BASE64, loadedFileBase64)
            putString(ARG_LOADED_FILE_NAME, loadedFileName)
        }
    }

    /**
     * Strips dots and dashes, takes the last character as the check digit and regroups the rest.
     * For example, "12345678-9" becomes body 12345678, formatted "12,345,678" where the locale
     * groups with commas, then "12.345.678-9".
     */
    private fun formatRut(rutBruto: String): String {
        var rut = rutBruto.replace(".", "")
        rut = rut.replace("-", "")
        var result = rutBruto
        // Inputs of one character or less are returned unchanged.
        if (rut.length > 1) {
            try {
                val variable = rut[rut.length - 1]
                val rutSin = rut.substring(0, rut.length - 1)
                // toInt throws for a non-numeric body or one beyond Int range; the catch below
                // then returns the original input untouched.
                val rutConPuntos = decimalFormat!!.format(rutSin.toInt())
                result = rutConPuntos.replace(",", ".") + "-" + variable
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    private fun submitClaim(retriesLeft: Int) {
        // This local phone, decrypted from preferences, is also the suffix for the client cache
        // key, so a different stored number reads a different client entry.
        val phone = adm.getDecryptedPreference("NRO_TELEFONO")

        /* CLIENTINFO */
        // obtiene los datos client
        val clientInformation = ServiceCacheParser.getCachedDataWithSuffix(
            context,
            "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW",
            phone
        ) as ClientInformationResponse?

        var customerName: String?
        val customerLastName = clientInformation?.informacionCliente?.apellido


        // SI NO LO ENCUENTRA LO MANDAMOS POR DEFAULT
        customerName = clientInformation?.informacionCliente?.nombre

        // The default name is used only when both name and surname are missing or empty; otherwise
        // they are joined with one space.
        if (customerName.isNullOrEmpty() && customerLastName.isNullOrEmpty()) {
            customerName = "PREPAGO NO NOMINADO"
        } else {
            customerName = "$customerName $customerLastName"
            // Names over 30 characters are cut to their first 29.
            if (customerName.length > 30) {
                customerName = customerName.substring(0, 29)
            }
        }

        // A present document number goes through formatRut; a null or empty one takes the fixed
        // value below.
        var rutCliente = clientInformation?.informacionCliente?.numeroDocumento
        if (!rutCliente.isNullOrEmpty()) {
            rutCliente = formatRut(rutCliente!!)
        } else {
            rutCliente = "19"
        }

        var claimForm: RechargeClaimForm?

        // Obtener informacion de formulario en firebase
        claimForm = try {
            val preferencesManager =
                PreferencesManager(context)
            val firebaseQueryData = preferencesManager.getStringPreference(
                "configuracion_app"
            )
            val gson = Gson()
            val modeloJson =
                gson.fromJson(firebaseQueryData, ConfiguracionApp::class.java)
            ViewUtils.getFirebaseConfig(modeloJson, RechargeClaimForm::class)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            null
        }
        val serviceType = claimForm?.claim_type

        // The arguments are positional; customerName and rutCliente fill several slots, and the
        // free-text field joins the recharge amount with the current comment.
        val jsonObjectAppLoadResetPin = ClaimRequest(
            CrearReclamo(
                customerName,
                rutCliente,
                phone,
                phone,
                "Email",
                this.phone,
                customerName,
                email,
                serviceType,
                "Monto de la recarga: $rechargeAmount, Comentario: $comment",
                "SMARTPHONE",
                "Low",
                rutCliente,
                customerName,
                mutableListOf(
                    ListaArchivosAdjuntos().apply {
                        archivo = loadedFileBase64
                        nombreArchivo = loadedFileName
                        // The text after the last dot, upper-cased, fills both format and type:
                        // "foto.jpg" gives "JPG", and a name with no dot gives the whole name
                        // upper-cased.
                        formatoArchivo = loadedFileName.substringAfterLast(".").uppercase()
                        tipoArchivo = loadedFileName.substringAfterLast(".").uppercase()
                    }
                )
            )
        )

        // Every submit or retry calls this again and attaches a new observer tied to the view
        // lifecycle, so observers end when the view is destroyed.
        val claim = viewModel.submitClaim(requireContext(), jsonObjectAppLoadResetPin)
        claim
            .observe(viewLifecycleOwner) { response ->
                response?.let { (status, data, message) ->
                    when (status) {
                        ResultStatus.LOADING -> {
                            (activity as RechargeClaimFormActivity).setLoadingVisible(true)
                        }
                        ResultStatus.SUCCESS -> {
                            // Cargar mensaje desde firebase
                            showSuccess(claimForm?.informacion_contacto)
                            (activity as RechargeClaimFormActivity).setLoadingVisible(false)
                        }
                        ResultStatus.ERROR -> {
                            // toString turns a null message into "null", which never matches, so
                            // it falls through to the retry logic.
                            if (message.toString().contains("timeout")) {
                                showTimeoutError()
                            } else {
                                // The check uses the value this call received, but the count
                                // handed to the next error screen comes from the decremented
                                // field.
                                if (retriesLeft > 0) {
                                    retryCount --
                                    showServiceError(retryCount)
                                } else {
                                    showSecondError()
                                }
                            }
                            (activity as RechargeClaimFormActivity).setLoadingVisible(false)
                        }
                        else -> {}
                    }
                }
            }
    }
}
