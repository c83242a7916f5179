/*
 * Builds the view model and preferences when the view is inflated, then decides on view creation
 * whether a recent claim blocks the form. If the form is blocked, the blocking notice is shown and
 * no input handling is attached. Otherwise text watchers revalidate both fields on every change
 * and the customer lookup prefills them. Continue starts the category load with three retries.
 * Each error hands the remaining count to the retry button through attemptsLeft.
 */
package app.ixvavik

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * First step of the bag claim: the contact phone and email, filled from the line's customer data.
 * Continuing loads the plan's bag categories and hands them to the next step (BagsFormFragment).
 * A claim sent less than filtro_dias days ago (formulario_bolsas) blocks the form with the
 * configured notice.
 */
class BagsClaimContactFragment : WomBaseFragment() {
    /**
     * The view getters below look views up through this on every access, so they only work after
     * onCreateView has set it.
     */
    private lateinit var root: View
    private lateinit var viewModel: ClaimFormViewModel
    private lateinit var adm: PreferencesManager
    /**
     * Overwritten at each error with the count the retry button passes on. Continue always
     * restarts the load at 3.
     */
    private var attemptsLeft = 3

    private val phoneLayout get() = root.findViewById<TextInputLayout>(R.id.bagsContactPhoneLayout)
    private val phoneInput get() = root.findViewById<TextInputEditText>(R.id.bagsContactPhone)
    private val emailLayout get() = root.findViewById<TextInputLayout>(R.id.bagsContactEmailLayout)
    private val emailInput get() = root.findViewById<TextInputEditText>(R.id.bagsContactEmail)
    private val continueButton get() = root.findViewById<Button>(R.id.bagsContactContinue)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.claim_bags_contact, container, false)
        viewModel = ViewModelProvider(this, AppViewModelFactory(WomApiRepository(
            SelfcareApiClient.instance.service)))[ClaimFormViewModel::class.java]
        adm = PreferencesManager(context)
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_PASO_1", context, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or malformed configuration preference fails inside the try and yields null,
        // which skips the blocking check.
        val config = try {
            Gson().fromJson(adm.getStringPreference("configuracion_app"), ConfiguracionApp::class.java)
                .formulario_bolsas
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // hasPreference is compared with true, so a null answer counts as no earlier claim. With
        // filtro_dias 7, a claim sent 3 days ago blocks the form, while one sent 7 days ago lets
        // it through.
        if (config != null && adm.hasPreference("FECHA_ENVIO_FORMULARIO_BOLSAS") == true &&
            daysSince(adm.getStringPreference("FECHA_ENVIO_FORMULARIO_BOLSAS")) < config.filtro_dias) {
            root.findViewById<View>(R.id.bagsContactForm).visibility = View.GONE
            root.findViewById<View>(R.id.bagsContactBlocked).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.bagsContactBlockedText).text = Html.fromHtml(config.informacion_filtro)
            root.findViewById<View>(R.id.bagsContactBlockedClose).setOnClickListener { activity?.finish() }
            // Returning here leaves the form without watchers or a continue handler; only the
            // notice's close button works.
            return
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateContinueButton()
        }
        phoneInput.addTextChangedListener(watcher)
        emailInput.addTextChangedListener(watcher)
        continueButton.setOnClickListener { loadPlanCategories(3) }
        root.findViewById<View>(R.id.bagsContactErrorClose).setOnClickListener { activity?.finish() }
        loadCustomerInfo()
        updateContinueButton()
    }

    /** Whole calendar days from a dd/MM/yyyy date to today. */
    private fun daysSince(date: String): Long {
        // The pattern carries no time of day, so formatting and reparsing today sets it to
        // midnight, matching the parsed send date. A date two days back gives 2.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val today = format.parse(format.format(Calendar.getInstance().time))!!
        return TimeUnit.MILLISECONDS.toDays(today.time - format.parse(date)!!.time)
    }

    private fun loadCustomerInfo() {
        // Without a stored phone number, no lookup runs and the fields stay empty for the user to
        // fill.
        val phoneNumber = adm.getDecryptedPreference("NRO_TELEFONO") ?: return
        viewModel.fetchCustomerInfo(requireContext(), phoneNumber).observe(viewLifecycleOwner) { response ->
            if (response?.status == ResultStatus.SUCCESS) {
                val result = response.data as ClientInformationResponse?
                val line = result?.informacionSuscriptor?.idSuscriptor
                // The line comes with the country code; the form takes the 9-digit number.
                if (line != null && line.length > 9) phoneInput.setText(line.substring(line.length - 9))
                emailInput.setText(result?.informacionCliente?.email.orEmpty())
            }
        }
    }

    /**
     * retry is the number of retries still offered after this attempt fails.
     */
    private fun loadPlanCategories(retry: Int) {
        WomUtil.hideKeyboard(activity)
        val phone = phoneInput.text.toString()
        viewModel.fetchBags(context, phone).observe(viewLifecycleOwner) { response ->
            when (response?.status) {
                ResultStatus.LOADING -> (activity as BagsClaimFormActivity?)?.setLoadingVisible(true)
                // The phone and email are taken as they stand at success time and passed on with
                // the categories as step two.
                ResultStatus.SUCCESS -> {
                    (activity as BagsClaimFormActivity?)?.setLoadingVisible(false)
                    (activity as BagsClaimFormActivity).showFragment(
                        BagsFormFragment.newInstance(phone, emailInput.text.toString(),
                            response.data as PlanCategoriesResponse),
                        "STEP_TWO"
                    )
                }
                ResultStatus.ERROR -> {
                    (activity as BagsClaimFormActivity?)?.setLoadingVisible(false)
                    // Up to three retries are offered, then only leaving.
                    attemptsLeft = retry - 1
                    // The first event marks errors that still offer a retry, the second marks the
                    // final error.
                    MarcasUtil.sendEvent(
                        if (retry > 0) "FORMULARIO_BOLSAS_ERROR_SERVICIO_1" else "FORMULARIO_BOLSAS_ERROR_SERVICIO_2",
                        context, false
                    )
                    root.findViewById<View>(R.id.bagsContactError).visibility = View.VISIBLE
                    val retryButton = root.findViewById<View>(R.id.bagsContactErrorRetry)
                    retryButton.visibility = if (retry > 0) View.VISIBLE else View.GONE
                    // The listener is replaced at each error, so it always sends the latest
                    // remaining count.
                    retryButton.setOnClickListener {
                        root.findViewById<View>(R.id.bagsContactError).visibility = View.GONE
                        loadPlanCategories(attemptsLeft)
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateContinueButton() {
        val phone = phoneInput.text.toString()
        val email = emailInput.text.toString()
        // An empty field shows no error; a partly typed number under 9 characters does.
        phoneLayout.error = if (phone.isNotEmpty() && phone.length < 9) getString(R.string.bags_claim_phone_error) else null
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        emailLayout.error = if (email.isNotEmpty() && !emailValid) getString(R.string.bags_claim_email_error) else null
        // Continue is enabled only for exactly 9 phone characters and an email matching the
        // platform's address pattern. For example, 8 characters shows the error and disables the
        // button, while 10 characters shows no error but still disables it.
        val valid = phone.length == 9 && emailValid
        continueButton.isEnabled = valid
        continueButton.setBackgroundResource(if (valid) R.drawable.btnEnabled else R.drawable.btnDisabled)
    }

    companion object {
        fun newInstance(): BagsClaimContactFragment = BagsClaimContactFragment()
    }
}
