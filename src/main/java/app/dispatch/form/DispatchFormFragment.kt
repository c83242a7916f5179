/*
 * Shows a form prefilled from the customer's data and, once it is valid, moves the activity to the
 * next step with those values. When the view is created it fetches customer info for the phone
 * number kept in preferences. Success fills the header texts and both inputs and sets the segment.
 * Errors show a retry view that counts retryCount down, then a final error view whose button
 * closes the activity. Text watchers on both inputs re-run isFormValid to toggle the submit
 * button, and submitting needs the segment from a successful fetch plus the tracking number from
 * newInstance or saved state.
 */
package app.dispatch.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository as ApiRepository
import app.binding.CheckoutFormBinding
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import resources.StringRes
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import java.text.DecimalFormat

class DispatchFormFragment : BaseFragment() {

    private lateinit var binding: CheckoutFormBinding
    private lateinit var viewModel: ClaimFormViewModel
    /**
     * Created in onCreateView before the first fetch; formatRut dereferences it with !!, so that
     * order must hold.
     */
    private var thousandsFormat: DecimalFormat? = null
    /**
     * Starts at 3 and drops by one on each failed fetch that still had retries left; it lives on
     * the fragment instance, not in saved state.
     */
    private var retryCount = 3
    /**
     * Comes from newInstance or from saved state, and is passed to the next step on submit.
     */
    private lateinit var trackingNumber: String
    private lateinit var clientSegment: String

    /**
     * Both inputs are always checked, so both error states refresh on every call. An empty input
     * clears its error but still makes the form invalid, so an untouched form shows no error text.
     */
    private fun isFormValid(): Boolean {
        var valid = true

        // Any length from 1 to 8 is rejected with an error; for example, 5 characters give false
        // with the error shown, while 9 or more pass.
        when(binding.emailInput.text?.length!!) {
            in 1..8 -> {
                binding.emailLayout.error = getString(StringRes.invalidPhoneError)
                valid = false
            }
            0 -> {
                binding.emailLayout.isErrorEnabled = false
                valid = false
            }
            else -> binding.emailLayout.isErrorEnabled = false
        }

        // nameInput must match the Android email pattern. A mismatch returns false at once, after
        // the emailInput check has already set its own error state.
        if (binding.nameInput.text?.length!! > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(binding.nameInput.text.toString()).matches()) {
                binding.nameLayout.isErrorEnabled = false
            } else {
                binding.nameLayout.error = getString(StringRes.invalidEmailError)
                return false
            }
        } else {
            binding.nameLayout.isErrorEnabled = false
            valid = false
        }

        return valid
    }

    /**
     * Hides the form and its button and shows the error container. The retry button fetches again
     * with the count passed in, and close finishes the activity.
     */
    private fun showRetryErrorView(retry: Int) {
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_ERROR_SERVICIO_1", context, false)
        binding.contentLayout.visibility = View.GONE
        binding.payButton.visibility = View.GONE
        binding.divider.visibility = View.GONE

        binding.summarySection.errorContainer.visibility = View.VISIBLE
        binding.summarySection.closeButton.setOnClickListener { onErrorCloseClicked(it) }
        binding.summarySection.retryButton.setOnClickListener { onRetryClicked(retry, it) }
    }

    /**
     * Reached only after the retries run out; its button just finishes the activity.
     */
    private fun showFinalErrorView() {
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_ERROR_SERVICIO_2", context, false)
        binding.detailSection.innerLayout.visibility = View.VISIBLE
        binding.detailSection.button.setOnClickListener { onFinalCloseClicked(it) }
    }

    /**
     * Called after every text change in either input, so the button's look and clickability follow
     * the current validity.
     */
    private fun updateSubmitButton() {
        when {
            isFormValid() -> {
                binding.payButton.isClickable = true
                binding.payButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
            }

            else -> {
                binding.payButton.isClickable = false
                binding.payButton.setBackgroundResource(DrawableIds.buttonDisabledBackground)
            }
        }
    }

    /**
     * Gives up quietly until a successful fetch has set clientSegment. Validity is checked again
     * here, so navigation depends on the inputs rather than on the button state.
     */
    private fun onSubmitClicked(view: View) {
        WomUtil.hideKeyboard(activity)
        if (!::clientSegment.isInitialized) return
        // Subtitle and title are joined with a space. For segment "Y" both are blank, so this
        // yields a single space and an empty price.
        val fragment = ReleaseClaimOrderFragment.create(
            "${binding.subtitleView.text} ${binding.titleView.text}",
            binding.priceView.text.toString(),
            binding.nameInput.text.toString(),
            binding.emailInput.text.toString(),
            trackingNumber,
            clientSegment
        )

        val bundle = arguments
        // When this fragment has arguments, TRACKING_NUMBER is added to the next fragment's
        // arguments, beside the form values create keeps there.
        if (bundle != null && !bundle.isEmpty) {
            val trasnDataBundle = fragment.requireArguments()
            trasnDataBundle.putString("TRACKING_NUMBER", arguments?.getString("TRACKING_NUMBER"))
        }
        if (isFormValid()) {
            (activity as ReleaseClaimFormActivity).replaceFragment(fragment, "STEP_TWO")
        }
    }

    private fun onErrorCloseClicked(view: View) {
        activity?.finish()
    }

    private fun onRetryClicked(retry: Int, view: View) {
        fetchClientInfo(retry)
    }

    private fun onFinalCloseClicked(view: View) {
        activity?.finish()
    }

    private fun setTrackingNumber(trackingNumber: String) {
        this.trackingNumber = trackingNumber
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::trackingNumber.isInitialized) {
            outState.putString(STATE_TRACKING_NUMBER, trackingNumber)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CheckoutFormBinding.inflate(inflater, container, false)
        // Restores the value stored in onSaveInstanceState, so a recreated fragment still has its
        // tracking number.
        savedInstanceState?.getString(STATE_TRACKING_NUMBER)?.let { trackingNumber = it }

        val repository = ApiRepository(SelfcareApiClient.instance.service)
        val factory = AppViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory).get(ClaimFormViewModel::class.java)

        thousandsFormat = DecimalFormat("#,###")

        // The first attempt uses the full count of 3.
        fetchClientInfo(retryCount)
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_PASO_1", context, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.payButton.setOnClickListener { onSubmitClicked(it) }
    }

    // Formats a RUT as "12.345.678-9"; returns the input unchanged if it cannot be parsed.
    private fun formatRut(original: String): String {
        // Dots and the dash are stripped, so the last remaining character is taken as the
        // verifier.
        val rut = original.replace(".", "").replace("-", "")
        return if (rut.length > 1) {
            try {
                val verify = rut[rut.length - 1]
                // Input too long for an Int or with non-digits throws, and the catch then returns
                // the original text.
                val number = rut.substring(0, rut.length - 1).toInt()
                // With a comma as the grouping separator, "12.345.678-9" gives number 12345678,
                // formatted "12,345,678", then "12.345.678", and the result is "12.345.678-9".
                val formatted = thousandsFormat!!.format(number).replace(",", ".")
                "$formatted-$verify"
            } catch (e: Exception) {
                e.printStackTrace()
                original
            }
        } else {
            original
        }
    }

    private fun fetchClientInfo(retry: Int) {
        // The !! on the next line throws if no phone number is stored.
        val phoneNumber = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
        viewModel.fetchCustomerInfo(requireContext(), phoneNumber!!)
            .observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    val clientInfo = result.data as ClientInformationResponse?
                    val message = result.message

                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            val client = WOMVDatosClienteTO()
                            client.nombreCliente = clientInfo?.informacionCliente?.nombre
                            client.apellidoCliente = clientInfo?.informacionCliente?.apellido
                            client.rutCompleto = clientInfo?.informacionCliente?.numeroDocumento
                            client.emailCliente = clientInfo?.informacionCliente?.email
                            client.linea = clientInfo?.informacionSuscriptor?.idSuscriptor
                            // A null segment becomes the string "null" here. clientSegment is set
                            // only on success, so submitting before then does nothing.
                            clientSegment = clientInfo?.informacionSuscriptor?.tipoSegmento.toString()
                            fillClientFields(client)
                            // Brings back what a failed earlier call hid for its retry view.
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.payButton.visibility = View.VISIBLE
                            binding.divider.visibility = View.VISIBLE
                            binding.summarySection.errorContainer.visibility = View.GONE
                        }

                        ResultStatus.ERROR -> {
                            // Trace: retryCount 3 fails, becomes 2 and shows the retry view.
                            // Retries at 2 and 1 fail down to 0, still showing the retry view. A
                            // retry at 0 that fails shows the final error view, so there are three
                            // retry chances after the first failure.
                            if (retry > 0) {
                                retryCount--
                                showRetryErrorView(retryCount)
                            } else {
                                showFinalErrorView()
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
    }

    private fun fillClientFields(client: WOMVDatosClienteTO) {
        // Segment "Y" blanks the header texts and hides the left column and footer divider. The
        // inputs are filled the same way in both branches.
        if (clientSegment == "Y") {
            binding.subtitleView.text = ""
            binding.titleView.text = ""
            binding.priceView.text = ""

            binding.leftColumn.visibility = View.GONE
            binding.footerDivider.visibility = View.GONE
            binding.nameInput.setText(client.emailCliente)
            // The first two characters of linea are dropped; for example, "56912345678" becomes
            // "912345678", which has 9 characters and passes the length check.
            binding.emailInput.setText(client.linea.subSequence(2, client.linea.length))
        } else {
            binding.subtitleView.text = client.nombreCliente
            binding.titleView.text = client.apellidoCliente
            binding.priceView.text = formatRut(client.rutCompleto)

            binding.nameInput.setText(client.emailCliente)
            binding.emailInput.setText(client.linea.subSequence(2, client.linea.length))
        }
    }

    companion object {
        /**
         * One key serves both saving and restoring the tracking number.
         */
        private const val STATE_TRACKING_NUMBER = "STATE_TRACKING_NUMBER"

        fun newInstance(trackingNumber: String): DispatchFormFragment {
            val fragment = DispatchFormFragment()
            // The tracking number is kept in this field and its saved state, not in the
            // arguments, so every instance must come from here.
            fragment.setTrackingNumber(trackingNumber)
            return fragment
        }
    }
}
