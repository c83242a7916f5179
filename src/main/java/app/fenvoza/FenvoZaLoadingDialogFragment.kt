/*
 * Shows a full-screen dialog listing FAQ entries taken from a shared subscription view model.
 * onCreate fetches the view model, logs an analytics event and sets the style, and onCreateView
 * inflates the binding. onViewCreated wires the close image and observes detailState, pushing each
 * update into a FaqAdapter. The binding and view model are lateinit, so nothing may touch them
 * before onCreate and onCreateView have run.
 */
package app.fenvoza

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.binding.RecyclerListLayoutBinding
import app.fragment.ViewModelProviders
import app.resources4.ResourceIdsP
import cl.wom.core.fragment.StyledDialogFragment
import subscription.FaqAdapter
import subscription.actions.SubscriptionViewModel

class FenvoZaLoadingDialogFragment : StyledDialogFragment() {

    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    private lateinit var binding: RecyclerListLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        MarcasUtil.sendEvent("CB_${subscriptionManagementViewModel.getTitleLabel()}_FAQ", context, false)
        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, ResourceIdsP.FullscreenTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.white)
        dialog.window?.attributes?.windowAnimations = ResourceIdsP.AppTheme_Animated
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the full-screen size is applied here rather
        // than when the dialog is built.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        applyDialogBarColors(this, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FaqAdapter()
        binding.run {
            image.setOnClickListener {
                dismiss()
            }
            recyclerView.adapter = adapter
        }
        subscriptionManagementViewModel.detailState.observe(viewLifecycleOwner) {
            // Only the first detailCB entry supplies FAQs. A null state, a null or empty detailCB,
            // or a null faq all show an empty list.
            adapter.submitList(it?.detailCB?.firstOrNull()?.faq ?: emptyList())
        }
    }

}
