/*
 * Loads the billing screen in stages, each started from the observer of the stage before it.
 * Stored client data is read first; its line then starts the two notice requests, and the
 * cost-centre lookup runs for every result. The lookup walks the accounts from last to first and
 * fills the cost-centre combo, or falls back to the line's own account through refreshAccount,
 * loadInvoices and loadInvoiceDetails, ending in applyAccounts. Callbacks are small function
 * classes wrapped in FunctionObserver and bound to viewLifecycleOwner. The stages share
 * clientData, accountCode, the loading flag and cache entries kept by CacheWomUtil.
 */
package app.invoice

import android.content.Context
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.boletas.BoletaDetailLoadTask
import app.boletas.service.BoletasServiceUtil
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.viewmodel.BalanceViewModel
import cl.wom.transformacion.viewmodel.TransformacionViewModel
import app.boletas.service.BillingHelper
import app.common.ApiResponse
import app.common.ResultStatus
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.alza.AlzaResponseKt
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.boletashome.InvoiceClaimData
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.FacturacionSrv20
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.ClientInvoiceDetail
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.Detail
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.InvoiceDetail
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository
import kotlin.jvm.internal.Ref

class BillingFragment : BillingInfoFragment() {

    /**
     * Built on first use with requireContext(), so it must first be touched while the fragment is
     * attached; the provider keys it to this fragment, so later accesses get the same instance.
     */
    private val balanceViewModel: BalanceViewModel by lazy {
        ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service),
                preferences = NotificationDataBase.getDatabase(requireContext()).getNotificationDao(),
                configProvider = WomApiClient(RetrofitProvider.instance)
            )
        )[BalanceViewModel::class.java]
    }

    /**
     * Also built lazily and scoped to this fragment; it serves the notice and per-period charge
     * requests, while balanceViewModel serves the accounts and invoice history.
     */
    private val invoiceViewModel: TransformacionViewModel by lazy {
        ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.service),
                store = BillingRemoteDataSource(SelfcareApiClient.service)
            )
        )[TransformacionViewModel::class.java]
    }

    /**
     * The client's stored data comes first; the notices and the accounts load once it has been
     * read, whether or not it was found.
     */
    override fun startLoading() {
        // The cost-centre step reads the cached bill object, so it is written here first.
        BillingHelper.loadBillingTOByFolio(context, true, clientData?.linea)
        // The block first emits a loading state, which falls to the empty branch, then exactly one
        // success or error, so the step below runs once per load.
        liveData(block = LoadClientDataCoroutine(context)).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS, ResultStatus.ERROR -> {
                    // A missing client record does not stop loading; the line then comes from
                    // clientData, and only the notices are skipped when both are null.
                    val phone = response.payload?.linea ?: clientData?.linea
                    if (phone != null) {
                        // Both requests run at once and their replies may arrive in either order;
                        // NewsCallback gives the "alza" notice priority over "descuentos".
                        for (type in listOf("alza", "descuentos")) {
                            invoiceViewModel.getNewsPorLinea(context, phone, type)
                                .observe(viewLifecycleOwner, FunctionObserver(NewsCallback(type, this)))
                        }
                    }
                    // Runs for both success and error.
                    loadCostCenters()
                }

                else -> {}
            }
        }
    }

    /** The accounts are tried from the last one down; with none, the line's own bill is shown. */
    private fun loadCostCenters() {
        // With no context the chain stops here and nothing further is shown.
        val ctx = context ?: return
        balanceViewModel.fetchSubscriber(ctx).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    val costCenters = response.payload as CentroCostoNewResponse?
                    val accounts = costCenters?.listaCuenta
                    // Starting at the last index lets CentroCostoCallback step down on error; for
                    // example, three accounts try index 2, then 1, then 0.
                    if (accounts.isNullOrEmpty()) refreshAccount()
                    else handleCostCenters(costCenters, accounts.size - 1)
                }

                // A failed lookup is treated like having no accounts.
                ResultStatus.ERROR -> refreshAccount()
                else -> {}
            }
        }
    }

    /**
     * The account code falls back to the client's own, then to an empty string, so an index past
     * the end still makes a request. A new empty Ref is created for each attempt, so a code from
     * an earlier account never carries over.
     */
    override fun handleCostCenters(response: CentroCostoNewResponse?, index: Int) {
        val ctx = context ?: return
        val account = response?.listaCuenta?.getOrNull(index)?.codigoCuenta
            ?: clientData?.codigoCuenta ?: ""
        balanceViewModel.fetchHistoricalInvoice(ctx, INVOICE_COUNT, account).observe(
            viewLifecycleOwner,
            FunctionObserver(CentroCostoCallback(index, this, response, Ref.ObjectRef<String?>()))
        )
    }

    /**
     * Without client data, showLoadingState(true) is called and no request is made.
     */
    override fun refreshAccount() {
        val data = clientData
        if (data == null) {
            showLoadingState(true)
            return
        }
        accountCode = data.codigoCuenta
        // The detail task runs alongside the invoice history request; loadInvoices is skipped when
        // the account code is null.
        BoletaDetailLoadTask(context, this, view, data, true, null).execute()
        data.codigoCuenta?.let { loadInvoices(it) }
    }

    /**
     * The account's history is kept under the account (the payment dialog reads it there), drawn
     * as the bill card, and then merged with the invoices' charges for the history list.
     */
    override fun loadInvoices(account: String) {
        // An empty history and an error both end in showLoadingState(true), so the history list is
        // not filled.
        val ctx = context ?: return
        balanceViewModel.fetchHistoricalInvoice(ctx, INVOICE_COUNT, account).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    val history = response.payload as ClienteFacturaHistoricoObtenerOpResponse?
                    if (history == null) {
                        showLoadingState(true)
                        return@observe
                    }
                    // The account is passed as the suffix, so each account's history is cached
                    // under its own entry.
                    CacheWomUtil.saveCacheWithSuffix(ctx, history, "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA", account)
                    // When no bill object is cached, an empty one is used so the card can still be
                    // drawn from the history alone.
                    val boletas = (CacheWomUtil.getCachedData(ctx, "CACHE_WOM_FACTURA_CLIENTE") as BoletasTO?) ?: BoletasTO()
                    boletas.invoiceResponse = history
                    renderCard(boletas, BillingHelper.resolveBillLayout(ctx, boletas))
                    // Every history entry's bills are flattened into one list, sorted newest first
                    // by DateComparator; this order is kept through the merge into the history
                    // list.
                    val invoices = history.historialFactura.orEmpty()
                        .flatMap { it.facturacion.orEmpty() }
                        .sortedWith { o1, o2 -> DateComparator(o1, o2) }
                        .toMutableList()
                    // The bill claim offers these bills' periods, each with its number (CACHE_CLAIM).
                    CacheWomUtil.saveCache(ctx, ArrayList(invoices.map { InvoiceClaimData(it.idFolio,
                        BillingHelper.getMonthName(BillingHelper.getBillMonth(it)) + " " + it.fechaGeneracionFactura.take(4)) }), "CACHE_CLAIM")
                    // The claim entries use the month from getBillMonth plus the first four
                    // characters of the generation date.
                    loadInvoiceDetails(account, invoices)
                }

                ResultStatus.ERROR -> showLoadingState(true)
                else -> {}
            }
        }
    }

    /**
     * An empty list is applied at once without calling the charges service.
     */
    private fun loadInvoiceDetails(account: String, invoices: MutableList<FacturacionSrv20>) {
        if (invoices.isEmpty()) {
            applyAccounts(emptyList())
            return
        }
        // A missing client ID becomes an empty string rather than skipping the request.
        val rut = clientData?.rutCompleto ?: ""
        invoiceViewModel.getConsumoPorPeriodo(
            context, rut, account,
            BoletasServiceUtil.getFechaInicioMeses(false, HISTORY_MONTHS),
            BoletasServiceUtil.getFechaInicioMeses(true, HISTORY_MONTHS)
        ).observe(viewLifecycleOwner, FunctionObserver(InvoiceMergeCallback(invoices, this)))
    }

    companion object {
        /** Invoices asked for per account. */
        private const val INVOICE_COUNT = 12
        /** Months of invoice charges asked for. */
        private const val HISTORY_MONTHS = 12
    }

    /**
     * Handles the reply for one notice type; only the first news item is shown.
     */
    private class NewsCallback(
        private val type: String,
        private val fragment: BillingFragment
    ) : (ApiResponse<Any?>?) -> Unit {
        /**
         * Null replies and states other than success are ignored.
         */
        override fun invoke(apiResponse: ApiResponse<Any?>?) {
            if (apiResponse == null) return
            when (apiResponse.state) {
                ResultStatus.SUCCESS -> {
                    try {
                        val alzaResponse = apiResponse.payload as AlzaResponseKt?
                        if (alzaResponse?.news != null && alzaResponse?.news?.isNotEmpty()!!) {
                            if (type.equals("alza", ignoreCase = true)) {
                                // Setting loading stops a later "descuentos" reply from replacing
                                // this notice; if "descuentos" came first, this reply still
                                // replaces it.
                                fragment.loading = true
                                fragment.handleAlza(
                                    alzaResponse.news!![0]
                                )
                            }
                            // Shown only while no "alza" notice has been handled.
                            if (type.equals("descuentos", ignoreCase = true)) {
                                if (!fragment.loading) {
                                    fragment.handleAlza(
                                        alzaResponse.news!![0]
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A malformed news payload is ignored
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * Orders details by ascending order; with compareValues a null order sorts before any value.
     */
    class OrderComparator : Comparator<Detail> {
        override fun compare(o1: Detail, o2: Detail): Int {
            return compareValues(o1.order, o2.order)
        }

    }

    /**
     * The arguments are swapped, so newer generation dates come first and entries with a null date
     * come last.
     */
    class InvoiceDateComparator : Comparator<InvoiceDetail> {
        override fun compare(o1: InvoiceDetail, o2: InvoiceDetail): Int {
            return compareValues(
                o2.facturacion?.fechaGeneracionFactura,
                o1.facturacion?.fechaGeneracionFactura
            )
        }

    }

    /**
     * Pairs each bill with its charge details by folio, keeping the bills' order.
     */
    private class InvoiceMergeCallback(
        private val list: MutableList<FacturacionSrv20>,
        private val fragment: BillingFragment
    ) : (ApiResponse<Any?>?) -> Unit {
        override fun invoke(apiResponse: ApiResponse<Any?>?) {
            if (apiResponse == null) return
            when (apiResponse.state) {
                ResultStatus.SUCCESS -> {
                    val mergedList: MutableList<InvoiceDetail> = ArrayList()
                    // With no charge details at all, the loop is skipped and the fallback below
                    // wraps every bill alone.
                    if (!(apiResponse.payload as ArrayList<Any?>?).isNullOrEmpty()) {
                        for (item in list) {
                            var found = false
                            // A bill is added once for each detail with the same folio, so
                            // duplicate folios give several rows; for example, bills A and B, with
                            // two details for B, give A, B with the first detail, and B with the
                            // second.
                            for (detail in apiResponse.payload as ArrayList<ClientInvoiceDetail>) {
                                if (detail.cabecera?.folio == item.idFolio) {
                                    mergedList.add(InvoiceDetail(item, detail))
                                    found = true
                                }
                            }
                            if (!found) mergedList.add(InvoiceDetail(item))
                        }
                    }
                    // The bill list is never empty here, since loadInvoiceDetails returns early on
                    // an empty list, so this fills only when no details came back.
                    if (mergedList.isEmpty()) {
                        for (item in list) {
                            mergedList.add(InvoiceDetail(item))
                        }
                    }
                    fragment.applyAccounts(mergedList)
                }

                // On error the history still shows, with every bill lacking details.
                ResultStatus.ERROR -> {
                    val mergedList: MutableList<InvoiceDetail> = ArrayList()
                    for (item in list) {
                        mergedList.add(InvoiceDetail(item))
                    }
                    fragment.applyAccounts(mergedList)
                }

                else -> {}
            }
        }

    }

    /**
     * Sorts newest first by comparing the generation dates as strings, so the order is
     * lexicographic.
     */
    private object DateComparator :
        (FacturacionSrv20, FacturacionSrv20) -> Int {
        override fun invoke(o1: FacturacionSrv20, o2: FacturacionSrv20): Int {
            return o2.getFechaGeneracionFactura().compareTo(o1.getFechaGeneracionFactura())
        }

    }

    /**
     * Handles one account's invoice history during the backward walk; index is the account tried
     * and response the full account list.
     */
    internal class CentroCostoCallback(
        private val index: Int,
        private val fragment: BillingFragment,
        private val response: CentroCostoNewResponse?,
        private val ref: Ref.ObjectRef<String?>
    ) : (ApiResponse<Any?>?) -> Unit {
        override fun invoke(apiResponse: ApiResponse<Any?>?) {
            if (apiResponse == null) return
            when (apiResponse.state) {
                ResultStatus.SUCCESS -> {
                    val historicoResponse =
                        apiResponse.payload as ClienteFacturaHistoricoObtenerOpResponse? ?: return
                    // Each entry overwrites the element, so the last entry's account code is kept;
                    // an empty history leaves it null.
                    for (facturacion in historicoResponse.historialFactura) {
                        ref.element = facturacion.codigoCuenta
                    }
                    // A null code means no usable history, which falls back to the line's own
                    // account.
                    if (ref.element != null) {
                        if (response?.listaCuenta != null && response?.listaCuenta?.isNotEmpty()!!) {
                            // Reads the bill object written by startLoading through
                            // loadBillingTOByFolio.
                            val data =
                                CacheWomUtil.getCachedData(
                                    fragment.context,
                                    "CACHE_WOM_FACTURA_CLIENTE"
                                ) as BoletasTO
                            BillingHelper.setNewCostCenterList(
                                response,
                                fragment.context,
                                data,
                                historicoResponse
                            )
                            fragment.initCentroCostoCombo(fragment.context, data)
                            // Returning here skips showLoadingState; that call below is reached
                            // only when the account list is null or empty.
                            return
                        }
                        fragment.showLoadingState(true)
                    } else {
                        fragment.refreshAccount()
                    }
                }

                ResultStatus.ERROR -> {
                    // Errors move to the previous account and stop after index 0; for example,
                    // with three accounts, errors at 2, 1 and 0 make three requests before the
                    // error is logged.
                    if (index > 0) fragment.handleCostCenters(response, index - 1)
                    else {
                        fragment.showLoadingState(true)
                        AppLogger.logError(
                            "AppWomMobile",
                            "[BoletasFragment] [SERVICE] servicioInvoiceInformation: error al invocar servicio"
                        )
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * Adapts a plain function to Observer, so the callback classes above can be passed to observe.
     */
    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

    }

    /**
     * Produces the client record for the liveData builder in startLoading.
     */
    class LoadClientDataCoroutine(private val context: Context?) :
        suspend (LiveDataScope<ApiResponse<ClientDataModel?>>) -> Unit {

        override suspend fun invoke(collector: LiveDataScope<ApiResponse<ClientDataModel?>>) {
            // The loading state is always emitted first, before the database is read.
            collector.emit(ApiResponse.ResourceFactory.loading(null))
            // A null context makes context!! throw inside this try, so it ends in the same error
            // emission as a failed read.
            try {
                val model: ClientDataModel? =
                    InboxRepository(NotificationDataBase.getDatabase(context!!).getNotificationDao())
                        .getClientData()
                // A missing record is reported as an error, which startLoading handles like
                // success.
                if (model != null) {
                    collector.emit(ApiResponse.ResourceFactory.success(model))
                } else collector.emit(
                    ApiResponse.ResourceFactory.error(
                        null,
                        "Error Occurred!"
                    )
                )
            } catch (e: Exception) {
                collector.emit(ApiResponse.ResourceFactory.error(null, "Error Occurred!"))
            }
        }
    }
}
