package app.form

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.ItemDetailBinding
import app.form.submit.SubmitTask
import app.resources4.DrawableIds
import app.resources4.StringRes
import cl.wom.core.fragment.WomBaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Contract step. Continuing is enabled while the required text field has content. Clicking the
 * checkbox runs the submit task.
 */
class InsuranceContractFragment : WomBaseFragment() {
    private lateinit var selectCheckbox: CheckBox
    private lateinit var check: TextInputEditText
    private lateinit var checkWrapper: TextInputLayout
    private lateinit var openPdfButton: ConstraintLayout
    private var priceType = ""
    private lateinit var binding: ItemDetailBinding
    private var transactionId = ""
    private lateinit var selectWrapper: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        priceType = requireArguments().getString("priceType")!!
        transactionId = requireArguments().getString("transactionId")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ItemDetailBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    /**
     * selectCheckbox, check, checkWrapper, openPdfButton and selectWrapper must be assigned before
     * this runs, or it throws on an uninitialized lateinit.
     */
    fun setupViews() {
        // Starts enabled. The watcher reacts only to later changes, so an untouched empty field
        // does not disable continuing.
        enableContinueAccessor()
        check.addTextChangedListener(RequiredFieldWatcher(checkWrapper, getString(StringRes.errorRequiredField), this))

        // Every click starts a new submit, whether it checks or unchecks the box.
        selectCheckbox.setOnClickListener(View.OnClickListener {
            finishRequest()
        })
    }


    // Runs the submit task on the main thread
    private fun finishRequest() {
        // The coroutine is bound to the fragment's lifecycle. lifecycleScope already dispatches on
        // Main, so withContext adds no thread switch.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val submitTask = SubmitTask(
                    this@InsuranceContractFragment,
                    transactionId, binding.infoBinding.cargandoInsuranceFinish, binding.layoutStepThree,
                    priceType
                )
                submitTask.execute()
            }
        }
    }


    private fun enableContinueAccessor() {
        selectWrapper.visibility = View.VISIBLE
        openPdfButton.setBackgroundResource(DrawableIds.bgButtonEnabled)
        openPdfButton.setEnabled(true)
    }

    private fun disableContinueAccessor() {
        selectWrapper.visibility = View.GONE
        openPdfButton.setBackgroundResource(DrawableIds.bgButtonDisabled)
        openPdfButton.setEnabled(false)
    }

    // Shows the error and disables continuing while the field is empty
    private class RequiredFieldWatcher(
        private val contractInputLayout: TextInputLayout,
        private val errorMessage: String,
        private val fragment: InsuranceContractFragment
    ) : TextWatcher {
        /**
         * s is the text before the edit, so this fires when typing into an empty field.
         * onTextChanged right after re-enables continuing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            if (s!!.length == 0) {
                contractInputLayout.error = errorMessage
                fragment.disableContinueAccessor()
            }
        }

        /**
         * s is the text after the edit and decides the final state.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s!!.length > 0) {
                fragment.enableContinueAccessor()
                contractInputLayout.error = null
            } else {
                contractInputLayout.error = errorMessage
                fragment.disableContinueAccessor()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

}
