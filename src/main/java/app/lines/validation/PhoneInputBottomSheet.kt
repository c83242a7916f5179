/*
 * Collects a phone number in a bottom sheet, checks it against the enrollment service and passes a
 * prepaid result to a listener. The text watcher enables or disables the continue row as the
 * number passes or fails the "phone" field check. Continue or the keyboard's done action starts
 * the request, and each state it reports toggles between the input row and the loading row.
 * Analytics events are sent on opening and for each failed outcome, with names picked by the
 * sheet's type.
 */
package app.lines.validation

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository as RemoteRepository
import app.binding.FormFieldBinding
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.resources4.StyleIds
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.viewmodel.EnrollmentViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.network2.RetrofitProvider

/**
 * Bottom sheet that checks a phone number and reports a prepaid line back through the listener,
 * tagged with the given type. The type travels in the arguments, and a sheet the system rebuilds
 * with the empty constructor finds the listener again in the fragment or activity showing it.
 */
class PhoneInputBottomSheet() : BottomSheetDialogFragment() {
    /**
     * Keeps the listener only in memory but puts the type in the arguments bundle, so a rebuilt
     * sheet keeps its type but not this listener reference.
     */
    constructor(listener: ValidationListener, type: PhoneInputType) : this() {
        givenListener = listener
        arguments = Bundle().apply { putSerializable(ARG_TYPE, type) }
    }

    companion object {
        private const val ARG_TYPE = "type"
    }

    private var givenListener: ValidationListener? = null
    /**
     * Tries the given listener first, then the parent fragment; the last cast throws if the
     * activity does not implement the interface or is null.
     */
    private val listener: ValidationListener
        get() = givenListener ?: parentFragment as? ValidationListener ?: activity as ValidationListener
    /**
     * Throws if the sheet was created without arguments, since requireArguments does not accept a
     * missing bundle.
     */
    private val type: PhoneInputType
        get() = requireArguments().getSerializable(ARG_TYPE) as PhoneInputType

    enum class PhoneInputType { RECHARGE, BAG }

    /**
     * Each value selects one analytics event in trackResult, combined with the sheet's type.
     */
    enum class ValidationResult {
        INIT_MARK,
        NUMBER_NOT_ASSOCIATED_WITH_WOM_MARK,
        INVALID_NUMBER_MARK,
        SERVICE_ERROR_MARK
    }

    private lateinit var binding: FormFieldBinding
    private lateinit var viewModel: EnrollmentViewModel

    /**
     * Masking with 0xff keeps only the action bits, so extra IME flags do not stop a done action
     * from matching; the click handler then applies its own enabled check, and returning false
     * leaves default handling in place.
     */
    private val editorListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId and 0xff == EditorInfo.IME_ACTION_DONE) binding.secondRow.performClick()
        return@OnEditorActionListener false
    }
    private val phone
        get() = binding.edtPhoneValue.text.toString()

    /**
     * Swaps the continue row and the loading row, so exactly one of the two is visible.
     */
    private fun applyLoading(loading: Boolean) {
        binding.secondRow.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.thirdRow.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * RECHARGE and BAG send different event names for the first three results.
     */
    private fun trackResult(result: ValidationResult) {
        when (result) {
            (ValidationResult.INIT_MARK) -> {
                when (type) {
                    PhoneInputType.RECHARGE -> {
                        MarcasUtil.sendEvent("FACTURA_RECARGA_VALIDA", context, false)
                    }

                    PhoneInputType.BAG -> {
                        MarcasUtil.sendEvent("FACTURA_BOLSA_VALIDA_NUMERO", context, false)
                    }
                }
            }

            ValidationResult.NUMBER_NOT_ASSOCIATED_WITH_WOM_MARK -> {
                when (type) {
                    PhoneInputType.RECHARGE -> {
                        MarcasUtil.sendEvent("FACTURA_RECARGA_ERROR_NO_WOM", context, false)
                    }

                    PhoneInputType.BAG -> {
                        MarcasUtil.sendEvent("FACTURA_BOLSA_VALIDA_ERROR_NO_WOM", context, false)
                    }
                }
            }

            ValidationResult.INVALID_NUMBER_MARK -> {
                when (type) {
                    PhoneInputType.RECHARGE -> {
                        MarcasUtil.sendEvent("FACTURA_RECARGA_ERROR_NO_VALIDO", context, false)
                    }

                    PhoneInputType.BAG -> {
                        MarcasUtil.sendEvent("FACTURA_BOLSA_VALIDA_ERROR_NO_VALIDO", context, false)
                    }
                }
            }

            // Sends the same event name for both types, because this branch does not check the
            // type.
            ValidationResult.SERVICE_ERROR_MARK -> {
                MarcasUtil.sendEvent("FACTURA_BOLSA_VALIDA_ERROR", context, false)
            }
        }
    }

    /**
     * Wires the keyboard action, the click targets and the live validator on the phone field.
     */
    private fun setupListeners() = with(binding) {
        edtPhoneValue.setOnEditorActionListener(editorListener)
        secondRow.setOnClickListener(::onContinueClick)
        header.edit.setOnClickListener(::onEditClick)
        label.setOnClickListener(::onCloseClick)
        header.cancel.setOnClickListener(::onCancelClick)
        // The validator only runs on later text changes, so the continue row stays disabled as set
        // by applyTypeStyles until the user types.
        addPhoneValidator(edtPhoneValue, edtPhoneLogin, getString(StringRes.error_invalid_number), "phone")
    }

    /**
     * The keyboard's done action reaches this through performClick, so this check also blocks a
     * disabled row from sending a request.
     */
    private fun onContinueClick(it: View) {
        if (!binding.secondRow.isEnabled) return
        ViewUtils.hideKeyboard(it)
        requestSegment(phone)
    }

    /**
     * Calling setProgressVisible with true hides the header content and shows the first row, then
     * the continue row comes back in place of the loading row.
     */
    private fun onEditClick(it: View) = setProgressVisible(true)
        .also { binding.secondRow.visibility = View.VISIBLE }
        .also { binding.thirdRow.visibility = View.GONE }

    private fun onCloseClick(it: View) = dismiss()

    private fun onCancelClick(it: View) = dismiss()

    /**
     * Starts the sheet with the continue row disabled and fills the header image, title and
     * message from the type.
     */
    private fun applyTypeStyles() = setProgressVisible(true)
        .also { binding.secondRow.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_button_disabled) }
        .also { binding.secondRow.isEnabled = false }
        .also { when (type) {
            PhoneInputType.RECHARGE -> binding.apply {
                clearIcon.background = ContextCompat.getDrawable(requireContext(), DrawableIds.img_header_recharge)
                error.text = getString(StringRes.recharge_title)
                helper.text = getString(StringRes.recharge_message)
            }
            PhoneInputType.BAG -> binding.apply {
                clearIcon.background = ContextCompat.getDrawable(requireContext(), DrawableIds.img_header_bag)
                error.text = getString(StringRes.bag_title)
                helper.text = getString(StringRes.bag_message)
            }
        } }

    /**
     * With true, the first row is shown and the header content hidden; with false, the reverse.
     */
    private fun setProgressVisible(loading: Boolean) {
        binding.header.content.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.firstRow.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun addPhoneValidator(text: TextInputEditText,
                                  layout: TextInputLayout,
                                  errorMessage: String,
                                  validationType: String) {
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A failure marks the field with the message, disables the continue row and brings
                // back the input row in place of the loading row; a success enables the row and
                // clears the error.
                ViewUtils.validateField(text, validationType)
                    .also { success ->
                        when {
                            !success -> {
                                layout.error = errorMessage
                                binding.secondRow.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_button_disabled)
                                binding.secondRow.isEnabled = false
                                binding.secondRow.visibility = View.VISIBLE
                                binding.thirdRow.visibility = View.GONE
                            }

                            else -> {
                                binding.secondRow.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_button_enabled)
                                binding.secondRow.isEnabled = true
                                layout.error = null
                            }
                        }
                    }
            }

            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }


    /**
     * The number is sent and reported with "56" prepended, for example "912345678" becomes
     * "56912345678".
     */
    private fun requestSegment(phone: String) {
        val startEnrollment = viewModel.startEnrollment(requireContext(), "56$phone")
        // Updates arrive only while the view lifecycle is active, and each call observes the
        // LiveData returned for that request.
        startEnrollment.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultStatus.LOADING -> {
                    binding.thirdRow.background = ContextCompat.getDrawable(requireContext(), DrawableIds.bg_button_disabled)
                    applyLoading(true)
                    Glide
                        .with(this)
                        .load(DrawableIds.anim_loading)
                        .into(binding.leadingIcon)
                }

                ResultStatus.SUCCESS -> {
                    // Throws if the payload, the state list, its first element or the response
                    // code is missing; a code containing "1001" takes the not-associated branch
                    // below.
                    if (!result.payload?.estados!!.estado!![0].codigoRespuesta!!.contains("1001")) { //suscriptorExitoso
                        // A null segment is treated as empty; it shows the input row again and
                        // sends no event.
                        val segmento = result.payload!!.segmento ?: ""
                        when (segmento) {
                            "" -> applyLoading(false)
                            else -> {
                                // The match ignores case, so "prepaid" and "Prepaid" are accepted;
                                // any other non-empty segment, such as "POSTPAID", shows the
                                // invalid-number error.
                                if (segmento.uppercase() == "PREPAID") {
                                    binding.edtPhoneLogin.error = null
                                    this.dismiss()
                                    // The listener receives the segment as the service returned
                                    // it, not upper-cased.
                                    listener.onNumberValidated(
                                        "56$phone", segmento, type
                                    )
                                } else {
                                    binding.edtPhoneLogin.error = getString(StringRes.error_invalid_number)
                                    binding.secondRow.visibility = View.VISIBLE
                                    binding.thirdRow.visibility = View.GONE
                                    trackResult(ValidationResult.INVALID_NUMBER_MARK)
                                }
                            }
                        }
                    } else {
                        binding.edtPhoneLogin.error = getString(StringRes.error_number_not_associated)
                        binding.secondRow.visibility = View.VISIBLE
                        binding.thirdRow.visibility = View.GONE
                        trackResult(ValidationResult.NUMBER_NOT_ASSOCIATED_WITH_WOM_MARK)
                    }
                }

                // A service error brings the header and input row back and logs two events, one of
                // them only for the bottom-sheet failure.
                ResultStatus.ERROR -> {
                    setProgressVisible(false)
                    binding.secondRow.visibility = View.VISIBLE
                    binding.thirdRow.visibility = View.GONE
                    trackResult(ValidationResult.SERVICE_ERROR_MARK)
                    // The flag passed is true unless the stored "RUT_OR_TELEFONO_TYPE" preference
                    // equals "RUT".
                    MarcasUtil.sendSsoEvent("LOGIN_SRV017_MOVIL_ERROR",!PreferencesManager(context).getDecryptedPreference(
                            "RUT_OR_TELEFONO_TYPE").equals("RUT"),
                        context
                    )


                }

                else -> {}
            }
        }
    }

    /**
     * Cancelling by back press or by tapping outside also runs dismiss, so every cancel path
     * closes the sheet the same way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    /**
     * The style has to be set here, before the dialog is created, for the theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.bottom_sheet_theme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FormFieldBinding.inflate(layoutInflater, container, false)
        // The ViewModel is scoped to this fragment; the factory is only used when none exists yet
        // for this owner.
        viewModel = ViewModelProvider(this, AppViewModelFactory(apiHelper = RemoteRepository(SelfcareApiClient.instance.service),
            session = AuthApi(RetrofitProvider.instance))).get(
            EnrollmentViewModel::class.java)
        return binding.root
    }

    /**
     * Opens the sheet by setting its behavior state to 3 and its peek height to the scaled screen
     * height.
     */
    override fun onStart() {
        super.onStart()
        // The root has no parent until the dialog attaches it, and BottomSheetBehavior.from needs
        // that parent view.
        if (binding.root.parent != null) {
            BottomSheetBehavior.from(binding.root.parent as View)
                .apply { state = 3 }
                .apply { peekHeight = WomUtil.getScaledScreenHeight() }
        }
    }

    /**
     * Styles come before listeners so the disabled state is in place first, and the opening event
     * is sent again each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTypeStyles()
        setupListeners()
        trackResult(ValidationResult.INIT_MARK)
    }
}
