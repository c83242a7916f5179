/*
 * Runs the RUT step of the SSO login. A watcher formats, validates and stores the typed RUT. The
 * action button cleans the RUT and asks LoginViewModel for an OTP, and the observed result leads
 * to OTP validation, to an error destination chosen by the server's error text, or to a retry
 * dialog. In onViewCreated the stored configuracion_app JSON is parsed twice, once for the login
 * home section and once for the darkside section. The darkside section is written to preferences,
 * and the login home section decides whether the darkside entry is visible. binding, adm and
 * viewModel are created in onCreateView and must exist before onViewCreated registers the
 * listeners that use them.
 */
package cl.wom.multiproducto.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import app.helpers.view.validateField
import app.norvavik.services.SolteTiaUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import app.auth.LoginBundleHelper
import app.api2.AuthApi
import app.binding.LoginRutBinding
import app.common.ApiResponse
import app.common.ResultStatus
import app.inbox.viewmodel.LoginViewModel
import app.navigation.RumTracker
import app.resources4.ResourceIds
import res.StringRes
import app.screen.AuthScreen
import app.utils.ViewUtils
import app.factories.ServiceViewModelFactory
import app.network2.RetrofitProvider
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRutRequest
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.multiproducto.domain.model.login.InitLogin
import cl.wom.multiproducto.ui.dialog.DialogErrorSsoFragment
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
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import listeners.DialogClickListener
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import store.models.StoreHome
import app.plans.CrossSellingPlan

class LoginRutFragment : WomBaseFragment(), DialogClickListener {
  private lateinit var binding: LoginRutBinding
  /**
   * The ViewModel is scoped to this fragment and built through ServiceViewModelFactory, so it
   * survives configuration changes but not removal of the fragment.
   */
  private lateinit var viewModel: LoginViewModel
  /**
   * Reassigned on every OTP request, including retries from the error dialog.
   */
  private lateinit var initLoginRutRequest: InitLoginRutRequest
  private lateinit var adm: PreferencesManager
  private var darksideUrl: DarkSideFirebaseUrl? = null
  private var loginHomeFirebase: LoginHomeFirebase? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = LoginRutBinding.inflate(inflater, container, false)
    // Created before onViewCreated because saveDarksideConfig, onLoginClick and RutTextWatcher all
    // write through it.
    adm = PreferencesManager(context)
    viewModel = ViewModelProvider(
      this,
      ServiceViewModelFactory(AuthApi(RetrofitProvider)),
    )[LoginViewModel::class.java]
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    RumTracker.stopRumView(AuthScreen.LoginRut)
  }

  override fun onResume() {
    super.onResume()
    RumTracker.startRumView(AuthScreen.LoginRut)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    MarcasUtil.sendEvent("SSO_LOGIN_MOVIL_RUT_PASO_1", context, false)
    // Picks the section of the stored app configuration that matches the requested type
    loginHomeFirebase =
      try {
        // Reading and parsing happen inside the try, so a missing or malformed configuration only
        // logs the exception and leaves loginHomeFirebase null, which hides the darkside entry.
        val homejson =
          PreferencesManager(context).getStringPreference("configuracion_app")
        // Each lookup builds its own PreferencesManager and parses the JSON again. A null stored
        // string makes Gson return null, and the safe calls carry that through to a null result.
        val configuracionApp =
          Gson().fromJson(homejson, ConfiguracionApp::class.java)
        // The subject is the fixed class LoginHomeFirebase::class, and branches are compared in
        // order. The matching branch is therefore the LoginHomeFirebase one, and the result is
        // configuracionApp?.login_home. That branch needs no cast, since login_home already has
        // the target type.
        when (LoginHomeFirebase::class) {
          ConfiguracionApp::class -> configuracionApp as? LoginHomeFirebase
          HomeInicioFb::class -> configuracionApp?.homeInicio as? LoginHomeFirebase
          TrackingFB::class -> configuracionApp?.tracking as? LoginHomeFirebase
          RecargaFB::class -> configuracionApp?.recarga as? LoginHomeFirebase
          HelpNew::class -> configuracionApp?.seccion_ayuda as? LoginHomeFirebase
          ServicioTecnico::class -> configuracionApp?.servicio_tecnico as? LoginHomeFirebase
          DarkSideFirebaseUrl::class -> configuracionApp?.darkside as? LoginHomeFirebase
          HistoricalLlamdosFb::class -> configuracionApp?.historial_llamados as? LoginHomeFirebase
          ClaimFB::class -> configuracionApp?.formulario_reclamo as? LoginHomeFirebase
          ReleaseClaimForm::class -> configuracionApp?.formulario_despacho as? LoginHomeFirebase
          BagsClaimForm::class -> configuracionApp?.formulario_bolsas as? LoginHomeFirebase
          RechargeClaimForm::class -> configuracionApp?.formulario_recarga as? LoginHomeFirebase
          NetworkClaimForm::class -> configuracionApp?.formulario_problemas_red as? LoginHomeFirebase
          QuaviliaConfig::class -> configuracionApp?.quavilia_config as? LoginHomeFirebase
          LoginHomeFirebase::class -> configuracionApp?.login_home
          ReferenceClientIdClientSecret::class -> configuracionApp?.preferences_keys as? LoginHomeFirebase
          PririNorBolsas::class -> configuracionApp?.plan_recurrente as? LoginHomeFirebase
          UpdateAppGoogle::class -> configuracionApp?.update_app_google as? LoginHomeFirebase
          Beneficios::class -> configuracionApp?.beneficios as? LoginHomeFirebase
          NewMenuItems::class -> configuracionApp?.new_menu_items as? LoginHomeFirebase
          InformacionRoamingArgentina::class -> configuracionApp?.roaming_argentina as? LoginHomeFirebase
          BolsasRoaming::class -> configuracionApp?.bolsas_roaming as? LoginHomeFirebase
          ESimFB::class -> configuracionApp?.esim as? LoginHomeFirebase
          PoliticasPrivacidad::class -> configuracionApp?.politicas_privacidad as? LoginHomeFirebase
          AttachedDocumentsFormat::class -> configuracionApp?.formato_info_documentos_adjuntos as? LoginHomeFirebase
          ChatOnline::class -> configuracionApp?.chat_ayuda as? LoginHomeFirebase
          MigracionFB::class -> configuracionApp?.migracion as? LoginHomeFirebase
          CountryRoaming::class -> configuracionApp?.paises_roaming as? LoginHomeFirebase
          AdvertisingScreen::class -> configuracionApp?.splash_screen as? LoginHomeFirebase
          PagoOnClick::class -> configuracionApp?.pago_oneclick as? LoginHomeFirebase
          ObdeRenFB::class -> configuracionApp?.cambio_plan as? LoginHomeFirebase
          SuscripcionesPremiumFB::class -> configuracionApp?.suscripciones_premium as? LoginHomeFirebase
          BrandsFilters::class -> configuracionApp?.brands_filter as? LoginHomeFirebase
          BolsasBlindadasFB::class -> configuracionApp?.bolsas_blindadas as? LoginHomeFirebase
          ColoresPdpFB::class -> configuracionApp?.colores_pdp as? LoginHomeFirebase
          CatalogoFB::class -> configuracionApp?.catalogo as? LoginHomeFirebase
          StoreHome::class -> configuracionApp?.tienda_new as? LoginHomeFirebase
          CrossSellingPlan::class -> configuracionApp?.cross_selling as? LoginHomeFirebase
          FenvoZaCondiciones::class -> configuracionApp?.carrier_billing_condiciones as? LoginHomeFirebase
          VdiFB::class -> configuracionApp?.vdiCallMe as? LoginHomeFirebase
          ConfigGeneral::class -> configuracionApp?.configuraciones_generales as? LoginHomeFirebase
          PririNorInformacion::class -> configuracionApp?.plan_zero_informacion as? LoginHomeFirebase
          WhatsappHelp::class -> configuracionApp?.whatsapp_ayuda as? LoginHomeFirebase
          ControlComunicaciones::class -> configuracionApp?.control_comunicaciones as? LoginHomeFirebase
          else -> null
        }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    darksideUrl =
      try {
        val homejson =
          PreferencesManager(context).getStringPreference("configuracion_app")
        val configuracionApp =
          Gson().fromJson(homejson, ConfiguracionApp::class.java)
        // Same lookup with DarkSideFirebaseUrl::class as the subject, so the result is
        // configuracionApp?.darkside. Any exception yields null, and saveDarksideConfig then
        // writes nothing.
        when (DarkSideFirebaseUrl::class) {
          ConfiguracionApp::class -> configuracionApp as? DarkSideFirebaseUrl
          HomeInicioFb::class -> configuracionApp?.homeInicio as? DarkSideFirebaseUrl
          TrackingFB::class -> configuracionApp?.tracking as? DarkSideFirebaseUrl
          RecargaFB::class -> configuracionApp?.recarga as? DarkSideFirebaseUrl
          HelpNew::class -> configuracionApp?.seccion_ayuda as? DarkSideFirebaseUrl
          ServicioTecnico::class -> configuracionApp?.servicio_tecnico as? DarkSideFirebaseUrl
          DarkSideFirebaseUrl::class -> configuracionApp?.darkside
          HistoricalLlamdosFb::class -> configuracionApp?.historial_llamados as? DarkSideFirebaseUrl
          ClaimFB::class -> configuracionApp?.formulario_reclamo as? DarkSideFirebaseUrl
          ReleaseClaimForm::class -> configuracionApp?.formulario_despacho as? DarkSideFirebaseUrl
          BagsClaimForm::class -> configuracionApp?.formulario_bolsas as? DarkSideFirebaseUrl
          RechargeClaimForm::class -> configuracionApp?.formulario_recarga as? DarkSideFirebaseUrl
          NetworkClaimForm::class -> configuracionApp?.formulario_problemas_red as? DarkSideFirebaseUrl
          QuaviliaConfig::class -> configuracionApp?.quavilia_config as? DarkSideFirebaseUrl
          LoginHomeFirebase::class -> configuracionApp?.login_home as? DarkSideFirebaseUrl
          ReferenceClientIdClientSecret::class -> configuracionApp?.preferences_keys as? DarkSideFirebaseUrl
          PririNorBolsas::class -> configuracionApp?.plan_recurrente as? DarkSideFirebaseUrl
          UpdateAppGoogle::class -> configuracionApp?.update_app_google as? DarkSideFirebaseUrl
          Beneficios::class -> configuracionApp?.beneficios as? DarkSideFirebaseUrl
          NewMenuItems::class -> configuracionApp?.new_menu_items as? DarkSideFirebaseUrl
          InformacionRoamingArgentina::class -> configuracionApp?.roaming_argentina as? DarkSideFirebaseUrl
          BolsasRoaming::class -> configuracionApp?.bolsas_roaming as? DarkSideFirebaseUrl
          ESimFB::class -> configuracionApp?.esim as? DarkSideFirebaseUrl
          PoliticasPrivacidad::class -> configuracionApp?.politicas_privacidad as? DarkSideFirebaseUrl
          AttachedDocumentsFormat::class -> configuracionApp?.formato_info_documentos_adjuntos as? DarkSideFirebaseUrl
          ChatOnline::class -> configuracionApp?.chat_ayuda as? DarkSideFirebaseUrl
          MigracionFB::class -> configuracionApp?.migracion as? DarkSideFirebaseUrl
          CountryRoaming::class -> configuracionApp?.paises_roaming as? DarkSideFirebaseUrl
          AdvertisingScreen::class -> configuracionApp?.splash_screen as? DarkSideFirebaseUrl
          PagoOnClick::class -> configuracionApp?.pago_oneclick as? DarkSideFirebaseUrl
          ObdeRenFB::class -> configuracionApp?.cambio_plan as? DarkSideFirebaseUrl
          SuscripcionesPremiumFB::class -> configuracionApp?.suscripciones_premium as? DarkSideFirebaseUrl
          BrandsFilters::class -> configuracionApp?.brands_filter as? DarkSideFirebaseUrl
          BolsasBlindadasFB::class -> configuracionApp?.bolsas_blindadas as? DarkSideFirebaseUrl
          ColoresPdpFB::class -> configuracionApp?.colores_pdp as? DarkSideFirebaseUrl
          CatalogoFB::class -> configuracionApp?.catalogo as? DarkSideFirebaseUrl
          StoreHome::class -> configuracionApp?.tienda_new as? DarkSideFirebaseUrl
          CrossSellingPlan::class -> configuracionApp?.cross_selling as? DarkSideFirebaseUrl
          FenvoZaCondiciones::class -> configuracionApp?.carrier_billing_condiciones as? DarkSideFirebaseUrl
          VdiFB::class -> configuracionApp?.vdiCallMe as? DarkSideFirebaseUrl
          ConfigGeneral::class -> configuracionApp?.configuraciones_generales as? DarkSideFirebaseUrl
          PririNorInformacion::class -> configuracionApp?.plan_zero_informacion as? DarkSideFirebaseUrl
          WhatsappHelp::class -> configuracionApp?.whatsapp_ayuda as? DarkSideFirebaseUrl
          ControlComunicaciones::class -> configuracionApp?.control_comunicaciones as? DarkSideFirebaseUrl
          else -> null
        }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    // Persists the darkside url and switch from the config before the UI is wired, every time the
    // view is created.
    saveDarksideConfig(darksideUrl)
    // The icon and the title both lead to the help destination.
    binding.iconImage.setOnClickListener { v: View -> onBackClick(v) }
    binding.titleText.setOnClickListener { v: View -> onHelpClick(v) }
    binding.txtIngresarConPhone.setOnClickListener { v: View -> onPhoneLoginClick(v) }
    binding.actionButton.setOnClickListener { v: View -> onLoginClick(v) }
    val text = resources.getString(StringRes.loginWithPhoneLabel)
    binding.txtIngresarConPhone.formatHtmlText(text)
    val error = getString(StringRes.rutInputError)
    // The watcher formats the RUT in place, stores it in preferences, and drives the action button
    // and the error text.
    watchRutInput(binding.edtRutValue, binding.edtRutLogin, error, "rut")
    binding.llDarkside.setOnClickListener { v: View -> onDarksideClick(v) }
    applyDarksideVisibility()
  }

  private fun applyDarksideVisibility() {
    // A missing config or an unset botonDarkside counts as false. The entry and its separator are
    // then GONE, so they take no layout space.
    val showDarkside = loginHomeFirebase?.botonDarkside ?: false

    val visibility = if (showDarkside) View.VISIBLE else View.GONE

    binding.llDarkside.visibility = visibility
    binding.separatorLogin.visibility = visibility
  }

  private fun onBackClick(view: View) {
    navigateToHelp()
  }

  private fun onHelpClick(view: View) {
    navigateToHelp()
  }

  private fun onPhoneLoginClick(view: View) {
    findNavController().navigate(ResourceIds.phoneLoginDestination)
  }

  private fun onLoginClick(view: View) {
    ViewUtils.hideKeyboard(view)
    // The field text, as it appears in the field, is saved as SSO_PARAM before the network check.
    // It is therefore stored even when no request is sent.
    adm.setPreference("SSO_PARAM", binding.edtRutValue.text.toString())
    if (WomUtil.isNetworkAvailable(context)) {
      requestOtp()
    } else {
      navigateToNetworkError()
    }
  }

  private fun onDarksideClick(view: View) {
    MarcasUtil.sendEvent("BTN_LOGIN_DARKSIDE", context, false)
    val url = loginHomeFirebase?.botonDarksideURL
    // A null config or URL becomes an empty string for navigateIntentBase.
    navigateIntentBase(url.orEmpty())
  }

  // Strips dots and the dash from the RUT and upper-cases the check digit
  private fun cleanRut(rut: String): String {
    // For example, 11.111.111-k becomes 11111111K. Spaces and any other characters are left as
    // they are.
    return rut.replace(".", "")
      .replace("-", "")
      .uppercase()
  }

  private fun requestOtp() {
    // The same cleaned RUT feeds both the request and the login bundle, so the OTP screen receives
    // the value without dots or dash.
    val cleanedRut = cleanRut(binding.edtRutValue.text.toString())
    val key = LoginBundleHelper.getKey()
    val bundle = LoginBundleHelper.buildLoginBundle(cleanedRut, "RUT")

    initLoginRutRequest = InitLoginRutRequest("OtpInitRequestByRut", cleanedRut)

    // Observed on the view lifecycle, so results are not delivered once the view is destroyed.
    // States other than SUCCESS and ERROR do nothing.
    viewModel.loginSso(initLoginRutRequest, key).observe(viewLifecycleOwner) { response ->
      when (response.state) {
        ResultStatus.SUCCESS -> handleLoginSuccess(response, bundle)
        ResultStatus.ERROR -> handleRutError(response, bundle, cleanedRut)
        else -> {}
      }
    }
  }

  private fun handleLoginSuccess(response: ApiResponse<*>, bundle: Bundle) {
    // PRIMER_INICIO is set before navigating. The payload is cast to InitLogin?, and its receiver,
    // which may be null, is put into the bundle for the OTP screen.
    adm.setPreference("PRIMER_INICIO", true)
    val login = response.payload as InitLogin?
    bundle.putString("EMAIL_RUT_LOGIN", login?.receiver)
    findNavController().navigate(ResourceIds.otpDestination, bundle)
  }

  private fun handleRutError(
    response: ApiResponse<*>,
    bundle: Bundle,
    rut: String,
  ) {
    // onDialogComplete runs first for every error. After that, a lost connection takes priority
    // over whatever the server returned.
    onDialogComplete()

    if (!isNetworkAvailable(context)) {
      navigateToNetworkError()
      return
    }

    // Matches exact server strings. Forbidden or an unknown RUT hides the form and opens the RUT
    // error screen with the bundle. Either rate-limit text opens the rate limit screen. Any other
    // text, null included, shows the retry dialog.
    when (response.errorText) {
      "Forbidden",
      "Rut not found",
      -> {
        ViewUtils.hide(binding.containerLoginRut)
        findNavController().navigate(ResourceIds.rutErrorDestination, bundle)
      }

      "Slow down, you have been rate limited",
      "You are temporally restricted of OTP",
      -> navigateToRateLimit()

      else -> showSsoErrorDialog()
    }
  }

  private fun saveDarksideConfig(darksideUrl: DarkSideFirebaseUrl?): Boolean {
    // When the config or its url is null or empty, nothing is written and the method returns
    // false. Otherwise both values are stored, with a null switch stored as false, and true comes
    // back only when both writes report success.
    return if (darksideUrl?.url.isNullOrEmpty()) {
      false
    } else {
      val drksideUrlConfig = adm.setPreference("url_darkside", darksideUrl?.url)
      val drksideSwitch = adm.setPreference("switch_darkside", darksideUrl?.switch ?: false)

      drksideUrlConfig && drksideSwitch
    }
  }

  private fun navigateToNetworkError() {
    findNavController().navigate(ResourceIds.networkErrorDestination)
  }

  private fun navigateToRateLimit() {
    findNavController().navigate(ResourceIds.rateLimitDestination)
  }

  private fun navigateToHelp() {
    findNavController().navigate(ResourceIds.helpDestination)
  }

  private fun showSsoErrorDialog() {
    // The dialog's choice comes back through onDialogResult. The form stays hidden until cancel
    // shows it again.
    val dialog = DialogErrorSsoFragment().apply {
      setClickListener(this@LoginRutFragment)
    }
    dialog.show(childFragmentManager, "Error SSO")
    ViewUtils.hide(binding.containerLoginRut)
  }

  private fun watchRutInput(
    text: TextInputEditText?,
    layout: TextInputLayout?,
    registerTypeError: String,
    type: String,
  ) {
    // A null text field means no watcher is attached. When the field is present, the layout must
    // be present too, because it is unwrapped with !!.
    text?.addTextChangedListener(
      RutTextWatcher(
        type = type,
        text = text,
        fragment = this,
        layout = layout!!,
        errorMsg = registerTypeError,
      ),
    )
  }

  override fun onDialogResult(flag: String) {
    // retry repeats requestOtp with the current field text. cancel only shows the form again.
    // Other flags are ignored.
    when (flag) {
      "retry" -> requestOtp()
      "cancel" -> ViewUtils.show(binding.containerLoginRut)
    }
  }


    /**
     * Because it is nested in LoginRutFragment, the watcher can reach the fragment's private
     * binding and adm. Both must exist before the watcher is attached in onViewCreated.
     */
    class RutTextWatcher internal constructor(
        private val type: String,
        private val text: TextInputEditText,
        private val fragment: LoginRutFragment,
        private val layout: TextInputLayout,
        private val errorMsg: String
    ) : TextWatcher {

        // True right after the field was replaced by the formatted RUT
        private var setting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null or empty input leaves the callback before any validation or formatting.
            if (s.isNullOrEmpty() || s.length <= 0) {
                return
            }
            when (type) {
                "rut" -> {
                    // Only a RUT that validateRut accepts and that is longer than 7 characters
                    // gets reformatted. setText calls this watcher again synchronously. In that
                    // nested call setting is true, so it takes the else branch, resets setting to
                    // false and returns, which keeps the formatted text from being reformatted in
                    // a loop.
                    if (SolteTiaUtils.validateRut(s.toString()) && !setting && (s.length > 7)) {
                        setting = true
                        // Once the nested callbacks return, text.text already holds the formatted
                        // RUT. That formatted value is what the preferences below store, with type
                        // RUT.
                        text.setText(LoginBundleHelper.formatRut(s.toString()))
                        fragment.adm.setPreference(
                            "PHONE_OR_RUT_LOGIN",
                            text.text.toString()
                        )
                        fragment.adm.setPreference(
                            "PHONE_OR_RUT_TYPE",
                            "RUT"
                        )
                        layout.error = null
                    } else {
                        // Also reached for short or rejected input. Clearing setting here lets the
                        // next valid edit be formatted.
                        setting = false
                        return
                    }
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {
            // The button is enabled when validateField accepts the text or when setting is set.
            val isValid = validateField(text, type)
            // The error appears only for invalid input shorter than 7 characters. Five invalid
            // characters show errorMsg, while eight invalid characters clear the error but leave
            // the button disabled unless setting is set.
            val lengthFail = s == null || (s.length < 7)
            fragment.binding.actionButton.isEnabled = isValid || setting
            layout.error = if (!isValid && lengthFail) errorMsg else null
            if (isValid || setting) {
                // Moves the cursor to the end, which matters after setText has replaced the
                // content with the longer formatted RUT.
                text.setSelection(text.length())
            }
        }
    }
}
