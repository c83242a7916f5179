package app.lines.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository as ApiRepository
import app.binding.MediaItemInvoiceBinding
import app.common.ResultStatus
import app.listeners.BagListener
import app.livedata.observers.RechargeViewModel
import app.remote2.SelfcareApiClient
import app.resources4.ResourceIdsP
import app.resources4.StringRes
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet that submits the recharge-against-invoice request and reports success to listener.
 * typeView picks both the title and the analytics event name on failure.
 *
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The payment screen's request and listener are not there then, so such a sheet
 * closes without submitting anything.
 */
class InvoicePaymentSheet(
    private val listener: BagListener = object : BagListener { override fun onSuccess(value: Any?) {} },
    private val request: RechargeInvoiceRequest = RechargeInvoiceRequest("", 0, null, "", "", null, "", "", null, "", "", ""),
    private val typeView: InvoiceType = InvoiceType.RECHARGE
) : BottomSheetDialogFragment() {
    private lateinit var binding: MediaItemInvoiceBinding
    private lateinit var viewModel: RechargeViewModel
    private var submissionPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect if called before the dialog is created, so it belongs in
        // onCreate.
        this.setStyle(STYLE_NO_TITLE, ResourceIdsP.bottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MediaItemInvoiceBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this sheet, and the factory supplies the repository built on
        // the shared API service.
        viewModel = ViewModelProvider(this, AppViewModelFactory(
            ApiRepository(
                SelfcareApiClient.service
            )
        )
        ).get(RechargeViewModel::class.java)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The root only has a parent once the dialog has attached it to its sheet container;
        // BottomSheetBehavior is read from that parent.
        if (binding.root.parent != null) {
            val bottomSheet: View = binding.root.parent as View
            val dialogBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            val deviceHeight = WomUtil.getScaledScreenHeight()
            dialogBehavior.peekHeight = deviceHeight

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setupTitle()

        this.bindClickListeners()

        // Submit the payment request one second after the sheet is shown. The wait ends with the
        // view, so a sheet gone before then (the screen turned) submits nothing and does not crash.
        viewLifecycleOwner.lifecycleScope.launch {
           delay(1000)
           observeViewModel()
        }
    }

    /**
     * Called from the delayed start and from every tap on the retry container. Calls made while a
     * submission is pending or has succeeded are ignored; any other call asks
     * submitRechargeInvoice for a new LiveData and attaches another observer to it.
     */
    private fun observeViewModel(){
        if (submissionPending) return
        submissionPending = true
        viewModel.submitRechargeInvoice(requireContext(), this.request).observe(viewLifecycleOwner
        ) { response ->
            if (response != null) {
                when (response.state) {
                    ResultStatus.LOADING -> {

                        setLoading(true)
                    }
                    ResultStatus.SUCCESS -> {

                        // The sheet is dismissed before the listener is told about success.
                        dismiss()
                        listener.onSuccess("Success")
                    }
                    ResultStatus.ERROR -> {

                        // After a failure the user can close the sheet with back or an outside
                        // tap.
                        this.isCancelable = true
                        submissionPending = false

                        setLoading(false)

                        // Only the analytics event is sent here. The sheet stays open so the user
                        // can retry.
                        handleResult(InvoiceResult.ERROR_MARK)

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps a result to an analytics event per typeView. A new InvoiceType value needs its own
     * event name here.
     */
    private fun handleResult(result: InvoiceResult){
        when (result){
            InvoiceResult.ERROR_MARK -> {
                when (typeView){
                    InvoiceType.RECHARGE -> MarcasUtil.sendEvent("FACTURA_RECARGA_PAGO_ERROR", context, false)
                    InvoiceType.BAG -> MarcasUtil.sendEvent("FACTURA_BOLSA_PAGO_ERROR", context, false)
                }
            }
        }
    }

    private fun bindClickListeners()
    {
        // Retry: resubmits the same request.
        this.binding.included.container.setOnClickListener()
        {
            observeViewModel()
        }

        this.binding.included.subtitle.setOnClickListener()
        {
            dismiss()
        }
    }
    private fun setupTitle()
    {
        when(typeView)
        {
            InvoiceType.RECHARGE -> {
               binding.caption.text = getString(StringRes.rechargeInvoiceTitle)
            }
            InvoiceType.BAG -> {
             binding.caption.text = getString(StringRes.bagInvoiceTitle)
        }
    }
    }
    /**
     * Exactly one of title and loading container is visible. Loading hides the title and shows the
     * container.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.included.title.visibility = if (isLoading) View.GONE else View.VISIBLE

        binding.container.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    enum class InvoiceType {
        RECHARGE,
        BAG
    }

    enum class InvoiceResult
    {
        ERROR_MARK
    }
}
