package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.ConcatAdapter
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.storesection.fenvoza.features.subscription.domain.model.SubscriptionFaqResponse
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.adapter.SubHistoryCardAdapter
import com.google.gson.Gson
import databinding.FragmentSubscriptionHistoryBinding
import app.fragment.FragmentTitleHelper
import fragmentutils.ViewModelLookup
import app.resources4.ResourceIds
import subscription.actions.SubscriptionViewModel

class SubscriptionHistoryFragment : BaseFragment() {
    
    private lateinit var binding: FragmentSubscriptionHistoryBinding

    private lateinit var viewModel: SubscriptionViewModel

    private val args: SubscriptionHistoryFragmentArgs by navArgs()

    /**
     * The adapter is held by the fragment, not the view, so the same instance is reused when the
     * view is recreated.
     */
    private val subHistoryCardAdapter by lazy {
        SubHistoryCardAdapter(::onFaqClick)
    }

    private fun onFaqClick(faqResponse: SubscriptionFaqResponse){
        // The FAQ is serialized to a JSON string so it can be passed as a navigation argument.
        val arg = Gson().toJson(faqResponse)
        
        findNavController().navigate(
            SubscriptionHistoryFragmentDirections.toInfoDialogFragment(arg, forBanner = false),
            navOptions {
                // inclusive removes the popUpTo destination itself, along with everything above
                // it. launchSingleTop stops a second copy of the dialog from stacking if it is
                // already on top.
                popUpTo(ResourceIds.popUpToDestination) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        )
    }

    private val adapterList by lazy {
        ConcatAdapter(subHistoryCardAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelLookup.getCartViewModelFromActivity(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTitleHelper.setBoldTitle(this, viewModel.titleText ?: "")
        binding.recyclerList.adapter = adapterList
        // FAQs are only requested when detailOfferCode is non-null. Otherwise the list shows
        // whatever subsFaqLive already holds.
        viewModel.detailOfferCode?.run(viewModel::getFaqs)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. On
        // each new view it receives the latest held value.
        viewModel.subsFaqLive.observe(viewLifecycleOwner, ::onObserveFaq)
    }

    private fun onObserveFaq(faqList: List<SubscriptionFaqResponse>?){
        // A null list is submitted as an empty list, which clears the cards.
        subHistoryCardAdapter.submitList(faqList.orEmpty())
    }
}
