/*
 * Shows the payment options for a phone recharge and lets the user open one and confirm it.
 * initData reads cached client data and the fragment arguments, then showPaymentMethodsList asks
 * buildPaymentMethods which methods apply and adds one card per method to binding.listContainer.
 * observeBalanceData rebuilds that list once the balance request succeeds, so the balance card can
 * show the plan and the refresh time. The expandable cards share the is…Expanded flags, and
 * checkViewWidgetStatus uses them to close another open card when one is toggled. Confirming an
 * invoice or balance payment opens InvoicePaymentSheet, and a successful payment arrives through
 * onSuccess and moves on to the receipt screen.
 */
package app.livedata.observers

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
import app.listeners.BagListener
import app.billing3.WomApiRepository
import app.binding.ButtonPanelBinding3
import app.binding.CardFrameBinding
import app.binding.DetailHeaderBinding
import app.binding.ImageTextBinding
import app.binding.ItemDetailBalanceBinding
import app.binding.ListItemInvoiceBinding
import app.bolsas.CompraBolsasUtil
import app.common.ResultStatus
import app.lines.validation.InvoicePaymentSheet
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.marcas.model.MarcaMedioPagoTO
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago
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

/**
 * Needs its arguments from newInstance; without RECHARGE_NUMBER_KEY, OWNER_CREDIT, RECHARGE_AMOUNT
 * and TRANSACTION_ID, most cards and texts stay empty or hidden.
 */
class PaymentMethodsFragment : WomBaseFragment(), BagListener {
    private lateinit var binding: DetailHeaderBinding
    private lateinit var bindingCardContainer: CardFrameBinding
    private lateinit var bindingBoleta: ListItemInvoiceBinding
    private lateinit var bindingSaldo: ItemDetailBalanceBinding
    private lateinit var bindingWebpay: ButtonPanelBinding3
    private lateinit var bindingNotCredit: ImageTextBinding
    private lateinit var viewModel: RechargeViewModel

    /**
     * These three flags record which expandable card is open; checkViewWidgetStatus reads them to
     * keep at most one of the others open.
     */
    private var isBoletaExpanded = false
    private var isContraSaldoExpanded = false
    private var isWebpayExpanded = false
    /**
     * Comes from the TRANSACTION_ID argument; while it is null, the invoice and balance cards are
     * not built and the confirm sheet is never shown.
     */
    private var webpayNumeroOrden: String? = null
    /**
     * Both amounts are whole numbers parsed from formatted argument strings; comparing them
     * decides whether paying against the invoice is enabled.
     */
    private var montoRecarga = 0
    private var ownerCredit = 0
    /**
     * Raw number from RECHARGE_NUMBER_KEY; it is shown with a leading "+" and has its first two
     * characters cut off before it is passed to the recharge screen.
     */
    private var rechargeNumberKey: String? = null
    /**
     * Time of the last successful balance fetch as HH:mm; it stays null until observeBalanceData
     * succeeds.
     */
    private var lastUpdate: String? = null
    private var plan: Plan? = null
    private var womVDatosClienteTO: WOMVDatosClienteTO? = null
    private var informacionGeneralTO: ClientInformationResponse? = null
    private val cachedData: HashMap<String, Any> = HashMap()
    /**
     * Set by buildPaymentMethods when a business line without administrator rights loses the
     * invoice option.
     */
    private var isContraFacturaHide = false

    /**
     * Adds the notice shown under a disabled invoice card; the card binding must not be null.
     */
    private fun addCreditNoonCard(cardBinding: CardFrameBinding?) {
        this.bindingNotCredit = ImageTextBinding.inflate(layoutInflater, cardBinding!!.footerLayout, false)
        cardBinding.footerLayout.addView(this.bindingNotCredit.root)
    }

    /**
     * Collapses the body over 300 ms, turns the arrow to its closed icon and then lets any other
     * open card close.
     */
    private fun collapseWidget(footerLayout: LinearLayout?, iconImage: View?, id: String?) {
        WomUtil.collapseView(footerLayout, 300)
        iconImage!!.setBackgroundResource(DrawableIds.ic_arrow_collapsed)
        checkViewWidgetStatus(id)
    }

    /**
     * Only the first other open card found is toggled, in the order invoice, balance, then the
     * other option. performClick runs that card's own listener, so its flag is updated there. The
     * id of the card that triggered the call is skipped, so a card never toggles itself.
     */
    private fun checkViewWidgetStatus(id: String?) {
        if (this.isBoletaExpanded && !id.equals("contraBoleta", ignoreCase = true)) {
            this.bindingBoleta.layoutTwo.performClick()
        } else if (this.isContraSaldoExpanded && !id.equals("contraSaldo", ignoreCase = true)) {
            this.bindingSaldo.row4.performClick()
        } else if (this.isWebpayExpanded && !id.equals("webPay", ignoreCase = true)) {
            this.bindingWebpay.bodyLayout.performClick()
        }
    }

    /**
     * Mirrors collapseWidget: expands the body over 300 ms without the extra flag, sets the open
     * arrow and closes another open card.
     */
    private fun expandWidget(footerLayout: LinearLayout?, iconImage: View?, id: String?) {
        WomUtil.expandView(footerLayout, 300, false)
        iconImage!!.setBackgroundResource(DrawableIds.ic_arrow_expanded)
        checkViewWidgetStatus(id)
    }

    /**
     * Builds the pay-against-invoice card inside the given frame. When isEnabled is false, the
     * header row stops taking clicks and the subtitle and icon get the disabled colours, so the
     * card can never be opened.
     */
    private fun addBoletaCard(cardBinding: CardFrameBinding?, isEnabled: Boolean) {
        this.bindingBoleta = ListItemInvoiceBinding.inflate(layoutInflater, cardBinding!!.footerLayout, false)
        cardBinding.footerLayout.addView(this.bindingBoleta.root)
        if (!isEnabled) {
            this.bindingBoleta.layoutTwo.isEnabled = isEnabled
            this.bindingBoleta.subtitleText.setTextColor(
                ContextCompat.getColor(requireContext(), StringIds.disabled_text_color)
            )
            this.bindingBoleta.iconImage.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(), StringIds.disabled_icon_tint
            )
        }
        // Toggling stores the returned state in isBoletaExpanded; checkViewWidgetStatus uses that
        // flag when another card opens.
        this.bindingBoleta.layoutTwo.setOnClickListener { view: View? ->
            this.isBoletaExpanded = widgetStatus(
                this.isBoletaExpanded,
                bindingBoleta.contentLayout,
                bindingBoleta.iconImage,
                "contraBoleta"
            )
        }
        this.bindingBoleta.subtitleText.setTypeface(fontBold)
        this.bindingBoleta.actionButton.setTypeface(fontBold)
        // The confirm button sends the request type "factura".
        this.bindingBoleta.includedBinding.confirmButton.setOnClickListener { view: View? ->
            this.showInvoiceRechargeConfirmation(
                view,
                "factura"
            )
        }
        this.bindingBoleta.titleText.setTypeface(fontBold)
        this.bindingBoleta.titleText.text = getString(StringRes.contra_factura_title)
    }

    /**
     * Flips one card between open and closed and returns the new state. The caller must store the
     * result in its own flag, because the parameter is only a local copy.
     */
    private fun widgetStatus(
        isExpanded: Boolean,
        view: LinearLayout?,
        imageView: View?,
        id: String?
    ): Boolean {
        var isExpanded = isExpanded
        if (!isExpanded) {
            expandWidget(view, imageView, id)
            isExpanded = true
        } else {
            collapseWidget(view, imageView, id)
            isExpanded = false
        }
        return isExpanded
    }

    /**
     * Builds the pay-from-balance card. saldo is captured by the row listener and holds the
     * balance last shown, so it carries over between toggles of this card.
     */
    private fun addContraSaldoCard(cardBinding: CardFrameBinding?) {
        this.bindingSaldo = ItemDetailBalanceBinding.inflate(layoutInflater, cardBinding!!.footerLayout, false)
        cardBinding.footerLayout.addView(this.bindingSaldo.root)
        var saldo = 0
        // Opens the card on its own only when it is the sole payment method (see buildWidgets).
        buildWidgets(
            bindingSaldo.container,
            bindingSaldo.imageView,
            "contraSaldo"
        )
        this.bindingSaldo.row4.setOnClickListener { view: View? ->
            saldo = this.widgetViewStatus(
                saldo,
                bindingSaldo.container,
                bindingSaldo.imageView,
                "contraSaldo"
            )
        }
        this.bindingSaldo.value1.text = getString(StringRes.contra_saldo_header)
        this.bindingSaldo.label2.text = getString(StringRes.contra_saldo_balance_label)
        this.bindingSaldo.label3.text = getString(StringRes.contra_saldo_recharge_label)
        this.bindingSaldo.label1.text = getString(StringRes.contra_saldo_remaining_label)
        this.bindingSaldo.button.setTypeface(fontBold)
        // The confirm button sends the request type "saldo".
        this.bindingSaldo.button.setOnClickListener { view: View? ->
            this.showInvoiceRechargeConfirmation(
                view,
                "saldo"
            )
        }
        // The "{t}" placeholder is filled only after a balance fetch has set lastUpdate; on the
        // first build the subtitle keeps its layout text.
        val lastUpdate = this.lastUpdate
        if (lastUpdate != null) {
            val message = getString(StringRes.contra_saldo_last_update).replace("{t}", lastUpdate)
            this.bindingSaldo.subtitle.text = message
        }
    }

    /**
     * Toggles the balance card and returns the balance it displayed. When opening, the balance
     * comes from the plan. For example, a plan total of 10000 and montoRecarga 3000 show 10000,
     * 3000 and a remainder of 7000. With no plan and a first open, the balance stays 0 and the
     * remainder is shown as -montoRecarga. Collapsing returns the value unchanged.
     */
    private fun widgetViewStatus(time: Int, view: LinearLayout?, imageView: View?, id: String?): Int {
        var time = time
        if (!this.isContraSaldoExpanded) {
            expandWidget(view, imageView, id)
            // The row is taller when open (80) than when closed (69). Both heights go through
            // ViewUtils.numberToPx.
            this.bindingSaldo.row4.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.bindingSaldo.row4.layoutParams.height = ViewUtils.numberToPx(80f).toInt()
            this.bindingSaldo.row2.visibility = View.VISIBLE
            this.bindingSaldo.row4.orientation = LinearLayout.VERTICAL
            time = extracted(time)
            bindingSaldo.value1.setTypeface(fontBold)
            val texto = getString(StringRes.contra_saldo_available_balance).replace("{n}", WomUtil.formatCurrency(time))
            // Bold runs from character 6 to the end of the filled-in text, which covers the amount
            // that replaced "{n}".
            bindingSaldo.title.text = WomUtil.createTypefaceSpan(
                texto, fontBold, 6,
                texto.length
            )
            bindingSaldo.label2.typeface = fontRegular
            bindingSaldo.label5.typeface = fontRegular
            bindingSaldo.label5.typeface = fontRegular
            bindingSaldo.label5.text = WomUtil.formatCurrency(time)
            bindingSaldo.label3.typeface = fontRegular
            bindingSaldo.label6.typeface = fontRegular
            bindingSaldo.label6.text = WomUtil.formatCurrency(this.montoRecarga)
            bindingSaldo.label1.typeface = fontRegular
            bindingSaldo.label4.typeface = fontBold
            bindingSaldo.label4.text = WomUtil.formatCurrency(time - this.montoRecarga)
            this.isContraSaldoExpanded = true
            // requestLayout is needed so the changed height and orientation take effect.
            this.bindingSaldo.row4.requestLayout()
        } else {
            collapseWidget(view, imageView, id)
            this.bindingSaldo.row4.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.bindingSaldo.row4.layoutParams.height = ViewUtils.numberToPx(69f).toInt()
            this.bindingSaldo.row4.orientation = LinearLayout.VERTICAL
            this.bindingSaldo.row4.requestLayout()
            // row2 holds the breakdown rows; hiding it goes together with the 69-unit closed
            // height.
            this.bindingSaldo.row2.visibility = View.GONE
            this.isContraSaldoExpanded = false
        }
        return time
    }

    // Keeps the previous balance when no plan has been loaded yet
    private fun extracted(time: Int): Int {
        var time = time
        if (plan != null) time = plan!!.calculateTotalBalance()
        return time
    }

    /**
     * Adds the card only when the cached general settings exist, their isWebpay flag is true and
     * CompraBolsasUtil.isAllowed accepts an empty Intent. Otherwise the frame stays empty, and any
     * card built on an earlier pass has its footer hidden. Nothing happens while the fragment has
     * no context.
     */
    private fun addWebpayCard(cardBinding: CardFrameBinding?) {
        val context = this.context
        if (context != null) {
            val fbConfigPlataformaTO = FirebaseCacheParser.parseFirebaseCache(
                context, "FB_CONFIGURACIONES_GENERALES"
            ) as? ConfiguracionesGenerales
            if (fbConfigPlataformaTO == null || !fbConfigPlataformaTO.isWebpay || !CompraBolsasUtil.isAllowed(
                    context, Intent()
                )
            ) {
                if (::bindingWebpay.isInitialized) {
                    this.bindingWebpay.footerLayout.visibility = View.GONE
                }
            } else {
                this.bindingWebpay =
                    ButtonPanelBinding3.inflate(layoutInflater, cardBinding!!.footerLayout, false)
                cardBinding.footerLayout.addView(this.bindingWebpay.root)
                // buildWidgets always skips the id "webPay", so this card always starts closed and
                // keeps its arrow.
                buildWidgets(bindingWebpay.contentLayout, bindingWebpay.iconView, "webPay")
                this.bindingWebpay.bodyLayout.setOnClickListener { view: View? ->
                    this.isWebpayExpanded = this.widgetStatus(
                        this.isWebpayExpanded,
                        bindingWebpay.contentLayout,
                        bindingWebpay.iconView,
                        "webPay"
                    )
                }
                this.bindingWebpay.titleView.setTypeface(fontBold)
                this.bindingWebpay.actionButton.setTypeface(fontBold)
                this.bindingWebpay.actionButton.setOnClickListener { view: View? ->
                    this.onWebpayRecargaBuy(
                        view
                    )
                }
            }
        }
    }

    /**
     * Logs the analytics event before leaving for the recharge screen.
     */
    private fun onWebpayRecargaBuy(view: View?) {
        MarcasUtil.sendEvent("FACTURA_BTN_RECARGA_WEB", this.context, false)
        startRecargaActivity()
    }

    /**
     * Clears the list and adds one fresh CardFrameBinding per method, in the order
     * buildPaymentMethods returns them. bindingCardContainer always points at the frame added
     * last. If TRANSACTION_ID was missing, the invoice and balance frames are still added but stay
     * empty, and the bottom header area is hidden.
     */
    private fun showPaymentMethodsList() {
        binding.listContainer.removeAllViews()
        for (items in buildPaymentMethods()) {
            val value = items.pago
            this.bindingCardContainer = CardFrameBinding.inflate(layoutInflater, binding.listContainer, false)
            binding.listContainer.addView(this.bindingCardContainer.root)
            when (value) {
                "CONTRAFACTURA" -> if(this.webpayNumeroOrden != null) {
                    // For example, ownerCredit 2000 and montoRecarga 5000 give a disabled invoice
                    // card plus a second, borderless frame holding the no-credit notice.
                    if (ownerCredit >= this.montoRecarga) {
                        addBoletaCard(bindingCardContainer, true)
                    } else if (ownerCredit < this.montoRecarga) {
                        addBoletaCard(bindingCardContainer, false)
                        this.bindingCardContainer =
                            CardFrameBinding.inflate(layoutInflater, binding.listContainer, false)
                        this.bindingCardContainer.frameContainer.background = null
                        binding.listContainer.addView(bindingCardContainer.root)
                        addCreditNoonCard(bindingCardContainer)
                    }
                } else {
                    binding.headerContent.claBottomContainer.visibility = View.GONE
                }
                "CONTRASALDO" -> if(this.webpayNumeroOrden != null) {
                    addContraSaldoCard(bindingCardContainer)
                } else {
                    binding.headerContent.claBottomContainer.visibility = View.GONE
                }
                "WEBPAY" -> addWebpayCard(bindingCardContainer)
                else -> WomUtil.logDebug("Error", "Metodo de pago invalido")
            }
        }
    }


    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Only SUCCESS
     * rebuilds the list, now with plan and lastUpdate set; ERROR only hides the loading indicator
     * and keeps the list already shown.
     */
    private fun observeBalanceData(phone: String?) {
        viewModel.fetchPhoneInvoice(context, phone).observe(viewLifecycleOwner) { response ->
            if (response != null) {
                when (response.state) {
                    ResultStatus.LOADING -> binding.footerContent.cargando.visibility =
                        View.VISIBLE

                    ResultStatus.SUCCESS -> {

                        lastUpdate = ViewUtils.formatNow("", "HH:mm")
                        plan = response.payload?.plan
                        binding.footerContent.cargando.visibility = View.GONE
                        binding.listContainer.removeAllViews()

                        showPaymentMethodsList()
                    }

                    ResultStatus.ERROR -> {
                        binding.footerContent.cargando.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Label sent with the analytics event. The credit comparison alone picks the result: with
     * ownerCredit 3000 and montoRecarga 5000 it is "SIN CRÉDITO", and with 5000 against 5000 it is
     * "CREDITO".
     */
    private val creditStatus: String
        get() {
            if (this.ownerCredit < this.montoRecarga) return "SIN CRÉDITO"
            if (this.ownerCredit >= this.montoRecarga) return "CREDITO"
            if (!this.isContraFacturaHide && webpayNumeroOrden != null) {
                return ""
            }
            return "NO DISPONIBLE"
        }

    /**
     * Replaces the fragment container with the receipt screen under the tag "stepTree"; the
     * back-stack entry lets Back return to this screen.
     */
    private fun showStepTree() {
        parentFragmentManager.beginTransaction().replace(
            ResourceIds.fragment_container,
            RechargeReceiptFragment.newInstance(), "stepTree"
        ).addToBackStack(null).commit()
    }

    /**
     * Passes the recharge amount and the number without its first two characters. For example, a
     * key of 11 characters sends the last 9, so the key must hold at least two characters. Nothing
     * starts when the fragment is detached.
     */
    private fun startRecargaActivity() {
        val context = this.context
        if (context != null) {
            val bundle = Bundle()
            rechargeNumberKey?.let {
                val line = it.substring(2)
                bundle.putString("line", line)
            }

            bundle.putInt("app", 1)
            bundle.putInt("montorecarga", this.montoRecarga)
            val intent = Intent(context, RecargaActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Runs from onViewCreated because it writes into binding. The cached client data must exist,
     * since its linea is dereferenced with !! to find the client-information cache entry.
     * TRANSACTION_ID is read before the first showPaymentMethodsList so the cards can check it.
     * The list is built once at once and again when the balance request succeeds.
     */
    private fun initData() {
        val personalData: Any? = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        )

        womVDatosClienteTO = personalData as? WOMVDatosClienteTO

        informacionGeneralTO = ServiceCacheParser.getCachedDataWithSuffix(
            context,
            "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW",
            womVDatosClienteTO!!.linea
        ) as? ClientInformationResponse
        val owner_credit = arguments?.getString("OWNER_CREDIT")
        if (owner_credit != null) {
            // The same parsed credit feeds the comparison with montoRecarga and both header texts.
            this.ownerCredit = ViewUtils.parseFormattedInt(owner_credit)
            showCreditInfo(WomUtil.formatCurrency(ViewUtils.parseFormattedInt(owner_credit)))
            showOwnerCreditDetail(WomUtil.formatCurrency(ViewUtils.parseFormattedInt(owner_credit)))
        }

        arguments?.getString("RECHARGE_AMOUNT")?.let {
            montoRecarga = ViewUtils.parseFormattedInt(it)
            binding.secondaryText.text = WomUtil.formatCurrency(montoRecarga)
        }

        arguments?.getString("RECHARGE_NUMBER_KEY")?.let { phone ->
            this.rechargeNumberKey = phone
            // Bold starts at character 31 of the formatted message and runs to its end, which is
            // meant to cover the "+number" part.
            binding.headerContent.tvLine.setText(


                WomUtil.createTypefaceSpan(
                    getString(StringRes.recharge_number_info, "+$phone"),
                    this.fontBold,
                    31,
                    getString(StringRes.recharge_number_info, "+$phone").length
                )
            )
        }

        arguments?.getString("TRANSACTION_ID")?.let { id ->
            this.webpayNumeroOrden = id
        }

        womVDatosClienteTO?.let {
            observeBalanceData(it.linea)
        }

        showPaymentMethodsList()

        // creditStatus is read after the amounts and buildPaymentMethods have run, so it reflects
        // the final state.
        MarcasUtil.sendRecargaSaldoEvent(
            "FACTURA_RECARGA_MEDIO_PAGO",
            MarcaMedioPagoTO(
                creditStatus, this.montoRecarga.toString(), ""
            ),
            this.context, false
        )
    }


    /**
     * Bold covers the formatted credit, assumed to start at character 10. For example, a
     * 6-character amount is bold from 10 to 16. The link text after it opens the more-info panel.
     */
    private fun showCreditInfo(credit: String) {
        val head = getString(StringRes.owner_credit_info, credit)
        val creditInfoText = WomUtil.createTypefaceSpan(
            head, this.fontBold, 10, credit.length + 10
        )

        val ownerInfoText = ViewUtils.makeLink(
            getString(StringRes.more_info_link),
            0,
            getString(StringRes.more_info_link).length
        )

        binding.headerContent.tvInfo.text = TextUtils.concat(creditInfoText, ownerInfoText)
        ViewUtils.setLinkClickListener(
            binding.headerContent.tvInfo
        ) {
            ViewUtils.expand(
                binding.headerContent.claMoreInfo,
                binding.headerContent.ivMoreInfo
            )
        }
    }

    /**
     * Uses the same 10-character offset for the amount that replaced "{n}". Its link collapses the
     * panel that showCreditInfo opens.
     */
    private fun showOwnerCreditDetail(credit: String) {
        val creditDetailText = WomUtil.createTypefaceSpan(
            getString(StringRes.owner_credit_detail).replace("{n}", credit),
            this.fontBold,
            10,
            credit.length + 10
        )

        val linkText = ViewUtils.makeLink(
            getString(StringRes.less_info_link),
            0,
            getString(StringRes.less_info_link).length
        )
        binding.headerContent.tviDetail.text = TextUtils.concat(creditDetailText, linkText)

        ViewUtils.setLinkClickListener(
            binding.headerContent.tviDetail
        ) {
            ViewUtils.collapse(
                binding.headerContent.claMoreInfo,
                binding.headerContent.ivMoreInfo
            )
        }
    }

    /**
     * Builds a new list on each call, but it also has side effects: it marks the client as
     * business and can hide the header area and set isContraFacturaHide. Calling it again with the
     * same cached data gives the same list. It returns an empty list when either cached object is
     * missing or the segment is neither POSTPAID nor HYBRID.
     */
    private fun buildPaymentMethods(): MutableList<MetodoPago> {
        var resultPay: MutableList<MetodoPago> = ArrayList()
        val pagoContraFactura = MetodoPago()
        pagoContraFactura.pago = "CONTRAFACTURA"

        val pagoContraSaldo = MetodoPago()
        pagoContraSaldo.pago = "CONTRASALDO"

        val pagoWebpay = MetodoPago()
        pagoWebpay.pago = "WEBPAY"

        if (womVDatosClienteTO != null && informacionGeneralTO != null) {
            // tipoCliente "A" and "B" both mark the client as business.
            if (informacionGeneralTO!!.informacionSuscriptor?.tipoCliente == "A") {
                womVDatosClienteTO!!.setClienteBusiness(true)
            } else if (informacionGeneralTO!!.informacionSuscriptor?.tipoCliente == "B") {
                womVDatosClienteTO!!.setClienteBusiness(true)
            }

            // Business lines without administrator rights cannot pay against the invoice
            if (womVDatosClienteTO!!.isClienteBusiness && informacionGeneralTO!!.informacionCliente != null) {
                if (informacionGeneralTO!!.informacionCliente!!.administrador != null) {
                    if (informacionGeneralTO!!.informacionCliente!!.administrador != "Y") {
                        if (informacionGeneralTO!!.informacionSuscriptor != null) {
                            if (informacionGeneralTO!!.informacionSuscriptor!!.tipoCliente != null) {
                                // Restricted business lines keep only WEBPAY when POSTPAID, or
                                // WEBPAY and CONTRASALDO when HYBRID.
                                binding.headerContent.claBottomContainer.visibility = View.GONE
                                isContraFacturaHide = true
                                when (womVDatosClienteTO!!.tipoSegmento) {
                                    "POSTPAID" -> resultPay = mutableListOf(pagoWebpay)
                                    "HYBRID" -> resultPay = mutableListOf(pagoWebpay, pagoContraSaldo)
                                }

                                return resultPay
                            }
                        }
                    }
                }
            }

            // Normal case: POSTPAID gives WEBPAY then CONTRAFACTURA, and HYBRID adds CONTRASALDO
            // at the end.
            when (womVDatosClienteTO!!.tipoSegmento) {
                "POSTPAID" -> resultPay = mutableListOf(pagoWebpay, pagoContraFactura)
                "HYBRID" -> resultPay = mutableListOf(pagoWebpay, pagoContraFactura, pagoContraSaldo)
            }
        }

        return resultPay
    }

    /**
     * Opens a card in advance and hides its arrow only when exactly one method is offered and the
     * card is not the "webPay" one. It calls buildPaymentMethods again, including that method's
     * side effects.
     */
    private fun buildWidgets(view: LinearLayout?, viewImg: View?, id: String?) {
        if (buildPaymentMethods().size == 1 && !id.equals("webPay", ignoreCase = true)) {
            expandWidget(view, viewImg, id)
            viewImg!!.visibility = View.GONE
        }
    }

    /**
     * Returns without showing anything when the client data, the recharge number or the
     * transaction id is missing. invoiceResultType is "factura" or "saldo", depending on which
     * card was confirmed.
     */
    private fun showInvoiceRechargeConfirmation(view: View?, invoiceResultType: String) {
        val datosCliente = womVDatosClienteTO ?: return
        val rechargeNumber = rechargeNumberKey ?: return
        val transactionId = this.webpayNumeroOrden
        if (transactionId != null) {
            val rechargeInvoiceData = RechargeInvoiceRequest(
                "recarga",
                this.montoRecarga,
                null,
                transactionId,
                "Recarga contra factura",
                null,
                invoiceResultType,
                "",
                "",
                datosCliente.rutCompleto,
                datosCliente.linea,
                rechargeNumber
            ).toRequest()

            val paymentSheet = InvoicePaymentSheet(
                this,
                rechargeInvoiceData,
                InvoicePaymentSheet.InvoiceType.RECHARGE
            )
            // The sheet cannot be dismissed by tapping outside it. It is shown in the child
            // fragment manager, so it belongs to this fragment.
            paymentSheet.isCancelable = false
            paymentSheet.show(this.childFragmentManager, null)
        }
    }

    fun onPaymentSuccess(value: String) {
        showStepTree()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment and built with a repository over the shared
        // API client service.
        binding = DetailHeaderBinding.inflate(inflater, container, false)


        val repo = WomApiRepository(SelfcareApiClient.instance.service)
        viewModel =
            ViewModelProvider(this, AppViewModelFactory(repo)).get(RechargeViewModel::class.java)
        return binding.getRoot()
    }

    /**
     * Callback from BagListener. data must be a non-null String, or the cast throws.
     */
    override fun onSuccess(data: Any?) {
        onPaymentSuccess(data as String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    companion object {
        /**
         * orden may be null; the invoice and balance options then stay hidden. All values are
         * stored as strings and parsed again in initData.
         */
        fun newInstance(
            phoneNumber: String, credit: String, rechargeAmount: String,
            orden: String?
        ): PaymentMethodsFragment {
            val paymentMethodsFragment = PaymentMethodsFragment()

            val args = Bundle()

            args.putString("RECHARGE_NUMBER_KEY", phoneNumber)
            args.putString("OWNER_CREDIT", credit)
            args.putString("RECHARGE_AMOUNT", rechargeAmount)
            args.putString("TRANSACTION_ID", orden)

            paymentMethodsFragment.arguments = args

            return paymentMethodsFragment
        }
    }

}
