package app.invoice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.MarcasUtil
import app.boletas.pago.PaymentMethodFragment
import app.boletas.service.BillingHelper
import app.lormefen.ExpandableListener
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.alza.AlzaKt
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.InvoiceDetail
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO

/**
 * The bills screen (Mi Cuenta page BOLETAS): the current bill of the chosen account with its
 * state, amount and due date, the pay button that opens the payment-method dialog, the account
 * picker for clients with several accounts (cost centres), a price-change or discount notice, and
 * the invoice history with each invoice's charges. BillingFragment supplies the data loads.
 */
abstract class BillingInfoFragment : Fragment(), ExpandableListener {

    /**
     * Set once the "alza" notice has been shown; a "descuentos" notice is only shown while it is
     * false.
     */
    var loading = false

    protected var clientData: WOMVDatosClienteTO? = null

    /** The account whose bill is on screen. */
    protected var accountCode: String? = null

    private var rootView: View? = null
    private var boletasTO: BoletasTO? = null
    private var paymentDisabled = false

    /** Starts the screen's loads: client data, notices, accounts. */
    protected abstract fun startLoading()

    /**
     * Looks up the invoice history of the account at index of the cost-centre response; a failure
     * steps down to the previous account.
     */
    abstract fun handleCostCenters(response: CentroCostoNewResponse?, index: Int)

    /** Redraws the bill of the client's own line from the cached billing data. */
    abstract fun refreshAccount()

    /** Loads the history and the invoice details of one account. */
    protected abstract fun loadInvoices(account: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_billing, container, false)
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        view.findViewById<Button>(R.id.billing_retry).setOnClickListener { reload() }
        view.findViewById<Button>(R.id.billing_pay_button).setOnClickListener { openPaymentMethods() }
        view.findViewById<Button>(R.id.billing_pdf_button).setOnClickListener { openInvoicePdf() }
        reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    private fun reload() {
        loading = false
        showLoadingState(false)
        startLoading()
    }

    override fun setUserVisible(visible: Boolean) {
        MarcasUtil.sendEvent("BOLETAS_ONLOAD", context, false)
    }

    /**
     * false: the loader is shown while the data loads. true: loading ended without a bill to show,
     * so the unavailable notice with its retry button is shown.
     */
    fun showLoadingState(done: Boolean) {
        val view = rootView ?: return
        view.findViewById<View>(R.id.billing_loading).visibility = if (done) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.billing_unavailable).visibility = if (done) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.billing_content).visibility = View.GONE
    }

    private fun showContent() {
        val view = rootView ?: return
        view.findViewById<View>(R.id.billing_loading).visibility = View.GONE
        view.findViewById<View>(R.id.billing_unavailable).visibility = View.GONE
        view.findViewById<View>(R.id.billing_content).visibility = View.VISIBLE
    }

    /**
     * Fills the account picker with the accounts of data. With a single account the picker stays
     * hidden; choosing an account loads its bill.
     */
    fun initCentroCostoCombo(context: Context?, data: BoletasTO?) {
        val view = rootView ?: return
        val ctx = context ?: return
        val accounts = data?.listaCentrosDeCostoNew?.mapNotNull { it.codigoCuenta } ?: emptyList()
        if (accounts.isEmpty()) {
            showLoadingState(true)
            return
        }
        val spinner = view.findViewById<Spinner>(R.id.billing_account_spinner)
        spinner.adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_dropdown_item,
            accounts.map { "Cuenta $it" })
        spinner.visibility = if (accounts.size > 1) View.VISIBLE else View.GONE
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) {
                if (accounts[position] != accountCode) {
                    accountCode = accounts[position]
                    showLoadingState(false)
                    loadInvoices(accounts[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val selected = accounts.indexOf(accountCode).takeIf { it >= 0 } ?: 0
        spinner.setSelection(selected)
        if (accountCode == null || spinner.visibility == View.GONE) {
            accountCode = accounts[selected]
            loadInvoices(accounts[selected])
        }
    }

    /** Shows the price-change or discount notice; its button opens the notice's link. */
    fun handleAlza(news: AlzaKt?) {
        val view = rootView ?: return
        if (news == null) return
        view.findViewById<View>(R.id.billing_news).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.billing_news_title).text = news.subTitle ?: ""
        view.findViewById<TextView>(R.id.billing_news_text).text = news.featuredText ?: ""
        val button = view.findViewById<Button>(R.id.billing_news_button)
        if (!news.buttonUrl.isNullOrEmpty()) {
            button.visibility = View.VISIBLE
            if (!news.buttonText.isNullOrEmpty()) button.text = news.buttonText
            button.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(news.buttonUrl))
                WomUtil.startActivityOrShowError(this, view, intent, context)
            }
        } else {
            button.visibility = View.GONE
        }
    }

    /**
     * Draws the bill card for layout, one of BillingHelper.resolveBillLayout's names. The pay
     * button shows only for a bill with debt that is not paid automatically.
     */
    fun renderCard(data: BoletasTO?, layout: String?) {
        val view = rootView ?: return
        boletasTO = data
        if (data == null || layout == null || layout == "LAYOUT_BOLETA_NO_DISPONIBLE") {
            showLoadingState(true)
            return
        }
        showContent()
        val status = view.findViewById<TextView>(R.id.billing_status)
        val amount = view.findViewById<TextView>(R.id.billing_amount)
        val dueDate = view.findViewById<TextView>(R.id.billing_due_date)
        val nextDate = view.findViewById<TextView>(R.id.billing_next_date)
        val pay = view.findViewById<Button>(R.id.billing_pay_button)
        val pdf = view.findViewById<Button>(R.id.billing_pdf_button)

        val lastInvoice = data.ultimaFactura
        val debt = data.deudaTotalCliente
        status.text = when (layout) {
            "LAYOUT_BOLETA_AL_DIA", "LAYOUT_BOLETA_AL_DIA_PAT", "LAYOUT_BOLETA_AL_DIA_PAC",
            "LAYOUT_BOLETA_AL_DIA_ONECLICK" -> "Tu boleta está al día"
            "LAYOUT_BOLETA_SUSCRITA_PAT", "LAYOUT_BOLETA_SUSCRITA_PAC",
            "LAYOUT_BOLETA_SUSCRITA_ONECLICK" -> "Tu boleta se paga automáticamente"
            "LAYOUT_BOLETA_POR_VENCER" -> "Tu boleta está por vencer"
            "LAYOUT_BOLETA_VENCIDA" -> "Tu boleta está vencida"
            "LAYOUT_BOLETA_POR_EMITIR" -> "Tu boleta aún no ha sido emitida"
            else -> "Tu boleta ya fue emitida"
        }
        val withDebt = layout in setOf("LAYOUT_BOLETA_POR_VENCER", "LAYOUT_BOLETA_VENCIDA", "LAYOUT_BOLETA_EMITIDA")
        amount.text = if (layout == "LAYOUT_BOLETA_POR_EMITIR") "" else WomUtil.formatCurrency(debt)
        dueDate.text = lastInvoice?.fechaVencimiento?.let { "Vence el ${BillingHelper.formatBillDate(it)}" } ?: ""
        nextDate.text = data.fechaProximaBoleta.takeIf { it.isNotEmpty() }?.let { "Próxima boleta: $it" } ?: ""
        pay.visibility = if (withDebt) View.VISIBLE else View.GONE
        pay.isEnabled = !paymentDisabled
        pdf.visibility = if (lastInvoice?.urlFactura.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Lists the invoices, newest first; tapping one shows or hides its charges, ordered by their
     * order field.
     */
    fun applyAccounts(invoices: List<InvoiceDetail>) {
        val view = rootView ?: return
        val ctx = context ?: return
        val list = view.findViewById<LinearLayout>(R.id.billing_history_list)
        list.removeAllViews()
        view.findViewById<View>(R.id.billing_history_title).visibility =
            if (invoices.isEmpty()) View.GONE else View.VISIBLE
        for (invoice in invoices.sortedWith(BillingFragment.InvoiceDateComparator())) {
            val invoiceData = invoice.facturacion
            val row = TextView(ctx)
            row.setPadding(0, 24, 0, 8)
            row.textSize = 15f
            row.text = "${BillingHelper.formatBillDate(invoiceData?.fechaGeneracionFactura)}   " +
                "${WomUtil.formatCurrency(invoiceData?.montoFactura?.toDoubleOrNull()?.toInt() ?: 0)}   " +
                (invoiceData?.estadoFactura ?: "")
            val charges = TextView(ctx)
            charges.visibility = View.GONE
            charges.text = invoice.detail?.detalles
                ?.sortedWith(BillingFragment.OrderComparator())
                ?.joinToString("\n") { "${it.concepto ?: ""}: ${WomUtil.formatCurrency(it.cargos ?: 0)}" }
                ?: ""
            if (!charges.text.isNullOrEmpty()) {
                row.setOnClickListener {
                    charges.visibility = if (charges.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
            list.addView(row)
            list.addView(charges)
        }
        showContent()
    }

    /** With no payment URL to open, the pay button is disabled and a notice says so. */
    fun disableActionButtons() {
        paymentDisabled = true
        val view = rootView ?: return
        view.findViewById<Button>(R.id.billing_pay_button).isEnabled = false
        view.findViewById<View>(R.id.billing_payment_notice).visibility = View.VISIBLE
    }

    private fun openPaymentMethods() {
        MarcasUtil.sendEvent("BOLETAS_PAGAR", context, false)
        val account = accountCode ?: clientData?.linea ?: return
        PaymentMethodFragment.newInstance(account, "Boletas")
            .show(childFragmentManager, "PaymentMethodFragment")
    }

    private fun openInvoicePdf() {
        val url = boletasTO?.ultimaFactura?.urlFactura
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        WomUtil.startActivityOrShowError(this, view, intent, context)
    }
}
