/*
 * Runs a plan migration screen with two paths: an online path that checks a RUT, and a call path
 * that sends a RUT and phone number as a contact request. The online path goes from the RUT field
 * through onSubmitClick to validateRut, and then either to checkPhoneStatus or to a bottom-sheet
 * dialog that explains the rejection. Rejected RUTs raise a failure counter that is kept in
 * preferences, and at three the stored phone is locked. The call path checks both fields and then
 * swaps the form for a success or error view. Network results arrive as LiveData observed on the
 * view lifecycle, and the four inline observers call themselves again with a smaller retry budget
 * when the error text matches a transient marker.
 */
package app.migration2

import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.auth.UrlTokenChecker
import app.bottomsheet.BottomSheetConfig
import app.binding.RegistrationFormBinding
import app.common.ResultStatus
import app.dialogs.ActionBottomSheet
import app.dialogs.RutActionBottomSheet
import app.network2.RetrofitProvider
import app.resources4.R
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import app.api2.AuthApi
import spans.TypefaceSpan as CustomTypefaceSpan
import app.viewmodel2.AppViewModelFactory
import app.norvavik.services.SolteTiaUtils
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.ConvertiaContactData
import cl.wom.transformacion.model.migracion.ConvertiaRequest
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.model.migracion.MigracionValidateRutResponse
import cl.wom.transformacion.model.migracion.MigrationRutRequest
import cl.wom.transformacion.viewmodel.MigracionViewModel
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

/**
 * Every `activity as MigracionActivity` cast assumes that host, so attaching the fragment to any
 * other activity throws ClassCastException on the first loader, header or dialog step.
 */
class MigracionFragment : WomBaseFragment() {

    internal lateinit var binding: RegistrationFormBinding
    private lateinit var viewModel: MigracionViewModel
    /**
     * Set only by showDialog, so dismissDialog must not run before at least one showDialog call or
     * the lateinit access throws.
     */
    private lateinit var dialogMigracion: ActionBottomSheet
    /**
     * Assigned in onCreateView; requestConvertia and openPayPage read it with !!, so they rely on
     * the view having been created first.
     */
    private var prefs: PreferencesManager? = null
    /**
     * Set by newInstance before the fragment is attached. onViewCreated reads it for prices, and
     * validateRut reads it for the credit check.
     */
    internal var plan: MigracionPlan? = null
    /**
     * The failure count and the time of the last failure are saved together by saveCounter and
     * restored by loadCounter, so the count carries over across screen openings.
     */
    private var attemptCount: Int = 0
    private var lastAttemptTime: Long = 0
    /**
     * Created in onCreateView with grouping pattern #,###; formatRut depends on it for the
     * thousands grouping of the RUT body.
     */
    private var priceFormat: DecimalFormat? = null
    private var defaultText: String = ""
    /**
     * The retry budget given to validateRut when the user retries from the generic error sheet.
     */
    private var maxRetries = 3

    // Formats a RUT as 12.345.678-9; returns the input unchanged if it cannot be formatted
    private val formatRut = { rut: String ->
        var formattedRut = rut
        val cleanRut = rut.replace(".", "").replace("-", "")
        if (cleanRut.length > 1) {
            // Example: "123456789" gives body "12345678" and check digit '9'; grouping yields
            // "12,345,678", commas become dots, and the result is "12.345.678-9". A body that
            // toInt cannot parse, such as one ending in 'K', leaves the input unchanged.
            try {
                val dv = cleanRut[cleanRut.length - 1]
                val rutBody = cleanRut.substring(0, cleanRut.length - 1)
                formattedRut = priceFormat!!.format(rutBody.toInt()).replace(",", ".") + "-" + dv
            } catch (e: Exception) {
                // ignore
            }
        }
        formattedRut
    }

    /**
     * Reads the preference written by saveCounter as "count;time", for example "2;12345", which
     * sets attemptCount to 2 and lastAttemptTime to 12345. An empty value leaves both at their
     * defaults.
     */
    private val loadCounter = {
        val prefs = PreferencesManager(context)
        val counter = prefs.getStringPreference("migracion_counter")!!
        if (counter.length > 0) {
            // A value without a ';' makes parts[1] throw. The catch then keeps whatever was parsed
            // before the failure.
            val parts = counter.split(";")
            try {
                attemptCount = parts[0].toInt()
                lastAttemptTime = parts[1].toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks the view model about the stored phone. Success shows the blocked-phone sheet. A
     * transient error repeats the call until retries reaches zero, so the default allows four
     * requests in total. Any other error falls through to validateRut.
     */
    internal fun checkBlockedPhone(retries: Int = 3) {
        val phone = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
        val request = viewModel.checkPhoneNumber(phone!!, requireContext())
        request.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            when (response.state) {
                ResultStatus.SUCCESS -> {
                    (activity as MigracionActivity).hideLoader()
                    showDialog.invoke(BottomSheetConfig.SheetType.BLOCKED_PHONE) { dismissDialog() }
                }

                ResultStatus.ERROR -> {
                    // An error counts as transient only if its text contains one of three fixed
                    // markers; the same three are checked in validateRut, checkPhone and the
                    // contact request.
                    val isRetryable =
                        (response.errorText?.contains("-1") == true) || (response.errorText?.contains(
                            "408"
                        ) == true) || (response.errorText?.contains("IOException") == true)
                    // Each retry observes a new LiveData and lowers the budget by one, so the
                    // recursion ends after at most retries + 1 requests.
                    if (isRetryable && retries > 0) {
                        checkBlockedPhone(retries - 1)
                    } else {
                        validateRut()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Writes attemptCount and lastAttemptTime as a single "count;time" string, in the format
     * loadCounter parses.
     */
    private val saveCounter = {
        PreferencesManager(context).setPreference(
            "migracion_counter", "$attemptCount;$lastAttemptTime"
        )
    }

    /**
     * Closes only the sheet held in dialogMigracion; sheets opened through showDialogWithCallback
     * are not stored there.
     */
    internal val dismissDialog = {
        dialogMigracion.dismiss()
    }

    /**
     * Replaces dialogMigracion with a new sheet of the given type, shows it under a fixed tag and
     * sends the type's analytics event. onAction runs when the sheet's action is used.
     */
    internal val showDialog: (BottomSheetConfig.SheetType, () -> Unit) -> Unit = { type, onAction ->
        dialogMigracion = ActionBottomSheet(type, onAction)
        dialogMigracion.show(parentFragmentManager, "DIALOG_MIGRACION")
        MarcasUtil.sendEvent(type.eventName, context, false)
    }

    /**
     * Same as showDialog, but the sheet is given the RUT and hands a String back to onCall.
     * validateRut uses this to restart itself.
     */
    private val showDialogWithCallback: (BottomSheetConfig.SheetType, String, (String) -> Unit) -> Unit = { type, rut, onCall ->
        val dialog = RutActionBottomSheet(type, rut, onCall)
        dialog.show(parentFragmentManager, "DIALOG_MIGRACION")
        MarcasUtil.sendEvent(type.eventName, context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RegistrationFormBinding.inflate(layoutInflater, container, false)
        // The view model is scoped to this fragment. The factory receives two repositories over
        // the same service and an auth API; every other slot is null.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.service),
                null,
                null,
                null,
                AuthApi(RetrofitProvider.instance),
                null,
                null,
                WomApiRepository(SelfcareApiClient.service),
                null
            )
        ).get(MigracionViewModel::class.java)

        // Must be set before any formatRut call, because formatRut dereferences priceFormat with
        // !!.
        priceFormat = DecimalFormat("#,###")
        prefs = PreferencesManager(context)
        // Restores the saved failure count before validateRut can increase it.
        loadCounter()
        return binding.root
    }

    private fun setPlan(plan: MigracionPlan?) {
        this.plan = plan
    }

    private fun setupTextWatchers() {
        binding.callRutInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Re-evaluates the continue button with the trimmed RUT and the current phone text,
            // without showing field errors.
            override fun afterTextChanged(s: Editable?) {
                val rutText = s.toString().trim()
                val phoneText = binding.callPhoneInput.text.toString()
                updateContinueButton(rutText, phoneText)
            }
        })

        // Runs on every focus change, whether focus is gained or lost, and forces a +56 prefix.
        // Example: "56912345678" becomes "+56912345678", "912345678" becomes "+56912345678", and
        // empty text becomes "+56". The cursor is then moved to the end.
        binding.callPhoneInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val text = binding.callPhoneInput.text.toString().trim()
                if (text.startsWith("56")) {
                    binding.callPhoneInput.setText("+$text")
                    binding.callPhoneInput.setSelection(("+$text").length)
                } else if (!text.startsWith("+56")) {
                    binding.callPhoneInput.setText("+56$text")
                    binding.callPhoneInput.setSelection(("+56$text").length)
                }
            }

        // Phone field
        binding.callPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val rutText = binding.callRutInput.text.toString()
                val phoneText = s.toString().trim()
                updateContinueButton(rutText, phoneText)
            }
        })

        // The keyboard's done action runs the same check as the button with both error flags on,
        // so empty fields get error text. Returning true consumes the action.
        binding.callPhoneInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val phoneText = binding.callPhoneInput.text.toString().trim()
                updateContinueButton(binding.callRutInput.text.toString(), phoneText, true, true)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.callButton.setOnClickListener { v: View -> onContinueClick(v) }
    }


    /**
     * On done, a valid RUT is rewritten in formatted form, or an error is set on the field. The
     * keyboard is then hidden and the validate button is clicked, so onSubmitClick checks the RUT
     * again.
     */
    private fun onRutEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val isValidRut = SolteTiaUtils.validateRut(tv.text.toString())
            if (isValidRut) {
                binding.rutInput.setText(formatRut(tv.text.toString()))
                binding.rutInput.setSelection(binding.rutInput.length())
            } else {
                binding.rutInput.error = getString(R.string.invalid_rut)
            }
            WomUtil.hideKeyboard(activity)
            binding.validateRutButton.performClick()
            return true
        }
        return false
    }

    /**
     * Shows the loader only when the RUT is valid. validateRut and its result paths are
     * responsible for hiding it.
     */
    private fun onSubmitClick(v: View) {
        WomUtil.hideKeyboard(activity)
        if (SolteTiaUtils.validateRut(binding.rutInput.text.toString())) {
            (activity as MigracionActivity).showLoader()
            validateRut()
        } else {
            binding.rutInput.error = getString(R.string.invalid_rut)
        }
    }

    /**
     * Sends the RUT from rutInput for validation and routes the outcome. Success with enough
     * credit goes on to checkPhoneStatus; every other result opens a dialog. The phone parameter
     * is only passed along to retries.
     */
    internal fun validateRut(phone: String = "", retries: Int = 3) {
        val phoneFromPrefs = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")

        // Example: "12.345.678-k" is stripped to "12345678k" and uppercased to "12345678K". The
        // request gets "12345678-K", while checkPhoneStatus receives the undashed "12345678K".
        var rut = binding.rutInput.text.toString().replace("-", "").replace(".", "")
        rut = rut.uppercase(Locale.getDefault())

        // Requires at least one character; an empty rut makes substring throw. onSubmitClick only
        // calls this after SolteTiaUtils.validateRut accepts the text.
        val rutBody = rut.substring(0, rut.length - 1)
        val dv = rut[rut.length - 1]
        var finalRut = "$rutBody-$dv"

        val request = MigrationRutRequest()
        request.documentNumber = finalRut
        val requestSubscriber = viewModel.validateMigrationRut(request, requireContext())
        requestSubscriber.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            when (response.state) {
                ResultStatus.SUCCESS -> {
                    // Logs at error level the vdi flag that is later passed to checkPhoneStatus.
                    AppLogger.e("lala", "vdi enable: " + (response.payload as MigracionValidateRutResponse?)?.vdi)
                    // Any missing field or non-numeric credit text makes credit 0, which sends the
                    // flow to the rejection branch below.
                    val credit = try {
                        val resp = response.payload as MigracionValidateRutResponse
                        resp.commercialInformation!!.credit!!.toInt()
                    } catch (e: Exception) {
                        0
                    }

                    // The success flow needs both a type other than "C" and a positive credit;
                    // otherwise the attempt counts as a failure.
                    if ((response.payload as MigracionValidateRutResponse?)?.commercialInformation?.type != "C" && credit > 0) {
                        // Null when plan or deductPercent is null, and null is treated as not
                        // enough credit. checkPhoneStatus is called in both cases, with only the
                        // flag different.
                        val enoughCredit =
                            plan?.deductPercent?.let {
                                plan?.detallePlan?.isEnoughCredit(
                                    credit, it
                                )
                            }
                        if (enoughCredit == true) {
                            checkPhoneStatus(
                                rut, true, credit, (response.payload as MigracionValidateRutResponse?)?.vdi == true
                            )
                        } else {
                            checkPhoneStatus(
                                rut, false, credit, (response.payload as MigracionValidateRutResponse?)?.vdi == true
                            )
                        }
                    } else {
                        // The count and time are saved before any dialog is shown, so the failure
                        // is kept even if the screen closes.
                        attemptCount++
                        lastAttemptTime = Calendar.getInstance().timeInMillis
                        saveCounter.invoke()
                        // The block path runs only when the count equals exactly 3. Any other
                        // value shows one of the reason-specific sheets instead.
                        if (attemptCount == 3) {
                            showDialog.invoke(
                                BottomSheetConfig.SheetType.BLOCKED_RUT
                            ) { dismissDialog() }
                            // Locks the phone stored under NRO_TELEFONO. checkPhone then shows the
                            // blocked-phone sheet, so it replaces the blocked-RUT sheet in
                            // dialogMigracion.
                            checkPhone(phoneFromPrefs!!)
                        } else {
                            if ((response.payload as MigracionValidateRutResponse?)?.commercialInformation?.type == "C") {
                                showDialog.invoke(
                                    BottomSheetConfig.SheetType.OTHER_COMPANY_RUT
                                ) { dismissDialog() }
                            } else if (credit <= 0) {
                                showDialog.invoke(
                                    BottomSheetConfig.SheetType.NO_CREDIT
                                ) { dismissDialog() }
                            } else {
                                showDialog.invoke(
                                    BottomSheetConfig.SheetType.ERROR
                                ) { dismissDialog() }
                            }
                        }
                    }
                    (activity as MigracionActivity).hideLoader()
                }

                // Reached after a failed request. Once retries are used up or the error is not
                // transient, the payload and the error text choose the dialog.
                ResultStatus.ERROR -> {
                    val isRetryable =
                        (response.errorText?.contains("-1") == true) || (response.errorText?.contains("408") == true) || (response.errorText?.contains("IOException") == true)
                    if (isRetryable && retries > 0) {
                        validateRut(phone, retries - 1)
                    } else {
                        // A locked payload takes priority over the credit check and the error
                        // codes.
                        if ((response.payload as MigracionValidateRutResponse?)?.locked == true) {
                            showDialog.invoke(
                                BottomSheetConfig.SheetType.BLOCKED_PHONE
                            ) { dismissDialog() }
                        } else {
                            // Error codes are checked only when the credit check does not apply.
                            if ((response.payload as MigracionValidateRutResponse?)?.commercialInformation != null && (response.payload as MigracionValidateRutResponse?)?.commercialInformation?.isCreditPositive() == true) {
                                showDialog.invoke(
                                    BottomSheetConfig.SheetType.NO_CREDIT
                                ) { dismissDialog() }
                            } else {
                                // The markers are tried in order 402, 409, 422. Only the 402
                                // sheet's action opens the payment page; the others just close the
                                // sheet.
                                if (response.errorText?.contains("402") == true) {
                                    showDialog.invoke(
                                        BottomSheetConfig.SheetType.RUT_WITH_DEBT
                                    ) { openPayPage() }
                                } else if (response.errorText?.contains("409") == true) {
                                    showDialog.invoke(
                                        BottomSheetConfig.SheetType.OTHER_COMPANY_RUT
                                    ) { dismissDialog() }
                                } else if (response.errorText?.contains("422") == true) {
                                    showDialog.invoke(
                                        BottomSheetConfig.SheetType.OTHER_COMPANY_RUT
                                    ) { dismissDialog() }
                                } else {
                                    // The generic error sheet offers a retry that restarts
                                    // validation with a full maxRetries budget, passing the string
                                    // the sheet returns.
                                    showDialogWithCallback.invoke(
                                        BottomSheetConfig.SheetType.ERROR, rut
                                    ) {
                                        validateRut(
                                            it, maxRetries
                                        )
                                    }
                                }
                            }
                        }
                    }
                    (activity as MigracionActivity).hideLoader()
                }

                else -> {}
            }
        }
    }

    /**
     * Asks the view model to lock the phone. Both success and a final error end in the
     * blocked-phone sheet, so the user sees the same result either way.
     */
    private fun checkPhone(phone: String, retries: Int = 3) {
        val request = viewModel.lockPhone(phone, requireContext())
        request.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            when (response.state) {
                ResultStatus.SUCCESS -> {
                    (activity as MigracionActivity).hideLoader()
                    showDialog.invoke(BottomSheetConfig.SheetType.BLOCKED_PHONE) { dismissDialog() }
                }

                ResultStatus.ERROR -> {
                    val isRetryable =
                        (response.errorText?.contains("-1") == true) ||
                        (response.errorText?.contains("408") == true) ||
                        (response.errorText?.contains("IOException") == true)
                    if (isRetryable && retries > 0) {
                        checkPhone(phone, retries - 1)
                    } else {
                        (activity as MigracionActivity).hideLoader()
                        showDialog.invoke(BottomSheetConfig.SheetType.BLOCKED_PHONE) { dismissDialog() }
                    }
                }

                else -> {}
            }
        }
    }

    private fun onContinueClick(v: View) {
        WomUtil.hideKeyboard(getActivity())
        val rutText = binding.callRutInput.getText().toString().trim()
        val phoneText = binding.callPhoneInput.getText().toString().trim()
        // Both flags are on, so an empty RUT or phone gets its error text when the user taps
        // continue.
        val isValid: Boolean = updateContinueButton(rutText, phoneText, true, true)
        // Only the length was checked before this. Long parsing accepts a leading '+', but any
        // other non-digit character gives null and no request is sent.
        val phoneNumber = phoneText.toLongOrNull()
        if (isValid && phoneNumber != null) {
            (activity as MigracionActivity).showLoader()
            requestConvertia(rutText, phoneNumber)
        }
    }

    /**
     * Returns true and enables the purple button only when the RUT is not empty and the phone has
     * exactly 12 characters. Otherwise the button is disabled and, if the flags ask for it, errors
     * are set on empty fields.
     */
    private fun updateContinueButton(
        rut: String,
        phone: String,
        errorMode: Boolean = false,
        checkPhone: Boolean = false
    ): Boolean {
        // Example: "+56912345678" is 12 characters and passes; "912345678" is 9 characters and
        // fails. The phone.length > 0 test is already covered by the 12 check.
        if (rut.length > 0 && phone.length > 0 && phone.length == 12) {
            binding.callButton.setClickable(true)
            binding.callButton.setBackgroundResource(R.drawable.gradient_button_purple_background)
            return true
        } else if (rut.length == 0 && errorMode) {
            // The RUT error appears only when the RUT is empty and errorMode is on. A non-empty
            // RUT with a wrong phone length sets no RUT error.
            binding.callRutInput.setError(getString(R.string.call_rut_required))
        }
        if (phone.length == 0 && checkPhone) {
            binding.callPhoneInput.setError(getString(R.string.call_phone_required))
        }
        binding.callButton.setClickable(false)
        binding.callButton.setBackgroundResource(R.drawable.gradient_disable_button_background)
        return false
    }

    /**
     * Fetches client information for the RUT and passes this fragment, the credit result, vdi and
     * the retry budget to MigrationResultHandler, which observes the response.
     */
    internal fun checkPhoneStatus(
        rut: String,
        enoughCredit: Boolean,
        credit: Int = 0,
        vdi: Boolean,
        retries: Int = 3
    ) {
        val request = viewModel.fetchClientInfo(requireContext(), rut)
        request.observe(viewLifecycleOwner,
            MigrationResultHandler(enoughCredit, this, credit, rut, vdi, retries))
    }

    private fun requestConvertia(rut: String, phone: Long, retries: Int = 3) {
        // Keeps the last nine digits. Example: "+56912345678" parses to 56912345678, and
        // 56912345678 % 1000000000 = 912345678.
        val phoneLessThanOneBillion = phone % 1000000000

        // The offer plan name is null when no plan was set.
        val contactData = ConvertiaContactData(null, rut, null, phoneLessThanOneBillion, plan?.offerPlanName)

        val convertiaRequest = ConvertiaRequest(null, null, contactData)

        val requestSubscriber = viewModel.sendConvertiaRequest(requireContext(), convertiaRequest)
        requestSubscriber.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            when (response.state) {
                // Shows the loader while the request is in progress, in addition to the one shown
                // by onContinueClick.
                ResultStatus.LOADING -> {
                    (activity as MigracionActivity).showLoader()
                }

                ResultStatus.SUCCESS -> {
                    // Logs the payload serialized with Gson, at error level.
                    val json = Gson().toJson(response.payload)
                    AppLogger.e("convertia", json)
                    showResult(true)
                    val executionDate = Calendar.getInstance().timeInMillis
                    // Saves the time of the successful request and a success flag in preferences
                    // after the success view is shown.
                    prefs!!.setPreference("GENESYS_EXECUTION_DATE", executionDate)
                    prefs!!.setPreference("MIGRATION_CORRECT", true)
                    MarcasUtil.sendMigracionEvent(
                        "MIGRACION_LLAMADO_CONVERSION",
                        context,
                        plan,
                        false,
                        false
                    )
                }

                ResultStatus.ERROR -> {
                    val isRetryable =
                        (response.errorText?.contains("-1") == true) ||
                        (response.errorText?.contains("408") == true) ||
                        (response.errorText?.contains("IOException") == true)
                    if (isRetryable && retries > 0) {
                        requestConvertia(rut, phone, retries - 1)
                    } else {
                        // When retries are used up, error text containing "429" still shows the
                        // success view; any other error shows the error view.
                        if (response.errorText?.contains("429") == true) {
                            showResult(true)
                        } else {
                            showResult(false)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * true hides the form, shows the success view and hides the loader; false delegates to
     * showErrorState.
     */
    fun showResult(show: Boolean) {
        if (show) {
            binding.formContainer.visibility = View.GONE
            binding.successView.container.visibility = View.VISIBLE
            (activity as MigracionActivity).hideLoader()
        } else {
            showErrorState()
        }
    }

    /**
     * The form stays hidden. onRetryClick hides the error view again but does not bring the form
     * back.
     */
    private fun showErrorState() {
        binding.formContainer.visibility = View.GONE
        binding.errorView.container.visibility = View.VISIBLE
        (activity as MigracionActivity).hideLoader()
    }

    /**
     * Shows the call form in place of the online form and sends the call-screen load event.
     */
    private fun onShowCallClick(v: View) {
        binding.callLayout.visibility = View.VISIBLE
        binding.onlineLayout.visibility = View.GONE
        MarcasUtil.sendEvent("MIGRACION_LLAMADO_ONLOAD", context, false)
    }

    /**
     * Shows the online form in place of the call form and sends the online load event with the
     * plan.
     */
    private fun onShowOnlineClick(v: View) {
        binding.callLayout.visibility = View.GONE
        binding.onlineLayout.visibility = View.VISIBLE
        MarcasUtil.sendMigracionEvent("MIGRACION_ONLINE_ONLOAD", context, plan, false, false)
    }

    /**
     * Sends the contact request again with the call form's current values and a fresh default
     * retry budget. toLong requires the phone to be digits with an optional leading '+'.
     */
    private fun onRetryClick(v: View) {
        val rutText = binding.callRutInput.getText().toString().trim()
        val phoneText = binding.callPhoneInput.getText().toString().trim()
        binding.errorView.container.visibility = View.GONE
        requestConvertia(rutText, phoneText.toLong())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the cached remote config; a missing cache gives null, which selects the call-only
        // layout below.
        val data = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_MIGRACION") as MigracionFB?
        val phone = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")

        // Both option labels are underlined over their whole text and switch the visible form when
        // tapped.
        val textoLlamar = getString(R.string.call_option)
        val contentTextLlamar = SpannableString(textoLlamar)
        contentTextLlamar.setSpan(UnderlineSpan(), 0, textoLlamar.length, 0)
        binding.callOptionText.text = contentTextLlamar
        binding.callOptionText.setOnClickListener { v: View -> onShowCallClick(v) }

        val textoContinuar = getString(R.string.online_option)
        val continuar = SpannableString(textoContinuar)
        continuar.setSpan(UnderlineSpan(), 0, textoContinuar.length, 0)
        binding.onlineOptionText.text = continuar
        binding.onlineOptionText.setOnClickListener { v: View -> onShowOnlineClick(v) }

        // Online and call both enabled: the online form is shown and both toggles are visible.
        // Online only: the call toggle is hidden. Anything else, including a null config, shows
        // only the call form.
        if (data != null && data.isOnline == true && data.isCall == true) {
            binding.onlineLayout.visibility = View.VISIBLE
            binding.callLayout.visibility = View.GONE
            binding.onlineOptionText.visibility = View.VISIBLE
            binding.callOptionText.visibility = View.VISIBLE
            MarcasUtil.sendMigracionEvent(
                "MIGRACION_ONLINE_ONLOAD", context, plan, false, false
            )
        } else if (data != null && data.isOnline == true) {
            binding.onlineLayout.visibility = View.VISIBLE
            binding.callLayout.visibility = View.GONE
            binding.onlineOptionText.visibility = View.VISIBLE
            binding.callOptionText.visibility = View.GONE
            MarcasUtil.sendMigracionEvent(
                "MIGRACION_ONLINE_ONLOAD", context, plan, false, false
            )
        } else {
            binding.onlineLayout.visibility = View.GONE
            binding.callLayout.visibility = View.VISIBLE
            binding.onlineOptionText.visibility = View.GONE
            binding.callOptionText.visibility = View.VISIBLE
            MarcasUtil.sendEvent("MIGRACION_LLAMADO_ONLOAD", context, false)
        }

        binding.planNameText.text = plan?.getPlanName()
        val deductPercent: String? = plan?.deductPercent
        // Both prices are parsed with toInt before currency formatting. If plan or deductPercent
        // is null, the fields are set to null.
        val precioDescuento: String? = deductPercent?.let { plan?.detallePlan?.getPrecio(it)!! }
        binding.discountedPriceText.text = (precioDescuento?.toInt()?.let { WomUtil.formatCurrency(it) })
        val precioActual: String? = plan?.detallePlan?.precio
        binding.regularPriceText.text = precioActual?.toInt()?.let { WomUtil.formatCurrency(it) }

        val planT = plan?.cantidadMesesDescuento
        if (!deductPercent.isNullOrEmpty() && !planT.isNullOrEmpty()) {
            // One month is added to the stored count; for example "2" displays 3 months. The line
            // is hidden unless both the percentage and the count are present.
            val meses = Integer.valueOf(planT.toInt() + 1)
            binding.discountMonthsText.text = (getString(R.string.discount_months, meses.toString()))
        } else {
            binding.discountMonthsText.visibility = View.GONE
        }

        // The phone number at the end of the message is shown in bold
        val initialText = getString(R.string.migration_phone_message, phone)
        // The span starts one character before the last phone.length characters. Example: text of
        // length 40 with a 9-digit phone gives start 30, so the last 10 characters are bold.
        val boldStart = initialText.length - phone.length - 1
        val spannable = SpannableString(initialText)
        val typefaceSpan: Any = CustomTypefaceSpan(fontBold)
        spannable.setSpan(typefaceSpan, boldStart, initialText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.phoneNumberText.text = spannable

        // Attaches the call form's listeners after the layout and prices are set up.
        setupTextWatchers()

        binding.rutInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The listener removes itself before setText and adds itself back at the end.
                // Without this, rewriting the text would run this same callback again in a loop.
                binding.rutInput.removeTextChangedListener(this)
                if (editable != null && editable.toString().length > 0) {
                    if (editable.toString().length > 1) {
                        binding.rutInput.setText(formatRut.invoke(editable.toString()))
                    }
                }
                // Moves the cursor to the end after every edit, because formatting inserts dots
                // and a dash.
                binding.rutInput.setSelection(binding.rutInput.length())
                // The validate button is enabled for any non-empty text; whether the RUT is valid
                // is checked only on submit.
                if (editable != null && editable.length > 0) {
                    binding.validateRutButton.isClickable = true
                    binding.validateRutButton.setBackgroundResource(R.drawable.gradient_button_purple_background)
                } else {
                    binding.validateRutButton.isClickable = false
                    binding.validateRutButton.setBackgroundResource(R.drawable.gradient_disable_button_background)
                }
                binding.rutInput.addTextChangedListener(this)
            }
        })

        binding.rutInput.setOnEditorActionListener { tv: TextView, actionId: Int, event: KeyEvent? ->
            onRutEditorAction(tv, actionId, event)
        }

        // The success view's close button and the error view's retry button are also wired here.
        binding.validateRutButton.setOnClickListener { v: View -> onSubmitClick(v) }
        binding.successView.closeButton.setOnClickListener { v: View -> onCloseTrackingClick(v) }

        binding.errorView.retryButton.setOnClickListener { v: View -> onRetryClick(v) }
    }

    /**
     * Turns tracking on before finishing the host activity.
     */
    private fun onCloseTrackingClick(v: View) {
        TrackingActivity.setTrackingEnabled(true)
        activity?.finish()
    }

    /**
     * Makes the host show its header each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as MigracionActivity).setHeaderVisible(true)
    }

    /**
     * Opens the payment page in an external viewer. When UrlTokenChecker accepts the address, the
     * stored refresh token is appended after '#'.
     */
    internal fun openPayPage() {
        val urlPagar = "https://www.telco.example/paga-aqui/"
        val brow: Intent
        if (UrlTokenChecker.shouldSendToken(urlPagar, requireContext())) {
            val token = prefs!!.getStringPreference("SSO_REFRESH_TOKEN")
            brow = Intent(Intent.ACTION_VIEW, Uri.parse("$urlPagar#$token"))
            startActivity(brow)
        } else {
            brow = Intent(Intent.ACTION_VIEW, Uri.parse(urlPagar))
            startActivity(brow)
        }
    }

    companion object {
        /**
         * The plan is set directly on the new instance, so it must be given here before the
         * fragment is added for onViewCreated to read it.
         */
        fun newInstance(plan: MigracionPlan?): MigracionFragment {
            val fragment = MigracionFragment()
            fragment.setPlan(plan)
            return fragment
        }
    }
}
