/*
 * Shows the cached client email and lets the user confirm it, change it or go back. Confirming
 * stores the email in the view model, calls verifyOtp and then showLoadingState. The observer set
 * up in observeConfirmation reacts to the showing flag by opening the OTP screen with the stored
 * email, then calls hideLoadingState. The change option moves to the email input screen through a
 * navigation action.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import app.binding.DialogButtonsBinding
import app.fragment.ViewModelProviders.getBagViewModel
import app.fragment.FragmentTitleHelper.setBoldTitle
import app.otp.EmailOtpViewModel
import res.R
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO

class ConfirmOrChangeEmailFragment : WomBaseFragment() {

    private lateinit var emailManagementViewModel: EmailOtpViewModel
    private lateinit var binding: DialogButtonsBinding

    /**
     * The click handlers live here and take the fragment explicitly, reaching its private members
     * from the companion.
     */
    companion object {

        private fun confirmEmail(fragment: ConfirmOrChangeEmailFragment, it: View?) {
            val email = fragment.loadClientEmail() ?: return
            fragment.emailManagementViewModel.setEmail(email)
            // Not reached if the cache holds no client or no email; an empty string is passed on as is.
            fragment.emailManagementViewModel.verifyOtp(fragment.requireContext(), email)
            fragment.emailManagementViewModel.showLoadingState()
        }

        private fun openChangeEmail(fragment: ConfirmOrChangeEmailFragment, it: View?) {
            fragment.findNavController().navigate(R.id.action_change_email)
        }

        private fun navigateBack(fragment: ConfirmOrChangeEmailFragment, it: View?) {
            fragment.findNavController().popBackStack()
        }
    }

    private fun loadClientEmail(): String? {
        // Any cached value that isn't a WOMVDatosClienteTO, including none, yields a null email.
        val data = CacheWomUtil.getCachedData(requireContext(), "CACHE_WOMV_DATOS_CLIENTE")
        val cliente: WOMVDatosClienteTO? = data as? WOMVDatosClienteTO

        val email = cliente?.emailCliente

        // The label falls back to the no-email text for both null and empty, but the returned
        // value keeps the empty string.
        binding.secondText.text =
            if (!email.isNullOrEmpty()) email else getString(R.string.no_email_available)

        return email
    }

    private fun setupClickListeners() {
        binding.positiveButton.setOnClickListener { confirmEmail(this, it) }
        binding.negativeButton.setOnClickListener { openChangeEmail(this, it) }
        binding.firstText.setOnClickListener { navigateBack(this, it) }
    }

    private fun observeConfirmation() {
        emailManagementViewModel.getShowLoading().observe(viewLifecycleOwner, Observer {
            if (it) {
                val directions = ConfirmEmailFragmentDirections.toFenvoZaEmailOtpFragment(emailManagementViewModel.getEmailOrEmpty())
                findNavController().navigate(directions)
                // hideLoadingState runs right after navigating so the state that triggered this
                // navigation isn't left in place the next time this view observes it.
                emailManagementViewModel.hideLoadingState()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailManagementViewModel = getBagViewModel()
        MarcasUtil.sendEvent("CB_SINCORREO_CONFIRMACION", context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here only to fill the label; the email is read from the cache again when the user
        // confirms.
        loadClientEmail()
        observeConfirmation()
        setBoldTitle(getString(R.string.email_screen_title))
        setupClickListeners()
    }
}
