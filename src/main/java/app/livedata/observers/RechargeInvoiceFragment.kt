/*
 * Shows the invoice-recharge amount screen: it reads the cached invoice limits and client data,
 * lists preset amounts, formats the typed amount, fetches the client's credit and moves on to the
 * payment-method step. onViewCreated runs loadCachedData, which fills the header, subtitle and
 * list and starts the credit request, and then setupListeners, which wires the input and the pay
 * button. The credit observer stores the credit and authorization id that goToStepTwo later
 * forwards. Typed amounts and amounts chosen from the list both end in goToStepTwo, which
 * navigates only when the amount lies between 500 and the invoice maximum, or 2000 when no invoice
 * is cached.
 */
package app.livedata.observers

import app.adapters.CategoryListener
import app.adapters.InvoiceAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.common.ResultStatus
import app.binding.FragmentRechargeInvoiceBinding
import app.billing3.WomApiRepository
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.credit.CreditResponse
import cl.wom.transformacion.model.firebase.recargafactura.RecargaFactura
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat

/**
 * Acts as the adapter's CategoryListener, so it receives a picked amount through onValue and sends
 * it down the same path as a typed one.
 */
class RechargeInvoiceFragment : WomBaseFragment(), CategoryListener   {

    private lateinit var binding: FragmentRechargeInvoiceBinding

    private lateinit var adapter: InvoiceAdapter

    private var invoice: RecargaFactura? = null

    private var customerData: WOMVDatosClienteTO? = null

    private var clientInfo: ClientInformationResponse? = null

    /**
     * Assigned only when the RECHARGE_NUMBER_KEY argument is present, so the fragment is expected
     * to be created through newInstance before goToStepTwo reads it.
     */
    private lateinit var phoneNumber: String

    private lateinit var viewModel: RechargeViewModel

    // To hold the last formatted input
    private var amountText = ""

    /**
     * Both stay null until the credit request succeeds, and both are then passed to the payment
     * step.
     */
    private var clientCredit: Int? = null
    private var authorizationId: String? = null

    companion object {
        /**
         * Stores the number under the same key that loadCachedData reads back to fill phoneNumber
         * and the header line.
         */
        fun newInstance(number: String): RechargeInvoiceFragment {
            val fragment = RechargeInvoiceFragment()
            val args = Bundle()
            args.putString("RECHARGE_NUMBER_KEY", number)
            fragment.arguments = args
            return fragment
        }

        private val className = RechargeInvoiceFragment::class.qualifiedName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRechargeInvoiceBinding.inflate(inflater, container, false)

        // The API service, repository and factory chain supplies the view model's dependencies,
        // and scoping the provider to this fragment returns the same view model across
        // configuration changes.
        val api = SelfcareApiClient.service
        val repo = WomApiRepository(api)
        val factory = AppViewModelFactory(repo)
        viewModel = ViewModelProvider(this, factory)[RechargeViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadCachedData()

        setupListeners()

        MarcasUtil.sendEvent("FACTURA_RECARGA_MONTO", context, false)
    }

    /**
     * Loads cached data for the invoice.
     */
    private fun loadCachedData() {
        // The order matters: clientInfo is looked up with the line taken from customerData, and
        // hideInfoIfCorporate needs both objects loaded.
        invoice = FirebaseCacheParser.parseFirebaseCache(context, "RECARGA_FACTURA") as? RecargaFactura
        customerData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as? WOMVDatosClienteTO
        clientInfo = ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", customerData!!.getLinea()) as? ClientInformationResponse

        hideInfoIfCorporate()

        arguments?.let {
            it.getString("RECHARGE_NUMBER_KEY")?.let { rechargeNumber ->
                phoneNumber = rechargeNumber

                val rechargeNumberText = getString(StringRes.rechargeNumberLabel, "+$rechargeNumber")

                // Only the part of the label from index 31 to its end is set in the bold font.
                val spanText = WomUtil.createTypefaceSpan(rechargeNumberText, fontBold, 31, rechargeNumberText.length)

                binding.header.tvLine.text = spanText
            }
        }

        invoice?.let {
            val subtitleText = getString(StringRes.maxAmountSubtitle)
            // Replaces the {$2} placeholder in the subtitle with the invoice maximum, prefixed
            // with a dollar sign.
            binding.subtitle.text = subtitleText.replace("{$2}", "$" + ViewUtils.formatMoney(it.montoMaximo.toString()), false)
        }

        // Has to run before setItems, because the adapter is a lateinit field created in
        // setupRecycler.
        setupRecycler()

        invoice?.let {
            adapter.setItems(it.getOrderedList())
        }

        customerData?.let {
            val rutCompleto = it.getRutCompleto();

            observeCredit(rutCompleto)
        }
    }

    private fun observeCredit(rut: String) {

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after teardown.
        viewModel.checkCredit(requireContext(), rut).observe(viewLifecycleOwner) { response ->
            response?.let {
                when(it.state) {
                    ResultStatus.LOADING -> {
                        binding.footer.cargando.visibility = View.VISIBLE
                    }

                    ResultStatus.SUCCESS -> {
                        val creditResponse = it.payload
                        // The authorization id comes from the nested authorizeCredit object, and
                        // it stays null if either the payload or that object is missing.
                        authorizationId = creditResponse?.authorizeCredit?.idWomTrx
                        clientCredit = creditResponse?.clientCredit
                        binding.footer.cargando.visibility = View.GONE
                        // The container is made visible before hideInfoIfCorporate runs, so that
                        // call can hide it again for business clients who are not administrators.
                        binding.header.claBottomContainer.setVisibility(View.VISIBLE)
                        hideInfoIfCorporate()
                        // Both texts get the same credit string, which is parsed and then
                        // re-formatted as currency inside each method.
                        showInfoText(clientCredit.toString())
                        showDetailText(clientCredit.toString())
                    }

                    // On failure the whole credit container is hidden, and clientCredit and
                    // authorizationId keep their earlier values.
                    ResultStatus.ERROR -> {
                        binding.footer.cargando.visibility = View.GONE
                        binding.header.claBottomContainer.setVisibility(View.GONE)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Shows the credit info text.
     */
    private fun showInfoText(credit: String) {
        val formattedCredit = WomUtil.formatCurrency(ViewUtils.parseFormattedInt(credit))
        val text = getString(StringRes.creditInfo, formattedCredit)
        // Only the formatted credit, starting at index 10, is bolded; the clickable link is
        // appended after the span.
        val textSpan = WomUtil.createTypefaceSpan(text, fontBold, 10, 10 + formattedCredit.length)
        val linkTextsu = getString(StringRes.creditInfoLink)
        val clickableLink: CharSequence = ViewUtils.makeLink(linkTextsu, 0, linkTextsu.length)
        val finalText = TextUtils.concat(textSpan, clickableLink)
        binding.header.tvInfo.text= finalText
        // Tapping the link expands claMoreInfo, and the link in showDetailText collapses it again,
        // so the two texts act as a pair of toggles.
        ViewUtils.setLinkClickListener(binding.header.tvInfo) { ViewUtils.expand(binding.header.claMoreInfo, binding.header.ivMoreInfo) }
    }

    private fun showDetailText(credit: String) {
        val formattedCredit = WomUtil.formatCurrency(ViewUtils.parseFormattedInt(credit))
        var text = getString(StringRes.creditDetail)
        // Puts the formatted credit in place of the {n} placeholder before the bold span is
        // applied over the same 10-based range that showInfoText uses.
        text = text.replace("{n}", formattedCredit!!, false)
        val textSpan = WomUtil.createTypefaceSpan(text, fontBold, 10, 10 + formattedCredit.length)
        val linkTextsu = getString(StringRes.creditDetailLink)
        val clickableLink: CharSequence = ViewUtils.makeLink(linkTextsu, 0, linkTextsu.length)
        val finalText = TextUtils.concat(textSpan, clickableLink)
        binding.header.tviDetail.text = finalText
        ViewUtils.setLinkClickListener(binding.header.tviDetail) { ViewUtils.collapse(binding.header.claMoreInfo, binding.header.ivMoreInfo) }
    }

    /**
     * Marks business clients and hides the credit section for business clients that are not administrators.
     */
    private fun hideInfoIfCorporate() {
        // Does nothing unless both customerData and clientInfo are loaded. It only ever sets the
        // business flag to true, never back to false.
        customerData?.let { customer ->
            clientInfo?.let { info ->
                if (info.informacionSuscriptor?.tipoCliente == "A" ) {
                    customer.setClienteBusiness(true)
                } else if (info.informacionSuscriptor?.tipoCliente == "B" ) {
                    customer.setClienteBusiness(true)
                }

                // Example: tipoCliente "B" with administrador "N" marks the client as business and
                // hides the container. With administrador "Y", or null, the container stays as it
                // is.
                if (customer.isClienteBusiness && info.informacionCliente != null && info.informacionCliente!!.administrador != null && info.informacionCliente!!.administrador != "Y") {
                    if (info.informacionSuscriptor != null && info.informacionSuscriptor!!.tipoCliente != null) {
                        binding.header.claBottomContainer.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Sets up UI listeners.
     */
    private fun setupListeners() {
        binding.linearLayout.setOnClickListener(this::onPayClick)
        binding.eteMoney.setOnFocusChangeListener(this::onFocusChanged);
        addMoneyFormatter(binding.eteMoney)
        binding.eteMoney.setOnEditorActionListener(this::onEditorAction);
    }

    private fun onPayClick(v: View?) {
        goToStepTwo(binding.eteMoney.text.toString())
    }

    /**
     * Focus only switches between the focused and unfocused styles. It does not check the range
     * again, so a later keystroke may replace these styles in afterTextChanged.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            updateSelectionStyle(true)
        } else {
            updateSelectionStyle(false)
        }
    }

    /**
     * Returning true for IME_ACTION_DONE consumes the action after hiding the keyboard; every
     * other action is left to the default handling.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(binding.eteMoney)
            goToStepTwo(binding.eteMoney.text.toString())
            return true
        }
        return false
    }

    private fun setupRecycler() {
        adapter = InvoiceAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    /**
     * Applies the styles shown while the amount is outside the allowed range.
     */
    private fun applyDefaultStyles() {
        binding.eteMoney.background = ContextCompat.getDrawable(requireContext(), DrawableIds.inputOutOfRange)
        binding.linearLayout.background = ContextCompat.getDrawable(requireContext(), DrawableIds.buttonFocused)
        binding.icon.background  = ContextCompat.getDrawable(requireContext(), DrawableIds.iconBackground)
        // Uses the same focused tint and button look as a focused field, while the input
        // background and subtitle colour mark the amount as out of range.
        binding.icon.backgroundTintList = ContextCompat.getColorStateList(requireContext(), StringIds.iconTintFocused)
        binding.subtitle.setTextColor(ContextCompat.getColor(requireContext(), StringIds.subtitleOutOfRangeColor))
    }

    /**
     * Updates input background and label styles based on focus state.
     */
    private fun updateSelectionStyle(isFocused: Boolean) {
        binding.eteMoney.background = ContextCompat.getDrawable(requireContext(), if (isFocused) DrawableIds.inputFocused else DrawableIds.inputUnfocused)
        binding.linearLayout.background = ContextCompat.getDrawable(requireContext(), if (isFocused) DrawableIds.buttonFocused else DrawableIds.buttonUnfocused)
        binding.icon.background  = ContextCompat.getDrawable(requireContext(), DrawableIds.iconBackground)
        binding.icon.backgroundTintList = ContextCompat.getColorStateList(requireContext(), if (isFocused) StringIds.iconTintFocused else StringIds.iconTintUnfocused)
        binding.subtitle.setTextColor(ContextCompat.getColor(requireContext(), StringIds.subtitleColor))
    }

    /**
     * Adds a money formatter to the input field.
     */
    private fun addMoneyFormatter(input: TextInputEditText) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.toString() != amountText) {
                    if (s.isNotEmpty()) {
                        // The listener is detached while setText runs so that the programmatic
                        // change does not call this watcher again and loop.
                        input.removeTextChangedListener(this)

                        val parsed: Number = ViewUtils.parseFormattedInt(s.toString())
                        // Example: typing 12345 parses to 12345 and is formatted as "12,345" where
                        // the locale groups with commas, then shown as "12.345" with the cursor
                        // moved to the end.
                        val formatted = DecimalFormat("###,###").format(parsed.toDouble())

                        amountText = formatted.replace(",", ".")
                        input.setText(amountText)
                        input.setSelection(amountText.length)

                        input.addTextChangedListener(this)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Uses the same bounds as goToStepTwo: 500 up to montoMaximo inclusive,
                    // falling back to 2000 when no invoice is cached.
                    if (ViewUtils.parseFormattedInt(s.toString()) >= 500 && ViewUtils.parseFormattedInt(s.toString()) <= (invoice?.montoMaximo ?: 2000)) {

                        updateSelectionStyle(true)

                    } else {
                        applyDefaultStyles()
                    }
                }
            }
        })

    }

    /**
     * Replaces fragment and initiates step 2 navigation
     */
    private fun goToStepTwo(evt: String) {
        // An amount outside the range does nothing at all. Example: 400 is ignored, while 1500
        // with no cached invoice navigates, since 1500 is at most 2000.
        if (ViewUtils.parseFormattedInt(evt) >= 500 && ViewUtils.parseFormattedInt(evt) <= (invoice?.montoMaximo ?: 2000)) {
            // The amount is re-parsed so the next step receives the plain digits without grouping
            // dots, and the credit is sent as a string.
            val newFragment = PaymentMethodsFragment.newInstance(phoneNumber, clientCredit.toString(), ViewUtils.parseFormattedInt(evt).toString(), authorizationId)

            // Adding the transaction to the back stack lets the back button return to this amount
            // screen.
            parentFragmentManager.beginTransaction()
                .replace(
                    ResourceIds.main_container,
                    newFragment,
                    "stepTwo"
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onValue(value: Any?) {
        // The incoming value is cast to String, so it must be a non-null string for the cast to
        // succeed.
        submitValue(value as String)
    }

    /**
     * Public entry point that sends any amount string through the same range check as typed input.
     */
    fun submitValue(value: String) {
        goToStepTwo(value)
    }
}
