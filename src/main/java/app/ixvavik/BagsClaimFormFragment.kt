/*
 * Runs the last step of a bags claim form, where the user may type a comment and then send the
 * claim. newInstance stores the phone, email, bag selection and attached file in lateinit fields.
 * submitClaim later combines these with cached client data and the cached bags form configuration,
 * and submits the result through ClaimFormViewModel. A TextWatcher keeps the comment field and the
 * send button in step with validateComment. The submission status decides whether the loading,
 * success, timeout, first-error or second-error screen appears, and the attempts counter limits
 * how many retries are offered.
 */
package app.ixvavik

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository
import app.binding.StepperFormBinding
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.common.ResultStatus
import app.plans.CrossSellingPlan
import app.remote2.SelfcareApiClient
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.DeepLinkRouter
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.boleta.ClaimResponse
import cl.wom.transformacion.model.boleta.CrearReclamo
import cl.wom.transformacion.model.boleta.ListaArchivosAdjuntos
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
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp as BotonesAyudaWhatsapp
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import com.google.gson.Gson
import store.models.StoreHome
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.KClass

class BagsClaimFormFragment : WomBaseFragment() {

    private lateinit var binding: StepperFormBinding
    private lateinit var viewModel: ClaimFormViewModel
    private lateinit var adm: PreferencesManager
    /**
     * Created in onCreateView with the pattern "#,###". formatDocumentNumber dereferences it with
     * !!, and a null here is caught there, which returns the raw document.
     */
    private var decimalFormat: DecimalFormat? = null

    /**
     * Only storeFormData sets these fields, and submitClaim reads all of them. Reading any of them
     * before storeFormData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    private lateinit var email: String
    private lateinit var bagCategory: String
    private lateinit var bagSubcategory: String
    private lateinit var bag: String
    private lateinit var loadedFileBase64: String
    private lateinit var loadedFileName: String

    /**
     * The retry budget shared by the send button and the first-error screen. It is decremented
     * once for each failure that is not a timeout, as long as the count passed to submitClaim is
     * above zero.
     */
    private var attempts = 3
    /**
     * Mirrors the comment field: the TextWatcher rewrites it on every edit, and submitClaim embeds
     * it in the claim description.
     */
    private var comment = ""

    /**
     * Read when the fragment is constructed, so showSuccess stores that day's date without reading
     * the clock again.
     */
    private val calendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * An empty comment counts as valid, so the form can be sent without one, but 1 to 14
     * characters fail. For example, 10 typed characters set an error ending in "10/100", hide the
     * counter and show the error row. At 15 or more characters the error clears. The 100 is only
     * shown in the text and is not checked here.
     */
    private fun validateComment(): Boolean {
        return if (binding.actvComment.text.toString().isNotEmpty() && binding.actvComment.text.toString().length < 15) {
            binding.amountLayout.error = "Debes ingresar al menos 15 caracteres ${binding.actvComment.text.toString().length}/100"
            ViewUtils.hide(binding.tvCharsAmount)
            ViewUtils.show(binding.llErrorComment)
            false
        } else {
            binding.amountLayout.error = null
            ViewUtils.show(binding.tvCharsAmount)
            ViewUtils.hide(binding.llErrorComment)
            true
        }
    }

    /**
     * attemptCount is the value already decremented, so Retry resubmits with one attempt fewer.
     * The form controls are hidden so that only the header's Retry and dismiss actions remain.
     */
    private fun showFirstErrorState(attemptCount: Int) {
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_ERROR_SERVICIO_1", context, false)
        ViewUtils.hide(binding.clStepFour)
        ViewUtils.hide(binding.acbSendForm)
        ViewUtils.hide(binding.acbBack)
        ViewUtils.hide(binding.vMarginBottom)
        ViewUtils.show(binding.headerSection.firstError)
        binding.headerSection.dismissButton.setOnClickListener {
            activity?.finish()
        }
        binding.headerSection.retryButton.setOnClickListener {
            submitClaim(attemptCount)
        }
    }
    /**
     * The final failure screen: its only action closes the host activity, and no retry is wired.
     */
    private fun showSecondError() {
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_ERROR_SERVICIO_2", context, false)
        ViewUtils.show(binding.secondErrorSection.secondError)
        binding.secondErrorSection.dismissButton.setOnClickListener {
            activity?.finish()
        }
    }
    /**
     * Saves the send date in dd/MM/yyyy form, then casts the host to BagsClaimFormActivity to stop
     * its loader, so any other host makes the cast throw. message comes from the bags form
     * configuration and is rendered as HTML.
     */
    private fun showSuccess(message: String?) {
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_CONVERSION", context, false)
        adm.setPreference("FECHA_ENVIO_FORMULARIO_BOLSAS", dateFormat.format(calendar.timeInMillis))
        ViewUtils.hide(binding.clStepFour)
        (activity as BagsClaimFormActivity).setLoadingVisible(false)
        (activity as BagsClaimFormActivity).hideLoader()
        binding.footerSection.message.text = Html.fromHtml(message)
        ViewUtils.show(binding.footerSection.success)
        binding.footerSection.button.setOnClickListener {
            activity?.finish()
        }
    }
    /**
     * Leaves the attempts counter untouched and offers WhatsApp help or a route home instead of a
     * retry.
     */
    private fun showTimeoutState() {
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_ERROR_TIMEOUT", context, false)
        ViewUtils.hide(binding.clStepFour)
        ViewUtils.hide(binding.acbSendForm)
        ViewUtils.hide(binding.acbBack)
        ViewUtils.hide(binding.vMarginBottom)
        ViewUtils.show(binding.actionSection.timeoutError)
        binding.actionSection.whatsappButton.setOnClickListener {
            openWhatsappHelp()
        }
        binding.actionSection.homeButton.setOnClickListener {
            val host = activity
            // Inside HomeActivity the deep-link router is used with that activity's bottom
            // navigation. From any other host the static HomeActivity.navigate is called with
            // INICIO as both arguments.
            if (host is HomeActivity) DeepLinkRouter.routeUrl("/home-app", host, host.bottomNavigation, null) else HomeActivity.navigate(host, "INICIO", "INICIO")
        }
    }


    /**
     * Called on creation and after every edit. When the comment is valid, the click listener is
     * set again and submits with the current attempts value. When it is invalid, only clickability
     * and the background change, and any listener set earlier stays attached.
     */
    private fun refreshSendButton() {
        if (validateComment()) {
            binding.acbSendForm.isClickable = true
            binding.acbSendForm.setBackgroundResource(DrawableIds.button_bg)
            binding.acbSendForm.setOnClickListener {
                WomUtil.hideKeyboard(activity)
                submitClaim(attempts)
            }
        } else {
            binding.acbSendForm.isClickable = false
            binding.acbSendForm.setBackgroundResource(DrawableIds.button_bg_disabled)
        }
    }
    /**
     * Reads the WhatsApp help configuration from the Firebase cache and casts it directly, so the
     * cast throws if the cached value is absent or of another type.
     */
    private fun openWhatsappHelp() {
        val whatsapp = FirebaseCacheParser.parseFirebaseCache(context, "FB_WHATSAPP_AYUDA") as BotonesAyudaWhatsapp

        WomUtil.sendWhatsappSupportMessage(
            context,
            "Hola, quiero consultar por mi servicio. Mi nombre es...",
            whatsapp.soporte.numeroLink,
            this@BagsClaimFormFragment
        )
    }
    /**
     * Strips dots and hyphens, takes the last character as the check digit and regroups the rest.
     * Example: "12.345.678-9" becomes "123456789", with dv '9' and number 12345678, formatted as
     * "12,345,678" and then "12.345.678-9". Input of one character or less is returned unchanged,
     * dots and hyphens included.
     */
    private fun formatDocumentNumber(document: String) : String {
        val aux = document.replace(".", "").replace("-", "")
        if (aux.length > 1) {
            return try {
                val dv = aux[aux.length - 1]
                // A body that is not numeric, or that is above 2147483647, throws
                // NumberFormatException here, and the catch then returns the original document.
                val numero = aux.substring(0, aux.length - 1).toInt()
                "${decimalFormat!!.format(numero).replace(",", ".")}-$dv"
            } catch (e: Exception) {
                e.printStackTrace()
                document
            }
        }
        return document
    }
    /**
     * Gets the phone number from the decrypted preference and reads the cached client info stored
     * under a key suffixed with that number. It then builds the request and observes the
     * submission. attemptCount only decides whether a failure may still show the retry screen; the
     * value that is decremented is the attempts field.
     */
    private fun submitClaim(attemptCount: Int) {
        val msisdn = adm.getDecryptedPreference("NRO_TELEFONO")
        val client = ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", msisdn) as ClientInformationResponse?

        val firstName = client?.informacionCliente?.nombre
        val lastName = client?.informacionCliente?.apellido
        // A fixed label is used when both names are null or empty. Otherwise a joined name longer
        // than 30 characters is cut to its first 29; for example, 35 characters become 29.
        val clientName =
            if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) "PREPAGO NO NOMINADO"
            else "$firstName $lastName".let {
                if (it.length > 30) it.substring(0, 29) else it
            }

        val document = client?.informacionCliente?.numeroDocumento
        // A fixed value replaces a missing or empty document number; any other number is regrouped
        // by formatDocumentNumber.
        val clientRut = if (document.isNullOrEmpty()) "19" else formatDocumentNumber(document)

        // Reads the bags claim form settings from the cached app configuration
        val claimForm: BagsClaimForm? = try {
            // If the preference is missing, Gson returns null and the field access below throws.
            // Malformed JSON throws inside fromJson. Either way the catch leaves claimForm null,
            // so claim_type and the success message are null too.
            val configuracionApp = Gson().fromJson(
                PreferencesManager(context).getStringPreference("configuracion_app"),
                ConfiguracionApp::class.java
            )
            // formClass is fixed to BagsClaimForm::class, so the match below resolves to
            // configuracionApp.formulario_bolsas, the one branch that needs no cast.
            val formClass: KClass<*> = BagsClaimForm::class
            when (formClass) {
                ConfiguracionApp::class -> configuracionApp as BagsClaimForm?
                HomeInicioFb::class -> configuracionApp.homeInicio as BagsClaimForm?
                TrackingFB::class -> configuracionApp.tracking as BagsClaimForm?
                RecargaFB::class -> configuracionApp.recarga as BagsClaimForm?
                HelpNew::class -> configuracionApp.seccion_ayuda as BagsClaimForm?
                ServicioTecnico::class -> configuracionApp.servicio_tecnico as BagsClaimForm?
                DarkSideFirebaseUrl::class -> configuracionApp.darkside as BagsClaimForm?
                HistoricalLlamdosFb::class -> configuracionApp.historial_llamados as BagsClaimForm?
                ClaimFB::class -> configuracionApp.formulario_reclamo as BagsClaimForm?
                ReleaseClaimForm::class -> configuracionApp.formulario_despacho as BagsClaimForm?
                BagsClaimForm::class -> configuracionApp.formulario_bolsas
                RechargeClaimForm::class -> configuracionApp.formulario_recarga as BagsClaimForm?
                NetworkClaimForm::class -> configuracionApp.formulario_problemas_red as BagsClaimForm?
                QuaviliaConfig::class -> configuracionApp.quavilia_config as BagsClaimForm?
                LoginHomeFirebase::class -> configuracionApp.login_home as BagsClaimForm?
                ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys as BagsClaimForm?
                PririNorBolsas::class -> configuracionApp.plan_recurrente as BagsClaimForm?
                UpdateAppGoogle::class -> configuracionApp.update_app_google as BagsClaimForm?
                Beneficios::class -> configuracionApp.beneficios as BagsClaimForm?
                NewMenuItems::class -> configuracionApp.new_menu_items as BagsClaimForm?
                InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina as BagsClaimForm?
                BolsasRoaming::class -> configuracionApp.bolsas_roaming as BagsClaimForm?
                ESimFB::class -> configuracionApp.esim as BagsClaimForm?
                PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad as BagsClaimForm?
                AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos as BagsClaimForm?
                ChatOnline::class -> configuracionApp.chat_ayuda as BagsClaimForm?
                MigracionFB::class -> configuracionApp.migracion as BagsClaimForm?
                CountryRoaming::class -> configuracionApp.paises_roaming as BagsClaimForm?
                AdvertisingScreen::class -> configuracionApp.splash_screen as BagsClaimForm?
                PagoOnClick::class -> configuracionApp.pago_oneclick as BagsClaimForm?
                ObdeRenFB::class -> configuracionApp.cambio_plan as BagsClaimForm?
                SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium as BagsClaimForm?
                BrandsFilters::class -> configuracionApp.brands_filter as BagsClaimForm?
                BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas as BagsClaimForm?
                ColoresPdpFB::class -> configuracionApp.colores_pdp as BagsClaimForm?
                CatalogoFB::class -> configuracionApp.catalogo as BagsClaimForm?
                StoreHome::class -> configuracionApp.tienda_new as BagsClaimForm?
                CrossSellingPlan::class -> configuracionApp.cross_selling as BagsClaimForm?
                FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones as BagsClaimForm?
                VdiFB::class -> configuracionApp.vdiCallMe as BagsClaimForm?
                ConfigGeneral::class -> configuracionApp.configuraciones_generales as BagsClaimForm?
                PririNorInformacion::class -> configuracionApp.plan_zero_informacion as BagsClaimForm?
                WhatsappHelp::class -> configuracionApp.whatsapp_ayuda as BagsClaimForm?
                ControlComunicaciones::class -> configuracionApp.control_comunicaciones as BagsClaimForm?
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The arguments are positional: the name and the document each appear more than once, and
        // the phone number appears twice. The description joins the bag selection and the comment,
        // for example "Bolsa: A, B, C, Comentario: hola", and the comment part is empty when
        // nothing was typed.
        val claimRequest = ClaimRequest(
            CrearReclamo(
                clientName,
                clientRut,
                msisdn,
                msisdn,
                "Email",
                phone,
                clientName,
                email,
                claimForm?.claim_type,
                "Bolsa: $bagCategory, $bagSubcategory, $bag, Comentario: $comment",
                "SMARTPHONE",
                "Low",
                clientRut,
                clientName,
                ArrayList<ListaArchivosAdjuntos>().apply {
                    // Exactly one attachment is sent. Both format fields take the upper-cased text
                    // after the last dot, so "boleta.pdf" gives "PDF". A name without a dot is
                    // used whole, so "boleta" gives "BOLETA".
                    add(ListaArchivosAdjuntos(
                        archivo = loadedFileBase64,
                        nombreArchivo = loadedFileName,
                        formatoArchivo = loadedFileName.substringAfterLast(".").uppercase(),
                        tipoArchivo = loadedFileName.substringAfterLast(".").uppercase()
                    ))
                }
            )
        )

        // The result is observed with the view lifecycle, so updates stop when the view is
        // destroyed, and null emissions are ignored.
        viewModel.submitClaim(requireContext(), claimRequest).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let { resource ->
                resource.data as ClaimResponse?
                when (resource.status) {
                    ResultStatus.LOADING -> {
                        (activity as BagsClaimFormActivity).setLoadingVisible(true)
                    }
                    ResultStatus.SUCCESS -> {
                        // The success text is the configured contact information, which is null
                        // when the configuration could not be read.
                        showSuccess(claimForm?.informacion_contacto)
                        (activity as BagsClaimFormActivity).setLoadingVisible(false)
                    }
                    ResultStatus.ERROR -> {
                        // The message is turned into a string first, so a null message becomes
                        // "null" and does not count as a timeout. The match on "timeout" is
                        // case-sensitive.
                        if ("${resource.message}".contains("timeout")) {
                            showTimeoutState()
                        } else {
                            // Trace from a fresh form: a failed send with 3 sets attempts to 2,
                            // and Retry passes 2. Later failures give 1 and then 0, and when the
                            // call made with 0 fails, the second-error screen appears instead.
                            if (attemptCount > 0) {
                                attempts -= 1
                                showFirstErrorState(attempts)
                            } else {
                                showSecondError()
                            }
                        }
                        (activity as BagsClaimFormActivity).setLoadingVisible(false)
                    }
                }
            }
        })
    }

    /**
     * newInstance calls this before returning the fragment, so the lateinit fields are filled
     * before any view exists.
     */
    private fun storeFormData(
        phone: String,
        email: String,
        bagCategory: String,
        bagSubcategory: String,
        bag: String,
        loadedFileBase64: String,
        loadedFileName: String
    ) {
        this.phone = phone
        this.email = email
        this.bagCategory = bagCategory
        this.bagSubcategory = bagSubcategory
        this.bag = bag
        this.loadedFileBase64 = loadedFileBase64
        this.loadedFileName = loadedFileName
    }

    /**
     * Builds ClaimFormViewModel through a factory over WomApiRepository, scoped to this fragment.
     * Preferences and the number format are set up before refreshSendButton reads the binding.
     * Because the comment starts empty, the send button starts enabled.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StepperFormBinding.inflate(inflater, container, false)

        val service = SelfcareApiClient.service
        val factory = AppViewModelFactory(WomApiRepository(service))
        viewModel = ViewModelProvider(this, factory)[ClaimFormViewModel::class.java]
        adm = PreferencesManager(context)
        decimalFormat = DecimalFormat("#,###")

        // Analytics
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_PASO_4", context, false)
        refreshSendButton()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only gaining focus recolors the box; losing focus keeps whatever colors are set.
        binding.actvComment.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.amountLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.wom_color))
                binding.amountLayout.setHintTextColor(ContextCompat.getColorStateList(requireContext(), ColorIds.wom_color))
            }
        }
        binding.actvComment.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Writes the n/100 counter to two views and shows the erase button only for non-empty
            // text. Its click listener is reassigned on every edit. The box is recolored at 15 or
            // more characters, and the comment is stored before refreshSendButton runs, so a later
            // send uses the latest text.
            override fun afterTextChanged(editable: Editable?) {
                val s = "${editable?.length}/100"
                binding.tvCharsAmount.text = s
                binding.subtitleText.text = s
                if (editable?.isNotEmpty() == true) ViewUtils.show(binding.flEraseText) else ViewUtils.hide(binding.flEraseText)
                binding.flEraseText.setOnClickListener { binding.actvComment.text?.clear() }
                if (editable?.isNotEmpty() == true && editable.length >= 15) {
                    binding.amountLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.wom_color))
                    binding.amountLayout.setHintTextColor(ContextCompat.getColorStateList(requireContext(), ColorIds.wom_color))
                }
                comment = "$editable"

                refreshSendButton()
            }
        })

        binding.acbBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        /**
         * The one shown path that fills the lateinit form fields, so the fragment must be built
         * here before it is shown.
         */
        fun newInstance(
            phone: String,
            email: String,
            bagCategory: String,
            bagSubcategory: String,
            bag: String,
            loadedFileBase64: String,
            loadedFileName: String
        ) : BagsClaimFormFragment {
            val fragment = BagsClaimFormFragment()
            fragment.storeFormData(phone, email, bagCategory, bagSubcategory, bag, loadedFileBase64, loadedFileName)
            return fragment
        }
    }
}
