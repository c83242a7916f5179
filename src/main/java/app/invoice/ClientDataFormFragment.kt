/*
 * Fragment for the first step of a claim form, which collects the customer's name, ID, email and
 * phone before handing them to the second step. When its view is created, it fills the fields from
 * cached customer data, or else loads them from the view model and retries that load on error.
 * Text watchers on the email and phone fields re-run validation on each edit to enable or disable
 * the next button. A click validates again, with error messages, before passing the four field
 * values to the step-two fragment.
 */
package app.invoice

import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository
import app.binding.FormLayoutClaimBinding
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.boletas.activity.FormActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import java.text.DecimalFormat

class ClientDataFormFragment : WomBaseFragment() {
    private lateinit var binding: FormLayoutClaimBinding
    private lateinit var viewModel: ClaimFormViewModel
    private lateinit var preferencesManager: PreferencesManager
    /**
     * Created in onCreateView; formatRut dereferences it with !!, so it must not run before the
     * view exists.
     */
    private var rutFormat: DecimalFormat? = null
    /**
     * Filled by loadMigrationCounter from a stored string of the form "counter;timestamp".
     */
    private var migrationCounter = 0
    private var migrationTimestamp = 0L

    companion object {
        fun create(): ClientDataFormFragment {
            val fragment = ClientDataFormFragment()
            return fragment
        }
    }

    // Loads the client data, retrying on error until the attempts run out
    private fun retryFetchClientData(attempts: Int = 3) {
        // Each retry reads the phone preference again and adds a new observer on a fresh fetch;
        // the !! throws if the preference is missing.
        val phone = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
        viewModel.fetchCustomerInfo(requireContext(), phone!!).observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it.state) {
                    ResultStatus.SUCCESS -> {
                        val userData = WOMVDatosClienteTO()
                        val info = it.payload as ClientInformationResponse?
                        userData.nombreCliente = info?.informacionCliente?.nombre + ' ' + info?.informacionCliente?.apellido
                        userData.rutCompleto = info?.informacionCliente?.codigoCliente
                        userData.emailCliente = info?.informacionCliente?.email
                        fillForm(userData)
                    }
                    ResultStatus.ERROR -> {
                        // With the default of 3, three failed fetches give 3 → 2 → 1 → 0, and only
                        // the last one hides the spinner without filling the form.
                        val remaining = attempts - 1
                        if (remaining > 0) {
                            retryFetchClientData(remaining)
                        } else {
                            binding.headerInclude.cargando.visibility = View.GONE
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Called with showFeedback=false from the text watchers, so typing only changes the button
     * state; errors are shown only on a click.
     */
    private fun validateInputs(showFeedback: Boolean = true): Boolean {
        val hasValidEmail = !binding.tietEmailValue.text.isNullOrEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(binding.tietEmailValue.text.toString()).matches()
        if (!hasValidEmail && showFeedback) {
            binding.tietEmailValue.error = getString(StringRes.emailInvalid)
        }
        val hasValidPhone = !binding.tietPhoneValue.text.isNullOrEmpty() &&
                binding.tietPhoneValue.text?.length!! >= 9
        if (!hasValidPhone && showFeedback) {
            binding.tietPhoneValue.error = getString(StringRes.phoneInvalid)
        }
        return hasValidEmail && hasValidPhone
    }

    /**
     * Clickability and background change together, so the button looks disabled exactly when
     * clicks are ignored.
     */
    private fun updateNextButton() {
        val inputsValid = validateInputs(false)
        if (inputsValid) {
            binding.actionButton.isClickable = true
            binding.actionButton.setBackgroundResource(DrawableIds.buttonEnabled)
        } else {
            binding.actionButton.isClickable = false
            binding.actionButton.setBackgroundResource(DrawableIds.buttonDisabled)
        }
    }

    /**
     * Strips dots and dashes, treats the last character as the check digit and groups the rest.
     * For example, "12345678-9" becomes "12.345.678-9". Input of one character or less, a body
     * that is not a number, or a body too large for Int is returned unchanged.
     */
    private fun formatRut(rawRut: String): String {
        var formattedRut = rawRut
        val rutCleaned = rawRut.replace(".", "").replace("-", "")
        if (rutCleaned.length > 1) {
            try {
                val dv = rutCleaned[rutCleaned.length - 1]
                val body = rutCleaned.substring(0, rutCleaned.length - 1).toInt()
                // The comma-to-dot replace gives dot grouping even in locales where DecimalFormat
                // groups with commas.
                formattedRut = "${rutFormat!!.format(body).replace(",", ".")}-$dv"
            } catch (e: Exception) {
                // Invalid format, keep original
            }
        }
        return formattedRut
    }

    /**
     * Lowercases each space-separated word and capitalises its first letter. For example, "JUAN
     * PEREZ" becomes "Juan Perez " with a trailing space, and a double space in the input gives an
     * extra space in the output.
     */
    private fun formatFullName(userData: WOMVDatosClienteTO): String {
        var fullName = ""
        val rawName = if (userData.apellidoCliente == null) userData.nombreCliente else userData.nombreCliente + " " + userData.apellidoCliente
        for (part in rawName.split(" ")) {
            var cap = part.lowercase()
            if (cap.isNotEmpty()) {
                cap = cap[0].uppercase() + cap.substring(1)
            }
            fullName += "$cap "
        }
        return fullName
    }

    private fun loadMigrationCounter() {
        // An empty stored string leaves both values at 0. If the string has no ';' part, the
        // counter is still set before the timestamp lookup throws and is caught.
        val serialized = PreferencesManager(context).getStringPreference("migracion_counter")!!
        if (serialized.isNotEmpty()) {
            val counterParts = serialized.split(";")
            try {
                migrationCounter = counterParts[0].toInt()
                migrationTimestamp = counterParts[1].toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onNextClick(clickedView: View) {
        WomUtil.hideKeyboard(activity)
        // Runs validation again with feedback shown, so an invalid click marks the bad fields and
        // does not navigate.
        val isValid = validateInputs()
        if (isValid) {
            // The cast throws if the fragment is hosted by any activity other than FormActivity.
            val activity = this.activity as FormActivity
            val nextFragment = ClaimFormStepTwoFragment.create(
                binding.nameInput.text.toString(),
                binding.rutInput.text.toString(),
                binding.tietEmailValue.text.toString(),
                binding.tietPhoneValue.text.toString()
            )
            activity.showFragment(nextFragment, "STEP_TWO")
        }
    }

    /**
     * Setting the email and phone text fires the watchers, so the next-button state is recomputed
     * as the form fills.
     */
    private fun fillForm(userData: WOMVDatosClienteTO) {
        binding.nameInput.setText(formatFullName(userData))
        binding.rutInput.setText(formatRut(userData.rutCompleto))
        binding.tietEmailValue.setText(userData.emailCliente)
        // Drops the first two characters of the line. For example, "11987654321" becomes
        // "987654321", which passes the 9-character phone check.
        userData.linea?.let { binding.tietPhoneValue.setText(it.subSequence(2, it.length)) }
        binding.headerInclude.cargando.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FormLayoutClaimBinding.inflate(layoutInflater, container, false)
        // The view model is scoped to this fragment, so each fragment instance gets its own
        // ClaimFormViewModel.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.service))
        )[ClaimFormViewModel::class.java]
        rutFormat = DecimalFormat("#,###")
        preferencesManager = PreferencesManager(context)
        loadMigrationCounter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until fillForm runs or every fetch retry has failed.
        binding.headerInclude.cargando.visibility = View.VISIBLE

        // setOnClickListener also makes the view clickable, and this runs before any
        // updateNextButton call.
        binding.actionButton.setOnClickListener { clickedView -> onNextClick(clickedView) }
        binding.tietEmailValue.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tietPhoneValue.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Cached data is used first and skips the network fetch entirely.
        val cachedUserData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        if (cachedUserData != null) {
            fillForm(cachedUserData)
        } else {
            retryFetchClientData()
        }
        // The analytics event is sent every time the view is created, including when the view is
        // recreated.
        MarcasUtil.sendEvent("FORMULARIO_COBROS_ERRONEOS_PASO_1", requireContext(), false)
    }
}
