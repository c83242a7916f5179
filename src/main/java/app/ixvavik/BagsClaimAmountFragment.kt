/*
 * Links the shared claim flow to this screen: it observes the bags claim data held by the
 * activity-scoped view model and hands the selected invoices to a view model scoped to this
 * fragment.
 */
package app.ixvavik

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BagsClaimAmountFragment : BaseFragment<FragmentBagsClaimAmountBinding>() {

    private val viewModel by viewModels<BagsClaimAmountViewModel>()
    private val bagsClaimViewModel by activityViewModels<BagsClaimViewModel>()

    override fun createViewBinding(): FragmentBagsClaimAmountBinding = FragmentBagsClaimAmountBinding.inflate(layoutInflater)

    override fun setupView(binding: FragmentBagsClaimAmountBinding) {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and each
        // emission pushes the latest selection again.
        bagsClaimViewModel.bagsClaimDataModel.observe(viewLifecycleOwner, Observer {
            viewModel.setupSelectedPurchaseInvoice(it.selectedInvoices)
        })
    }
}
