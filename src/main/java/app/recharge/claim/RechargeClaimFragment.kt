package app.recharge.claim

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import app.resources4.DrawableIds
import resources.StringRes
import app.common.ResultStatus
import app.binding.ScreenFormBinding
import androidx.lifecycle.ViewModelProvider
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import cl.wom.core.fragment.WomBaseFragment
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * First step of the recharge claim form: it loads the customer's line and email into the phone and
 * email fields, checks them together with the amount field, and passes all three to
 * RechargeClaimStepTwoFragment.
 */
class RechargeClaimFragment : WomBaseFragment() {
    /**
     * Captured once when the fragment is created, so checkSubmissionDate measures "today" from
     * that moment rather than from when it is called.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val dateFormat =
        SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Lookup retries left after service errors. Each failed result decrements it while the value
     * passed to that call is positive. Starting at 3, failures show the retry screen with 2, 1 and
     * then 0, and a fourth failure shows the final error screen.
     */
    private var attemptsLeft = 3
    /**
     * The loaded line with its first two characters removed. It stays null until the first
     * successful lookup, and the phone watcher compares against it so that it refetches only when
     * a different number is typed.
     */
    private var phone: String? = null
    /**
     * Set by fillFields and becomes an empty string when the service returns no email.
     */
    private var email: String? = null
    private lateinit var binding: ScreenFormBinding
    private lateinit var customerInfoViewModel: ClaimFormViewModel
    /**
     * Created in onCreateView, so onViewCreated and loadCustomerInfo can rely on it.
     */
    private lateinit var adm: PreferencesManager

    companion object Factory {
        fun newInstance(): RechargeClaimFragment {
            return RechargeClaimFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenFormBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment, and its factory wraps a repository over the
        // shared API client's service.
        customerInfoViewModel = ViewModelProvider(this, AppViewModelFactory(WomApiRepository(
            SelfcareApiClient.instance.service)))[ClaimFormViewModel::class.java]
        adm = PreferencesManager(context)
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_PASO_1", context, false)
        // An empty number makes loadCustomerInfo fall back to the stored line number.
        loadCustomerInfo(attemptsLeft, "")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recharge form settings come from the JSON stored under "configuracion_app". A
        // missing or unparsable value ends as null through the catch block.
        val configuracionApp: RechargeClaimForm? = try {
            val gotConfiguration = PreferencesManager(context)
                .getStringPreference("configuracion_app")
            val gson = Gson()
            val rawData =
                gson.fromJson(gotConfiguration, ConfiguracionApp::class.java)
            rawData.formulario_recarga
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        // Runs only when a previous submission date is stored and the settings are present. While
        // the day window has not passed, the form is hidden and replaced by a card showing the
        // configured HTML text, and its button closes the activity.
        if (adm.hasPreference("FECHA_ENVIO_FORMULARIO_RECARGAS") == true) {
            if (configuracionApp != null) {
                val submissionDate = adm.getStringPreference("FECHA_ENVIO_FORMULARIO_RECARGAS")!!
                // This must run first, because it writes the ENVIO_FORMULARIO flag that the next
                // line reads.
                checkSubmissionDate(submissionDate, configuracionApp.filtro_dias)

                if (adm.getBooleanPreference("ENVIO_FORMULARIO", false)) {
                    binding.layout.visibility = View.GONE
                    binding.firstSection.card.visibility = View.VISIBLE
                    binding.firstSection.titleText.text =
                        Html.fromHtml(configuracionApp.informacion_filtro)
                    binding.firstSection.actionButton.setOnClickListener { activity?.finish() }
                }
            }
        }
        // fillFields sets phone before calling setText. When its own update triggers this watcher,
        // the text equals phone and no second lookup starts.
        binding.thirdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                if (phone != null && binding.thirdInput.text?.length == 9) {
                    if (binding.thirdInput.text.toString() != phone) {
                        loadCustomerInfo(attemptsLeft, binding.thirdInput.text.toString())
                    }
                }
                // Validation runs after every edit to any of the three fields, which keeps the
                // submit button's state current.
                updateSubmitButton()
            }
        })

        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
    }

    // Blocks a new submission until the configured number of days has passed
    private fun checkSubmissionDate(submissionDate: String, frequencyInDays: Int) {
        // Today's date is formatted and then parsed again, so both dates fall at midnight and the
        // difference counts whole days, truncated. With a filter of 7 days, dates 7 days apart
        // store false, which allows a new submission, and 6 days apart store true.
        val currentDate = dateFormat.format(calendar.timeInMillis)
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val d1 = sdf.parse(submissionDate)!!
        val d2 = sdf.parse(currentDate)!!

        val difference: Int = TimeUnit.MILLISECONDS.toDays(d2.time - d1.time).toInt()
        if (difference >= frequencyInDays) {
            adm.setPreference("ENVIO_FORMULARIO", false)
        } else {
            adm.setPreference("ENVIO_FORMULARIO", true)
        }
    }

    /**
     * The attemptsLeft parameter hides the field. The observer checks the parameter but decrements
     * the field.
     */
    private fun loadCustomerInfo(attemptsLeft: Int, nroPhoneEntered: String) {
        var phoneNumber: String? = nroPhoneEntered

        // An empty entry means the lookup uses the decrypted line number stored in preferences.
        if (phoneNumber.isNullOrEmpty()) {
            phoneNumber = adm.getDecryptedPreference("NRO_TELEFONO")
        }

        // Each call adds a new observer bound to the view's lifecycle, so results arriving after
        // the view is destroyed are not delivered.
        customerInfoViewModel.fetchCustomerInfo(requireContext(), phoneNumber!!)
            .observe(viewLifecycleOwner) { apiResponse ->
                if (apiResponse != null) {
                    val responseMessage = apiResponse.message
                    val result: ClientInformationResponse? =
                        apiResponse.data as ClientInformationResponse?

                    when (apiResponse.status) {
                        ResultStatus.SUCCESS -> {
                            // Only the first status entry is checked. Code "1001" puts the
                            // not-found message on the phone field instead of filling the form. A
                            // null code does not match and leads to fillFields.
                            val responseCode = result?.estados?.estado?.get(0)?.codigoRespuesta
                            if (responseCode.equals("1001")) {
                                binding.thirdLayout.error = getString(StringRes.phoneNotFound)
                            } else {
                                val customerData = WOMVDatosClienteTO()
                                customerData.linea = result?.informacionSuscriptor?.idSuscriptor
                                customerData.emailCliente = result?.informacionCliente?.email

                                fillFields(customerData)
                            }
                            // If the retry screen was showing, the form, button and divider it hid
                            // are restored before the error container is hidden.
                            if (binding.secondSection.errorContainer.visibility == View.VISIBLE) {
                                binding.layout.visibility = View.VISIBLE
                                binding.button.visibility = View.VISIBLE
                                binding.divider.visibility = View.VISIBLE
                            }
                            binding.secondSection.errorContainer.visibility = View.GONE
                        }
                        ResultStatus.ERROR -> {
                            // This path shows the retry screen with the decremented count. Once
                            // the passed count reaches zero, it shows the final error screen.
                            if (attemptsLeft > 0) {
                                this@RechargeClaimFragment.attemptsLeft =
                                    this@RechargeClaimFragment.attemptsLeft - 1
                                showServiceErrorOne(this@RechargeClaimFragment.attemptsLeft)
                            } else {
                                showServiceErrorTwo()
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun fillFields(customerData: WOMVDatosClienteTO) {
        email = if (!customerData.emailCliente.isNullOrEmpty()) {
            customerData.emailCliente!!
        } else {
            ""
        }
        // Drops the first two characters of the line. An 11-character line gives a 9-character
        // phone, which matches the 9-character checks in the phone watcher and in validateForm.
        val extractedNumber = customerData.linea!!.substring(2, customerData.linea!!.length)
        phone = extractedNumber
        // Setting the phone text fires the phone watcher, which sees the same value as phone and
        // only revalidates.
        binding.thirdInput.setText(phone)
        binding.secondInput.setText(email)
    }

    /**
     * The retry button is rebound with the already decremented count and the current phone text.
     * An empty phone field again falls back to the stored line.
     */
    private fun showServiceErrorOne(attemptsLeft: Int) {
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_ERROR_SERVICIO_1", context, false)
        binding.layout.visibility = View.GONE
        binding.button.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.secondSection.errorContainer.visibility = View.VISIBLE
        binding.secondSection.retryButton.setOnClickListener{
            loadCustomerInfo(attemptsLeft, binding.thirdInput.text.toString())
        }
        binding.secondSection.closeButton.setOnClickListener{ activity?.finish() }
    }

    /**
     * Shows the final error section. Its only action closes the activity.
     */
    private fun showServiceErrorTwo() {
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_ERROR_SERVICIO_2", context, false)
        binding.thirdSection.innerLayout.visibility = View.VISIBLE
        binding.thirdSection.button.setOnClickListener{ activity?.finish() }
    }

    /**
     * A valid form makes the button clickable with the enabled background. Clicking hides the
     * keyboard and swaps in step two, tagged "STEP_TWO", with phone, email and amount in that
     * order. The host must be RechargeClaimFormActivity.
     */
    private fun updateSubmitButton() {
        val isFormValid = validateForm()

        if (isFormValid) {
            binding.button.isClickable = true
            binding.button.setBackgroundResource(DrawableIds.buttonEnabled)
            binding.button.setOnClickListener {
                WomUtil.hideKeyboard(activity)
                val claimFormActivity = activity as RechargeClaimFormActivity?
                claimFormActivity!!.replaceFragment(
                    RechargeClaimStepTwoFragment.create(
                        binding.thirdInput.text.toString(),
                        binding.secondInput.text.toString(),
                        binding.firstInput.text.toString()
                    ), "STEP_TWO"
                )
            }
        } else {
            binding.button.isClickable = false
            binding.button.setBackgroundResource(DrawableIds.buttonDisabled)
        }
    }

    // The form only counts as valid once an amount within the configured range is entered
    private fun validateForm(): Boolean {
        // The settings are parsed again on every validation, so a null result here also leaves the
        // form invalid.
        val configuracionApp: RechargeClaimForm? = try {
            val gotConfiguration = PreferencesManager(context)
                .getStringPreference("configuracion_app")
            val gson = Gson()
            val rawData =
                gson.fromJson(gotConfiguration, ConfiguracionApp::class.java)
            rawData.formulario_recarga
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        var isValid = true
        // Lengths 1 to 8 show the length error. An empty field clears the error but fails
        // validation, and a length of 9 or more passes.
        val isNumericIncomplete = binding.thirdInput.text?.length != null && binding
            .thirdInput.text?.length in 1..<9
        when {
            isNumericIncomplete -> {
                binding.thirdLayout.error = getString(StringRes.phoneLengthError)
                isValid = false
            }
            binding.thirdInput.text?.isEmpty() != false -> {
                binding.thirdLayout.error = null
                isValid = false
            }
            else -> binding.thirdLayout.error = null
        }

        when {
            // A non-empty email that does not match the platform's email pattern shows an error.
            // An empty email fails without a message.
            binding.secondInput.text!!.isNotEmpty()
                    && !Patterns.EMAIL_ADDRESS.matcher(binding.secondInput.text.toString()).matches() -> {
                binding.secondLayout.error = getString(StringRes.emailInvalid)
                isValid = false
            }
            binding.secondInput.text?.isEmpty() != false -> {
                binding.secondLayout.error = null
                isValid = false
            }
            else -> binding.secondLayout.error = null
        }

        // The amount must lie within the configured minimum and maximum, inclusive. With a range
        // of 1000 to 50000, 500 shows the range message with both bounds joined by " y ", and 1000
        // returns the result of the phone and email checks.
        if (configuracionApp != null && !binding.firstInput.text.isNullOrEmpty()) {
            if (binding.firstInput.text.toString().toInt() >= configuracionApp.monto_minimo
                && binding.firstInput.text.toString().toInt() <= configuracionApp.monto_maximo
            ) {
                binding.firstLayout.error = null
                return isValid
            }
            binding.firstLayout.error = (getString(StringRes.amountRangeError) +
                    configuracionApp.monto_minimo + " y " + configuracionApp.monto_maximo)
        } else {
            binding.firstLayout.error = null
        }

        // Reached whenever the amount is empty, out of range, or the settings are missing, so the
        // form can only be valid through the earlier return.
        return false
    }
}
