/*
 * Shows a customer's payment history, choosing between an administrator notice, an account chooser
 * and the payment list. Client data read from cache in onCreateView drives setupScreen from
 * onViewCreated: clients who are not admins get a notice card, while admins go through
 * loadCostCenters, loadAccounts and setupAccounts. setupAccounts either fills the account spinner
 * or goes straight to loadPaymentHistory. Each network step observes LiveData from the shared view
 * model, calls itself again with a lower count on error, and shows the service-error card once the
 * count runs out. bindAdminCard draws all three card states, and its layout changes once an
 * account has been picked in the spinner.
 */
package app.payments.history

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.binding.ListPanelBinding
import app.boletas.service.BillingHelper
import app.common.ApiResponse
import app.common.ResultStatus
import app.payments.adapter.PaymentListAdapter
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources.StringRes
import app.ui.spinner.AccountSpinnerAdapter
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiRepository
import app.remote2.SelfcareApiClient
import app.widgets.SpinnerRes
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.ListaCuenta
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.HistorialDePagosResponse
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.whatsappadmin.WhatsappAdminFirebase
import cl.wom.transformacion.viewmodel.TransformacionViewModel
import com.google.android.material.snackbar.Snackbar

/**
 * Acts as its own spinner listener, so picking an account starts a new history load through
 * onItemSelected.
 */
class PaymentHistoryFragment : WomBaseFragment(), AdapterView.OnItemSelectedListener {
    /**
     * Assigned in onCreateView; every other method assumes onCreateView has already run.
     */
    private lateinit var binding: ListPanelBinding
    private lateinit var viewModel: TransformacionViewModel
    /**
     * These three cached objects are read once per view creation and can each be null if nothing
     * was cached.
     */
    private var clientData: WOMVDatosClienteTO? = null
    private var clientInfo: ClientInformationResponse? = null
    private var firebaseAdmin: WhatsappAdminFirebase? = null
    private lateinit var rvAdapter: PaymentListAdapter
    /**
     * Stays null until the spinner reports a choice, and bindAdminCard uses that null or non-null
     * state to choose its layout.
     */
    private var selectedAccount: ListaCuenta? = null
    /**
     * When set, this takes precedence over the client's own codigoCuenta in loadPaymentHistory.
     */
    private var accountCode: String? = null
    private var selectedPosition = 0
    /**
     * Kept in a field so onDestroyView can drop a pending delayed retry.
     */
    private var retryHandler: Handler? = null

    companion object {
        /**
         * Takes no arguments; all input comes from the cache keys read in onCreateView.
         */
        @JvmStatic
        fun newInstance() = PaymentHistoryFragment()
    }

    /**
     * Reads the cached client data before building the view model, so setupScreen in onViewCreated
     * already has the data it needs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListPanelBinding.inflate(layoutInflater, container, false)
        
        // The customer-info entry is keyed by the client's line, so if clientData is null the
        // suffix is null as well.
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        firebaseAdmin = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_WHATSAPP_ADMIN") as WhatsappAdminFirebase?
        clientInfo = ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", clientData?.linea) as ClientInformationResponse?
        
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.service),
                store = BillingRemoteDataSource(SelfcareApiClient.service)
            )
        ).get(TransformacionViewModel::class.java)
        // No loading starts here; onViewCreated begins the flow once the view exists.
        return binding.root
    }

    /**
     * Decides between the admin notice card and the cost-center load.
     */
    private fun setupScreen(
        customerInfo: ClientInformationResponse?,
        client: WOMVDatosClienteTO?,
        firebase: WhatsappAdminFirebase?
    ) {
        // This flag has to be set before isAdminClient runs, because the business half of that
        // check reads it. The check here is a case-sensitive contains, so a tipoCliente such as
        // "CX" also counts as business.
        if (customerInfo?.informacionSuscriptor?.tipoCliente?.contains("C") == true && client != null) {
            client.setClienteBusiness(true)
        }
        
        // A null client goes to the notice card, so loadCostCenters only runs for a non-null admin
        // client.
        if (client == null || !isAdminClient(client)) {
            showAdminCard(firebase)
        } else {
            loadCostCenters()
        }
    }

    /**
     * Hides the filter, action and total areas, then fills the card with either the WhatsApp
     * contact variant or the plain go-home variant.
     */
    private fun showAdminCard(firebase: WhatsappAdminFirebase?) {
        ViewUtils.hide(binding.filterLayout)
        // No account is chosen on this path, so the chooser is hidden as for a single account.
        ViewUtils.hide(binding.actionLayout)
        ViewUtils.hide(binding.totalText)
        
        // isBusinessActive can return null, and the comparison with true treats that as inactive.
        if (firebase != null && isBusinessActive(firebase, clientInfo) == true) {
            bindAdminCard(
                DrawableIds.adminImage,
                StringRes.whatsappAdminMessage,
                StringRes.whatsappAdminMessage,
                StringRes.whatsappButton,
                firebase.mensaje!!,
                firebase.numero!!,
                true
            )
        } else {
            // With goHomeButton and shouldHideButton set to true, tvCambioAdm stays hidden in this
            // variant.
            bindAdminCard(
                DrawableIds.adminImage,
                StringRes.adminOnlyMessage,
                StringRes.adminOnlyMessage,
                StringRes.goHomeButton,
                "",
                "",
                true
            )
        }
    }

    /**
     * filterLayout is shown first, and the card paths reached from setupScreen may hide it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.show(binding.filterLayout)
        setupScreen(clientInfo, clientData, firebaseAdmin)
    }

    /**
     * A client counts as admin if its own flag is set, or if it is business and the customer info
     * has administrador equal to "Y", ignoring case. A null administrador fails the second test.
     */
    private fun isAdminClient(client: WOMVDatosClienteTO): Boolean {
        return client.isAdministrador || (client.isClienteBusiness && clientInfo?.informacionCliente?.administrador.equals("Y", ignoreCase = true))
    }

    /**
     * Draws the shared card. Despite its name, shouldHideButton only controls tvCambioAdm, and
     * only in the retry and go-home branches. The button itself is hidden only when buttonResId is
     * 0.
     */
    private fun bindAdminCard(
        imageResId: Int,
        headerResId: Int,
        bodyResId: Int,
        buttonResId: Int,
        callMessage: String,
        callNumber: String,
        shouldHideButton: Boolean
    ) {
        // After a spinner choice, the card sits inside the account view, with the total and action
        // areas shown and the count and toolbar hidden. Before any choice, the empty-state area is
        // hidden instead.
        if (selectedAccount != null) {
            ViewUtils.hide(binding.filterLayout)
            ViewUtils.show(binding.totalText)
            ViewUtils.show(binding.actionLayout)
            ViewUtils.hide(binding.countText)
            ViewUtils.hide(binding.toolbarLayout)
            ViewUtils.show(binding.emptyStateLayout)
        } else {
            ViewUtils.hide(binding.emptyStateLayout)
        }
        
        ViewUtils.show(binding.scrollView)
        ViewUtils.show(binding.headerCard)
        // tvCambioAdm is hidden on every call, so it only appears when a later branch shows it
        // again.
        ViewUtils.hide(binding.filterBinding.tvCambioAdm)
        binding.filterBinding.statusImage.setBackgroundResource(imageResId)
        binding.filterBinding.tvCambioAdm.setText(headerResId)
        binding.filterBinding.messageText.setText(bodyResId)
        
        // If buttonResId is non-zero but matches none of the three branches below, only the text
        // is set and no click listener is assigned here.
        if (buttonResId != 0) {
            binding.filterBinding.btnVerOpciones.setText(buttonResId)
            
            // The retry and go-home branches both show tvCambioAdm when shouldHideButton is false,
            // which is how showNoPayments and showServiceError end up with a visible header.
            if (buttonResId == StringRes.retryButton) {
                if (!shouldHideButton) ViewUtils.show(binding.filterBinding.tvCambioAdm)
                
                binding.filterBinding.btnVerOpciones.setOnClickListener(View.OnClickListener {
                    ViewUtils.show(binding.headerBinding.container)
                    Looper.myLooper()?.let {
                        // The handler is built on the looper of the clicking thread. Passing -1
                        // means an error on this retry goes straight back to the error card:
                        // retryCount > 0 fails, so loadCostCenters does not call itself again.
                        retryHandler = Handler(it)
                        retryHandler?.postDelayed({ loadCostCenters(-1) }, 2000L)
                    }
                })
            } else if (buttonResId == StringRes.whatsappButton) {
                val buttonText: String
                val boldStart: Int
                // If the payer number is known and does not appear in the client's line, the
                // placeholder in the body text is replaced by that number in parentheses and
                // bolding starts at 108. Otherwise the placeholder is removed and bolding starts
                // at 93. This branch assumes clientData and its line are non-null.
                if (clientInfo?.informacionCuenta?.numeroPagador != null && !clientData?.linea!!.contains(clientInfo?.informacionCuenta?.numeroPagador!!)) {
                    buttonText = requireContext().resources.getString(bodyResId).replace("(+569xxxxxxxx)", "(+" + clientInfo?.informacionCuenta?.numeroPagador + ")", false)
                    boldStart = 108
                } else {
                    buttonText = requireContext().resources.getString(bodyResId).replace("(+569xxxxxxxx)", "", false)
                    boldStart = 93
                }
                
                // Bold the text from a fixed offset to the end
                val spannableString = WomUtil.createTypefaceSpan(buttonText, fontBold, boldStart, buttonText.length)
                // Captured when the card is bound, so the click uses the payer number as it was at
                // that moment.
                val finalCallNumber = clientInfo?.informacionCuenta?.numeroPagador
                binding.filterBinding.messageText.setText(spannableString)
                binding.filterBinding.btnVerOpciones.setText(buttonResId)
                
                binding.filterBinding.btnVerOpciones.setOnClickListener(View.OnClickListener {
                    try {
                        // "{numero}" in the message is filled with the payer number (removed when
                        // there is none, as in the card's text), and callNumber is the destination.
                        // When the chat can't be opened, a snackbar says so.
                        WomUtil.sendWhatsappMessage(
                            requireContext(),
                            callMessage.replace("{numero}", finalCallNumber ?: "", false),
                            callNumber
                        )
                    } catch (e: Exception) {
                        // The snackbar is anchored on the clicked button view.
                        WomUtil.showSnackbar(this, it, Snackbar.LENGTH_SHORT, StringRes.noActivityFound)
                    }
                })
            } else if (buttonResId == StringRes.goHomeButton) {
                // Also reached from showAdminCard with shouldHideButton true, so the admin notice
                // keeps tvCambioAdm hidden.
                if (!shouldHideButton) ViewUtils.show(binding.filterBinding.tvCambioAdm)
                
                binding.filterBinding.messageText.setText(bodyResId)
                binding.filterBinding.btnVerOpciones.setText(buttonResId)
                
                binding.filterBinding.btnVerOpciones.setOnClickListener(View.OnClickListener {
                    // Assumes the host is HomeActivity. Selecting the home tab shows the home in
                    // the hub's main_container, added to the back stack, so Back returns to this screen.
                    val bottomNav = (requireContext() as HomeActivity).bottomNavigation
                    bottomNav.selectedItemId = ResourceIds.navHomeItem
                })
            }
        } else {
            // The shown code never shows the button again after this.
            ViewUtils.hide(binding.filterBinding.btnVerOpciones)
        }
    }

    /**
     * Needs tipoCliente to equal "C" as a whole value, ignoring case. A null value selects the
     * consumer flag.
     */
    private fun isBusinessActive(firebase: WhatsappAdminFirebase, customerInfo: ClientInformationResponse?): Boolean? {
        return if (customerInfo?.informacionSuscriptor?.tipoCliente.equals("C", ignoreCase = true)) {
            firebase.bussiness_active
        } else {
            firebase.consumer_active
        }
    }

    /**
     * A retryCount of 3 allows up to four requests. Each retry observes a fresh LiveData, and
     * states other than success and error are ignored.
     */
    internal fun loadCostCenters(retryCount: Int = 3) {
        val rut = clientData?.rutCompleto
        // A null or empty rutCompleto leaves the screen as it is, with no request and no error
        // card.
        if (rut != null && rut.length > 0) {
            (viewModel.getCentroCostoFactura(context, rut) as androidx.lifecycle.LiveData<ApiResponse<CentroCostoNewResponse>?>).observe(viewLifecycleOwner) { apiResponse: ApiResponse<CentroCostoNewResponse>? ->
                if (apiResponse != null) {
                    when (apiResponse.state) {
                        ResultStatus.SUCCESS -> {
                            // Both listaCuenta and codigoSuscriptor must be present. If either is
                            // missing, the error card is shown without a retry.
                            if (apiResponse.payload!!.listaCuenta != null && apiResponse.payload!!.codigoSuscriptor != null) {
                                // The response is cached under a key suffixed with the customer's
                                // rutCompleto before the accounts load starts.
                                CacheWomUtil.saveCacheWithSuffix(context, apiResponse.payload, "CACHE_CENTRO_COSTO_NEW", clientData!!.rutCompleto)
                                loadAccounts(apiResponse.payload!!)
                            } else {
                                showServiceError()
                            }
                        }
                        ResultStatus.ERROR -> {
                            // Example: starting at 3, errors call the method with 2, 1 and 0, and
                            // the error at 0 shows the error card.
                            if (retryCount > 0) {
                                loadCostCenters(retryCount - 1)
                            } else {
                                showServiceError()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Same retry pattern as loadCostCenters. It needs the cost-center response from that method,
     * so it can only run after it succeeds.
     */
    private fun loadAccounts(costCenterInfo: CentroCostoNewResponse, retryCount: Int = 3) {
        viewModel.getDetalleCliente(2, requireContext(), clientData!!.rutCompleto!!).observe(viewLifecycleOwner) { apiResponse ->
            if (apiResponse != null) {
                when (apiResponse.state) {
                    ResultStatus.SUCCESS -> {
                        val accounts = BoletasTO()
                        // BillingHelper fills the empty BoletasTO from the cost centers and the
                        // customer detail, and setupAccounts reads listaCentrosDeCostoNew from it.
                        BillingHelper.setNewCostCenterList(costCenterInfo, context, accounts, apiResponse.payload as ClienteFacturaHistoricoObtenerOpResponse?)
                        setupAccounts(context, accounts)
                    }
                    ResultStatus.ERROR -> {
                        if (retryCount > 0) {
                            loadAccounts(costCenterInfo, retryCount - 1)
                        } else {
                            showServiceError()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Two or more accounts fill the spinner. One or zero accounts go straight to the history load
     * with the single account's code, or with none.
     */
    private fun setupAccounts(context: Context?, invoiceInfoResponse: BoletasTO?) {
        if (context != null && invoiceInfoResponse != null && invoiceInfoResponse.listaCentrosDeCostoNew != null && !invoiceInfoResponse.listaCentrosDeCostoNew.isEmpty() && invoiceInfoResponse.listaCentrosDeCostoNew.size > 1) {
            
            val accounts = invoiceInfoResponse.listaCentrosDeCostoNew
            // INVISIBLE keeps the list area's space while the spinner is in use. History is then
            // loaded only through onItemSelected.
            binding.scrollView.visibility = View.INVISIBLE
            
            val adapter = AccountSpinnerAdapter(context, accounts, binding.sortSpinner)
            adapter.setDropDownViewResource(SpinnerRes.dropDownItem)
            
            binding.sortSpinner.adapter = adapter
            // The listener is attached after the adapter is set.
            binding.sortSpinner.onItemSelectedListener = this
        } else {
            // An empty or null list leaves accountCode unset, so loadPaymentHistory falls back to
            // the client's codigoCuenta.
            if (invoiceInfoResponse != null && invoiceInfoResponse.listaCentrosDeCostoNew != null && !invoiceInfoResponse.listaCentrosDeCostoNew.isEmpty()) {
                accountCode = invoiceInfoResponse.listaCentrosDeCostoNew[0].codigoCuenta
            }
            ViewUtils.hide(binding.actionLayout)
            ViewUtils.hide(binding.totalText)
            loadPaymentHistory()
        }
    }

    internal fun loadPaymentHistory(retryCount: Int = 3) {
        // Assumes clientData is non-null whenever no account code has been chosen.
        val accountNumber = if (accountCode != null) accountCode else clientData!!.codigoCuenta
        // The same BillingHelper call gives both ends of the date range; the flag passed in
        // selects which end.
        val startDate = BillingHelper.getHistoryStartDateTime(false)
        val endDate = BillingHelper.getHistoryStartDateTime(true)
        
        viewModel.getHistorialPagos(context, RequestHistorialDePago(accountNumber!!, startDate, endDate))
            .observe(viewLifecycleOwner) { response ->
                if (response != null) {
                    when (response.state) {
                        ResultStatus.SUCCESS -> {
                            // A null history list shows the no-payments card, and an empty list
                            // reaches the same card through showPayments.
                            val payments = (response.payload as HistorialDePagosResponse?)?.historyResponse
                            if (payments == null) {
                                showNoPayments()
                            } else {
                                showPayments(payments)
                            }
                        }
                        ResultStatus.ERROR -> {
                            if (retryCount > 0) {
                                loadPaymentHistory(retryCount - 1)
                            } else {
                                showServiceError()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
    }

    /**
     * Each non-empty call builds a new layout manager and adapter, so switching accounts replaces
     * the previous list.
     */
    internal fun showPayments(payments: List<Any?>) {
        if (!payments.isEmpty()) {
            ViewUtils.hide(binding.headerCard)
            ViewUtils.show(binding.scrollView)
            ViewUtils.show(binding.toolbarLayout)
            ViewUtils.show(binding.emptyStateLayout)
            // The layout manager is set before the adapter is assigned.
            binding.itemList.layoutManager = LinearLayoutManager(requireContext())
            rvAdapter = PaymentListAdapter(payments)
            binding.itemList.adapter = rvAdapter
            ViewUtils.hide(binding.filterLayout)
        } else {
            MarcasUtil.sendEvent("HISTORIAL_PAGOS_SIN_PAGOS", context, false)
            showNoPayments()
        }
    }

    /**
     * Records the analytics event, hides the filter and header areas, and shows the no-payments
     * card with a go-home button and a visible tvCambioAdm.
     */
    private fun showNoPayments() {
        MarcasUtil.sendEvent("HISTORIAL_PAGOS_SIN_PAGOS", context, false)
        ViewUtils.hide(binding.filterLayout)
        ViewUtils.hide(binding.headerBinding.container)
        
        bindAdminCard(
            DrawableIds.noPaymentsImage,
            StringRes.noPaymentsTitle,
            StringRes.noPaymentsMessage,
            StringRes.goHomeButton,
            "",
            "",
            false
        )
    }

    /**
     * Records the error event and shows the card whose retry button restarts from loadCostCenters
     * after a delay.
     */
    private fun showServiceError() {
        ViewUtils.hide(binding.filterLayout)
        ViewUtils.hide(binding.headerBinding.container)
        MarcasUtil.sendEvent("HISTORIAL_PAGOS_ERROR_SERVICIO", context, false)
        
        bindAdminCard(
            DrawableIds.serviceErrorImage,
            StringRes.serviceErrorTitle,
            StringRes.serviceErrorMessage,
            StringRes.retryButton,
            "",
            "",
            false
        )
    }

    /**
     * The non-null cast assumes every spinner item is a ListaCuenta.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Setting selectedAccount here changes which layout bindAdminCard uses for any later card.
        selectedAccount = parent?.getItemAtPosition(position) as ListaCuenta
        accountCode = selectedAccount!!.codigoCuenta
        selectedPosition = position
        
        ViewUtils.hide(binding.scrollView)
        ViewUtils.hide(binding.headerCard)
        ViewUtils.show(binding.filterLayout)
        ViewUtils.show(binding.countText)
        ViewUtils.show(binding.toolbarLayout)
        
        // Runs with the default retry count against the newly chosen account code.
        loadPaymentHistory()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onDestroyView() {
        // Removes this handler's pending retry, which would otherwise run loadCostCenters and use
        // viewLifecycleOwner after the view is gone.
        retryHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Requires the application object to be VariablesGlobales, and clears its geoEnabled flag
        // whenever the screen resumes with the flag set.
        if (context != null && (requireContext().applicationContext as VariablesGlobales).geoEnabled) {
            (requireContext().applicationContext as VariablesGlobales).setGeoEnabled(false)
        }
    }
}
