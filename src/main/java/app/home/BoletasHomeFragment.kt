package app.home

import app.account.view.ConsumosUtil
import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model.balance.BalanceDetail
import app.billing.ClientDataLoader
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.viewmodel.VMConsumosHome
import app.common.ApiResponse
import app.common.ResultStatus
import databinding.FragmentHomeBoletasConsumoBinding
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorType as ErrorType2
import state.LoadState
import app.utils.ViewUtils

class BoletasHomeFragment : Fragment() {

    private lateinit var adm: CacheWomUtil

    private lateinit var viewModel: VMConsumosHome

    private lateinit var bindingConsumoNuevo: FragmentHomeBoletasConsumoBinding

    private var clienteData: WOMVDatosClienteTO? = null

    class BenefitSelected(
        private val recyclerView: RecyclerView,
        private val fragment: BoletasHomeFragment
    ): Function1<Int, Unit> {
        /**
         * Receives the benefit id, logs it as a string parameter, then opens its detail with the
         * id under "IdBeneficioArgs".
         */
        override fun invoke(benefit: Int) {
            val context = recyclerView.context
            val benefitIdString = benefit.toString()

            MarcasUtil.sendSingleParamEvent(
                "BTN_CARRUSEL_BENEFICIOS",
                "beneficio_seleccionado",
                benefitIdString,
                context,
                false
            )

            val arguments = Bundle().apply {
                putInt("IdBeneficioArgs", benefit)
            }

            HomeActivity.navigate(
                fragment.requireActivity(),
                "BENEFICIOS_DETALLE_BENEFICIO",
                "BENEFICIOS",
                arguments,
            )
        }
    }

    // Shows the consumption card according to the balance load state
    class ConsumoStateCollector(
        private val fragment: BoletasHomeFragment
    ) : FlowCollector<LoadState<BalanceDetail?>?> {

        /**
         * A null state is drawn like Loading. Success and error both stop the shimmer and hide it
         * before showing their own panel.
         */
        override suspend fun emit(value: LoadState<BalanceDetail?>?) {
            when (value) {
                is LoadState.Success -> {
                    fragment.bindingConsumoNuevo.shimmer.e()
                    fragment.bindingConsumoNuevo.shimmer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.footer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.bottomPanel.visibility = View.VISIBLE

                    val balanceDetail = value.data

                    // With null data the bottom panel is still shown, but the bag rows keep their
                    // previous visibility.
                    if (balanceDetail != null) {
                        fragment.onConsumoUpdated(balanceDetail)

                        // Only when all four bag lists are empty does the card offer bags from the
                        // store. Any single entry shows the promotions row, which opens the
                        // account screen.
                        if (balanceDetail.promotionalData.isEmpty() &&
                            balanceDetail.otherData.isEmpty() &&
                            balanceDetail.promotionalMinutes.isEmpty() &&
                            balanceDetail.otherMinutes.isEmpty())
                        {
                            ViewUtils.hide(fragment.bindingConsumoNuevo.clBolsasPromocionesHomeNew)
                            ViewUtils.show(fragment.bindingConsumoNuevo.clBolsasNoContratadasHomeNew)
                            fragment.bindingConsumoNuevo.clBolsasNoContratadasHomeNew.setOnClickListener { onBolsasClick(it) }
                        } else {
                            ViewUtils.show(fragment.bindingConsumoNuevo.clBolsasPromocionesHomeNew)
                            ViewUtils.hide(fragment.bindingConsumoNuevo.clBolsasNoContratadasHomeNew)
                            fragment.bindingConsumoNuevo.clBolsasPromocionesHomeNew.setOnClickListener { onMiCuentaClick(it) }
                        }
                    }
                }

                null, is LoadState.Loading -> {
                    fragment.bindingConsumoNuevo.footer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.bottomPanel.visibility = View.GONE

                    fragment.bindingConsumoNuevo.shimmer.d()
                    fragment.bindingConsumoNuevo.shimmer.visibility = View.VISIBLE
                }

                is LoadState.ErrorState -> {
                    fragment.bindingConsumoNuevo.shimmer.e()
                    fragment.bindingConsumoNuevo.shimmer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.bottomPanel.visibility = View.GONE

                    fragment.bindingConsumoNuevo.footer.visibility = View.VISIBLE

                    // Only retryable errors get a tappable row. Other errors show a static title
                    // and are logged as server errors.
                    if (value.error is ErrorType2.Retryable) {
                        ViewUtils.hide(fragment.bindingConsumoNuevo.rowTitle.root)
                        ViewUtils.show(fragment.bindingConsumoNuevo.rowSubtitle.root)
                        fragment.bindingConsumoNuevo.rowSubtitle.container.setOnClickListener { onConsumoErrorClick(it) }
                    } else {
                        ViewUtils.hide(fragment.bindingConsumoNuevo.rowSubtitle.root)
                        ViewUtils.show(fragment.bindingConsumoNuevo.rowTitle.root)
                        MarcasUtil.sendEvent("HOME_CONSUMO_ERROR_SERVIDOR", fragment.context, false)
                    }
                }
            }
        }

        private fun onBolsasClick(v: View) {
            HomeActivity.navigate(fragment.requireActivity(),"BOLSAS","TIENDA")
        }

        private fun onMiCuentaClick(v: View) {
            HomeActivity.navigate(fragment.requireActivity(),"MI_CUENTA","MI_CUENTA")
        }

        private fun onConsumoErrorClick(v: View) {
            MarcasUtil.sendEvent("HOME_CONSUMO_ERROR", fragment.context, false)
            // Retries by asking the view model for a fresh balance. The collector then shows the
            // outcome through the same states.
            fragment.viewModel.refreshBalanceNow(fragment.requireContext())
        }

    }

    private suspend fun observeConsumoState() {
        // Suspends for as long as the state flow is collected, so the caller's coroutine is held
        // until it is cancelled.
        viewModel.state.collect(ConsumoStateCollector(this))
    }

    private fun getNewsCount(remainingRetries: Int) {
        viewModel.balanceLiveData.observe(this, BalanceResultHandler(remainingRetries, this))
    }

    class BalanceResultHandler(
        private val remainingRetries: Int,
        private val fragment: BoletasHomeFragment
    ): Function1<ApiResponse<*>, Unit> {

        /**
         * Re-observes the balance after each ERROR with one retry fewer and stops once the count
         * reaches zero. Statuses other than SUCCESS and ERROR are ignored.
         */
        override fun invoke(invoke: ApiResponse<*>) {
            val status = invoke.state
            if (status != ResultStatus.SUCCESS) {
                if (status == ResultStatus.ERROR) {
                    val shouldRetry = remainingRetries > 0
                    if (shouldRetry) {
                        fragment.getNewsCount(remainingRetries - 1)
                    }
                }
            } else {
                val detailBalanceResponse = invoke.payload as DetailBalanceResponse?

                if (detailBalanceResponse != null) {
                    // Check if listaBalance exists
                    val plan = detailBalanceResponse.plan
                    // Nothing is cached and client data stays unchanged unless the response has a
                    // plan with a balance list.
                    if (plan != null && plan.listaBalance != null) {

                        // Save response cache
                        CacheWomUtil2.saveCache(
                            fragment.context, detailBalanceResponse,
                            "CACHE_WOMVOLUTION_001_CONSUMOS_NEW"
                        )

                        // The same response is stored under both consumption keys so that readers
                        // of either key see the latest balance.
                        CacheWomUtil2.saveCache(
                            fragment.context, detailBalanceResponse,
                            "CACHE_WOMVOLUTION_001_CONSUMOS"
                        )

                        // Save client traffic cache
                        val balanceDetail =
                            ConsumosUtil.buildTraficoFromDetail(
                                detailBalanceResponse
                            )

                        CacheWomUtil2.saveCache(
                            fragment.context, balanceDetail,
                            "CACHE_WOM_TRAFICO_CLIENTE"
                        )

                        // Requires buildTraficoFromDetail to return a value, or this throws before
                        // client data and the plan preference are updated.
                        fragment.onTraficoLoaded(balanceDetail!!)

                        // Convert data
                        val clientes = fragment.clienteData
                        // clienteData must already be set when a valid balance arrives. The new
                        // value replaces it and is cached right after.
                        fragment.clienteData = ClientDataLoader.computeBalance(
                            clientes!!, detailBalanceResponse, fragment.context
                        )

                        CacheWomUtil2.saveCache(
                            fragment.requireContext(),
                            fragment.clienteData,
                            "CACHE_WOMV_DATOS_CLIENTE"
                        )

                        // The presence of planRecurrente alone decides the stored plan state, e.g.
                        // any non-null value stores "PLAN_ZERO".
                        val pririNorState = if (detailBalanceResponse.planRecurrente != null)
                            "PLAN_ZERO"
                        else
                            "NO_PLAN_ZERO"
                        fragment.adm.setPreference("PLAN_ZERO", pririNorState)

                    }
                }
            }
        }
    }

    companion object {
        /** The drawer position of the item is kept under "position". */
        @JvmStatic
        fun newInstance(position: Int): BoletasHomeFragment = BoletasHomeFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }

        @JvmStatic
        fun create(position: Int): BoletasHomeFragment = newInstance(position)
    }
}
