package home.plan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MarcasUtil
import app.balance.ProgressAdapter
import app.balance.PromotionAdapter
import app.balance.detail.BalanceDetailViewModel
import app.binding.DashboardBinding
import app.binding.ListScreenBinding
import app.binding.ShimmerLayoutBinding
import app.binding.SummaryBinding2
import app.common.ApiResponse
import app.model.balance.BalanceDetail
import app.plan.PlanBalance
import state.ErrorType as ErrorType2
import state.LoadState
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MiCuentaFragment : WomBaseFragment() {
    private lateinit var binding: ListScreenBinding
    private var promos: List<Any?> = emptyList<Any?>()
    private var clientData: WOMVDatosClienteTO? = null
    private lateinit var adapter: PromotionAdapter
    private lateinit var bolsasAdapter: ProgressAdapter
    private lateinit var viewModel: BalanceDetailViewModel
    private lateinit var balanceBinding: SummaryBinding2
    private lateinit var shimmer: ShimmerLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListScreenBinding.inflate(inflater)
        balanceBinding = binding.balanceLayout
        shimmer = binding.shimmerLayout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get<BalanceDetailViewModel>(
            BalanceDetailViewModel::class.java
        )

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = PromotionAdapter(promos)
        binding.listRecycler.layoutManager = layoutManager
        binding.listRecycler.adapter = adapter

        bolsasAdapter = ProgressAdapter()

        val dashboard = binding.consumptionLayout
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPlanState().collect(PlanStateCollector(dashboard))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bolsasState.collectLatest { items ->
                renderBagsList(items, dashboard)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect(BalanceStateCollector())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.consumptionState.collect(ConsumptionListCollector())
        }

        loadClientData(context)
            .observe(
                viewLifecycleOwner,
                LiveDataObserver { value ->
                    @Suppress("UNCHECKED_CAST")
                    val response = value as ApiResponse<ClientDataModel?>? ?: return@LiveDataObserver
                    clientData = response.data?.response
                }
            )
    }

    private fun applyBalance(balance: BalanceDetail) {
        val remainingBags = balance.content.packageItems.remainingBags
        balanceBinding.titleText.text = remainingBags?.title
        balanceBinding.titleText.isEnabled = remainingBags != null
        balanceBinding.linkIcon.visibility = if (remainingBags != null) View.VISIBLE else View.GONE
    }

    private fun applyPlanDetail(detail: PlanBalance) {
        binding.headerText.text = detail.planName
    }

    private fun refreshPromoVisibility() {
        if (binding.summaryBinding.root.visibility != 0 && binding.headerBinding.root.visibility != 0) {
            binding.listContent.visibility = if (promos.isEmpty()) 8 else 0
        } else {
            binding.listContent.visibility = 8
        }
    }

    private fun onStoreClick(view: View) {
        HomeActivity.navigate(requireActivity(), "BOLSAS", "TIENDA")
        MarcasUtil.sendEvent("HOME_CONSUMOS_COMPRAR", context, false)
    }

    private fun renderBagsList(items: List<Any?>, contentBinding: DashboardBinding) {
        if (items.isEmpty()) {
            contentBinding.itemList.visibility = View.GONE
            contentBinding.contentCard.visibility = View.VISIBLE
            contentBinding.actionButton.setOnClickListener { view -> this.onStoreClick(view) }

        } else {
            contentBinding.contentCard.visibility = View.GONE
            contentBinding.itemList.visibility = View.VISIBLE
            bolsasAdapter.updateItems(items)
        }
    }

    private inner class ConsumptionListCollector internal constructor() :
        FlowCollector<List<Any?>> {
        public override suspend fun emit(value: List<Any?>) {
            promos = value
            adapter.updatePromotions(promos)
            refreshPromoVisibility()
        }
    }

    private inner class PlanStateCollector internal constructor(binding : DashboardBinding) :
        FlowCollector<LoadState?> {
        private val dashboard: DashboardBinding = binding

        private fun retryLoad(view: View) {
            viewModel.load(requireContext())
        }

        public override suspend fun emit(value: LoadState?) {
            if (value is LoadState.Loading) {
                dashboard.listPanel.visibility = View.GONE
            } else if (value is LoadState.Success) {
                dashboard.cardView.visibility = View.VISIBLE
                dashboard.listPanel.visibility = View.GONE

            } else if (value is LoadState.ErrorState) {
                dashboard.cardView.visibility = View.GONE
                dashboard.listPanel.visibility = View.VISIBLE
                val errorType = value.errorType
                if (errorType is ErrorType2.Retryable) {
                    dashboard.headerBinding.root.visibility = View.VISIBLE
                    dashboard.headerBinding.retryButton.setOnClickListener { view ->
                        this.retryLoad(
                            view
                        )
                    }
                }
            }
        }
    }

    private inner class BalanceStateCollector : FlowCollector<LoadState?> {

        public override suspend fun emit(value: LoadState?) {
            binding.bodyScrollView.visibility = View.GONE
            binding.toolbarLayout.visibility = View.GONE
            binding.summaryBinding.root.visibility = View.GONE
            binding.footerBinding.root.visibility = View.GONE
            balanceBinding.root.visibility = View.GONE
            shimmer.contentLayout.visibility = View.GONE
            if (value is LoadState.Loading) {
                shimmer.contentLayout.visibility = View.VISIBLE

            } else if (value is LoadState.Success) {
                val tipoSegmento: String? = clientData?.tipoSegmento

                // The balance card is only shown to hybrid customers
                if (tipoSegmento != null) {
                    if (tipoSegmento.equals("HYBRID", ignoreCase = false)) {
                        applyBalance((value.data as PlanBalance).balance)
                        balanceBinding.root.visibility = View.VISIBLE
                    }
                }

                applyPlanDetail(value.data as PlanBalance)
                binding.bodyScrollView.visibility = View.VISIBLE
            } else if (value is LoadState.ErrorState) {
                AppLogger.e("balanze", "error: " + value.message)
                binding.toolbarLayout.visibility = View.VISIBLE
                val errorType = value.errorType
                if (errorType is ErrorType2.ClientError) {
                    MarcasUtil.sendEvent("MI_PLAN_ERROR_SERVIDOR", getContext(), false)
                    binding.footerBinding.root.visibility = View.VISIBLE

                } else if (errorType is ErrorType2.Retryable) {
                    MarcasUtil.sendEvent("MI_PLAN_ERROR_SERVICIO", getContext(), false)
                    binding.summaryBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loadClientData(context: Context?) = liveData {
        emit(ApiResponse.ResourceFactory.loading<ClientDataModel?>(null))
        try {
            val inboxRepository: InboxRepository =
                InboxRepository(NotificationDataBase.getDatabase(context!!).getNotificationDao())
            val userModel: ClientDataModel? =
                inboxRepository.getMessage() as ClientDataModel?
            if (userModel != null) {
                emit(ApiResponse.ResourceFactory.success<ClientDataModel?>(userModel))
            } else {
                emit(ApiResponse.ResourceFactory.error<ClientDataModel?>(null, "Error Occurred!"))
            }
        } catch (ex: java.lang.Exception) {
            emit(ApiResponse.ResourceFactory.error<ClientDataModel?>(null, "Error Occurred!"))
        }
    }

    // Wraps a function as a LiveData observer
    private class LiveDataObserver(private val getFunction: Function1<Any?, Unit>) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            getFunction(value)
        }
    }

}
