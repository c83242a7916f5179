/*
 * Collects the buyer's personal, contact and address details for the first insurance form step.
 * When the view is created it prefills the fields, from the arguments or from saved preferences
 * depending on the segment, and attaches a text watcher to each required field that validates by
 * field type. The submit button stays enabled only while all ten required fields are non-empty.
 * Submitting packs the field texts into a FormInsuranceStep1 and passes it to the listener given
 * to setSaveClickListener.
 */
package app.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.binding.InsuranceFormLayoutBinding
import app.datepicker.DatePickerFragment
import app.listeners.SaveClickListener
import app.helpers.view.validateField
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.norvavik.services.SolteTiaUtils
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.FormInsuranceStep1
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The order of setup matters: arguments are read in onCreate, the binding and sessionData are
 * created in onCreateView, and onViewCreated then uses both to prefill the fields.
 */
class InsuranceStep1Fragment : WomBaseFragment() {
    private lateinit var formInsuranceStep1: FormInsuranceStep1
    private val maxLength = 100
    /**
     * Not private, because FieldTextWatcher reads edtEmailValue through it for the confirmation
     * check.
     */
    lateinit var binding: InsuranceFormLayoutBinding
    /**
     * This must be set through setSaveClickListener before the submit button is clicked, or the
     * lateinit access in submitStep throws.
     */
    private lateinit var saveOnclickFormStep1: SaveClickListener
    private var subtitle = ""
    private var modelPhone = ""
    private var priceMonth = ""
    private var priceType = ""
    private var price = ""
    private var name = ""
    private var lastName = ""
    private var dni = ""
    private var sessionData: PreferencesManager? = null
    private var segment = ""
    private var transactionId = ""
    private var imei = ""
    private var msisdn = ""

    fun setSaveClickListener(saveClick: SaveClickListener) {
        saveOnclickFormStep1 = saveClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All twelve argument keys are required; a missing one makes getString return null, and
        // the !! then throws while the fragment is created.
        subtitle = requireArguments().getString("subtitle")!!
        modelPhone = requireArguments().getString("modelPhone")!!
        priceMonth = requireArguments().getString("priceMonth")!!
        priceType = requireArguments().getString("priceType")!!
        price = requireArguments().getString("price")!!
        name = requireArguments().getString("name")!!
        lastName = requireArguments().getString("lastName")!!
        dni = requireArguments().getString("dni")!!
        segment = requireArguments().getString("segmento")!!
        transactionId = requireArguments().getString("transactionId")!!
        imei = requireArguments().getString("imei")!!
        msisdn = requireArguments().getString("msisdn")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = InsuranceFormLayoutBinding.inflate(inflater, container, false)
        sessionData = PreferencesManager(context);
        // Every view creation writes "2" to STEP_SEGUROS and sends the on-load analytics event
        // again.
        sessionData!!.setPreference("STEP_SEGUROS", "2");
        MarcasUtil.sendEvent("SEGUROS_PASO_1_ONLOAD", context, false)
        return binding.getRoot()
    }

    /**
     * The ten required fields are checked again on every resume, because their text may have
     * changed since the view was created.
     */
    override fun onResume() {
        super.onResume()
        updateSubmitButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are prefilled before any watcher is attached, so the setText calls in
        // fillFieldValues trigger no validation. updateSubmitButton then reflects the prefilled
        // values.
        bindToggleListeners()
        applySegmentFields()
        updateSubmitButton()
        // The picker opens on gaining focus, so tapping the field again while it already has focus
        // does not reopen it.
        binding.edtDateValue.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                openDatePicker()
            }
        }
        binding.submitButton.setOnClickListener { submitStep() }

        // The last argument picks the rule used by validateField and the extra handling in
        // FieldTextWatcher: "rut" adds the dash, and "email_confirm" compares the field with the
        // email field.
        attachWatcher(
            binding.edtNameValue,
            binding.edtName,
            getString(StringRes.errorName),
            "textLength"
        )
        attachWatcher(
            binding.edtLastNameValue,
            binding.edtLastName,
            getString(StringRes.errorLastName),
            "textLength"
        )
        attachWatcher(
            binding.edtRutValue,
            binding.edtRut,
            getString(StringRes.errorRut),
            "rut"
        )
        attachWatcher(
            binding.edtDateValue,
            binding.edtDate,
            getString(StringRes.errorDate),
            "textLength"
        )
        attachWatcher(
            binding.edtPhoneValue,
            binding.edtPhone,
            getString(StringRes.errorPhone),
            "phone"
        )

        //Validate mail format
        attachWatcher(
            binding.edtEmailValue,
            binding.edtEmail,
            getString(StringRes.errorEmail),
            "email"
        )
        attachWatcher(
            binding.edtRegionValue,
            binding.edtRegion,
            getString(StringRes.errorRegion),
            "textLength"
        )
        attachWatcher(
            binding.edtCityValue,
            binding.edtCity,
            getString(StringRes.errorCity),
            "textLength"
        )
        attachWatcher(
            binding.edtStreetValue,
            binding.edtStreet,
            getString(StringRes.errorStreet),
            "textLength"
        )
        attachWatcher(
            binding.edtEmailConfirmValue,
            binding.edtEmailConfirm,
            getString(StringRes.errorEmailConfirm),
            "email_confirm"
        )
    }

    /**
     * This checks only that each field is non-empty; format errors shown by the watchers do not
     * disable the button. The floor or apartment field is not required. Each !! throws if a
     * field's text is null.
     */
    private fun updateSubmitButton() {
        if (binding.edtNameValue.text!!.length > 0 &&
            binding.edtLastNameValue.text!!.length > 0 &&
            binding.edtRutValue.text!!.length > 0 &&
            binding.edtDateValue.text!!.length > 0 &&
            binding.edtPhoneValue.text!!.length > 0 &&
            binding.edtEmailValue.text!!.length > 0 &&
            binding.edtRegionValue.text!!.length > 0 &&
            binding.edtCityValue.text!!.length > 0 &&
            binding.edtStreetValue.text!!.length > 0 &&
            binding.edtEmailConfirmValue.text!!.length > 0
        ) {
            binding.submitButton.setBackgroundResource(DrawableIds.bgButtonEnabled)
            binding.submitButton.isEnabled = true
        } else {
            binding.submitButton.setBackgroundResource(DrawableIds.bgButtonDisabled)
            binding.submitButton.isEnabled = false
        }
    }

    /**
     * Any segment other than "prepaid", including an empty one, prefills from the arguments and
     * locks the identity fields.
     */
    private fun applySegmentFields() {
        if (segment != "prepaid") {
            fillFieldValues(true)
        } else {
            fillFieldValues(false)
        }
    }

    /**
     * Each header image toggles its row, choosing collapse or expand from the row's current
     * visibility, and swaps the icon to match.
     */
    private fun bindToggleListeners() {
        binding.avatarImage.setOnClickListener { v: View? ->
            if (binding.footerRow.visibility == View.VISIBLE) {
                WomUtil.collapseView(binding.footerRow, 300)
                binding.avatarImage.setImageResource(DrawableIds.icCollapsed)
            } else {
                WomUtil.expandView(binding.footerRow, 300, false)
                binding.avatarImage.setImageResource(DrawableIds.icExpanded)
            }
        }
        binding.coverImage.setOnClickListener { v: View? ->
            if (binding.buttonRow.visibility == View.VISIBLE) {
                WomUtil.collapseView(binding.buttonRow, 300)
                binding.coverImage.setImageResource(DrawableIds.icCollapsed)
            } else {
                WomUtil.expandView(binding.buttonRow, 300, false)
                binding.coverImage.setImageResource(DrawableIds.icExpanded)
            }
        }
    }

    /**
     * With true, the name, last name and dashed rut come from the arguments and those three fields
     * are disabled. With false, every field, including the rut as stored, comes from preferences
     * and stays editable. In both cases the saved email also fills the confirmation field.
     */
    private fun fillFieldValues(fill: Boolean) { //define if user is prepaid or postpaid
        val rut: String = SolteTiaUtils.addRutDash(dni)
        if (fill) {
            //if segment isnt prepaid
            binding.edtNameValue.setText(name)
            binding.edtLastNameValue.setText(lastName)
            binding.edtRutValue.setText(rut)
            binding.edtNameValue.isEnabled = false
            binding.edtLastNameValue.isEnabled = false
            binding.edtRutValue.isEnabled = false
            binding.edtDateValue.setText(sessionData!!.getStringPreference("dateOfBirth"))
            binding.edtPhoneValue.setText(sessionData!!.getStringPreference("phone"))
            binding.edtEmailValue.setText(sessionData!!.getStringPreference("email"))
            binding.edtEmailConfirmValue.setText(sessionData!!.getStringPreference("email"))
            binding.edtRegionValue.setText(sessionData!!.getStringPreference("region"))
            binding.edtCityValue.setText(sessionData!!.getStringPreference("city"))
            binding.edtStreetValue.setText(sessionData!!.getStringPreference("streetAndNumber"))
            binding.nameInput.setText(sessionData!!.getStringPreference("floorOrApartment"))
        } else {
            binding.edtNameValue.setText(sessionData!!.getStringPreference("name"))
            binding.edtLastNameValue.setText(sessionData!!.getStringPreference("lastName"))
            binding.edtRutValue.setText(sessionData!!.getStringPreference("rut"))
            binding.edtDateValue.setText(sessionData!!.getStringPreference("dateOfBirth"))
            binding.edtPhoneValue.setText(sessionData!!.getStringPreference("phone"))
            binding.edtEmailValue.setText(sessionData!!.getStringPreference("email"))
            binding.edtEmailConfirmValue.setText(sessionData!!.getStringPreference("email"))
            binding.edtRegionValue.setText(sessionData!!.getStringPreference("region"))
            binding.edtCityValue.setText(sessionData!!.getStringPreference("city"))
            binding.edtStreetValue.setText(sessionData!!.getStringPreference("streetAndNumber"))
            binding.nameInput.setText(sessionData!!.getStringPreference("floorOrApartment"))
            //if prepaid
        }
    }

    /**
     * No zero padding is added: day 5, month 3, year 1990 give "1990-3-5". The month is used
     * exactly as DatePickerFragment passes it.
     */
    private fun setBirthDate(day: Int, month: Int, year: Int) {
        binding.edtDateValue.setText("$year-$month-$day")
    }

    private fun openDatePicker() {
        val picker = DatePickerFragment { day, month, year -> setBirthDate(day, month, year) }
        picker.show(childFragmentManager, "datePicker")
    }

    private fun attachWatcher(
        input: TextInputEditText,
        layout: TextInputLayout,
        errorMessage: String,
        fieldType: String
    ) {
        input.addTextChangedListener(
            FieldTextWatcher(fieldType, input, layout, this, errorMessage)
        )
    }

    /**
     * There is one instance per field, and its two flags persist across callbacks. formattingRut
     * marks that the next change is the watcher's own reformatting, and emailMatches holds the
     * result of the last confirmation comparison.
     */
    private class FieldTextWatcher internal constructor(
        private val fieldType: String,
        private val input: TextInputEditText,
        private val layout: TextInputLayout,
        private val fragment: InsuranceStep1Fragment,
        private val errorMessage: String
    ) : TextWatcher {
        private var formattingRut = false
        private var emailMatches = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s!!.length > 0) {
                if (fieldType == "rut") {
                    // A valid rut is replaced with its dashed form. That setText re-enters
                    // onTextChanged, where formattingRut is now true, so the else branch resets it
                    // instead of formatting a second time.
                    if (SolteTiaUtils.validateRut(s.toString()) && !formattingRut) {
                        formattingRut = true
                        input.setText(SolteTiaUtils.addRutDash(s.toString()))
                        layout.error = null
                    } else {
                        formattingRut = false
                    }
                } else if (fieldType == "email_confirm") {
                    // The comparison runs only when the confirmation field changes; editing the
                    // email field afterwards does not check the pair again.
                    if (s.toString() == fragment.binding.edtEmailValue.text.toString()) {
                        emailMatches = true
                        layout.error = null
                    } else {
                        emailMatches = false
                        layout.error = errorMessage
                    }
                }
            }
        }

        // An invalid, non-empty field shows its error and leaves the submit button as it is
        override fun afterTextChanged(s: Editable?) {
            // If emailMatches or formattingRut is true, the error is skipped even when
            // validateField fails. An empty field falls through, clears its error and lets
            // updateSubmitButton disable submit.
            if (!validateField(input, fieldType) && s!!.length > 0 && !emailMatches && !formattingRut
            ) {
                layout.error = errorMessage
                return
            }
            layout.error = null

            fragment.updateSubmitButton()
        }

    }

    /**
     * The field texts go in form order, with nameInput (the floor or apartment value) last; the
     * email confirmation is not included. The form then goes to the listener's onStep2Submitted.
     */
    private fun submitStep() {
        formInsuranceStep1 = FormInsuranceStep1(
            binding.edtNameValue.text.toString(),
            binding.edtLastNameValue.text.toString(),
            binding.edtRutValue.text.toString(),
            binding.edtDateValue.text.toString(),

            binding.edtPhoneValue.text.toString(),
            binding.edtEmailValue.text.toString(),
            binding.edtRegionValue.text.toString(),
            binding.edtCityValue.text.toString(),
            binding.edtStreetValue.text.toString(),
            binding.nameInput.text.toString()
        );
        saveOnclickFormStep1.onStep2Submitted(formInsuranceStep1)
    }
}
