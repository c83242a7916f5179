/*
 * Second step of a dispatch claim form. It gets the customer's details as fragment arguments, asks
 * the tracking service for the customer's sales channel records, and lets the user pick or type a
 * channel plus an optional description before moving to step three. onCreate restores the fields,
 * onCreateView builds the view model and starts the fetch unless the segment is "Y", and
 * onViewCreated wires watchers that call updateSubmitButton on edits. validateForm chooses between
 * the picked-channel input and the typed note input from the segment and the err2 flag. The host
 * must be ReleaseClaimFormActivity, since several steps cast to it.
 */
package app.dispatch.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.common.ResultStatus
import app.binding.FormBinding
import app.billing3.WomApiRepository
import app.config.ApiParam
import app.remote2.SelfcareApiClient
import app.resources4.R
import app.ui.spinner.TextSpinnerAdapter
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.tracking.Record
import cl.wom.transformacion.model.tracking.TrackingResponse
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * The lateinit fields are filled only from arguments, so code reading them must run after onCreate
 * or check isInitialized first.
 */
class ReleaseClaimOrderFragment : WomBaseFragment() {



    private lateinit var binding: FormBinding
    private lateinit var viewModel: ClaimFormViewModel
    private lateinit var name: String
    private lateinit var rut: String
    private lateinit var email: String
    private lateinit var phone: String
    private lateinit var trackingNumber: String
    private lateinit var clientSegment: String
    /**
     * Set only through setServiceFailed. The shown flow sets it only to true and nothing here
     * resets it, so once it is set, validation and submission read noteInput from then on.
     */
    private var err2: Boolean = false
    private var formHelper: PreferencesManager? = null

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_RUT = "rut"
        private const val ARG_EMAIL = "email"
        private const val ARG_PHONE = "phone"
        private const val ARG_TRACKING_NUMBER = "trackingNumber"
        private const val ARG_CLIENT_SEGMENT = "clientSegment"

        /**
         * This is the only path that sets the form fields, through the arguments, which the system
         * keeps when it rebuilds the fragment; onCreate reads them back. Without it, the
         * isInitialized guards skip both tracking setup paths.
         */
        fun create(
            name: String,
            rut: String,
            email: String,
            phone: String,
            trackingNumber: String,
            clientSegment: String
        ): ReleaseClaimOrderFragment {
            val fragment = ReleaseClaimOrderFragment()
            fragment.setFormData(name, rut, email, phone, trackingNumber, clientSegment)
            return fragment
        }
    }

    /**
     * Returns whether the form can be submitted and, as a side effect, updates error text and
     * counter visibility. Examples for the manual branch: "AB12" passes, "AB-12" fails with the
     * special-characters error, and "" fails without an error. The description in amountInput is
     * optional, but when it is non-empty it must reach 15 characters.
     */
    private fun validateForm(): Boolean {
        // Manual tracking number entry is used for segment "Y" or after the tracking service failed
        val valid: Boolean = if ((::clientSegment.isInitialized && clientSegment == "Y") || err2) {
            // Any character that is not a letter or digit, including a space, makes the entry
            // invalid.
            val invalid: Boolean = binding.noteInput.text.toString().any { !it.isLetterOrDigit() }
            if (invalid) {
                binding.categoryLayout.error = getString(R.string.form_error_specialcharacters)
                false
            } else if (binding.noteInput.text.toString().isNotEmpty()) {
                binding.categoryLayout.isErrorEnabled = false
                true
            } else {
                binding.categoryLayout.isErrorEnabled = false
                false
            }
        } else {
            binding.categoryInput.text.toString().isNotEmpty()
        }
        // Example: 10 typed characters set the error to end in "10/100", swap the counter views
        // and return false even when the channel is valid. Both 0 and 15 or more characters fall
        // through.
        if (binding.amountInput.text.toString().isNotEmpty()) {
            if (binding.amountInput.text.toString().length < 15) {
                binding.amountLayout.error =
                    "Debes ingresar al menos 15 caracteres ${binding.amountInput.text.toString().length}/100"
                binding.errorText.visibility = View.GONE
                binding.leftLayout.visibility = View.VISIBLE
                return false
            }
        }
        // Reached when the description is empty or long enough. It clears the error and shows the
        // counter in errorText instead of leftLayout.
        binding.amountLayout.error = null
        binding.errorText.visibility = View.VISIBLE
        binding.leftLayout.visibility = View.GONE
        return valid
    }

    private fun onBackClick(v: View) {
        activity?.finish()
    }

    private fun onRetryClick(retries: Int, v: View) {
        fetchTracking(retries)
    }

    /**
     * Replaces the form with the footer error container. Its retry button calls fetchTracking with
     * the retries value given here, and its close button finishes the activity.
     */
    private fun showErrorState(retries: Int) {
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_ERROR_SERVICIO_1", context, false)
        binding.contentLayout.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.footerBinding.errorContainer.visibility = View.VISIBLE
        binding.footerBinding.closeButton.setOnClickListener { v: View -> onBackClick(v) }
        binding.footerBinding.retryButton.setOnClickListener { v: View -> onRetryClick(retries, v) }
        (activity as ReleaseClaimFormActivity).setLoadingVisible(false)
    }

    private fun onCloseClick(v: View) {
        activity?.finish()
    }

    /**
     * Used when retries is zero or less. It keeps the form in place, reveals the button bar and
     * makes its button finish the activity.
     */
    private fun showErrorWithBack() {
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_ERROR_SERVICIO_2", context, false)
        binding.buttonBarBinding.innerLayout.visibility = View.VISIBLE
        binding.buttonBarBinding.button.setOnClickListener { v: View -> onCloseClick(v) }
        (activity as ReleaseClaimFormActivity).setLoadingVisible(false)
    }

    /**
     * cancelButton is the control that advances the form here. When the form is valid, its
     * listener is rebuilt with the current channel text, chosen by the same segment and err2 test
     * that validateForm uses, so each edit must call this again to keep the captured value
     * current.
     */
    private fun updateSubmitButton() {
        val isValid = validateForm()
        if (isValid) {
            val categoryValue = if (clientSegment == "Y" || err2) {
                binding.noteInput.text.toString()
            } else {
                binding.categoryInput.text.toString()
            }
            binding.cancelButton.isClickable = true
            binding.cancelButton.setBackgroundResource(R.drawable.btn_red_gradient)
            binding.cancelButton.setOnClickListener { v: View -> onSubmitClick(categoryValue, v) }
        } else {
            binding.cancelButton.isClickable = false
            binding.cancelButton.setBackgroundResource(R.drawable.btn_gray_rounded)
        }
    }

    /**
     * category is the value captured in updateSubmitButton, while the description is read fresh
     * from amountInput at click time. rut is whatever fetchTracking last stored, which may differ
     * from the argument.
     */
    private fun onSubmitClick(category: String, v: View) {
        WomUtil.hideKeyboard(activity)
        val activity = activity as ReleaseClaimFormActivity
        val categoryValue = binding.amountInput.text.toString()
        activity.replaceFragment(
            ReleaseClaimFormFragment.newInstance(
                name, rut, email, phone, category, categoryValue, clientSegment
            ),
            "STEP_THREE"
        )
    }

    /**
     * Replaces rut with the cached client's rutCompleto, or "" when the cache holds nothing. It
     * then observes the result on the view lifecycle, so updates stop once the view is destroyed;
     * each call registers another observer.
     */
    private fun fetchTracking(retries: Int) {
        // The cache returns an untyped value, so anything other than WOMVDatosClienteTO or null
        // throws ClassCastException at this cast.
        val datosCliente = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?
        rut = datosCliente?.rutCompleto ?: ""
        viewModel.fetchTracking(
            requireContext(),
            ApiParam.RECORDQUANTITY.value.toInt(),
            rut
        )
            .observe(
                viewLifecycleOwner
            ) { newResponse ->
                if (newResponse == null) return@observe
                val status = newResponse.status
                val trackingResponse: TrackingResponse?
                val response = newResponse.data
                trackingResponse = response as TrackingResponse?
                val error = newResponse.message
                when (status) {
                    ResultStatus.LOADING -> (activity as ReleaseClaimFormActivity).setLoadingVisible(
                        true
                    )

                    ResultStatus.SUCCESS -> {
                        // Fills the channel dropdown from the response records; a null or empty
                        // list leaves the dropdown as it was.
                        populateSalesChannels(trackingResponse?.message)
                        (activity as ReleaseClaimFormActivity).setLoadingVisible(false)
                        // Brings back what a failed earlier call hid for its retry footer.
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.cancelButton.visibility = View.VISIBLE
                        binding.confirmButton.visibility = View.VISIBLE
                        binding.separator.visibility = View.VISIBLE
                        binding.footerBinding.errorContainer.visibility = View.GONE
                        (activity as ReleaseClaimFormActivity).setLoadingVisible(false)
                    }

                    // Matches "404" or "400" anywhere in the message. For example, "HTTP 404 Not
                    // Found" switches to manual entry instead of the retry footer.
                    ResultStatus.ERROR -> if (error?.contains("404") == true || error?.contains(
                            "400"
                        ) == true
                    ) {
                        // From here on, validation and the submit listener read noteInput.
                        setServiceFailed(true)
                        populateSalesChannelsFallback()
                    } else if (retries > 0) {
                        showErrorState(retries)
                    } else {
                        showErrorWithBack()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Each of the six keys must hold a non-null value, or !! throws NullPointerException. With no
     * arguments at all, the fields stay uninitialized and the isInitialized guards skip their
     * steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString(ARG_NAME)!!
            rut = it.getString(ARG_RUT)!!
            email = it.getString(ARG_EMAIL)!!
            phone = it.getString(ARG_PHONE)!!
            trackingNumber = it.getString(ARG_TRACKING_NUMBER)!!
            clientSegment = it.getString(ARG_CLIENT_SEGMENT)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(inflater, container, false)
        // The local holds the WomApiRepository given to the factory. this.viewModel gets the
        // ClaimFormViewModel, which ViewModelProvider keeps across configuration changes.
        val viewModel = WomApiRepository(SelfcareApiClient.instance.service)
        this.viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(viewModel)
        ).get(
            ClaimFormViewModel::class.java
        )
        formHelper = PreferencesManager(context)
        // Segment "Y" skips the tracking call and goes to manual entry in onViewCreated; otherwise
        // the call starts with 3 retries.
        if (::clientSegment.isInitialized && clientSegment != "Y") {
            fetchTracking(3)
        }
        // With empty inputs, validateForm returns false, so the button starts gray and
        // unclickable.
        updateSubmitButton()
        MarcasUtil.sendEvent("FORMULARIO_DESPACHO_PASO_2", context, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text "null" counts as no tracking number. This pre-fill runs before the watchers
        // below are attached, so it does not re-run updateSubmitButton; the button keeps its
        // earlier state until the next edit.
        if (::trackingNumber.isInitialized && trackingNumber.isNotEmpty()) {
            if (trackingNumber == "null") {
                binding.categoryInput.setText("")
            } else {
                binding.categoryInput.setText(trackingNumber)
            }
        }
        if (::clientSegment.isInitialized && clientSegment == "Y") {
            populateSalesChannelsFallback()
        }
        // Both watchers re-validate on every keystroke, so the channel captured in the submit
        // listener follows the current text.
        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.categoryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.amountInput.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFieldFocusChanged(
                v,
                hasFocus
            )
        }
        // Example: 20 characters show "20/100" in both counter views. The clear frame is visible
        // only while text exists, the box turns red from 15 characters on, and the clear listener
        // is reattached on each change.
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.errorText.text = "${s?.length}/100"
                binding.hintText.text = "${s?.length}/100"
                if (s.isNullOrEmpty()) {
                    binding.frameLayout.visibility = View.GONE
                } else {
                    binding.frameLayout.visibility = View.VISIBLE
                }
                binding.frameLayout.setOnClickListener(ClearTextClickListener());

                if (!s.isNullOrEmpty() && s.length >= 15) {
                    binding.amountLayout.setBoxStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.wom_red
                        )
                    )
                    binding.amountLayout.setHintTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.wom_red
                        )
                    )
                }
                updateSubmitButton()
            }
        })
        // confirmButton works as back, handing off to the activity's back handling.
        binding.confirmButton.setOnClickListener { it: View ->
            onBackPressedClick(
                it
            )
        }
    }

    /**
     * Only gaining focus changes the colors; losing focus leaves them as they are.
     */
    private fun onFieldFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.amountLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wom_red
                )
            )
            binding.amountLayout.setHintTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.wom_red
                )
            )
        }
    }

    private fun onBackPressedClick(v: View) {
        activity?.onBackPressed()
    }

    /**
     * These values live in the fragment arguments, so a fragment the system rebuilds through its
     * empty constructor gets them back in onCreate.
     */
    private fun setFormData(
        name: String,
        rut: String,
        email: String,
        phone: String,
        trackingNumber: String,
        clientSegment: String
    ) {
        arguments = Bundle().apply {
            putString(ARG_NAME, name)
            putString(ARG_RUT, rut)
            putString(ARG_EMAIL, email)
            putString(ARG_PHONE, phone)
            putString(ARG_TRACKING_NUMBER, trackingNumber)
            putString(ARG_CLIENT_SEGMENT, clientSegment)
        }
    }

    /**
     * Used for segment "Y" and after a 400 or 404 tracking error. It hides noteLayout, shows
     * categoryLayout and turns the loader off.
     */
    private fun populateSalesChannelsFallback() {
        binding.noteLayout.visibility = View.GONE
        binding.categoryLayout.visibility = View.VISIBLE
        (activity as ReleaseClaimFormActivity).setLoadingVisible(false)
    }

    /**
     * Example: records with channel ids "A", null and "B" give a dropdown of "A" and "B".
     */
    private fun populateSalesChannels(records: ArrayList<Record>?) {
        if (records.isNullOrEmpty()) return
        val ids = ArrayList<String?>()
        for (record in records) {
            ids.add(record.salesChannelId)
        }
        val adapter = TextSpinnerAdapter(requireContext(), ids.filterNotNull())
        binding.categoryInput.setAdapter(adapter)
    }


    private fun setServiceFailed(failed: Boolean) {
        err2 = failed
    }


    /**
     * Declared inner so it can reach this fragment's binding. Clearing fires the amount watcher,
     * which hides the clear frame and re-validates.
     */
    inner class ClearTextClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            binding.amountInput.text?.clear()
        }
    }


    /**
     * Equality and hash follow the wrapped function, so two instances around the same function
     * compare equal.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            } else false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
