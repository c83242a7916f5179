/*
 * Shows a support screen with three self-service options (phone check, signal restart and a
 * network-problems claim form), plus a notice banner and a FAQ list. onCreateView builds the
 * OtaViewModel and fills requestData with the stored phone number, which loadOtaStatus needs later
 * in onResume. onViewCreated reads two sections of the cached remote configuration, starts shimmer
 * placeholders, wires the rows and buttons to the help activity and asks for the antenna incident.
 * The incident result writes the ESTADO_ANTENAS preference and then runs checkSection to pick the
 * notice. The OTA status result drives refreshStatus, which swaps the placeholders for the rows
 * and styles each option from the last check time and signal availability.
 */
package benefits.observers

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider

import app.auth2.TokenStorage
import app.billing3.WomApiRepository
import app.binding.SignalStatusScrollBinding
import app.common.ResultStatus
import app.plans.CrossSellingPlan
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory

import store.models.StoreHome

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import news.NewsUtil

import faq.RecordSource

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.data.remote.model.womchekota.OtaStatusResponse
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.RoutePaths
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
import cl.wom.transformacion.viewmodel.OtaViewModel

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import spans.TypefaceSpan

class SignalStatusFragment : WomBaseFragment() {

    private lateinit var binding: SignalStatusScrollBinding
    private lateinit var viewModel: OtaViewModel
    private lateinit var adm: PreferencesManager
    private lateinit var deviceInfo: TokenStorage
    /**
     * Network claim form section of the remote configuration, or null when it could not be read;
     * updateNetworkProblemsView takes its day filter from here.
     */
    private var networkClaimForm: NetworkClaimForm? = null
    /**
     * Both values are overwritten in onCreateView before any request uses them.
     */
    private val requestData = ApnRequest("", "")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SignalStatusScrollBinding.inflate(inflater, container, false)

        // The ViewModel is scoped to this fragment, and its factory receives a repository built on
        // the shared API service.
        val apiService = SelfcareApiClient.service
        val womApiHelper = WomApiRepository(apiService)

        viewModel = ViewModelProvider(
            this, AppViewModelFactory(womApiHelper)
        )[OtaViewModel::class.java]

        deviceInfo = TokenStorage(requireContext())
        adm = PreferencesManager(getContext())

        // A null number reaches getOtaStatus as the text "null", because loadOtaStatus calls
        // toString() on it.
        requestData.msisdn = adm.getDecryptedPreference("NRO_TELEFONO")
        requestData.caller = "SELF_CARE_SMS"

        return binding.root
    }

    /**
     * Reloads the OTA status on every return to the foreground, including when the
     * HelpSectionActivity started by openHelpSection closes, so the option states are computed
     * again.
     */
    override fun onResume() {
        super.onResume()
        loadOtaStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup parses the cached configuration JSON on its own; any exception is printed
        // and swallowed and leaves the result null. A null help section means no FAQ items, and a
        // null claim form makes the day filter fall back to 1.
        var helpInformation: HelpNew? = null
        try {
            val gson = Gson()
            val firebaseConfigurations = gson.fromJson(
                PreferencesManager(context).getStringPreference("configuracion_app"),
                ConfiguracionApp::class.java
            )
            helpInformation = firebaseConfigurations.getConfiguration(HelpNew::class)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var claimForm: NetworkClaimForm? = null
        try {
            val gson = Gson()
            val firebaseConfigurations = gson.fromJson(
                PreferencesManager(context).getStringPreference("configuracion_app"),
                ConfiguracionApp::class.java
            )
            claimForm = firebaseConfigurations.getConfiguration(NetworkClaimForm::class)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        networkClaimForm = claimForm

        // The antenna request runs before any OTA status arrives; its result only affects the
        // notice banner through checkSection.
        loadAntennaStatus()

        // The first three shimmers stop being shown in showContainers, and the notice shimmer in
        // hideSignalResetLoader. A placeholder whose request never reaches SUCCESS or ERROR keeps
        // shimmering.
        binding.svCheckPhoneContainer.startShimmer()
        binding.svSignalResetContainer.startShimmer()
        binding.svNetworkProblemsClaimFormContainer.startShimmer()
        binding.svNoticeContainer.startShimmer()

        // Each row and its button open the same help route.
        binding.llPhoneCheck.setOnClickListener { openWomCheck(it) }
        binding.btnPhoneCheck.setOnClickListener { openWomCheckFromButton(it) }
        binding.llSignalRestart.setOnClickListener { openOtaRefresh(it) }
        binding.btnSignalRestart.setOnClickListener { openOtaRefreshFromButton(it) }
        binding.llNetworkProblems.setOnClickListener { openNetworkProblemsForm(it) }
        binding.btnNetworkProblems.setOnClickListener { openNetworkProblemsFormFromButton(it) }

        if (helpInformation != null) {
            addFaqItems(helpInformation.faq)
        }
    }

    // Picks the section of the remote app configuration that matches the requested type
    private inline fun <reified T : Any> ConfiguracionApp.getConfiguration(kClass: KClass<T>): T? =
        when (kClass) {
            // Asking for ConfiguracionApp itself returns the receiver. With reified T the cast is
            // checked, so T must match the type of the selected property.
            ConfiguracionApp::class -> this as T?
            HomeInicioFb::class -> homeInicio as T?
            TrackingFB::class -> tracking as T?
            RecargaFB::class -> recarga as T?
            HelpNew::class -> seccion_ayuda as T?
            ServicioTecnico::class -> servicio_tecnico as T?
            DarkSideFirebaseUrl::class -> darkside as T?
            HistoricalLlamdosFb::class -> historial_llamados as T?
            ClaimFB::class -> formulario_reclamo as T?
            ReleaseClaimForm::class -> formulario_despacho as T?
            BagsClaimForm::class -> formulario_bolsas as T?
            RechargeClaimForm::class -> formulario_recarga as T?
            NetworkClaimForm::class -> formulario_problemas_red as T?
            QuaviliaConfig::class -> quavilia_config as T?
            LoginHomeFirebase::class -> login_home as T?
            ReferenceClientIdClientSecret::class -> preferences_keys as T?
            PririNorBolsas::class -> plan_recurrente as T?
            UpdateAppGoogle::class -> update_app_google as T?
            Beneficios::class -> beneficios as T?
            NewMenuItems::class -> new_menu_items as T?
            InformacionRoamingArgentina::class -> roaming_argentina as T?
            BolsasRoaming::class -> bolsas_roaming as T?
            ESimFB::class -> esim as T?
            PoliticasPrivacidad::class -> politicas_privacidad as T?
            AttachedDocumentsFormat::class -> formato_info_documentos_adjuntos as T?
            ChatOnline::class -> chat_ayuda as T?
            MigracionFB::class -> migracion as T?
            CountryRoaming::class -> paises_roaming as T?
            AdvertisingScreen::class -> splash_screen as T?
            PagoOnClick::class -> pago_oneclick as T?
            ObdeRenFB::class -> cambio_plan as T?
            SuscripcionesPremiumFB::class -> suscripciones_premium as T?
            BrandsFilters::class -> brands_filter as T?
            BolsasBlindadasFB::class -> bolsas_blindadas as T?
            ColoresPdpFB::class -> colores_pdp as T?
            CatalogoFB::class -> catalogo as T?
            StoreHome::class -> tienda_new as T?
            CrossSellingPlan::class -> cross_selling as T?
            FenvoZaCondiciones::class -> carrier_billing_condiciones as T?
            VdiFB::class -> vdiCallMe as T?
            ConfigGeneral::class -> configuraciones_generales as T?
            PririNorInformacion::class -> plan_zero_informacion as T?
            WhatsappHelp::class -> whatsapp_ayuda as T?
            ControlComunicaciones::class -> control_comunicaciones as T?
            else -> null
        }

    /**
     * The observer is tied to the view lifecycle, so it is dropped when the view is destroyed. A
     * null resource, a SUCCESS with null data and any status other than SUCCESS or ERROR change
     * nothing on screen.
     */
    private fun loadOtaStatus() {
        viewModel.getOtaStatus(
            requireContext(),
            requestData.msisdn.toString()
        )
            .observe(viewLifecycleOwner) { resource ->
                if (resource != null) {
                    val responseData = resource.data
                    when (resource.status) {
                        ResultStatus.SUCCESS -> {
                            responseData?.let {
                                // Any state text that contains "unavailable", for example "service
                                // unavailable", marks the signal as unavailable. A null state
                                // gives null == true, which is false, so it counts as available.
                                if (it.state?.contains("unavailable") == true) {
                                    refreshStatus(false)
                                } else {
                                    refreshStatus(true)
                                }
                            }
                        }

                        // On error the rows are shown without calling the update methods, so they
                        // keep the look they already have.
                        ResultStatus.ERROR -> showContainers()

                        else -> {}
                    }
                }
            }
    }

    /**
     * Turns the incident request into the ESTADO_ANTENAS preference that checkSection reads right
     * after, through hideSignalResetLoader.
     */
    private fun loadAntennaStatus() {
        viewModel.getIncident(requireContext()).observe(
            viewLifecycleOwner
        ) { state ->
            when (state.state) {
                ResultStatus.SUCCESS -> {
                    adm.setPreference("ESTADO_ANTENAS", false)
                    hideSignalResetLoader()
                }

                ResultStatus.ERROR -> {
                    val errorText: String? = state.errorText
                    // The flag is true only when the trimmed error text equals "HTTP 404" exactly.
                    // A null error text gives true == "HTTP 404", which is false.
                    val hasServerError = (errorText?.trim() ?: true) == "HTTP 404"

                    if (hasServerError) {
                        adm.setPreference("ESTADO_ANTENAS", true)
                    } else {
                        adm.setPreference("ESTADO_ANTENAS", false)
                    }
                    hideSignalResetLoader()
                }

                else -> {}
            }
        }
    }

    /**
     * The notice placeholder is removed first, and then checkSection decides whether the real
     * notice container is shown.
     */
    private fun hideSignalResetLoader() {
        binding.svNoticeContainer.stopShimmer()
        binding.svNoticeContainer.visibility = View.GONE
        checkSection()
    }

    /**
     * state is true when the signal is available. Example: a check stored 240000 ms ago gives
     * isFinish true and one stored 360000 ms ago gives false; a stored 0 means no check and also
     * gives false.
     */
    private fun refreshStatus(state: Boolean) {
        val currentTime = System.currentTimeMillis()
        val lastCheckTime: Long =
            adm.getLongPreference("LAST_CHECK_TIME")
        // A check made within the last five minutes counts as finished
        val isFinish = lastCheckTime != 0L && (currentTime - lastCheckTime) < 300000
        showContainers()
        updatePhoneCheckView(isFinish)
        updateSignalResetView(isFinish, state)
        updateNetworkProblemsView(isFinish, state)
    }

    /**
     * When the signal is unavailable, the unavailable label wins whatever isFinish is. The restart
     * button appears only when the check is finished and the signal is available. An unfinished
     * check with an available signal shows the disabled look.
     */
    private fun updateSignalResetView(isFinish: Boolean, state: Boolean) {
        val fontPath = "fonts/CeraPro-Bold.ttf"

        val myFontBold = Typeface.createFromAsset(requireContext().assets, fontPath)

        // mutate() keeps the grey tint from being shared with other drawables loaded from the same
        // resource.
        val icon = binding.ivSignalRestartIcon.drawable?.mutate()

        // This branch does not set isClickable, so the row keeps whatever value it already had.
        if (isFinish && state) {
            binding.btnSignalRestart.visibility = View.VISIBLE
            binding.signalRestartDisabled.visibility = View.GONE
            binding.signalRestartUnavailable.visibility = View.GONE
            binding.signalRestartCard.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.bgOptionEnabled)
            DrawableCompat.setTint(
                binding.ivSignalRestartIcon.drawable,
                ContextCompat.getColor(requireContext(), StringIds.colorIconEnabled)
            )
            binding.tvSignalRestartTitle.typeface = myFontBold
            binding.tvSignalRestartTitle.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorTextEnabled)
            )
        } else if (!state){
            binding.btnSignalRestart.visibility = View.GONE
            binding.signalRestartDisabled.visibility = View.GONE
            binding.signalRestartUnavailable.visibility = View.VISIBLE
            binding.signalRestartCard.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.bgOptionEnabled)
            DrawableCompat.setTint(
                binding.ivSignalRestartIcon.drawable,
                ContextCompat.getColor(requireContext(), StringIds.colorIconEnabled)
            )
            binding.tvSignalRestartTitle.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorTextEnabled)
            )
            binding.tvSignalRestartTitle.typeface = myFontBold
            binding.llSignalRestart.isClickable = false
        } else {
            binding.btnSignalRestart.visibility = View.GONE
            binding.signalRestartUnavailable.visibility = View.GONE
            binding.signalRestartCard.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.bgOptionDisabled)
            binding.tvSignalRestartDescription.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorDisabled)
            )
            // The icon is set back on the ImageView after tinting so the mutated drawable is the
            // one shown.
            icon?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(requireContext(), StringIds.colorDisabled)
                )
                binding.ivSignalRestartIcon.setImageDrawable(it)
            }
            binding.tvSignalRestartTitle.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorDisabled)
            )
            binding.signalRestartDisabled.visibility = View.VISIBLE
            binding.llSignalRestart.isClickable = false
        }
    }

    /**
     * The sent state comes first and returns early. The claim button appears only when the phone
     * check is finished and the signal is unavailable, and every other case shows the disabled
     * look.
     */
    private fun updateNetworkProblemsView(isFinish: Boolean, state: Boolean){
        val myFontBold = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")

        val lastSend = adm.getLongPreference("FECHA_ENVIO_FORMULARIO_PROBLEMAS_RED")
        // filtro_dias is the number of whole days during which a sent form blocks a new one;
        // without the configuration it is 1.
        val daysLimit = networkClaimForm?.filtro_dias ?: 1

        // A form sent fewer than daysLimit days ago keeps the option in its sent state
        if(lastSend > 0){
            val diffMillis = System.currentTimeMillis() - lastSend
            // toDays truncates. With a limit of 1, a form sent 20 hours ago gives 0 days and stays
            // in the sent state, while one sent 30 hours ago gives 1 day and falls through.
            val daysPassed = TimeUnit.MILLISECONDS.toDays(diffMillis)

            if(daysPassed < daysLimit){
                binding.btnNetworkProblems.visibility = View.GONE
                binding.networkProblemsDisabled.visibility = View.GONE
                binding.networkProblemsSent.visibility = View.VISIBLE
                binding.networkProblemsCard.background =
                    ContextCompat.getDrawable(requireContext(), DrawableIds.bgOptionEnabled)
                DrawableCompat.setTint(
                    binding.ivNetworkProblemsIcon.drawable,
                    ContextCompat.getColor(requireContext(), StringIds.colorIconEnabled)
                )
                binding.tvNetworkProblemsTitle.typeface = myFontBold
                binding.tvNetworkProblemsTitle.setTextColor(
                    ContextCompat.getColor(requireContext(), StringIds.colorTextEnabled)
                )
                binding.llNetworkProblems.isClickable = true
                return
            }
        }

        if (isFinish && !state){
            binding.btnNetworkProblems.visibility = View.VISIBLE
            binding.networkProblemsDisabled.visibility = View.GONE
            binding.networkProblemsSent.visibility = View.GONE
            binding.networkProblemsCard.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.bgOptionEnabled)
            DrawableCompat.setTint(
                binding.ivNetworkProblemsIcon.drawable,
                ContextCompat.getColor(requireContext(), StringIds.colorIconEnabled)
            )
            binding.tvNetworkProblemsTitle.typeface = myFontBold
            binding.tvNetworkProblemsTitle.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorTextEnabled)
            )
            binding.llNetworkProblems.isClickable = true
        } else {
            binding.llNetworkProblems.isClickable = false
            binding.networkProblemsSent.visibility = View.GONE
            binding.networkProblemsCard.background =
                ContextCompat.getDrawable(requireContext(), DrawableIds.bgOptionDisabled)
            binding.tvNetworkProblemsDescription.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorDisabled)
            )
            DrawableCompat.setTint(
                binding.ivNetworkProblemsIcon.drawable,
                ContextCompat.getColor(requireContext(), StringIds.colorDisabled)
            )
            binding.tvNetworkProblemsTitle.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.colorDisabled)
            )
            binding.btnNetworkProblems.visibility = View.GONE
            binding.networkProblemsDisabled.visibility = View.VISIBLE
        }
    }


    /**
     * A finished check replaces the button with the done mark and makes the row unclickable. The
     * other branch does not restore clickability.
     */
    private fun updatePhoneCheckView(isFinish: Boolean){
        if (isFinish) {
            binding.btnPhoneCheck.visibility = View.GONE
            binding.phoneCheckDone.visibility = View.VISIBLE
            binding.llPhoneCheck.isClickable = false
        } else {
            binding.btnPhoneCheck.visibility = View.VISIBLE
            binding.phoneCheckDone.visibility = View.GONE
        }
    }

    /**
     * Swaps the three shimmer placeholders for the real option rows; both refreshStatus and an OTA
     * error reach here.
     */
    private fun showContainers() {
        ViewUtils.hide(binding.svSignalResetContainer)
        ViewUtils.hide(binding.svCheckPhoneContainer)
        ViewUtils.hide(binding.svNetworkProblemsClaimFormContainer)
        ViewUtils.show(binding.llSignalRestart)
        ViewUtils.show(binding.llPhoneCheck)
        ViewUtils.show(binding.llNetworkProblems)
    }

    /**
     * startIndex is inclusive and endIndex exclusive. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
     * at either edge from taking the style. Offsets beyond the text length make setSpan throw,
     * which checkSection catches.
     */
    private fun showLinkText(text: String, startIndex: Int, endIndex: Int) {
        val linkText = SpannableString(text)

        val fontPath = "fonts/CeraPro-Bold.ttf"

        val myFontBold = Typeface.createFromAsset(requireContext().assets, fontPath)

        val bold = TypefaceSpan(myFontBold)
        val underline = UnderlineSpan()
        val blue = ForegroundColorSpan(Color.parseColor("#4D008C"))

        linkText.setSpan(bold, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkText.setSpan(underline, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkText.setSpan(blue, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The styled text replaces any earlier notice, and the notice container becomes visible.
        binding.tvNotice.text = linkText
        binding.noticeContainer.visibility = View.VISIBLE
    }

    private fun openWomCheck(view: View) {
        openHelpSection(RoutePaths.womCheck)
    }

    private fun openWomCheckFromButton(view: View) {
        openHelpSection(RoutePaths.womCheck)
    }

    private fun openOtaRefresh(view: View) {
        openHelpSection(RoutePaths.reinicioSenal)
    }

    private fun openOtaRefreshFromButton(view: View) {
        openHelpSection(RoutePaths.reinicioSenal)
    }

    private fun openNetworkProblemsForm(view: View) {
        openHelpSection(RoutePaths.formularioProblemasRed)
    }

    private fun openNetworkProblemsFormFromButton(view: View) {
        openHelpSection(RoutePaths.formularioProblemasRed)
    }

    /**
     * The chosen route travels to HelpSectionActivity as a single string extra under the
     * RoutePaths.redireccionesSeccionAyuda key.
     */
    private fun openHelpSection(route: String) {
        val intent = Intent(getContext(), HelpSectionActivity::class.java)
        val args = Bundle()
        args.putString(RoutePaths.redireccionesSeccionAyuda, route)
        intent.putExtras(args)
        startActivity(intent)
    }

    /**
     * Reached only from the notice click listener that checkSection sets when ESTADO_BOLETA is
     * true.
     */
    private fun openSupportLinkOne(v: View) {
        NewsUtil.redirectFromNews(this, RoutePaths.boletas)
    }

    /**
     * Reached only from the notice click listener that checkSection sets when ESTADO_DATOS is
     * true.
     */
    private fun openSupportLinkTwo(v: View) {
        NewsUtil.redirectFromNews(this, RoutePaths.bolsas)
    }

    /**
     * RecordSource builds the views with faqContainer passed in, and they are appended after any
     * children the container already has. This runs once per view creation, so a new view starts
     * without earlier items.
     */
    private fun addFaqItems(items: List<*>) {
        val rs = RecordSource(items, requireContext())
        val views = rs.buildViews(binding.faqContainer)
        for (v in views) {
            binding.faqContainer.addView(v)
        }
    }

    /**
     * At most one notice is shown, in the priority order bill, data, antennas. Only ESTADO_ANTENAS
     * is written in this class, by loadAntennaStatus just before this call.
     */
    private fun checkSection() {
        val messageVisible = adm.getBooleanPreference("ESTADO_BOLETA", false)
        val dataVisible = adm.getBooleanPreference("ESTADO_DATOS", false)
        val antennaState = adm.getBooleanPreference("ESTADO_ANTENAS", false)

        try {
            if (messageVisible) {
                val message: String = getString(StringRes.noticeBill)
                // 83 and 98 are the start and end character offsets of the highlighted part of the
                // noticeBill text.
                showLinkText(message, 83, 98)
                binding.noticeContainer.setOnClickListener(View.OnClickListener { v -> openSupportLinkOne(v) })
            } else if (dataVisible) {
                val message: String = getString(StringRes.noticeData)
                showLinkText(message, 68, 80)
                binding.noticeContainer.setOnClickListener(View.OnClickListener { v -> openSupportLinkTwo(v) })
            } else if (antennaState) {
                // The antenna notice has no highlighted part and no click listener is set for it
                // here.
                binding.tvNotice.text = SpannableString(getString(StringRes.noticeAntennas))
                binding.noticeContainer.visibility = View.VISIBLE
            } else {
                binding.noticeContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            return
        }
    }

    companion object {
        fun newInstance(): SignalStatusFragment {
            return SignalStatusFragment()
        }
    }
}
