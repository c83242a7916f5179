/*
 * Shows the detail of the bag held in the activity-scoped CompraBolsaViewModel and lets the user
 * pick how to pay for it: against the invoice, against balance, through WOMPAY or through Webpay.
 * loadCachedData reads the cached client data and the shared bag model, then starts an
 * asynchronous chain of client info, then balance, then a second payment-method render.
 * buildPaymentMethods decides which options appear from the client segment and
 * business/administrator data, and renderPaymentMethods inflates one card per option. The
 * expandable sections share the four expanded flags, and collapseOthers uses them so that opening
 * or closing one section closes the first other open one. Invoice and balance payments open an
 * InvoicePaymentSheet whose success callback replaces the step container with ReceiptFragment.
 */
package app.bolsa

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.ButtonPanelBinding3
import app.binding.CardFrameBinding
import app.binding.CardItemBinding14
import app.binding.DetailCardLayoutBinding
import app.binding.ImageTextBinding
import app.binding.ItemDetailBalanceBinding
import app.binding.ListItemInvoiceBinding
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.bolsas.CompraBolsasUtil
import app.common.ResultStatus
import app.compra.CompraBolsaViewModel
import app.lines.validation.InvoicePaymentSheet
import app.listeners.BagListener
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.tasks.WebpayPaymentTask
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.marcas.model.MarcaMedioPagoTO
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.EnrolamientoTarjetaActivity
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.WompayTO
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.model.client.Plan
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales
import app.network2.RetrofitProvider
import java.util.Locale

class BagPurchaseFragment : WomBaseFragment(), BagListener {

    companion object {
        private val TAG = BagPurchaseFragment::class.qualifiedName

        fun newInstance(): BagPurchaseFragment = BagPurchaseFragment()
    }

    /**
     * View binding of the whole screen; set in onCreateView and read by every method that touches
     * views, so none of them may run before onCreateView.
     */
    private lateinit var binding: DetailCardLayoutBinding
    private lateinit var viewModel: ServicesViewModel
    /**
     * Activity-scoped model that carries the chosen bag (bolsaModel) and the purchase context
     * (currentModelo) into this screen; it is only assigned when the fragment is attached to an
     * activity.
     */
    private lateinit var mainViewModel: CompraBolsaViewModel

    /**
     * Holds only the most recently inflated card frame; each pass of renderPaymentMethods
     * overwrites it once or twice.
     */
    private lateinit var cardContainerBinding: CardFrameBinding
    private lateinit var boletaBinding: ListItemInvoiceBinding
    private lateinit var saldoBinding: ItemDetailBalanceBinding
    private lateinit var webpayBinding: ButtonPanelBinding3
    private lateinit var womPayBinding: CardItemBinding14
    private lateinit var creditBinding: ImageTextBinding

    private var selectedBag: BolsaTO? = null
    private var phoneNumber: String? = null
    private var accountId: String? = null
    private var clientData: WOMVDatosClienteTO? = null
    private var clientInformation: ClientInformationResponse? = null
    private var clientInfoCache: ClientInformationResponse? = null
    private var plan: Plan? = null
    /**
     * Credit parsed from the purchase context in loadCachedData; compared with bagValue to enable
     * or disable invoice payment and to choose the analytics credit status.
     */
    private var balance = 0
    /**
     * Price of the selected bag parsed from its formatted value in bindBagDetails; stays 0 until a
     * bag is bound.
     */
    private var bagValue = 0
    private var hasAdminAccess = false

    /**
     * Expansion state of each payment section; each toggle flips its flag only after expandSection
     * or collapseSection returns, which collapseOthers relies on.
     */
    private var boletaExpanded = false
    private var saldoExpanded = false
    private var webpayExpanded = false
    private var womPayExpanded = false
    /**
     * Time of the last successful balance load in "HH:mm"; shown in the balance section subtitle
     * only when that section is inflated after the load.
     */
    private var lastUpdateTime: String? = null

    /**
     * Filled by findSubscribedCard from the first listed payment method that has a non-empty
     * subscription id.
     */
    private var subscriptionCardId: String? = null
    private var cardType: String? = null
    private var lastFour: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment returns the root and the
        // framework attaches it.
        binding = DetailCardLayoutBinding.inflate(inflater, container, false)

        // Fragment-scoped view model built by the factory with the selfcare repository and a
        // config client; it serves the client info and balance LiveData below.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service),
                configProvider = WomApiClient(RetrofitProvider.instance)
            )
        )[ServicesViewModel::class.java]

        // Scoped to the activity so the same CompraBolsaViewModel instance the previous step
        // filled is returned here.
        activity?.let {
            mainViewModel = ViewModelProvider(it)[CompraBolsaViewModel::class.java]
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All loading starts after the view exists, since loadCachedData binds views and observes
        // with viewLifecycleOwner.
        loadCachedData()
    }

    /**
     * The lineNumber argument only selects the client info to load; the balance request that
     * follows always uses the cached client line.
     */
    private fun requestClientInfo(lineNumber: String) {
        viewModel.loadClientInfo(requireContext(), lineNumber).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.status) {
                    ResultStatus.LOADING -> {
                        // The spinner is shown here but hidden only by the balance observer, so it
                        // stays visible across both requests.
                        ViewUtils.show(binding.infoPanel.cargando)
                    }
                    ResultStatus.SUCCESS -> {
                        // Kept only on success; submitWebpayRequest returns without paying while
                        // this is null.
                        clientInformation = result.data
                        requestBalance()
                    }
                    ResultStatus.ERROR -> {
                        // A failed client info load still continues to the balance request, so the
                        // balance path runs either way.
                        requestBalance()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun requestBalance() {
        // Does nothing when no cached client data was found, leaving the plan unset.
        clientData?.let {
            val linea = it.linea
            loadBalance(linea)
        }
    }

    private fun loadBalance(lineNumber: String) {
        // On each emission the spinner follows the state; success also triggers a second render of
        // the payment methods.
        viewModel.loadBalance(context, lineNumber).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.status) {
                    ResultStatus.LOADING -> {
                        ViewUtils.show(binding.infoPanel.cargando)
                    }
                    ResultStatus.SUCCESS -> {
                        // Recorded before re-rendering so the balance section built by
                        // renderPaymentMethods can show this time in its subtitle.
                        lastUpdateTime = ViewUtils.formatNow("", "HH:mm")
                        val response = result.data
                        // The plan feeds the balance section's total balance; a null response
                        // leaves plan null and that section shows 0.
                        plan = response?.plan
                        ViewUtils.hide(binding.infoPanel.cargando)
                        // Re-render replaces every card because renderPaymentMethods first clears
                        // the row.
                        renderPaymentMethods()
                    }
                    ResultStatus.ERROR -> {
                        ViewUtils.hide(binding.infoPanel.cargando)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun loadCachedData() {
        // Cached client data is required: the next call dereferences its line with !!, so a
        // missing cache entry throws here.
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as? WOMVDatosClienteTO
        // Client info is cached per line, so the line number is passed as the key suffix.
        clientInfoCache = ServiceCacheParser.getCachedDataWithSuffix(
            context,
            "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW",
            clientData!!.linea
        ) as? ClientInformationResponse

        mainViewModel.currentModelo?.let { bagData ->
            phoneNumber = bagData.beneficiaryNumber
            accountId = bagData.transactionId

            // The beneficiary number is shown with a leading "+", e.g. "56912345678" becomes
            // "+56912345678" in the footer hint.
            val paymentHint = getString(StringRes.bag_payment_line, "+$phoneNumber")
            val formattedHint = WomUtil.createTypefaceSpan(paymentHint, fontBold, 31, paymentHint.length)
            binding.footerPanel.tvLine.setText(formattedHint)

            // Credit arrives as formatted text; parseFormattedInt turns it into the integer that
            // later gates invoice payment, e.g. a credit of "$10.000" compared against a bag value
            // of 5990.
            if (bagData.credit != null && bagData.credit!!.isNotEmpty()) {
                val saldo = ViewUtils.parseFormattedInt(bagData.credit!!)
                balance = saldo
                setBalanceInfo(WomUtil.formatCurrency(saldo))
                setDebtInfo(WomUtil.formatCurrency(saldo))
            }

            // The footer container is hidden when the purchase has no transaction id or the user
            // is not admin; either condition alone is enough.
            if (bagData.transactionId == null || bagData.transactionId!!.isEmpty()) {
                ViewUtils.hide(binding.footerPanel.claBottomContainer)
            }

            if (!bagData.isAdmin) {
                ViewUtils.hide(binding.footerPanel.claBottomContainer)
            }
        }

        // With a beneficiary number the full client-info-then-balance chain runs; without one only
        // the balance is requested.
        if (phoneNumber != null) {
            phoneNumber?.let { requestClientInfo(it) }
        } else {
            requestBalance()
        }

        // bindBagDetails must run before renderPaymentMethods and trackPaymentOptions because it
        // sets bagValue, which both compare with balance.
        mainViewModel.bolsaModel?.let { bag ->
            selectedBag = bag
            bindBagDetails(bag)
        }

        // This first render uses whatever balance the credit gave and no plan yet; the balance
        // observer renders again later.
        renderPaymentMethods()
        trackPaymentOptions()
    }

    private fun trackPaymentOptions() {
        // The event is sent only when a bag was found, once per loadCachedData call.
        selectedBag?.let { bag ->
            val price = bag.precioBolsa.toString()
            val status = getCreditStatus()
            val bagName = bag.nombreBolsa.toString()
            MarcasUtil.sendCompraBolsaNewEvent(
                "FACTURA_BOLSA_MEDIO_PAGOS",
                MarcaMedioPagoTO(status, price, bagName),
                context,
                false
            )
        }
    }

    private fun getCreditStatus(): String {
        val isAdmin = mainViewModel.currentModelo?.isAdmin
        // Example: balance 3000 and bagValue 5000 gives "SIN CRÉDITO"; balance 5000 and bagValue
        // 5000 gives "CREDITO".
        if (balance < bagValue) {
            return "SIN CRÉDITO"
        }
        if (balance >= bagValue) {
            return "CREDITO"
        }
        if (isAdmin!! && accountId != null) {
            return ""
        }
        return "NO DISPONIBLE"
    }

    /**
     * Picks the bag icon, shortens the displayed name, fills the text fields and sets bagValue
     * from the bag's formatted price.
     */
    private fun bindBagDetails(bag: BolsaTO) {
        if (bag.isRecurrente) {
            binding.iconImage.setBackgroundResource(DrawableIds.bg_recurrent_bag)
        } else {
            // Non-recurrent bags get an icon looked up by name from their type and name with the
            // "big" size.
            val iconName = CompraBolsasUtil.getIconName(bag.tipoBolsa, bag.nombreBolsa, "big")
            binding.iconImage.setBackgroundResource(WomUtil.getDrawableId(iconName, context))
        }

        var bagName = bag.nombreBolsa

        // A name containing "wpay" in any case loses its first four characters, e.g. "WPAY Bolsa
        // 5GB" becomes "Bolsa 5GB", and the detail card is shown.
        if (bagName.lowercase(Locale.ROOT).contains("wpay")) {
            bagName = bagName.substring(4).trim()
            ViewUtils.show(binding.detailCard)
        }
        // Runs after the previous step, so a name with both markers is shortened twice; e.g. "UNL
        // Redes" becomes "Redes".
        if (bagName.lowercase(Locale.ROOT).contains("unl")) {
            bagName = bagName.substring(3).trim()
        }

        binding.captionText.setTypeface(fontBold)
        binding.captionText.text = bagName

        binding.titleText.setTypeface(fontRegular)
        binding.titleText.text = bag.nuevaVigenciaBolsa

        binding.extraText.setTypeface(fontBold)
        binding.extraText.text = bag.valorBolsa

        // Parsed from the same formatted text shown in extraText, so display and comparison use
        // one source.
        bagValue = ViewUtils.parseFormattedInt(bag.valorBolsa)

        binding.ratingText.setTypeface(fontRegular)
        binding.badgeText.setTypeface(fontRegular)
        binding.statusText.setTypeface(fontRegular)

        binding.subtitleText.setTypeface(fontBold)
        binding.subtitleText.text = bag.fechaActivacion

        binding.valueText.setTypeface(fontBold)
        binding.valueText.text = bag.fechaTermino

        binding.discountText.setTypeface(fontBold)
    }

    /**
     * Rebuilds the payment option cards from scratch, one card frame per method in the order
     * buildPaymentMethods returns them; called at load and after each successful balance load.
     */
    private fun renderPaymentMethods() {
        // Clearing first keeps repeated renders from stacking duplicate cards.
        binding.rightRow.removeAllViews()

        val paymentMethods = buildPaymentMethods()

        for (metodo in paymentMethods) {
            val key = metodo.pago
            cardContainerBinding = CardFrameBinding.inflate(layoutInflater, binding.rightRow, false)
            binding.rightRow.addView(cardContainerBinding.root)

            when (key) {
                "CONTRAFACTURA" -> {
                    // Without a transaction id the invoice option adds no section and the footer
                    // container is hidden.
                    if (accountId != null) {
                        // Invoice payment is enabled only when the credit covers the price, e.g.
                        // balance 10000 and bagValue 5990 enables it; otherwise it is shown
                        // disabled with a notice card after it.
                        if (balance >= bagValue) {
                            inflateBoletaSection(cardContainerBinding, true)
                        } else {
                            inflateBoletaSection(cardContainerBinding, false)
                            // Extra card below the invoice option for the "no credit" notice
                            cardContainerBinding = CardFrameBinding.inflate(layoutInflater, binding.rightRow, false)
                            cardContainerBinding.frameContainer.setBackground(null)
                            binding.rightRow.addView(cardContainerBinding.root)
                            inflateCreditBinding(cardContainerBinding)
                        }
                    } else {
                        ViewUtils.hide(binding.footerPanel.claBottomContainer)
                    }
                }
                "CONTRASALDO" -> {
                    // Like the invoice option, the balance option needs a transaction id; without
                    // one only the footer container is hidden.
                    if (accountId != null) {
                        inflateSaldoSection(cardContainerBinding)
                    } else {
                        binding.footerPanel.claBottomContainer.setVisibility(View.GONE)
                    }
                }
                "WOMPAY" -> {
                    inflateWomPaySection(cardContainerBinding)
                }
                "WEBPAY" -> {
                    inflateWebpaySection(cardContainerBinding)
                }
                else -> WomUtil.logDebug("Error", "Metodo de pago invalido")
            }
        }
    }

    private fun inflateWomPaySection(cardContainer: CardFrameBinding) {
        // The WOMPAY credentials come from the Firebase cache; a missing or differently typed
        // entry makes the section header hidden.
        val womPayConfig = FirebaseCacheParser.parseFirebaseCache(
            context,
            "CACHE_FB_CREDENCIALES_WOMPAY"
        ) as? WompayTO

        womPayBinding = CardItemBinding14.inflate(layoutInflater, cardContainer.footerLayout, false)
        cardContainer.footerLayout.addView(womPayBinding.getRoot())

        // When WOMPAY is open to all: without a subscribed card the header opens card enrollment,
        // and with one the header is replaced by the expandable footer panel.
        if (womPayConfig != null && womPayConfig.isParaTodos) {
            if (!findSubscribedCard()) {
                womPayBinding.header.setOnClickListener { this.openEnrollCard(it) }
                womPayBinding.titleText.setTypeface(fontBold)
            } else {
                ViewUtils.hide(womPayBinding.header)
                ViewUtils.show(womPayBinding.footerPanel)
                val paymentMethods = buildPaymentMethods()
                // A sole payment method is opened right away and its arrow hidden, since there is
                // nothing else to choose.
                if (paymentMethods.size == 1) {
                    ViewUtils.hide(womPayBinding.firstIcon)
                    val key = "womPay"
                    expandSection(womPayBinding.contentPanel, womPayBinding.firstIcon, key)
                    womPayExpanded = true
                }
            }
        } else {
            ViewUtils.hide(womPayBinding.header)
        }

        // Registered in every case, so the footer panel toggles even when the header was hidden.
        womPayBinding.footerPanel.setOnClickListener { this.toggleWomPay(it) }
    }

    /**
     * Flips the WOMPAY section; expandSection and collapseSection both run collapseOthers with the
     * "womPay" key.
     */
    private fun toggleWomPay(view: View) {
        if (!womPayExpanded) {
            expandSection(womPayBinding.contentPanel, womPayBinding.firstIcon, "womPay")
            womPayExpanded = true
        } else {
            collapseSection(womPayBinding.contentPanel, womPayBinding.firstIcon, "womPay")
            womPayExpanded = false
        }
    }

    private fun openEnrollCard(view: View) {
        // Starts card enrollment with the selected bag serialized under "bolsaTo"; nothing happens
        // when no bag is selected.
        selectedBag?.let { bag ->
            val args = Bundle().apply { putSerializable("bolsaTo", bag) }
            val intent = Intent(context, EnrolamientoTarjetaActivity::class.java).apply {
                putExtras(args)
            }
            startActivity(intent)
        }
    }

    /**
     * Adds the Webpay card only when the general configuration enables Webpay and
     * CompraBolsasUtil.isAllowed accepts; the whole method is skipped without a context.
     */
    private fun inflateWebpaySection(cardContainer: CardFrameBinding) {
        if (context != null) {
            val config = FirebaseCacheParser.parseFirebaseCache(
                context,
                "FB_CONFIGURACIONES_GENERALES"
            ) as? ConfiguracionesGenerales

            if (config != null && config.isWebpay && CompraBolsasUtil.isAllowed(context, Intent())) {
                webpayBinding = ButtonPanelBinding3.inflate(layoutInflater, cardContainer.footerLayout, false)
                cardContainer.footerLayout.addView(webpayBinding.getRoot())

                val key = "webPay"
                // Webpay is excluded from auto-expansion inside collapseIfSingleOption, so this
                // call leaves it collapsed.
                collapseIfSingleOption(webpayBinding.contentLayout, webpayBinding.iconView, key)

                webpayBinding.bodyLayout.setOnClickListener { this.toggleWebpay(it) }
                webpayBinding.titleView.setTypeface(fontBold)
                webpayBinding.actionButton.setTypeface(fontBold)
                webpayBinding.actionButton.setOnClickListener { this.payWithWebpay(it) }
            } else if (::webpayBinding.isInitialized) {
                webpayBinding.footerLayout.setVisibility(View.GONE)
            }
        }
    }

    private fun toggleWebpay(view: View) {
        if (!webpayExpanded) {
            expandSection(webpayBinding.contentLayout, webpayBinding.iconView, "webPay")
            webpayExpanded = true
        } else {
            collapseSection(webpayBinding.contentLayout, webpayBinding.iconView, "webPay")
            webpayExpanded = false
        }
    }

    private fun payWithWebpay(view: View) {
        // The bag must be selected; the payment method is stamped on it before the analytics event
        // and the request that carries the bag.
        selectedBag!!.medioPagoCompraBolsa = "WEBPAY"
        MarcasUtil.sendEvent("FACTURA_BTN_BOLSA_WEB", context, false)
        submitWebpayRequest()
    }

    /**
     * Builds the pay-against-balance section, which shows current balance, bag price and remaining
     * balance when expanded.
     */
    private fun inflateSaldoSection(cardContainer: CardFrameBinding) {
        saldoBinding = ItemDetailBalanceBinding.inflate(layoutInflater, cardContainer.footerLayout, false)
        cardContainer.footerLayout.addView(saldoBinding.getRoot())

        // Shared across clicks: keeps the last known balance when no plan is loaded
        var currentBalance = 0

        var key = "contraSaldo"
        collapseIfSingleOption(saldoBinding.container, saldoBinding.imageView, key)

        // Expanding resizes the row to 80 and shows the detail row; collapsing returns it to 69
        // and hides that row, both converted through numberToPx.
        saldoBinding.row4.setOnClickListener {
            if (!saldoExpanded) {
                expandSection(saldoBinding.container, saldoBinding.imageView, key)
                saldoBinding.row4.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
                saldoBinding.row4.getLayoutParams().height = ViewUtils.numberToPx(80f).toInt()
                saldoBinding.row2.setVisibility(View.VISIBLE)
                saldoBinding.row4.setOrientation(LinearLayout.VERTICAL)
                if (plan != null) {
                    // Recomputed on every expand so a plan loaded after inflation is picked up.
                    currentBalance = plan!!.calculateTotalBalance()
                }

                saldoBinding.value1.setTypeface(fontBold)
                val title = getString(StringRes.available_balance)
                    .replace("{n}", WomUtil.formatCurrency(currentBalance))
                val formattedTitle =
                    WomUtil.createTypefaceSpan(title, fontBold, 6, title.length)
                saldoBinding.title.text = formattedTitle

                saldoBinding.label2.setTypeface(fontRegular)
                saldoBinding.label5.setTypeface(fontRegular)
                saldoBinding.label5.setTypeface(fontRegular)
                saldoBinding.label5.text = WomUtil.formatCurrency(currentBalance)
                saldoBinding.label3.setTypeface(fontRegular)
                saldoBinding.label6.setTypeface(fontRegular)
                saldoBinding.label6.text = WomUtil.formatCurrency(bagValue)
                saldoBinding.label1.setTypeface(fontRegular)
                saldoBinding.label4.setTypeface(fontBold)
                // Remaining balance after purchase, e.g. 10000 - 5990 = 4010; no lower bound is
                // applied, so a short balance shows a negative amount.
                saldoBinding.label4.text =
                    WomUtil.formatCurrency(currentBalance - bagValue)

                saldoBinding.row4.requestLayout()
                saldoExpanded = true
            } else {
                collapseSection(saldoBinding.container, saldoBinding.imageView, key)
                saldoBinding.row4.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
                saldoBinding.row4.getLayoutParams().height = ViewUtils.numberToPx(69f).toInt()
                saldoBinding.row4.setOrientation(LinearLayout.VERTICAL)
                saldoBinding.row4.requestLayout()
                saldoBinding.row2.setVisibility(View.GONE)
                saldoExpanded = false
            }
        }

        saldoBinding.button.setTypeface(fontBold)
        saldoBinding.button.setOnClickListener { this.paySaldo(it) }

        // Static labels are set once at inflation; the amounts are filled only when the row is
        // expanded.
        saldoBinding.value1.text = getString(StringRes.balance_payment_title)
        saldoBinding.label2.text = getString(StringRes.current_balance_label)
        saldoBinding.label3.text = getString(StringRes.bag_price_label)
        saldoBinding.label1.text = getString(StringRes.remaining_balance_label)

        // Only present when a balance load finished before this render, e.g. "12:05" replaces
        // "{t}" in the subtitle.
        lastUpdateTime?.let {
            val updateText = getString(StringRes.balance_updated_at)
                .replace("{t}", it)
            saldoBinding.subtitle.text = updateText
        }
    }

    /**
     * Pays against balance; requires client data, phone number and selected bag, and
     * requestInvoice further requires a transaction id.
     */
    private fun paySaldo(view: View) {
        clientData?.let { data ->
            phoneNumber?.let { phone ->
                selectedBag?.let { bag ->
                    requestInvoice(
                        bag.precioBolsa,
                        "saldo",
                        data.rutCompleto,
                        data.linea,
                        phone,
                        bag.idProducto,
                        bag.nombreBolsa
                    )
                }
            }
        }
    }

    /**
     * Builds the invoice section; when enabled is false the row is disabled and its subtitle and
     * icon get the disabled color and tint, but the confirm button keeps its listener.
     */
    private fun inflateBoletaSection(cardContainer: CardFrameBinding, enabled: Boolean) {
        boletaBinding = ListItemInvoiceBinding.inflate(layoutInflater, cardContainer.footerLayout, false)
        cardContainer.footerLayout.addView(boletaBinding.root)

        if (!enabled) {
            boletaBinding.layoutTwo.setEnabled(enabled)
            boletaBinding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    StringIds.disabled_text
                )
            )
            boletaBinding.iconImage.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireContext(),
                    StringIds.disabled_tint
                )
            )
        }

        boletaBinding.layoutTwo.setOnClickListener { this.toggleBoleta(it) }

        boletaBinding.subtitleText.setTypeface(fontBold)
        boletaBinding.actionButton.setTypeface(fontBold)
        boletaBinding.includedBinding.confirmButton.setOnClickListener { this.payBagWithInvoice(it) }
        boletaBinding.titleText.setTypeface(fontBold)
        boletaBinding.titleText.text = getString(StringRes.invoice_payment_title)
    }

    /**
     * Expanded height is 57 and collapsed height 69, both converted through numberToPx; the flag
     * changes only after the section call, like the other toggles.
     */
    private fun toggleBoleta(view: View) {
        if (!boletaExpanded) {
            expandSection(boletaBinding.contentLayout, boletaBinding.iconImage, "contraBoleta")
            boletaBinding.layoutTwo.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
            boletaBinding.layoutTwo.getLayoutParams().height = ViewUtils.numberToPx(57f).toInt()
            boletaBinding.layoutTwo.setOrientation(LinearLayout.VERTICAL)
            boletaBinding.layoutTwo.requestLayout()
            boletaExpanded = true
        } else {
            collapseSection(boletaBinding.contentLayout, boletaBinding.iconImage, "contraBoleta")
            boletaBinding.layoutTwo.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
            boletaBinding.layoutTwo.getLayoutParams().height = ViewUtils.numberToPx(69f).toInt()
            boletaBinding.layoutTwo.setOrientation(LinearLayout.VERTICAL)
            boletaBinding.layoutTwo.requestLayout()
            boletaExpanded = false
        }
    }

    /**
     * Same request as paySaldo except for the "factura" payment type.
     */
    private fun payBagWithInvoice(view: View) {
        clientData?.let { data ->
            phoneNumber?.let { phone ->
                selectedBag?.let { bag ->
                    requestInvoice(
                        bag.precioBolsa,
                        "factura",
                        data.rutCompleto,
                        data.linea,
                        phone,
                        bag.idProducto,
                        bag.nombreBolsa
                    )
                }
            }
        }
    }

    /**
     * Adds the notice card shown below a disabled invoice option.
     */
    private fun inflateCreditBinding(cardContainer: CardFrameBinding) {
        creditBinding = ImageTextBinding.inflate(layoutInflater, cardContainer.footerLayout, false)
        cardContainer.footerLayout.addView(creditBinding.getRoot())
    }

    /**
     * The value is not used; any success moves to the receipt step.
     */
    fun onSuccessValue(value: String) {
        showStepFragment()
    }

    override fun onSuccess(value: Any?) {
        // The sheet's result must be a String; any other type makes this cast throw.
        onSuccessValue(value as String)
    }

    private fun showStepFragment() {
        // Replaces the step container with the receipt under the "stepTree" tag and adds it to the
        // back stack so back returns here.
        val fragment = ReceiptFragment.newInstance()
        parentFragmentManager.beginTransaction()
            .replace(ResourceIds.step_container, fragment, "stepTree")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Fills the footer info with the credit amount plus a link that expands the more-info panel.
     */
    private fun setBalanceInfo(balance: String) {
        val prefix = getString(StringRes.balance_info, balance)
        val formatted = WomUtil.createTypefaceSpan(prefix, fontBold, 10, balance.length + 10)
        val linkText = getString(StringRes.balance_info_more)
        val fullText = TextUtils.concat(formatted, ViewUtils.makeLink(linkText, 0, linkText.length))
        binding.footerPanel.tvInfo.text = fullText
        ViewUtils.setLinkClickListener(binding.footerPanel.tvInfo) {
            ViewUtils.expand(binding.footerPanel.claMoreInfo, binding.footerPanel.ivMoreInfo)
        }
    }

    /**
     * Fills the footer detail with the amount plus a link that collapses the more-info panel;
     * loadCachedData passes it the same credit value as setBalanceInfo.
     */
    private fun setDebtInfo(debt: String) {
        val prefix = getString(StringRes.debt_info).replace("{n}", debt)
        val formatted = WomUtil.createTypefaceSpan(prefix, fontBold, 10, debt.length + 10)
        val linkText = getString(StringRes.debt_info_more)
        val fullText = TextUtils.concat(formatted, ViewUtils.makeLink(linkText, 0, linkText.length))
        binding.footerPanel.tviDetail.text = fullText
        ViewUtils.setLinkClickListener(binding.footerPanel.tviDetail) {
            ViewUtils.collapse(binding.footerPanel.claMoreInfo, binding.footerPanel.ivMoreInfo)
        }
    }

    /**
     * Returns the offered methods in display order; without client data or cached client info, or
     * for a segment other than POSTPAID or HYBRID, the list is empty and no card is rendered.
     */
    private fun buildPaymentMethods(): MutableList<MetodoPago> {
        var paymentMethods: MutableList<MetodoPago> = ArrayList()
        val contraFactura = MetodoPago().apply { pago = "CONTRAFACTURA" }
        val contraSaldo = MetodoPago().apply { pago = "CONTRASALDO" }
        val webPay = MetodoPago().apply { pago = "WEBPAY" }
        val womPay = MetodoPago().apply { pago = "WOMPAY" }

        if (clientData != null && clientInfoCache != null) {
            // Client types "A" and "B" mark the cached client data as business; the flag stays set
            // on that shared object for later calls.
            if (clientInfoCache!!.informacionSuscriptor?.tipoCliente == "A" ||
                clientInfoCache!!.informacionSuscriptor?.tipoCliente == "B") {
                clientData!!.isClienteBusiness = true
            }

            // A business client whose cached administrator value is present but not "Y" loses the
            // footer container and the invoice option.
            if (clientData!!.isClienteBusiness &&
                clientInfoCache!!.informacionCliente != null &&
                clientInfoCache!!.informacionCliente!!.administrador != null &&
                clientInfoCache!!.informacionCliente!!.administrador != "Y" &&
                clientInfoCache!!.informacionSuscriptor != null &&
                clientInfoCache!!.informacionSuscriptor!!.tipoCliente != null) {

                ViewUtils.hide(binding.footerPanel.claBottomContainer)
                hasAdminAccess = true

                if (clientData!!.tipoSegmento == "POSTPAID") {
                    // POSTPAID business non-administrators get WOMPAY and Webpay only; HYBRID adds
                    // pay against balance.
                    paymentMethods = mutableListOf(womPay, webPay)
                } else if (clientData!!.tipoSegmento == "HYBRID") {
                    paymentMethods = mutableListOf(womPay, webPay, contraSaldo)
                }
            } else {
                if (clientData!!.tipoSegmento == "POSTPAID") {
                    // Other POSTPAID clients also get invoice payment; HYBRID clients get all four
                    // methods.
                    paymentMethods = mutableListOf(womPay, webPay, contraFactura)
                } else if (clientData!!.tipoSegmento == "HYBRID") {
                    paymentMethods = mutableListOf(womPay, webPay, contraFactura, contraSaldo)
                }
            }
        }

        return paymentMethods
    }

    /**
     * Builds the method list again, so its side effects on the footer and business flags repeat on
     * each call.
     */
    private fun collapseIfSingleOption(content: LinearLayout, icon: View, key: String) {
        if (buildPaymentMethods().size == 1) {
            if (!key.equals("webPay", ignoreCase = true)) {
                expandSection(content, icon, key)
                icon.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Animates the section open over 300 ms, flips the arrow and collapses the first other open
     * section.
     */
    private fun expandSection(content: LinearLayout, icon: View, key: String) {
        WomUtil.expandView(content, 300, false)
        icon.setBackgroundResource(DrawableIds.arrow_expanded)
        collapseOthers(key)
    }

    private fun collapseSection(content: LinearLayout, icon: View, key: String) {
        WomUtil.collapseView(content, 300)
        icon.setBackgroundResource(DrawableIds.arrow_collapsed)
        collapseOthers(key)
    }

    /**
     * Only the first matching branch runs per call; performClick routes through that section's
     * toggle, whose own collapseOthers call skips itself by key and sees the caller's flag still
     * unchanged.
     */
    private fun collapseOthers(key: String) {
        when {
            boletaExpanded && !key.equals("contraBoleta", ignoreCase = true) -> {
                boletaBinding.layoutTwo.performClick()
            }
            saldoExpanded && !key.equals("contraSaldo", ignoreCase = true) -> {
                saldoBinding.row4.performClick()
            }
            webpayExpanded && !key.equals("webPay", ignoreCase = true) -> {
                webpayBinding.bodyLayout.performClick()
            }
            womPayExpanded && !key.equals("womPay", ignoreCase = true) -> {
                womPayBinding.footerPanel.performClick()
            }
        }
    }

    private fun requestInvoice(
        amount: Int,
        paymentType: String,
        rut: String,
        lineNumber: String,
        phone: String,
        productId: String,
        bagName: String
    ) {
        // Without a transaction id no request is built and no sheet is shown.
        accountId?.let { id ->
            val request = RechargeInvoiceRequest(
                "bolsa",
                amount,
                "App",
                id,
                "Bolsa contra $paymentType",
                "",
                paymentType,
                productId,
                bagName,
                rut,
                lineNumber,
                phone
            ).toRequest()

            val paymentSheet = InvoicePaymentSheet(
                listener = this,
                request = request,
                typeView = InvoicePaymentSheet.InvoiceType.BAG
            )
            // Not cancelable, so the sheet stays until it finishes through its listener.
            paymentSheet.isCancelable = false
            paymentSheet.show(childFragmentManager, null)
        }
    }

    /**
     * Scans the listed payment methods and stores the id, card type and last four of the first one
     * with a non-empty subscription id, returning true at that point.
     */
    private fun findSubscribedCard(): Boolean {
        val responses: List<ListadoMetodoPagoByMisdnResponse?>? = emptyList<ListadoMetodoPagoByMisdnResponse?>()
        if (responses != null && responses.isNotEmpty()) {
            for (i in responses.indices) {
                if (responses[i]!!.subscriptionId != null && responses[i]!!.subscriptionId!!.length > 0) {
                    subscriptionCardId = responses[i]!!.id
                    cardType = responses[i]!!.tipoTarjeta
                    lastFour = responses[i]!!.lastFour
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds the Webpay parameters from the beneficiary number and segment, the client RUT, the
     * subscription plan code and the selected bag, then runs the payment task.
     */
    private fun submitWebpayRequest() {
        val segment = mainViewModel.currentModelo?.beneficiarySegment

        // When no client data was cached for the line, the child client cache entry is used for
        // the RUT.
        if (clientData == null) {
            clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO") as? WOMVDatosClienteTO
        }

        val ctx = context ?: return
        // Returns silently when client info never loaded successfully, since the plan code comes
        // from it.
        val info = clientInformation ?: return

        val request = CompraBolsasUtil.buildWebpayRequestParams(
            phoneNumber,
            segment,
            clientData?.rutCompleto,
            info.informacionSuscriptor?.codigoPlanSuscripcion,
            selectedBag
        )

        val task = WebpayPaymentTask(this, ctx, request, selectedBag)
        task.execute()
    }
}
