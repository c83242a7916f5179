/*
 * Runs the phone-number step of the SSO login. A watcher validates the typed number and stores it
 * in preferences. The action button then asks LoginViewModel to start an OTP, and the observed
 * result leads to OTP validation, to an error destination chosen by the server's error text, or to
 * a retry dialog. The stored configuracion_app JSON supplies the darkside URL settings, which are
 * written to preferences, and the login home settings, which decide whether the darkside entry is
 * shown. binding, viewModel and adm are set in onCreateView and must exist before onViewCreated
 * wires the listeners and the watcher that use them.
 */
package cl.wom.multiproducto.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import app.utils.validateField

import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.auth.LoginBundleHelper
import app.binding.LoginPhoneBinding
import app.common.ApiResponse
import app.common.ResultStatus
import app.factories.ServiceViewModelFactory
import app.inbox.viewmodel.LoginViewModel
import app.navigation.RumTracker
import resources.R
import app.screen.AuthScreen
import app.utils.ViewUtils.getFirebaseConfig as getConnectionConfig
import app.utils.ViewUtils.hide
import app.utils.ViewUtils.hideKeyboard
import app.utils.ViewUtils.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.multiproducto.domain.model.login.InitLogin
import cl.wom.multiproducto.ui.dialog.DialogErrorSsoFragment
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ConfiguracionApp

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import app.network2.RetrofitProvider
import listeners.DialogClickListener

class LoginPhoneFragment : WomBaseFragment(), DialogClickListener {

    private lateinit var binding: LoginPhoneBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var initLoginPhoneRequest: InitLoginRequest
    private var darkSideUrl: DarkSideFirebaseUrl? = null
    private var loginHome: LoginHomeFirebase? = null
    private lateinit var adm: PreferencesManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = LoginPhoneBinding.inflateInto(inflater, container, false)
        // ViewModelProvider hands back the same LoginViewModel for this fragment on later calls,
        // so a recreated view reuses it. The factory is given an AuthApi built on
        // RetrofitProvider.
        viewModel = ViewModelProvider(
            this,
            ServiceViewModelFactory(AuthApi(RetrofitProvider))
        )[LoginViewModel::class.java]

        // Both reads parse the same stored JSON separately. Any exception, including a parse
        // failure, is printed and leaves the value null. A null darkSideUrl makes
        // saveDarksideConfig write nothing, and a null loginHome hides the darkside entry.
        darkSideUrl = try {
            val config = PreferencesManager(context).getStringPreference("configuracion_app")
            val configuracionApp = Gson().fromJson(config, ConfiguracionApp::class.java)
            getConnectionConfig(configuracionApp , DarkSideFirebaseUrl::class)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        loginHome = try {
            val config = PreferencesManager(context).getStringPreference("configuracion_app")
            val configuracionApp = Gson().fromJson(config, ConfiguracionApp::class.java)
            getConnectionConfig(configuracionApp , LoginHomeFirebase::class)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // adm has to be set here, before onViewCreated, because saveDarksideConfig and
        // PhoneTextWatcher both write through it.
        adm = PreferencesManager(context)
        return binding.root
    }

    /**
     * Pairs with onResume so that the LoginPhone RUM view is open only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        RumTracker.stopRumView(AuthScreen.LoginPhone)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(AuthScreen.LoginPhone)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MarcasUtil.sendEvent("SSO_LOGIN_MOVIL_LINEA_PASO_1", context, false)
        // Runs on every view creation, so returning to this screen rewrites the darkside
        // preferences from the current config.
        saveDarksideConfig(darkSideUrl)
        show(binding.containerLogin)

        binding.icon.setOnClickListener {
            navigateToRutLogin()
        }

        binding.title.setOnClickListener {
            navigateToRutLogin()
        }



        binding.txtIngresarConRut.formatHtmlText(resources.getString(R.string.ingresar_con_rut_text))
        binding.txtIngresarConRut.setOnClickListener {
            findNavController().navigate(R.id.ingresarConRut)
        }
        binding.actionButton.setOnClickListener {
            hideKeyboard(it)
            // Without a network the OTP request is never sent, and the user goes straight to the
            // error screen.
            if (WomUtil.isNetworkAvailable(context)) requestOtp() else navigateToErrorScreen()
        }
        // The watcher enables or disables the action button and records the number in preferences
        // each time the input is valid.
        addPhoneTextWatcher(
            text = binding.edtPhoneValue,
            layout = binding.edtPhoneLogin,
            message = getString(R.string.phone_error_message),
            fieldName = "phone"
        )

        binding.llDarkside.setOnClickListener {
            MarcasUtil.sendEvent("BTN_LOGIN_DARKSIDE", context, false)
            // A missing config or URL passes an empty string to navigateIntentBase.
            navigateIntentBase(loginHome?.botonDarksideURL.orEmpty())
        }

        updateDarksideVisibility()
    }

    private fun navigateToRutLogin() {
        findNavController().navigate(R.id.rutLogin)
    }

    private fun updateDarksideVisibility() {
        // The darkside entry and its separator are hidden unless the config sets botonDarkside to
        // true; a missing config counts as false.
        val isDarksideVisible = loginHome?.botonDarkside ?: false
        binding.llDarkside.visibility = if (isDarksideVisible) View.VISIBLE else View.GONE
        binding.separatorLogin.visibility = if (isDarksideVisible) View.VISIBLE else View.GONE
    }

    private fun requestOtp() {
        // Prefixes 56 to the typed digits, so an input of 987654321 is sent as 56987654321. The
        // same string goes into both the request and the login bundle.
        val formatedPhone = "56${binding.edtPhoneValue.text}"
        val key = LoginBundleHelper.getKey()
        val bundle = LoginBundleHelper.buildLoginBundle(formatedPhone, "PHONE")

        initLoginPhoneRequest = InitLoginRequest("OtpInitRequestByPhoneNumber", formatedPhone)

        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered. States other than SUCCESS and ERROR do nothing.
        viewModel.loginSso(initLoginPhoneRequest, key).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    handleOtpSuccess(response, bundle)
                }
                ResultStatus.ERROR -> {
                    handleOtpError(response, bundle, formatedPhone)
                }
                else -> {}
            }
        }
    }

    private fun handleOtpSuccess(response: ApiResponse<*>, bundle: Bundle) {
        // PRIMER_INICIO is set before navigating. The receiver from the InitLogin payload is put
        // into the bundle, and a null payload stores a null receiver.
        adm.setPreference("PRIMER_INICIO", true)
        val data = response.payload as InitLogin?
        bundle.putString("EMAIL_RUT_LOGIN", data?.receiver)

        findNavController()
            .navigate(R.id.otpValidation, bundle)
    }

    private fun handleOtpError(
        response: ApiResponse<*>,
        bundle: Bundle,
        phone: String
    ) {
        // onDialogComplete runs first for every error. After that, a lost connection takes
        // priority over the server's message.
        onDialogComplete()

        // Verificar si hay conexión a internet
        if (!isNetworkAvailable(context)) {
            navigateToErrorScreen()
            return
        }

        // Manejar errores específicos
        val errorText = response.errorText
        // Matches the server's exact error text. Forbidden or an invalid number hides the form and
        // opens the invalid phone screen with the login bundle. Both restriction messages open the
        // restricted OTP screen. Any other text, null included, opens the retry dialog.
        when (errorText) {
            "Forbidden",
            "Phone number is not valid" -> {
                hide(binding.containerLogin)
                findNavController().navigate(R.id.invalidPhone, bundle)
            }

            "You are temporally restricted of OTP" -> {
                navigateToRestrictedOtp()
            }

            "Slow down, you have been rate limited" -> {
                navigateToRestrictedOtp()
            }

            else -> {
                showSsoErrorDialog()
            }
        }
    }


    private fun navigateToErrorScreen() {
        findNavController().navigate(R.id.errorScreen)
    }

    private fun navigateToRestrictedOtp() {
        findNavController().navigate(R.id.restrictedOtp)
    }

    private fun showSsoErrorDialog() {
        // This fragment is the dialog's click listener, so the retry or cancel choice arrives in
        // onDialogResult. The login form stays hidden until cancel shows it again.
        val dialog = DialogErrorSsoFragment().apply {
            setClickListener(this@LoginPhoneFragment)
        }
        dialog.show(childFragmentManager, "Error SSO")
        hide(binding.containerLogin)
    }

    private fun addPhoneTextWatcher(
        text: TextInputEditText,
        layout: TextInputLayout,
        message: String,
        fieldName: String
    ) {
        text.addTextChangedListener(
            PhoneTextWatcher(
                text = text,
                type = fieldName,
                fragment = this,
                layout = layout,
                errorMsg = message
            )
        )
    }

    private fun saveDarksideConfig( url : DarkSideFirebaseUrl?): Boolean {
        // When the config or its url is null or empty, nothing is written and the method returns
        // false. Otherwise it stores the url and the switch, storing a null switch as false, and
        // returns true only if both writes report success.
        return if (url?.url.isNullOrEmpty()) {
            false
        } else {
            val urlSaved = adm.setPreference( "url_darkside" , url?.url)
            val switchDarkside = adm.setPreference( "switch_darkside" , url?.switch ?: false)
            urlSaved && switchDarkside
        }
    }
    override fun onDialogResult(flag: String) {
        // retry sends the OTP request again using the current field text. cancel restores the
        // form. Any other flag is ignored.
        when (flag) {
            "retry" -> requestOtp()
            "cancel" -> {
                onDialogComplete()
                show(binding.containerLogin)
            }
        }
    }


    /**
     * Because it is nested in LoginPhoneFragment, the watcher can reach the fragment's private
     * binding and adm. Both must exist before the watcher is attached.
     */
    class PhoneTextWatcher internal constructor(
        private val text: TextInputEditText,
        private val type: String,
        private val fragment: LoginPhoneFragment,
        private val layout: TextInputLayout,
        private val errorMsg: String
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit. An invalid value disables the button and shows errorMsg. A
            // valid one saves the raw text with type PHONE, enables the button and clears the
            // error.
            if (!validateField(text, type)) {
                fragment.binding.actionButton.isEnabled = false
                layout.error = errorMsg
            } else {
                fragment.adm.setPreference(
                    "PHONE_OR_RUT_LOGIN",
                    text.text.toString()
                )
                fragment.adm.setPreference(
                    "PHONE_OR_RUT_TYPE",
                    "PHONE"
                )
                fragment.binding.actionButton.isEnabled = true
                layout.error = null
            }
        }

    }
}
