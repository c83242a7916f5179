/*
 * Third step of a dispatch claim form: it holds the customer values handed in by the factory, lets
 * the user attach one file, builds a claim request and submits it through a view model, then swaps
 * the form for a success panel or an error panel. The factory must set the form fields before the
 * fragment is used, because sendClaim reads them and they are lateinit. The host activity must be
 * a ReleaseClaimFormActivity; the fragment registers itself with it and drives its loading
 * indicator and footer. Attachment state lives in fileContent and fileName, written by
 * onFileSelected and cleared by the file-name watcher.
 */
package app.dispatch.form

import app.analytics.MarcasUtil
import androidx.lifecycle.ViewModelProvider
import app.remote2.SelfcareApiClient
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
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
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.DeepLinkRouter
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.FirebaseCacheParser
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
import app.plans.CrossSellingPlan
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import app.binding.DetailScreenBinding
import app.viewmodel2.AppViewModelFactory
import app.billing3.WomApiRepository as ApiRepository
import app.common.ApiResponse
import app.common.ResultStatus
import store.models.StoreHome
import app.utils.ViewUtils

/**
 * Fragment for the final form step; every host-activity call casts with !!, so attaching it to
 * another activity type throws a ClassCastException.
 */
class ReleaseClaimFormFragment : BaseFragment() {
    private lateinit var binding: DetailScreenBinding
    private lateinit var viewModel: ClaimFormViewModel
    /**
     * Built in onCreateView; sendClaim reads the stored phone number through it with a safe call,
     * so a null here leaves that phone value null.
     */
    private var prefs: PreferencesManager? = null

    private lateinit var decimalFormat: DecimalFormat
    /**
     * Passed to sendClaim when the send button is tapped; nothing in this class changes it.
     */
    private var step = 3

    /**
     * These lateinit fields are set only through setFormFields; an instance not built by
     * newInstance throws UninitializedPropertyAccessException when sendClaim reads them.
     */
    private lateinit var name: String
    private lateinit var rut: String
    private lateinit var email: String
    private lateinit var phone: String
    private lateinit var trackingNumber: String
    private lateinit var comment: String
    private lateinit var clientSegment: String
    /**
     * Base64 text of the attached file; an empty string means no attachment, and sendClaim then
     * sends one attachment entry with all fields empty.
     */
    private var fileContent = ""
    private var fileName = ""

    /**
     * Factory that creates the fragment and fills its form fields in one step.
     */
    companion object Factory {
        fun newInstance(
            name: String,
            rut: String,
            email: String,
            phone: String,
            trackingNumber: String,
            comment: String,
            clientSegment: String,
        ): ReleaseClaimFormFragment {
            val fragment = ReleaseClaimFormFragment()

            // Fields are set before the fragment is returned, so they are ready before any view is
            // created.
            fragment.setFormFields(name, rut, email, phone, trackingNumber, comment, clientSegment)
            return fragment
        }
    }

    /**
     * Hides step three and the footer, stops the loading indicator and shows the success panel
     * with the configured message.
     */
    private fun showSuccess(successMessage: String?) {
        // Analytics conversion event, sent once each time the success panel is shown.
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_CONVERSION", context, false)
        ViewUtils.hide(binding.clStepThree)
        (activity as ReleaseClaimFormActivity?)!!.setLoadingVisible(false)
        (activity as ReleaseClaimFormActivity?)!!.hideFooter()
        // The message is rendered as HTML, so tags in the configured text become formatting; a
        // null message shows empty text.
        binding.layoutSuccess.tvMessage.text = Html.fromHtml(successMessage ?: "")
        ViewUtils.show(binding.layoutSuccess.success)

        // Accepting closes the whole activity, ending the form flow.
        binding.layoutSuccess.btnAccept.setOnClickListener { activity?.finish() }
    }

    /**
     * Shown for every ERROR status from the claim request, not only timeouts; it hides the form
     * and both buttons, so the claim cannot be resent from this screen.
     */
    private fun showTimeoutError() {
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_ERROR_TIMEOUT", context, false)

        ViewUtils.hide(binding.clStepThree)
        ViewUtils.hide(binding.acbSendForm)
        ViewUtils.hide(binding.acbBack)
        ViewUtils.hide(binding.vMarginBottom)
        ViewUtils.show(binding.layoutTimeoutError.timeoutError)

        // Offers WhatsApp support as one way out of the error panel.
        binding.layoutTimeoutError.btnWhatsapp.setOnClickListener {
            openWhatsappHelp()
        }

        binding.layoutTimeoutError.btnGoHome.setOnClickListener {
            val host = activity
            // Inside a HomeActivity the home deep link is routed through its bottom navigation;
            // otherwise HomeActivity.navigate opens the start section.
            if (host is HomeActivity) DeepLinkRouter.routeUrl("/home-app", host, host.bottomNavigation, null) else HomeActivity.navigate(host, "INICIO", "INICIO")
        }
    }

    private fun openWhatsappHelp() {
        // Reads the cached WhatsApp help configuration; the cast below throws ClassCastException
        // if the parsed object is of another type.
        val whatsapp =
            FirebaseCacheParser.parseFirebaseCache(context, "FB_WHATSAPP_AYUDA")
        val botones = whatsapp as BotonesAyudaWhatsapp
        // Opens a chat to the support link number with a preset greeting; trimIndent strips the
        // leading blank line and the indentation.
        WomUtil.sendWhatsappSupportMessage(
            context, """
     Hola, quiero consultar por mi servicio. Mi nombre es...""".trimIndent(), botones.soporte.numeroLink, this
        )
    }


    /**
     * Builds the claim from the form fields, cached config and attachment, submits it and maps the
     * response status to the loading, success or error panels.
     */
    private fun sendClaim(step: Int) {
        // Stays null if the config cannot be read or parsed; then the claim type is sent as null
        // and the success message is empty.
        var config: ReleaseClaimForm? = null
        try {
            // Picks the dispatch form section out of the cached app configuration
            val json = PreferencesManager(context).getStoredJson("configuracion_app")
            val appConfig = Gson().fromJson(json, ConfiguracionApp::class.java)
            // targetClass is fixed to ReleaseClaimForm::class, so of the comparisons below only
            // the formulario_despacho branch matches.
            val targetClass: Any? = ReleaseClaimForm::class
            if (targetClass == ConfiguracionApp::class) {
                config = appConfig as ReleaseClaimForm?
            } else if (targetClass == HomeInicioFb::class) {
                config = appConfig.homeInicio as ReleaseClaimForm?
            } else if (targetClass == TrackingFB::class) {
                config = appConfig.tracking as ReleaseClaimForm?
            } else if (targetClass == RecargaFB::class) {
                config = appConfig.recarga as ReleaseClaimForm?
            } else if (targetClass == HelpNew::class) {
                config = appConfig.seccion_ayuda as ReleaseClaimForm?
            } else if (targetClass == ServicioTecnico::class) {
                config = appConfig.servicio_tecnico as ReleaseClaimForm?
            } else if (targetClass == DarkSideFirebaseUrl::class) {
                config = appConfig.darkside as ReleaseClaimForm?
            } else if (targetClass == HistoricalLlamdosFb::class) {
                config = appConfig.historial_llamados as ReleaseClaimForm?
            } else if (targetClass == ClaimFB::class) {
                config = appConfig.formulario_reclamo as ReleaseClaimForm?
            } else if (targetClass == ReleaseClaimForm::class) {
                // The dispatch section of the app configuration supplies claim_type and
                // informacion_contacto.
                config = appConfig.formulario_despacho
            } else if (targetClass == BagsClaimForm::class) {
                config = appConfig.formulario_bolsas as ReleaseClaimForm?
            } else if (targetClass == RechargeClaimForm::class) {
                config = appConfig.formulario_recarga as ReleaseClaimForm?
            } else if (targetClass == NetworkClaimForm::class) {
                config = appConfig.formulario_problemas_red as ReleaseClaimForm?
            } else if (targetClass == QuaviliaConfig::class) {
                config = appConfig.quavilia_config as ReleaseClaimForm?
            } else if (targetClass == LoginHomeFirebase::class) {
                config = appConfig.login_home as ReleaseClaimForm?
            } else if (targetClass == ReferenceClientIdClientSecret::class) {
                config = appConfig.preferences_keys as ReleaseClaimForm?
            } else if (targetClass == PririNorBolsas::class) {
                config = appConfig.plan_recurrente as ReleaseClaimForm?
            } else if (targetClass == UpdateAppGoogle::class) {
                config = appConfig.update_app_google as ReleaseClaimForm?
            } else if (targetClass == Beneficios::class) {
                config = appConfig.beneficios as ReleaseClaimForm?
            } else if (targetClass == NewMenuItems::class) {
                config = appConfig.new_menu_items as ReleaseClaimForm?
            } else if (targetClass == InformacionRoamingArgentina::class) {
                config = appConfig.roaming_argentina as ReleaseClaimForm?
            } else if (targetClass == BolsasRoaming::class) {
                config = appConfig.bolsas_roaming as ReleaseClaimForm?
            } else if (targetClass == ESimFB::class) {
                config = appConfig.esim as ReleaseClaimForm?
            } else if (targetClass == PoliticasPrivacidad::class) {
                config = appConfig.politicas_privacidad as ReleaseClaimForm?
            } else if (targetClass == AttachedDocumentsFormat::class) {
                config =
                    appConfig.formato_info_documentos_adjuntos as ReleaseClaimForm?
            } else if (targetClass == ChatOnline::class) {
                config = appConfig.chat_ayuda as ReleaseClaimForm?
            } else if (targetClass == MigracionFB::class) {
                config = appConfig.migracion as ReleaseClaimForm?
            } else if (targetClass == CountryRoaming::class) {
                config = appConfig.paises_roaming as ReleaseClaimForm?
            } else if (targetClass == AdvertisingScreen::class) {
                config = appConfig.splash_screen as ReleaseClaimForm?
            } else if (targetClass == PagoOnClick::class) {
                config = appConfig.pago_oneclick as ReleaseClaimForm?
            } else if (targetClass == ObdeRenFB::class) {
                config = appConfig.cambio_plan as ReleaseClaimForm?
            } else if (targetClass == SuscripcionesPremiumFB::class) {
                config =
                    appConfig.suscripciones_premium as ReleaseClaimForm?
            } else if (targetClass == BrandsFilters::class) {
                config = appConfig.brands_filter as ReleaseClaimForm?
            } else if (targetClass == BolsasBlindadasFB::class) {
                config = appConfig.bolsas_blindadas as ReleaseClaimForm?
            } else if (targetClass == ColoresPdpFB::class) {
                config = appConfig.colores_pdp as ReleaseClaimForm?
            } else if (targetClass == CatalogoFB::class) {
                config = appConfig.catalogo as ReleaseClaimForm?
            } else if (targetClass == StoreHome::class) {
                config = appConfig.tienda_new as ReleaseClaimForm?
            } else if (targetClass == CrossSellingPlan::class) {
                config = appConfig.cross_selling as ReleaseClaimForm?
            } else if (targetClass == FenvoZaCondiciones::class) {
                config =
                    appConfig.carrier_billing_condiciones as ReleaseClaimForm?
            } else if (targetClass == VdiFB::class) {
                config = appConfig.vdiCallMe as ReleaseClaimForm?
            } else if (targetClass == ConfigGeneral::class) {
                config = appConfig.configuraciones_generales as ReleaseClaimForm?
            } else if (targetClass == PririNorInformacion::class) {
                config = appConfig.plan_zero_informacion as ReleaseClaimForm?
            } else if (targetClass == WhatsappHelp::class) {
                config = appConfig.whatsapp_ayuda as ReleaseClaimForm?
            } else if (targetClass == ControlComunicaciones::class) {
                config = appConfig.control_comunicaciones as ReleaseClaimForm?
            }
        } catch (e: Exception) {
            // Any failure while reading, parsing or casting is printed and swallowed; the claim is
            // still sent, with a null config.
            e.printStackTrace()
        }

        // Claim type comes from the config; it is null when the config is missing.
        val tipo = config?.claim_type
        // Stored decrypted phone number, sent in two request slots; the phone field from the form
        // goes in a separate one.
        val telefono = prefs?.getDecryptedPreference("NRO_TELEFONO")
        // Tracking number and comment are joined into one description, e.g. tracking 123 and
        // comment "late" give "Orden de despacho: 123, Comentario: late".
        val orderTracking = "Orden de despacho: $trackingNumber, Comentario: $comment"
        val archivo = ListaArchivosAdjuntos()
        val listaArchivosAdjuntos = ArrayList<ListaArchivosAdjuntos>()
        // For segment "Y" the name and rut are replaced with fixed values; these overwrite the
        // fields, so a second send keeps them.
        if (clientSegment == "Y") {
            name = "PREPAGO"
            rut = "19"
        } else {
            // Names over 30 characters are cut to the first 29, e.g. a 35-character name becomes
            // 29 characters; a name of exactly 30 is kept whole.
            if (name.length > 30) {
                name = name.substring(0, 29)
            }
        }
        if (fileContent.isNotEmpty()) {
            archivo.archivo = fileContent
            archivo.nombreArchivo = fileName
            // Format and type are the upper-cased text after the last dot, e.g. "factura.pdf"
            // gives "PDF"; a name with no dot yields the whole name, so "scan" gives "SCAN".
            archivo.formatoArchivo = fileName.substringAfterLast(".").uppercase(Locale.ROOT)
            archivo.tipoArchivo = fileName.substringAfterLast(".").uppercase(Locale.ROOT)
            listaArchivosAdjuntos.add(archivo)
        } else {
            archivo.archivo = ""
            archivo.nombreArchivo = ""
            archivo.formatoArchivo = ""
            archivo.tipoArchivo = ""
            listaArchivosAdjuntos.add(archivo)
        }


        // Arguments are positional and must match the CrearReclamo constructor order; name, rut
        // and the stored phone fill several slots each.
        val crearReclamo = CrearReclamo(
            name,
            rut,
            telefono,
            telefono,
            "Email",
            phone,
            name,
            email,
            tipo,
            orderTracking,
            "SMARTPHONE",
            "Low",
            rut,
            name,
            listaArchivosAdjuntos
        )
        // The claim is wrapped in the request type expected by the view model.
        val request = ClaimRequest(crearReclamo)
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; each tap on
        // send starts a new request and a new observer.
        viewModel
            .submitClaim(requireContext(), request)
            .observe(
                viewLifecycleOwner
            ) { response: ApiResponse<*>? ->
                if (response != null) {
                    // LOADING shows the loading indicator, SUCCESS and ERROR switch panels and
                    // hide it, and any other status does nothing.
                    when (response.status) {
                        ResultStatus.LOADING -> {
                            (activity as ReleaseClaimFormActivity?)!!.setLoadingVisible(true)
                        }

                        ResultStatus.SUCCESS -> {
                            // The success text is the configured contact information, empty when
                            // the config is null.
                            showSuccess(config?.informacion_contacto)
                            (activity as ReleaseClaimFormActivity?)!!.setLoadingVisible(false)
                        }

                        ResultStatus.ERROR -> {
                            // Any error, whatever its cause, shows the timeout panel.
                            showTimeoutError()
                            (activity as ReleaseClaimFormActivity?)!!.setLoadingVisible(false)
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * Copies the factory values into the lateinit fields; called by newInstance before the
     * fragment is returned.
     */
    private fun setFormFields(
        name: String,
        rut: String,
        email: String,
        phone: String,
        trackingNumber: String,
        comment: String,
        clientSegment: String
    ) {
        this.name = name
        this.rut = rut
        this.email = email
        this.phone = phone
        this.trackingNumber = trackingNumber
        this.comment = comment
        this.clientSegment = clientSegment
    }

    /**
     * The value returned by readFileAsBase64 is what gets stored as the file content. A display name is
     * looked up only when that value is non-empty, so an empty value leaves both fields empty.
     */
    fun onFileSelected(uri: Uri) {
        // The Base64 result decides whether a file counts as attached; an empty result leaves both
        // attachment fields empty.
        var content = binding.fileLoaderView.readFileAsBase64(uri)
        var displayName = ""
        if (content.isNotEmpty()) {
            // The display name is read through the content resolver for the chosen uri, and it
            // also supplies the extension used in sendClaim.
            displayName = ViewUtils.getFileName(requireActivity().contentResolver, uri)
        }
        // Starts the loader view's upload timer with the name and content before they are stored.
        binding.fileLoaderView.startUploadTimer(displayName, content)
        // Stored here so the next sendClaim includes the attachment.
        fileContent = content
        this.fileName = displayName
    }

    /**
     * Inflates the layout and builds the network client, repository and view model that sendClaim
     * uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailScreenBinding.inflate(inflater, container, false)
        val api = SelfcareApiClient.instance.service
        val repo = ApiRepository(api)

        // The view model is scoped to this fragment and created through the factory that supplies
        // the repository.
        viewModel = ViewModelProvider(this, AppViewModelFactory(repo))
            .get(ClaimFormViewModel::class.java)
        decimalFormat = DecimalFormat("#,###")
        prefs = PreferencesManager(context)
        // Analytics event for reaching step three, sent each time the view is created.
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_PASO_3", context, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ReleaseClaimFormActivity?)!!.setClaimFragment(this)
        // The file loader gets the activity it needs to run its file picking.
        binding.fileLoaderView.setActivity(requireActivity())
        // When the view is recreated while a file is still held, the loader shows that file as
        // uploaded again.
        if (fileName.isNotEmpty()) {
            binding.fileLoaderView.setUpViewSuccess(fileName)
        }
        // Watches the file-name label so that removing the file in the loader also drops it from
        // the claim.
        binding.fileLoaderView.tvFileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.apply {
                    // An empty label clears both the content and the name, so a removed file is
                    // not sent.
                    if (fileLoaderView.tvFileName.text.toString().isEmpty()) {
                        fileContent = ""
                        fileName = ""
                    }
                }
            }
        })
        // Sending reads the current field and attachment state at the moment of the tap.
        binding.acbSendForm.setOnClickListener {
            sendClaim(
                step
            )
        }

        binding.acbBack.setOnClickListener {
            // Back goes to the activity's back handling, returning to the previous form step or
            // closing the activity.
            activity?.onBackPressed()
        }
    }
}
