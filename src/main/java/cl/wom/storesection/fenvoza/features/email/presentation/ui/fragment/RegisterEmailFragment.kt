/*
 * Shows the card for a user without a registered email and moves to the next step when the shared
 * view model signals it. Tapping the close button asks the view model to show loading. The
 * fragment observes that same flag and, on true, navigates onward and then calls the hide method.
 * The view model must be obtained in onCreate, before the view callbacks use the lateinit field.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cl.wom.core.fragment.WomBaseFragment
import app.binding.ContentCardEmailBinding
import app.fragment.FragmentTitleHelper.setBoldTitle
import app.fragment.ViewModelProviders.getBagViewModel
import app.resources4.ResourceIds
import resources.StringRes
import app.otp.EmailOtpViewModel

class RegisterEmailFragment : WomBaseFragment() {

    private lateinit var binding: ContentCardEmailBinding

    private lateinit var emailManagementViewModel: EmailOtpViewModel

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            emailManagementViewModel.showLoadingState()
        }

        binding.titleText.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun observeShowLoading() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again with each new view. A false value does nothing.
        emailManagementViewModel.getShowLoading().observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                findNavController().navigate(ResourceIds.action_fenvoZaRegisterEmailFragment_next)
                emailManagementViewModel.hideLoadingState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emailManagementViewModel = getBagViewModel()
        MarcasUtil.sendEvent("CB_SINCORREO_INFO", context, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentCardEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShowLoading()
        setBoldTitle(getString(StringRes.register_email_title))
        setupClickListeners()
    }

}
