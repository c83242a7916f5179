package app.ixvavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBagClaimFormComposeBinding

@AndroidEntryPoint
class BagsClaimFormFragment : Fragment() {

    private lateinit var binding: FragmentBagClaimFormComposeBinding

    private val viewModel by viewModels<BagsClaimFormViewModel>()
    /**
     * Scoped to the activity, so this holds the claim data shared with the other claim fragments.
     */
    private val bagsClaimViewModel by activityViewModels<BagsClaimViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBagClaimFormComposeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and a
        // recreated view gets the latest invoices again.
        bagsClaimViewModel.bagsClaimDataModel.observe(viewLifecycleOwner, Observer {
            viewModel.setupSelectedPurchaseInvoice(it.selectedInvoices)
        })

        binding.amountIcon.setOnClickListener {
            binding.amountInput.text?.clear()
        }
    }
}
