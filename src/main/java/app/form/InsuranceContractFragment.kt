/*
 * Runs the last insurance purchase step: it shows the price, checks the payment card and submits
 * acceptance of the contract. When the view is created, it fills the labels from the fragment
 * arguments. It then builds an order request from saved preferences and asks the view model for
 * the order and its unsigned PDF, keeping the returned base64 and order id in preferences. On
 * every resume it waits for a card lookup task, then reads the cached enrolled cards and the saved
 * payment type to choose which payment layout to show. The continue button sends the stored
 * unsigned PDF with the typed field value, and a successful acceptance starts the submit task.
 */
package app.form

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.payment.task.ObtenerTarjetaByMsisdnTask
import app.binding.ItemDetailBinding
import app.billing3.WomApiRepository as ApiRepository
import app.common.ApiResponse as Resource
import app.common.ResultStatus.ERROR
import app.common.ResultStatus.LOADING
import app.common.ResultStatus.SUCCESS
import app.remote2.SelfcareApiClient
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.listeners.Step3Listener
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.EnrolamientoTarjetaActivity
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff
import cl.wom.transformacion.data.remote.model.seguros.ProcessAcceptaRequest
import cl.wom.transformacion.data.remote.model.seguros.generatepdfandorder.GeneratePdfandOrderResponse
import cl.wom.transformacion.data.remote.model.seguros.processacepta.ProcessAcceptaResponse
import cl.wom.transformacion.data.remote.model.seguros.request.Characteristic
import cl.wom.transformacion.data.remote.model.seguros.request.ContactMediumRequest
import cl.wom.transformacion.data.remote.model.seguros.request.GeneratePdfandOrderRequest
import cl.wom.transformacion.data.remote.model.seguros.request.RelatedPartyRequest
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.viewmodel.InsuranceViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.ErrorDialogFragment
import ui.dialog.TransparentDialogFragment
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.form.submit.SubmitTask
import kotlinx.coroutines.withContext

/**
 * Contract step for an insurance purchase. It creates an order with its unsigned PDF when the view
 * opens. It shows the card or the no-card state for the payment type, then submits acceptance.
 * Continuing is enabled while the required text field has content. Clicking the checkbox runs the
 * submit task.
 */
class InsuranceContractFragment : BaseFragment() {

    /**
     * These views are used only by setupViews and the continue accessor helpers, so they must be
     * assigned before those run; otherwise any access throws UninitializedPropertyAccessException.
     */
    private lateinit var selectCheckbox: CheckBox
    private lateinit var check: TextInputEditText
    private lateinit var checkWrapper: TextInputLayout
    private lateinit var openPdfButton: ConstraintLayout
    private lateinit var selectWrapper: ConstraintLayout

    /**
     * These fields are copied from the fragment arguments in onCreate and hold empty strings only
     * until then; the request builders and the submit task read them.
     */
    private var subtitle: String = ""
    private var modelPhone: String = ""
    private var priceMonth: String =""
    private var priceType: String =""
    private var price: String =""
    private var name: String =""
    private var lastName: String =""
    private var dni: String =""
    private var segment: String =""
    private var imei: String =""
    private var transactionId: String =""
    private var msisdn: String =""

    private lateinit var binding: ItemDetailBinding
    private lateinit var stepSaveListener: Step3Listener
    /**
     * This starts as the priceType argument in onViewCreated and is replaced by the
     * "priceTypeValue" preference after each card lookup in onResume. The continue click only acts
     * on "oneTime" or "recurring".
     */
    private var selectedPaymentType: String? = null
    private lateinit var preferences: PreferencesManager

    /**
     * This gates the continue click for "oneTime" payments. Only onResume sets it to true, when
     * cached enrolled cards exist and the payment type is "oneTime".
     */
    private var hasEnrolledCard = false

    private lateinit var viewModel: InsuranceViewModel
    private lateinit var generatePdfRequest: GeneratePdfandOrderRequest
    private lateinit var processAcceptaRequest: ProcessAcceptaRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All twelve argument keys are required: getString gives null for a missing key, and the
        // !! then throws NullPointerException while the fragment is created.
        subtitle = requireArguments().getString("subtitle")!!
        modelPhone = requireArguments().getString("modelPhone")!!
        priceMonth =  requireArguments().getString("priceMonth")!!
        priceType=  requireArguments().getString("priceType")!!
        price =  requireArguments().getString("price")!!
        name =  requireArguments().getString("name")!!
        lastName = requireArguments().getString("lastName")!!
        dni = requireArguments().getString("dni")!!
        segment = requireArguments().getString("segmento")!!
        transactionId = requireArguments().getString("transactionId")!!
        imei = requireArguments().getString("imei")!!
        msisdn = requireArguments().getString("msisdn")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ItemDetailBinding.inflate(inflater, container, false)
        preferences = PreferencesManager(context)

        // The view model is scoped to this fragment through a factory that wraps a repository over
        // the shared API client's service. Both network calls below go through it.
        val repository = ApiRepository (SelfcareApiClient.instance.service)
        val factory = AppViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[InsuranceViewModel::class.java]

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The lookup task starts on every resume, so the payment layout is worked out again each
        // time the fragment comes back to the foreground, for example after the activity opened by
        // openCardEnrollment closes.
        val task = ObtenerTarjetaByMsisdnTask(this)
        val future = task.execute()
        viewLifecycleOwner.lifecycleScope.launch {
        // Because future.get() blocks, it runs on the IO dispatcher. The code after it resumes on
        // the coroutine's own dispatcher to touch views, and it is cancelled if the view lifecycle
        // ends first.
        withContext(Dispatchers.IO) { future.get() } // Espera a que la tarea produzca un resultado
        // The stored preference overrides the priceType argument, so the continue click uses this
        // value from the first completed resume onwards.
        selectedPaymentType = preferences.getStringPreference("priceTypeValue")

        // A null cache entry is handled like an empty card list in the four branches below.
        val cachedData = ServiceCacheParser.getCachedData(context, "CACHE_WOMPAY_TARJETAS") as MetodoPagoByMisdnResponse?
        if (cachedData != null && cachedData.listadoTarjetasEnroladas.size != 0 && selectedPaymentType == "oneTime") {
            hasEnrolledCard = true
            enableContinueButton()
            binding.addCardLayout.visibility = View.GONE
            binding.enrolledCardLayout.visibility = View.VISIBLE

            // Only cards flagged cardDefault and with a non-empty type update the view and
            // preferences; if several are flagged, the last one in the list wins.
            for(tarjetasEnroladas in cachedData.listadoTarjetasEnroladas) {

                if(tarjetasEnroladas.cardDefault) {
                    val tipoTarjeta = tarjetasEnroladas.tipoTarjeta

                    if (!TextUtils.isEmpty(tipoTarjeta)) {
                        // The brand match ignores case because of uppercase, so "visa" and "Visa"
                        // both match. Any other brand clears the image with resource 0.
                        if (tipoTarjeta.uppercase() == "VISA") {
                            binding.cardBrandImage.setBackgroundResource(DrawableIds.type_card_visa)
                        }
                        else if(tipoTarjeta.uppercase() == "MASTERCARD") {
                            binding.cardBrandImage.setBackgroundResource(DrawableIds.type_card_mastercard)
                        }
                        else {
                            binding.cardBrandImage.setBackgroundResource(0)
                        }

                        val lastFour = tarjetasEnroladas.lastFour
                        val id = tarjetasEnroladas.id

                        // The last four digits, type and id are saved under these keys; nothing in
                        // this fragment reads them back.
                        preferences.setPreference("credit_card_insurance", lastFour)
                        preferences.setPreference("type_credit_insuance", tipoTarjeta)
                        preferences.setPreference("id_card_credit", id)

                        // For a lastFour of "1234", the label reads "Crédito **** 1234".
                        binding.cardNumberText.setText("Crédito **** $lastFour");
                    }
                }
            }
        }
        else if ((cachedData == null || cachedData.listadoTarjetasEnroladas.size == 0) && selectedPaymentType == "oneTime") {
            hasEnrolledCard = false
            showTransferPayment()
        }
        else if (cachedData != null && cachedData.listadoTarjetasEnroladas.size != 0 && selectedPaymentType != "oneTime") {
            // With cards present and a type other than "oneTime", hasEnrolledCard keeps whatever
            // value it had; only the layouts are hidden.
            showNoCardState()
        }
        else if ((cachedData == null || cachedData.listadoTarjetasEnroladas.size == 0) && selectedPaymentType != "oneTime") {
            hasEnrolledCard = false
            showNoCardState()
        }
        else {
            hasEnrolledCard = false
        }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This may be null; the policy button then passes an empty string, and openPdfUrl uses its
        // fixed fallback PDF address.
        val firebaseConfig = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_SEGUROS_WOM") as InsuranceWomOnOff?

        binding.modelPhoneText.text = modelPhone
        binding.subtitleText.text = subtitle
        // This initial value lasts only until onResume replaces it from preferences.
        selectedPaymentType = priceType

        // toInt throws NumberFormatException unless the argument is a plain integer: "9990"
        // parses, but "9.990" does not. Only the oneTime case changes the price label.
        if(selectedPaymentType == "oneTime") {
            binding.priceLabelText.text = "Total a pagar"
            binding.priceText.text = WomUtil.formatCurrency(price.toInt())
        }
        else {
            binding.priceText.text = WomUtil.formatCurrency(priceMonth.toInt())
        }


        binding.edtNSerie.setEndIconOnClickListener {
            showNewAddressDialog()
        }

        binding.addCardLayout.setOnClickListener {
            openCardEnrollment()
        }

        binding.changeCardButton.setOnClickListener {
            openCardEnrollment()
        }

        // For "oneTime", continuing needs an enrolled card and otherwise shows a toast.
        // "recurring" submits at once, and any other value makes the click do nothing.
        binding.btnContinue.setOnClickListener {
            if (selectedPaymentType == "oneTime") {
                if (hasEnrolledCard) {
                    submitAcceptance()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(StringRes.card_required_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (selectedPaymentType == "recurring") {
                submitAcceptance()
            }
        }

        // Retrying repeats the whole order request, with a freshly built request and a new
        // observation bound to the view lifecycle.
        binding.btnRetryOrder.setOnClickListener {
            requestPdfAndOrder()
        }

        binding.btnPolicyPdf.setOnClickListener {
            // An empty string makes openPdfUrl fall back to its fixed address.
            openPdfUrl(if (firebaseConfig != null) firebaseConfig.poliza_pdf.toString() else "")
        }

        // The watcher enables or disables continue from this field's content alone, whatever the
        // card state is.
        addInputWatcher(binding.edtNSerieValue, binding.edtNSerie, "Debes ingresar Documento o serie")
        // This runs on every view creation, so a recreated view asks for a new order and a new
        // unsigned PDF.
        requestPdfAndOrder()
    }

    /**
     * This hides all payment layouts. It enables continue only when the required field already has
     * text and otherwise leaves the button as it is.
     */
    private fun showNoCardState() {
        binding.paymentMethodLayout.visibility = View.GONE
        binding.addCardLayout.visibility = View.GONE
        binding.enrolledCardLayout.visibility = View.GONE

        if (binding.edtNSerieValue.text!!.length > 0) {
            enableContinueButton()
        }
    }

    /**
     * This shows the add-card prompt and does not change the continue button, so continuing waits
     * for a card or for text in the required field.
     */
    private fun showTransferPayment() {
        binding.addCardLayout.visibility = View.VISIBLE
        binding.enrolledCardLayout.visibility = View.GONE
    }

    private fun showNewAddressDialog() {
        val dialog = TransparentDialogFragment.newInstance()
        dialog.show(childFragmentManager, "NewLocalAdd")
    }

    private fun showPaymentError() {
        val dialog = ErrorDialogFragment()
        dialog.show(childFragmentManager, "error con el meotodo de pago ")
    }

    private fun openCardEnrollment() {
        val intent = Intent(activity, EnrolamientoTarjetaActivity::class.java)
        startActivity(intent)
    }

    /**
     * ACTION_VIEW is handled by whichever installed app can open the URI. startActivity throws
     * ActivityNotFoundException if no app can.
     */
    private fun openPdfUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (url.isNotEmpty()) {
            intent.data = Uri.parse(url)
        } else {
            intent.data = Uri.parse("https://cdn.example/app/seguro/condiciones_seguros.pdf")
        }
        startActivity(intent)
    }

    private fun addInputWatcher(editText: TextInputEditText, errorLayout: TextInputLayout, errorMessage: String) {
        editText.addTextChangedListener(
            RequiredFieldWatcher(
                errorLayout,
                errorMessage,
                this
            )
        )
    }

    /**
     * The callbacks are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun requestPdfAndOrder() {
        generatePdfRequest = buildGeneratePdfRequest()
        viewModel.generatePdfAndOrder(requireContext(), generatePdfRequest)
            .observe(viewLifecycleOwner) { result: Resource<GeneratePdfandOrderResponse>? ->
                if (result == null) return@observe
                when (result.state) {
                    // While loading, the overlay is shown with "Creando Orden" and the form
                    // content is hidden.
                    LOADING -> showErrorMessage("Creando Orden" )
                    // On success the content comes back, the field and policy button unlock, the
                    // retry view hides, and the PDF and order id are stored.
                    SUCCESS -> {
                        showErrorBanner()
                        hideLoadingState()
                        binding.orderErrorView.visibility = View.GONE
                        // payload!! throws if a SUCCESS result has no payload.
                        // buildProcessAcceptaRequest later sends this base64NotSigned value, so
                        // acceptance depends on an order having succeeded first.
                        preferences.setPreference("base64NotSigned", result.payload!!.base64.toString())
                        preferences.setPreference("orderId", result.payload!!.orderId.toString())
                    }
                    // On error the content comes back, but the retry view shows and the field and
                    // policy button are locked.
                    ERROR -> {
                        showErrorBanner()
                        showLoadingState()
                    }
                    else -> {}
                }
            }
    }

    /**
     * One Characteristic built from the saved address and contact preferences is shared by three
     * contact entries that differ only by type. The local name and lastName read from preferences
     * shadow the fields of the same names that were set from the arguments.
     */
    private fun buildGeneratePdfRequest() : GeneratePdfandOrderRequest {
        val partyList: MutableList<RelatedPartyRequest> = ArrayList<RelatedPartyRequest>()
        val contactList: MutableList<ContactMediumRequest> = ArrayList<ContactMediumRequest>()
        val city = preferences.getStringPreference("city")
        val region = preferences.getStringPreference("region")
        val email = preferences.getStringPreference("email")
        val phone = preferences.getStringPreference("phone")
        val street = preferences.getStringPreference("streetAndNumber")
        val dept = preferences.getStringPreference("floorOrApartment")

        val characteristicRequest = Characteristic("home", city, region, email, "", phone, "mobile", "8340082", "RM", street, dept)
        contactList.clear()
        contactList.add(ContactMediumRequest(characteristicRequest, "postalAddress"));
        contactList.add(ContactMediumRequest(characteristicRequest, "telephoneNumber"));
        contactList.add(ContactMediumRequest(characteristicRequest, "emailAddress"));
        partyList.clear()

        // Hyphens are removed, so "12345678-9" becomes "123456789".
        val document = preferences.getStringPreference("rut").replace("-","")
        val name = preferences.getStringPreference("name")
        val lastName = preferences.getStringPreference("lastName")
        val birthDay = preferences.getStringPreference("dateOfBirth")

        partyList.add(RelatedPartyRequest(document, name, lastName, birthDay, contactList))

        // The fixed "App" value is followed by imei, transactionId and msisdn from the arguments,
        // then the single party.
        return GeneratePdfandOrderRequest("App",imei,transactionId,msisdn,partyList)
    }

    /**
     * While loading, the overlay is shown with "Contratando Seguro...". On error the content comes
     * back and an error dialog opens. On success the signed PDF is stored before the submit task
     * starts.
     */
    private fun submitAcceptance() {
        processAcceptaRequest = buildProcessAcceptaRequest()
        viewModel.processInsuranceAcceptance(requireContext(), processAcceptaRequest)
            .observe(viewLifecycleOwner) { result: Resource<ProcessAcceptaResponse>? ->
                if (result == null) return@observe
                when (result.state) {
                    LOADING -> showErrorMessage("Contratando Seguro...")
                    SUCCESS -> {
                        preferences.setPreference("base64Signed", result.payload!!.base64Signed.toString())
                        // This scope is not tied to the fragment. finishRequest switches to the
                        // main dispatcher inside lifecycleScope before it builds the submit task,
                        // because the task takes views.
                        CoroutineScope(Dispatchers.IO).launch { finishRequest() }
                    }
                    ERROR -> {
                        showErrorBanner()
                        showPaymentError()
                    }
                    else -> {}
                }
            }
    }

    /**
     * The text typed in edtNSerieValue is sent in the emailConfirm position. The unsigned PDF is
     * the one stored by the last successful order.
     */
    private fun buildProcessAcceptaRequest() : ProcessAcceptaRequest {
        val rutWithoutHyphen = preferences.getStringPreference("rut").replace("-", "")
        val emailConfirm : String = binding.edtNSerieValue.text.toString()
        val pdfBase64Notsigned = preferences.getStringPreference("base64NotSigned")

        return ProcessAcceptaRequest("App",rutWithoutHyphen,msisdn,imei,transactionId,emailConfirm,pdfBase64Notsigned)
    }

    /**
     * Both LOADING branches use this method: it puts the given text in the loading overlay, shows
     * the overlay and hides the main content.
     */
    private fun showErrorMessage(message: String) {
        binding.loadingLayout.loadingText.text = message.toString()
        binding.loadingLayout.loadingText.text = message
        binding.loadingLayout.loadingContainer.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * This reverses showErrorMessage by hiding the overlay and showing the main content; the order
     * callbacks and the acceptance error path call it.
     */
    private fun showErrorBanner() {
        binding.loadingLayout.loadingContainer.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Enabled state and background always change together, so the button's look matches whether it
     * can be clicked.
     */
    private fun enableContinueButton() {
        binding.btnContinue.isEnabled = true
        binding.btnContinue.setBackgroundResource(DrawableIds.rounded_button_green)
    }

    private fun disableContinueButton() {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.setBackgroundResource(DrawableIds.rounded_button_disabled)
    }

    /**
     * Called after a successful order: it unlocks the text field and gives the policy PDF button
     * its orange enabled style.
     */
    private fun hideLoadingState() {
        binding.edtNSerieValue.isEnabled = true
        binding.btnPolicyPdf.setBackgroundResource(DrawableIds.rounded_button_orange)
        binding.btnPolicyPdf.isEnabled = true
        binding.btnPolicyPdf.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.brand_orange))
    }

    /**
     * Called after a failed order: it shows the retry view, locks the text field and grays out the
     * policy PDF button.
     */
    private fun showLoadingState() {
        binding.orderErrorView.visibility = View.VISIBLE
        binding.edtNSerieValue.isEnabled = false
        binding.btnPolicyPdf.setBackgroundResource(DrawableIds.rounded_button_gray)
        binding.btnPolicyPdf.isEnabled = false
        binding.btnPolicyPdf.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.text_gray))
    }

    /**
     * stepSaveListener is lateinit, so setStepSaveListener must run before saveStep, or the call
     * throws.
     */
    fun saveStep() {
        stepSaveListener.onConversionLoaded(binding.root)
    }

    fun setStepSaveListener(saveClick: Step3Listener) {
        stepSaveListener = saveClick
    }
    /**
     * The check, checkWrapper, selectCheckbox, selectWrapper and openPdfButton views must be
     * assigned first. A checkbox click calls finishRequest directly, without sending the
     * acceptance request.
     */
    fun setupViews() {
        enableContinueAccessor()
        check.addTextChangedListener(RequiredFieldWatcher(checkWrapper, getString(StringRes.errorRequiredField), this))

        selectCheckbox.setOnClickListener(View.OnClickListener {
            finishRequest()
        })
    }


    // Runs the submit task on the main thread
    private fun finishRequest() {
        // lifecycleScope follows the fragment rather than its view. The task receives
        // transactionId, priceType, and the loading and content containers it toggles.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                val submitTask = SubmitTask(
                    this@InsuranceContractFragment,
                    transactionId, binding.loadingLayout.loadingContainer, binding.contentLayout,
                    priceType
                )
                submitTask.execute()
            }
        }
    }


    /**
     * This shows the checkbox wrapper and gives the PDF button the enabled style; the disable
     * method below is its exact reverse.
     */
    private fun enableContinueAccessor() {
        selectWrapper.visibility = View.VISIBLE
        openPdfButton.setBackgroundResource(DrawableIds.bgButtonEnabled)
        openPdfButton.setEnabled(true)
    }

    private fun disableContinueAccessor() {
        selectWrapper.visibility = View.GONE
        openPdfButton.setBackgroundResource(DrawableIds.bgButtonDisabled)
        openPdfButton.setEnabled(false)
    }

    // Shows the error and disables continuing while the field is empty
    private class RequiredFieldWatcher(
        private val contractInputLayout: TextInputLayout,
        private val errorMessage: String,
        private val fragment: InsuranceContractFragment
    ) : TextWatcher {
        /**
         * This sees the text before the edit, so typing into an empty field disables continue for
         * a moment until onTextChanged enables it again.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            if (s!!.length == 0) {
                contractInputLayout.error = errorMessage
                fragment.disableContinueButton()
            }
        }

        /**
         * This sees the text after the edit. Any non-empty content, even a single space, clears
         * the error and enables continue.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s!!.length > 0) {
                fragment.enableContinueButton()
                contractInputLayout.error = null
            } else {
                contractInputLayout.error = errorMessage
                fragment.disableContinueButton()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
