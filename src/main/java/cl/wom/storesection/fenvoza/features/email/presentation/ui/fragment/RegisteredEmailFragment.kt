/*
 * Collects an email from a user who already has one on record and sends it to the OTP step.
 * Tapping the start button copies the field into enteredEmail, stores it on the shared view model
 * and navigates with it as an argument. Tapping the title closes the whole activity. The view
 * model comes from onCreate, while the input method service is looked up once the view exists.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import app.analytics.MarcasUtil
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import cl.wom.core.fragment.WomBaseFragment
import app.binding.FormViewBinding
import app.fragment.FragmentTitleHelper.setBoldTitle
import app.fragment.ViewModelProviders.getBagViewModel
import resources.StringRes
import app.ui.FormUtils
import app.otp.EmailOtpViewModel

class RegisteredEmailFragment : WomBaseFragment() {

    private lateinit var binding: FormViewBinding
    private lateinit var emailManagementViewModel: EmailOtpViewModel
    private var enteredEmail = ""

    private lateinit var inputMethodManager: InputMethodManager

    private fun setupViews() {
        // Starts disabled. The validation helper set up next receives this same button along with
        // the field and its layout.
        binding.startButton.isEnabled = false
        FormUtils.setupEmailValidation(binding.editText, binding.startButton, binding.inputLayout)

        binding.startButton.setOnClickListener {
            // The field is read at tap time, so the value sent matches what it holds now.
            // fromInputEmail is left at its default of false.
            enteredEmail = binding.editText.text.toString()
            emailManagementViewModel.setEmail(enteredEmail)
            val action = RegisteredEmailFragmentDirections
                .toFenvoZaEmailOtpFragment(email = enteredEmail)
            findNavController().navigate(action)
        }

        binding.titleText.setOnClickListener {
            requireActivity().finish()
        }

        binding.root.setOnTouchListener { _, _ ->
            binding.editText.clearFocus()
            FormUtils.hideKeyboard(this)
            // Returning true consumes the touch, so the root view swallows it after clearing focus
            // and hiding the keyboard.
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailManagementViewModel = getBagViewModel()
        MarcasUtil.sendEvent("CB_CONCORREO_INGRESO", context, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBoldTitle(getString(StringRes.registered_email_title))
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setupViews()
    }

}
