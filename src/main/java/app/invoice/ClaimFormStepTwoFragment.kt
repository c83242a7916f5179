/*
 * Runs the second step of an invoice claim form: the user picks a billing period and a claim
 * reason, gives an invoice number and a disputed amount, then moves on to the third step. The
 * claim reasons, and the periods when no invoice claims are cached, come from a Firebase Realtime
 * Database node. That node's listener fills the drop-downs through setupAdapters and is detached
 * in onDestroyView. Every edit to the four fields reruns validateFields in silent mode through
 * updateSubmitButton, which switches the continue button between its enabled and disabled look. A
 * click validates again with errors shown, and only then does the activity swap in
 * ErroneousChargeFragment, which receives the personal data from create plus this step's entries.
 */
package app.invoice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository
import app.binding.FragmentClaimFormBinding
import app.remote2.SelfcareApiClient
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.ui.spinner.TextSpinnerAdapter
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.boletas.activity.FormActivity
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.boletashome.InvoiceClaimData
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.DecimalFormat

class ClaimFormStepTwoFragment : WomBaseFragment() {
    companion object Factory {
        /**
         * Use this instead of the constructor, so the lateinit personal fields are set before the
         * continue click reads them. Otherwise that click throws
         * UninitializedPropertyAccessException.
         */
        fun create(name: String, rut: String, email: String, phone: String): ClaimFormStepTwoFragment {
            val fragment = ClaimFormStepTwoFragment()
            fragment.storeFormData(name, rut, email, phone)
            return fragment
        }
    }

    private lateinit var binding: FragmentClaimFormBinding
    private lateinit var viewModel: ClaimFormViewModel
    private lateinit var helper: PreferencesManager
    /**
     * Null until the first Firebase delivery, and replaced on every later delivery.
     */
    private var claimData: ClaimFB? = null
    private lateinit var name: String
    private lateinit var rut: String
    private lateinit var email: String
    private lateinit var phone: String
    /**
     * Holds the code of the claim type last picked in the reason list. It stays "" until a pick
     * and is passed unchanged to step three.
     */
    private var claimCode = ""
    /**
     * The node and its listener are kept together so onDestroyView can detach exactly the listener
     * that was added.
     */
    private var formConfigReference: DatabaseReference? = null
    private var formConfigListener: ValueEventListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentClaimFormBinding.inflate(this.layoutInflater, container, false)
        this.viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.service))
        ).get(
            ClaimFormViewModel::class.java
        )
        this.helper = PreferencesManager(this.context)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays visible until setupAdapters hides it after Firebase data arrives.
        this.binding.loading.cargando.visibility = View.VISIBLE

        this.binding.btnContinue.setOnClickListener {
            WomUtil.hideKeyboard(this.activity)
            // The default showErrors is true, so a click with missing entries marks each empty
            // field instead of navigating.
            if (this.validateFields()) {
                (this.activity as FormActivity).showFragment(
                    ErroneousChargeFragment.Factory(
                        this.name,
                        this.rut,
                        this.email,
                        this.phone,
                        this.binding.actvPeriod.text.toString(),
                        this.binding.tietInvoiceValue.text.toString(),
                        this.claimCode,
                        this.binding.tietAmount.text.toString()
                    ), "STEP_THREE"
                )
            }
        }

        // These three watchers only re-evaluate the button state after each keystroke or
        // programmatic setText.
        this.binding.actvPeriod.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })

        this.binding.tietInvoiceValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })

        this.binding.actvReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
        })

        // Reformats the amount with thousand separators while the user types
        this.binding.tietAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (s.toString().isEmpty()) {
                        // The currency prefix shows only while the field holds text.
                        this@ClaimFormStepTwoFragment.binding.tilAmount.prefixText = ""
                    } else {
                        this@ClaimFormStepTwoFragment.binding.tilAmount.prefixText = " $ "
                    }
                    // The watcher detaches itself because setText would fire afterTextChanged
                    // again and recurse; it is re-added as the last step.
                    this@ClaimFormStepTwoFragment.binding.tietAmount.removeTextChangedListener(this)
                    // Clears any earlier amount error; updateSubmitButton below sets it again if
                    // the new value is out of range.
                    this@ClaimFormStepTwoFragment.binding.tilAmount.error = ""
                    // For example, typing a digit after "12.345" gives "12.3456". The dots are
                    // stripped to 123456, which is shown as "123.456".
                    val formatted = this@ClaimFormStepTwoFragment.formatThousands(s.toString())
                    this@ClaimFormStepTwoFragment.binding.tietAmount.setText(formatted)
                    // The cursor moves to the end because replacing the text would otherwise reset
                    // its position.
                    this@ClaimFormStepTwoFragment.binding.tietAmount.setSelection(formatted.length)
                    this@ClaimFormStepTwoFragment.updateSubmitButton()
                    this@ClaimFormStepTwoFragment.binding.tietAmount.addTextChangedListener(this)
                } catch (e: Exception) {
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        this.binding.btnBack.setOnClickListener {
            this.activity?.onBackPressed()
        }

        // A tap on the right-hand drawable of the invoice field toggles the help view
        this.binding.tietInvoiceValue.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && event.rawX >= binding.tietInvoiceValue.right - binding.tietInvoiceValue.compoundDrawables[2].bounds.width()) {
                if (this.binding.ivInvoiceHelp.visibility == View.GONE) {
                    this.binding.ivInvoiceHelp.visibility = View.VISIBLE
                } else {
                    this.binding.ivInvoiceHelp.visibility = View.GONE
                }
                // Returning true consumes the tap, so the field's own touch handling, such as
                // moving the cursor, does not run for it.
                return@setOnTouchListener true
            }
            false
        }

        this.binding.tietInvoiceValue.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Leaving the field always hides the help image, whatever its state.
                this.binding.ivInvoiceHelp.visibility = View.GONE
            }
        }

        // Adapters and item-click handlers exist only after the first Firebase delivery; until
        // then the period and reason lists are empty.
        this.loadFormConfig()

        // This must come after setOnClickListener, which makes the view clickable again.
        this.binding.btnContinue.isClickable = false
        this.binding.btnContinue.setBackgroundResource(DrawableIds.bg_button_disabled)

        MarcasUtil.sendEvent("FORMULARIO_COBROS_ERRONEOS_PASO_2", this.requireContext(), false)
    }

    override fun onDestroyView() {
        // The listener added in onViewCreated goes with the view, so a late delivery doesn't reach a left screen.
        this.formConfigListener?.let { this.formConfigReference?.removeEventListener(it) }
        super.onDestroyView()
    }

    private fun setupAdapters() {
        val types = ArrayList<String?>()
        // The !! throws if the options or their claim types are missing; null descriptions become
        // "" when the adapter is built.
        for (type in claimData?.opciones_reclamo?.claimTypes!!) {
            types.add(type.description)
        }
        binding.actvReason.setAdapter(TextSpinnerAdapter(requireContext(), types.map { it ?: "" }))
        binding.actvReason.setOnItemClickListener { _, _, position, _ ->
            val selectedType = claimData?.opciones_reclamo?.claimTypes!![position].code
            claimCode = selectedType!!
        }

        // Cached invoice claims, if any, decide where the periods come from and whether the
        // invoice number can be typed.
        val claims = CacheWomUtil.getCachedData(context, "CACHE_CLAIM") as ArrayList<InvoiceClaimData>?
        val months = ArrayList<String?>()
        if (claims != null && !claims.isEmpty()) {
            for (i in claims.indices) {
                months.add(claims[i].month)
            }
            // With cached claims, the invoice number comes from the chosen period, so the field is
            // made read-only.
            binding.tietInvoiceValue.isClickable = false
            binding.tietInvoiceValue.isFocusable = false
            binding.tietInvoiceValue.setTextIsSelectable(false)
            binding.tietInvoiceValue.isLongClickable = false
            binding.tietInvoiceValue.setTextColor(ColorIds.text_disabled)
        } else {
            for (month in claimData?.opciones_reclamo?.months!!) {
                months.add(month.month)
            }
        }
        binding.actvPeriod.setAdapter(TextSpinnerAdapter(requireContext(), months.map { it ?: "" }))
        binding.actvPeriod.setOnItemClickListener { _, _, position, _ ->
            if (claims != null && !claims.isEmpty()) {
                // Picking period i fills in claims[i].invoiceNumber, since months were added in
                // the claims' order.
                binding.tietInvoiceValue.setText(claims[position].invoiceNumber)
            }
        }

        // Reached only if the whole setup ran without throwing.
        binding.loading.cargando.visibility = View.GONE
    }

    /**
     * Only clickability and background change; the view's enabled state is left as it is.
     */
    private fun updateSubmitButton() {
        val valid = this.validateFields(false)
        if (valid) {
            this.binding.btnContinue.isClickable = true
            this.binding.btnContinue.setBackgroundResource(DrawableIds.bg_button_enabled)
        } else {
            this.binding.btnContinue.isClickable = false
            this.binding.btnContinue.setBackgroundResource(DrawableIds.bg_button_disabled)
        }
    }

    /**
     * When showErrors is true, a message is set on each empty field. When showErrors is false, the method only
     * computes validity. Live checks from the text watchers use this mode.
     */
    private fun validateFields(showErrors: Boolean = true): Boolean {
        var valid = true

        if (this.binding.actvPeriod.text.toString().isEmpty()) {
            if (showErrors) this.binding.actvPeriod.error = this.getString(StringIds.error_period_required)
            valid = false
        }

        if (this.binding.actvReason.text.toString().isEmpty()) {
            if (showErrors) this.binding.actvReason.error = this.getString(StringIds.error_reason_required)
            valid = false
        }

        if (this.binding.tietInvoiceValue.text.toString().isEmpty()) {
            if (showErrors) this.binding.tilInvoiceValue.error = this.getString(StringIds.error_invoice_required)
            valid = false
        }

        var amount = 0L
        try {
            // Dots are thousand separators here, so "12.345" parses as 12345. Text that fails to
            // parse, including an empty field, makes the form invalid without setting an amount
            // error.
            amount = this.binding.tietAmount.text.toString().replace(".", "", true).toLong()
            // The amount must be 2 to 50000 inclusive. For example, "50.000" parses to 50000 and
            // passes, leaving the result to the other three checks.
            if (this.binding.tietAmount.text.toString().isNotEmpty() && amount >= 2 && amount <= 50000) {
                return valid
            }
        } catch (ignored: Exception) {
            return false
        }

        // The amount error is shown even when other field errors are not
        try {
            // For example, "60.000" becomes 60000 and gets the maximum error, while "1", "0" or
            // "-5" get the minimum error.
            if (amount > 50000) {
                this.binding.tilAmount.error = this.getString(StringIds.error_amount_max)
            } else {
                this.binding.tilAmount.error = this.getString(StringIds.error_amount_min)
            }
            return false
        } catch (ignored: Exception) {
        }

        // Reached only when setting the error throws, for example when getString runs while the
        // fragment is not attached to a context.
        return false
    }

    private fun formatThousands(txt: String): String {
        return try {
            // Dots are stripped before parsing so the text can be reformatted. For example,
            // "1234567" becomes "1,234,567" where the locale groups with commas, then "1.234.567".
            DecimalFormat("#,###,###").format(txt.replace(".", "", true).toLong()).replace(",", ".", true)
        } catch (ignored: Exception) {
            // Empty or non-numeric text makes toLong throw, so the input comes back unchanged; for
            // example, "" stays "".
            txt
        }
    }

    private fun loadFormConfig() {
        val referenceFb = FirebaseDatabase.getInstance().reference.child("configuracion_app/formulario_reclamo")
        val listener: ValueEventListener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {}
            // addValueEventListener delivers the current value and again on each change, so
            // setupAdapters reruns and rebuilds both lists every time.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // The !! turns a missing or unmappable node into an exception handled just
                    // below, and only a successful read is cached.
                    claimData = dataSnapshot.getValue(ClaimFB::class.java)!!
                    CacheWomUtil.saveCache(context, claimData, "CACHE_FB_CLAIM")
                } catch (e: Exception) {
                    // An empty ClaimFB still lets setupAdapters run after the error is logged.
                    claimData = ClaimFB()
                    Log.e("AppWomMobile", "[FormStepTwoFragment] loadFormFBInfo : Error al obtener los datos Firebase.", e)
                }
                setupAdapters()
            }
        }
        this.formConfigReference = referenceFb
        // addValueEventListener returns the listener it was given, and that returned value is what
        // onDestroyView removes.
        this.formConfigListener = referenceFb.addValueEventListener(listener)
    }

    /**
     * Called only from create, before the fragment is shown.
     */
    private fun storeFormData(name: String, rut: String, email: String, phone: String) {
        this.name = name;
        this.rut = rut;
        this.email = email;
        this.phone = phone;
    }
}
