/*
 * Shows a home card with the line's remaining data and minutes, a count of bought bags and the
 * balance expiry. onCreateView inflates the binding, builds the BalanceViewModel, loads
 * preferences and cached client data, and starts collecting the view model's state through
 * ConsumoStateCollector, which switches between shimmer, content panels and error rows.
 * onViewCreated then calls showHomeDialogs: online, it starts the balance refresh and a retried
 * detailed-balance fetch; offline, it shows a no-connection dialog. BalanceResultHandler caches
 * each usable detailed balance, updates the bag count and client data, and stores the plan state.
 * adm and viewModel are lateinit and are set only in onCreateView, so showHomeDialogs must not run
 * before it.
 */
package app.home

import app.account.view.ConsumosUtil
import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.consumo.NoInternetDialog
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.model.balance.BalanceDetail
import app.billing.ClientDataLoader
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.viewmodel.BalanceViewModel
import app.common.ApiResponse
import app.common.ResultStatus
import app.binding.ShimmerItemBinding as FragmentHomeBoletasConsumoBinding
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorType as ErrorType2
import state.LoadState
import app.utils.ViewUtils

class BoletasHomeFragment : Fragment() {

    /**
     * Read for the purchase flags in showHomeDialogs and written with the plan state by
     * BalanceResultHandler.
     */
    private lateinit var adm: PreferencesManager

    private lateinit var viewModel: BalanceViewModel

    /**
     * Every view the nested collectors touch is reached through this binding via their fragment
     * reference.
     */
    private lateinit var bindingConsumoNuevo: FragmentHomeBoletasConsumoBinding

    /**
     * Stays null when nothing is cached under the key; BalanceResultHandler later updates it and
     * writes it back to the same key.
     */
    private var clienteData: WOMVDatosClienteTO? = null

    /**
     * Callback for a benefit id: logs it and opens the benefit detail screen in HomeActivity.
     */
    class BenefitSelected(
        private val recyclerView: RecyclerView,
        private val fragment: BoletasHomeFragment
    ): Function1<Int, Unit> {
        override fun invoke(benefit: Int) {
            val context = recyclerView.context
            // The event gets the id as text, for example 42 becomes "42", while the screen
            // arguments keep the Int.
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

            HomeActivity.openHome(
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
    ) : FlowCollector<LoadState?> {

        override suspend fun emit(value: LoadState?) {
            when (value) {
                is LoadState.Success<*> -> {
                    fragment.bindingConsumoNuevo.shimmer.stopShimmer()
                    fragment.bindingConsumoNuevo.shimmer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.footer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.bottomPanel.visibility = View.VISIBLE

                    // A null payload still hides the shimmer and shows the bottom panel, but
                    // leaves the texts and panels as they were.
                    val balanceDetail = value.value as BalanceDetail?

                    if (balanceDetail != null) {
                        fragment.onConsumoUpdated(balanceDetail)

                        // Only when all four lists are empty does the card offer the bag store; a
                        // single promotional data item is enough to show the account panel
                        // instead.
                        if (balanceDetail.promotionalData.isEmpty() &&
                            balanceDetail.otherData.isEmpty() &&
                            balanceDetail.promotionalMinutes.isEmpty() &&
                            balanceDetail.otherMinutes.isEmpty())
                        {
                            ViewUtils.hide(fragment.bindingConsumoNuevo.topPanel)
                            ViewUtils.show(fragment.bindingConsumoNuevo.middlePanel)
                            // The listener is set again on each Success, and each new one replaces
                            // the previous one.
                            fragment.bindingConsumoNuevo.middlePanel.setOnClickListener { onBolsasClick(it) }
                        } else {
                            ViewUtils.show(fragment.bindingConsumoNuevo.topPanel)
                            ViewUtils.hide(fragment.bindingConsumoNuevo.middlePanel)
                            fragment.bindingConsumoNuevo.topPanel.setOnClickListener { onMiCuentaClick(it) }
                        }
                    }
                }

                // Null is handled like Loading, so the shimmer runs until a first real state
                // arrives.
                null, is LoadState.Loading -> {
                    fragment.bindingConsumoNuevo.footer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.bottomPanel.visibility = View.GONE

                    fragment.bindingConsumoNuevo.shimmer.startShimmer()
                    fragment.bindingConsumoNuevo.shimmer.visibility = View.VISIBLE
                }

                is LoadState.ErrorState -> {
                    fragment.bindingConsumoNuevo.shimmer.stopShimmer()
                    fragment.bindingConsumoNuevo.shimmer.visibility = View.GONE
                    fragment.bindingConsumoNuevo.bottomPanel.visibility = View.GONE

                    fragment.bindingConsumoNuevo.footer.visibility = View.VISIBLE

                    // Retryable errors show a row that reloads on tap. Any other error shows a row
                    // with no tap action and logs a server-error event.
                    if (value.errorType is ErrorType2.Retryable) {
                        ViewUtils.hide(fragment.bindingConsumoNuevo.rowTitle.root)
                        ViewUtils.show(fragment.bindingConsumoNuevo.rowSubtitle.root)
                        fragment.bindingConsumoNuevo.rowSubtitle.root.setOnClickListener { onConsumoErrorClick(it) }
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
            // Only asks the view model to refresh; the card changes only through what state emits
            // afterwards.
            fragment.viewModel.refreshBalanceNow(fragment.requireContext())
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingConsumoNuevo = FragmentHomeBoletasConsumoBinding.inflate(inflater, container, false)
        // Owned by this fragment, so the same BalanceViewModel is returned while the fragment
        // lives, and the factory is used only to create it the first time.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service),
                preferences = NotificationDataBase.getDatabase(requireContext()).getNotificationDao(),
                configProvider = WomApiClient(RetrofitProvider.instance)
            )
        )[BalanceViewModel::class.java]
        adm = PreferencesManager(context)
        // The nullable cast turns a missing cache entry into null rather than failing.
        clienteData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        // The card follows the balance state for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch { observeConsumoState() }
        return bindingConsumoNuevo.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment reloads the balance again.
        showHomeDialogs()
    }

    /**
     * Loads the home of the line: online, the balance card and the detailed balance (three retries);
     * offline, the no-connection notice, which calls back here once the connection is back.
     */
    fun showHomeDialogs() {
        if (WomUtil.isNetworkAvailable(context)) {
            // Both loads reset the purchase flags they read: the detailed balance (the bags bought)
            // reads them first, and the balance card is forced as they were.
            val purchased = adm.getBooleanPreference("cliente_compra_bolsa", false) || adm.getBooleanPreference("cliente_recarga", false)
            // The 3 is the number of retries, so up to four detailed-balance requests are made
            // when each one fails.
            getNewsCount(3)
            viewModel.refreshBalance(requireContext(), purchased)
        } else {
            val noInternetDialog = NoInternetDialog()
            // Lets the dialog reach this fragment; the request code 0 carries no meaning here.
            noInternetDialog.setTargetFragment(this, 0)
            // Back presses and outside taps cannot dismiss the dialog.
            noInternetDialog.isCancelable = false
            noInternetDialog.show(parentFragmentManager, "ERROR_INTERNET")
        }
    }

    /** Shows the line's remaining data and minutes, their expiry and the days to renewal. */
    fun onConsumoUpdated(balanceDetail: BalanceDetail) {
        val data = balanceDetail.graphics.dataFormatted
        val minutes = balanceDetail.graphics.minutes
        bindingConsumoNuevo.title.text = data.label
        // Joins only the non-null parts: "1.5" and "GB" give "1.5 GB", a null unity gives "1.5",
        // and both null give an empty text.
        bindingConsumoNuevo.amount.text = listOfNotNull(data.value.balance, data.value.unity).joinToString(" ")
        bindingConsumoNuevo.subtitle.text = minutes.label
        bindingConsumoNuevo.value.text = listOfNotNull(minutes.value.balance, minutes.value.unity).joinToString(" ")
        bindingConsumoNuevo.date.text = data.value.expirationDate
        // A null day count leaves the field empty; 12 shows "12".
        bindingConsumoNuevo.status.text = balanceDetail.daysToRenewal?.toString() ?: ""
    }

    /** Shows how many bags the line has bought (data, voice and SMS) from the detailed balance. */
    fun onTraficoLoaded(trafico: TraficoClienteTO) {
        // Missing groups and missing lists count as zero: a data group with 2 bags, no voice group
        // and an SMS group without a list give 2.
        val bought = listOfNotNull(trafico.bolsasDeDatos, trafico.bolsasDeVoz, trafico.bolsasDeSMS)
            .sumOf { it.bolsasCompradas?.size ?: 0 }
        bindingConsumoNuevo.label.text = bought.toString()
    }

    private suspend fun observeConsumoState() {
        // collect suspends for as long as the launching scope lives, which is the view lifecycle
        // set in onCreateView.
        viewModel.state.collect(ConsumoStateCollector(this))
    }

    private fun getNewsCount(remainingRetries: Int) {
        // Each call observes a new LiveData from fetchBalance, with the fragment as owner; the
        // handler carries the retries that remain.
        viewModel.fetchBalance(requireContext()).observe(this, BalanceResultHandler(remainingRetries, this))
    }

    class BalanceResultHandler(
        private val remainingRetries: Int,
        private val fragment: BoletasHomeFragment
    ): Function1<ApiResponse<*>, Unit> {

        /**
         * A status other than SUCCESS or ERROR does nothing.
         */
        override fun invoke(invoke: ApiResponse<*>) {
            val status = invoke.state
            if (status != ResultStatus.SUCCESS) {
                if (status == ResultStatus.ERROR) {
                    // Starting from 3, each ERROR calls again with 2, then 1, then 0; an ERROR at
                    // 0 stops the retries.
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
                    // A response without a plan or without listaBalance is dropped: nothing is
                    // cached and the card is left unchanged.
                    if (plan != null && plan.listaBalance != null) {

                        // Save response cache
                        CacheWomUtil.saveCache(
                            fragment.context, detailBalanceResponse,
                            "CACHE_WOMVOLUTION_001_CONSUMOS_NEW"
                        )

                        // The same response is saved under a second key as well.
                        CacheWomUtil.saveCache(
                            fragment.context, detailBalanceResponse,
                            "CACHE_WOMVOLUTION_001_CONSUMOS"
                        )

                        // Save client traffic cache
                        val balanceDetail =
                            ConsumosUtil.buildTraficoFromDetail(
                                detailBalanceResponse
                            )

                        CacheWomUtil.saveCache(
                            fragment.context, balanceDetail,
                            "CACHE_WOM_TRAFICO_CLIENTE"
                        )

                        // This value is the traffic object built from the response, not a
                        // BalanceDetail; onTraficoLoaded needs it to be non-null.
                        fragment.onTraficoLoaded(balanceDetail!!)

                        // Convert data
                        val clientes = fragment.clienteData
                        // clienteData must already be set when a valid balance arrives.
                        // computeBalance updates its balance and expiry in place; it is cached
                        // right after.
                        ClientDataLoader.computeBalance(
                            clientes!!, detailBalanceResponse, fragment.context
                        )

                        CacheWomUtil.saveCache(
                            fragment.requireContext(),
                            fragment.clienteData,
                            "CACHE_WOMV_DATOS_CLIENTE"
                        )

                        // Only the presence of planRecurrente decides the stored value; its
                        // contents are not read.
                        val pririNorState = if (detailBalanceResponse.planRecurrente != null)
                            "PLAN_ZERO"
                        else
                            "NO_PLAN_ZERO"
                        // The value is stored under the key "PLAN_ZERO", which is also one of the
                        // two values it can take.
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
            // The drawer position is the only argument set.
            arguments = Bundle().apply { putInt("position", position) }
        }

        /**
         * Same as newInstance, under a second name.
         */
        @JvmStatic
        fun create(position: Int): BoletasHomeFragment = newInstance(position)
    }
}
