/*
 * Runs the identity-check step as a chain of LiveData requests on TransformationViewModel, each
 * observed with the view's lifecycle. The chain goes startTransaction, then sendSmsWithAttempts,
 * then revalidateVdi after a 20-second pause, polling every five seconds. On approval it calls
 * sendChangePlanWithAttempts, whose success flags the change on the application object and opens
 * the result screen. The steps share the initialized flag, which gates polling, and the rut,
 * vdiUrl, offer and client data read from the arguments in onCreate. onCreateView must run before
 * any step, since it creates the binding and the viewModel that the steps use with !!, and the
 * error panel's Retry starts the chain over.
 */
package app.migracion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.binding.ObdeRenVdiBinding
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiRepository
import app.network2.RetrofitProvider
import app.obderen.ObdeRenResultFragment
import app.common.ApiResponse
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.PlanDetail
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.Plan
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.Planes
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIRequest
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.vdi.InitVDICPResponse
import cl.wom.transformacion.model.vdi.InitVDIRequest
import cl.wom.transformacion.model.vdi.LinesVDI
import cl.wom.transformacion.model.vdi.StatusVDIResponse
import cl.wom.transformacion.viewmodel.TransformationViewModel

/**
 * Identity check (VDI) step of the plan change, opened from ObdeRenStepThreeFragment. It starts
 * the biometric transaction for the client's RUT, sends the SMS with the check's link, then asks
 * for the transaction's status until it is decided. An approved check registers the change and
 * hands on to the last step, ObdeRenResultFragment.
 */
class ObdeRenVdiFragment : BaseFragment() {
    /**
     * Created in onCreateView; reading it before then throws.
     */
    internal lateinit var binding: ObdeRenVdiBinding
    /**
     * Null until onCreateView builds it; every request step dereferences it with !!.
     */
    internal var viewModel: TransformationViewModel? = null
    /**
     * Null when the application object is not a VariablesGlobales, and then an approved change is
     * not flagged.
     */
    internal var globales: VariablesGlobales? = null
    internal var offer: Offer? = null
    internal var otherPlanClientData: ClientDataModel? = null
    /**
     * Stays empty when the argument is missing, and is sent unchanged in both the init and status
     * requests.
     */
    private var rut: String = ""
    /**
     * Starts from the argument and is replaced by the redirect URL whenever initVdi returns one.
     */
    private var vdiUrl: String = ""

    /** Set once the SMS went out and had time to arrive; status checks run only from then on. */
    internal var initialized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default: empty strings, and null offer and
        // client data.
        arguments?.let {
            rut = it.getString(ARG_RUT, "")
            otherPlanClientData = it.getSerializable(ARG_CLIENT_DATA) as ClientDataModel?
            offer = it.getSerializable(ARG_OFFER) as Offer?
            vdiUrl = it.getString(ARG_VDI_URL, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ObdeRenVdiBinding.inflate(layoutInflater, container, false)
        val api = SelfcareApiClient
        // Scoped to this fragment, so the factory is used only when the fragment's store holds no
        // TransformationViewModel yet; a recreated view reuses the existing instance.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(api.service),
                null,
                BillingRemoteDataSource(api.service),
                null,
                AuthApi(RetrofitProvider.instance),
                null, null, null, null
            )
        )[TransformationViewModel::class.java]
        globales = requireContext().applicationContext as? VariablesGlobales
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? ObdeRenActivity)?.setHeader(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutSmsSend.btnOpenLink.setOnClickListener {
            // Opens the link in whatever app handles the URI; showSmsPanel hides this button while
            // vdiUrl is empty.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(vdiUrl)))
        }
        binding.layoutError.btnRetry.setOnClickListener { startTransaction() }
        // onViewCreated runs again whenever the view is recreated, so each new view starts a fresh
        // transaction.
        startTransaction()
    }

    /** Starts the biometric transaction; its link then goes out by SMS. */
    private fun startTransaction() {
        // Cleared first, so a status check still waiting on its delay returns at its guard until
        // the new SMS has gone out.
        initialized = false
        ViewUtils.show(binding.layoutSmsSend.svSmsSend)
        ViewUtils.hide(binding.layoutError.svError)
        ViewUtils.hide(binding.layoutChecked.svChecked)
        (activity as? ObdeRenActivity)?.setLoadingVisible(true)
        // Carries only the new plan price of the offer's first line, which is null when there is
        // no offer or line.
        val request = InitVDIRequest(
            typeFlux = TYPE_FLUX,
            lines = arrayListOf(LinesVDI(offer?.lines?.firstOrNull()?.newPlan?.price)),
            rut = rut
        )
        // Statuses other than SUCCESS and ERROR, a null result included, change nothing, so the
        // loading indicator stays on until one of them arrives.
        viewModel!!.initVdi(requireContext(), request).observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ResultStatus.SUCCESS -> {
                    // Without a redirect URL the one from the arguments is kept.
                    result.data?.redirectUrl?.let { vdiUrl = it }
                    showSmsPanel()
                    // 3 allows up to three resends after the first try, four sends in all.
                    sendSmsWithAttempts(3)
                }
                ResultStatus.ERROR -> showError()
                else -> {}
            }
        }
    }

    private fun showSmsPanel() {
        // The payer number wins over the line; with neither, the message gets an empty string.
        val number = otherPlanClientData?.numeroPagador ?: otherPlanClientData?.linea ?: ""
        binding.layoutSmsSend.tvSmsMessage.text = getString(R.string.vdi_sms_message, number)
        if (vdiUrl.isEmpty()) ViewUtils.hide(binding.layoutSmsSend.btnOpenLink)
        else ViewUtils.show(binding.layoutSmsSend.btnOpenLink)
        (activity as? ObdeRenActivity)?.setLoadingVisible(false)
    }

    private fun showError() {
        ViewUtils.hide(binding.layoutSmsSend.svSmsSend)
        ViewUtils.show(binding.layoutError.svError)
        ViewUtils.hide(binding.layoutChecked.svChecked)
        (activity as? ObdeRenActivity)?.setLoadingVisible(false)
    }

    /** The SMS carries the current and the new plan of the offer's first line. */
    internal fun smsVdiRequest(): SendSMSVDIRequest {
        // Only the first line is used; with no offer or lines, both plans are built from nulls.
        val line = offer?.lines?.firstOrNull()
        return SendSMSVDIRequest(TYPE_FLUX, Planes(toSmsPlan(line?.currentPlan), toSmsPlan(line?.newPlan)))
    }

    /**
     * Copies the plan field by field. Missing months default to 0, and deductPercent is parsed as
     * a whole number, so "15" gives 15 while "15%" or null gives 0.
     */
    private fun toSmsPlan(plan: PlanDetail?): Plan = Plan(
        plan?.code, plan?.description, plan?.price, plan?.offerPrice,
        plan?.descriptionPercent, plan?.monthsDiscount ?: 0, plan?.deductPercent?.toIntOrNull() ?: 0
    )

    /**
     * Asks for the transaction's status. Approved registers the change, rejected shows the error,
     * and any other state asks again later. Nothing runs before the SMS went out or once the view
     * is gone.
     */
    internal fun revalidateVdi() {
        // Handler-posted calls still fire after the view is destroyed, and reading
        // viewLifecycleOwner without a view would throw, hence the view check.
        if (!initialized || view == null) return
        viewModel!!.fetchVdiInfo(requireContext(), TYPE_FLUX, rut).observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                // Any other state, null included, schedules another check STATUS_DELAY later. Each
                // check observes a new LiveData, so polling goes on until a decision, an error or
                // the loss of the view.
                ResultStatus.SUCCESS -> when (result.data?.state) {
                    STATE_APPROVED -> {
                        ViewUtils.hide(binding.layoutSmsSend.svSmsSend)
                        ViewUtils.show(binding.layoutChecked.svChecked)
                        // Approval swaps the SMS panel for the checked panel before the change is
                        // registered.
                        sendChangePlanWithAttempts(3)
                    }
                    STATE_REJECTED -> showError()
                    else -> Handler(Looper.getMainLooper()).postDelayed({ revalidateVdi() }, STATUS_DELAY)
                }
                ResultStatus.ERROR -> showError()
                else -> {}
            }
        }
    }

    companion object {
        /** The flow the biometric transaction belongs to: a change of plan. */
        const val TYPE_FLUX = "1"
        /**
         * Compared with the state string from the status response; only an exact match counts.
         */
        const val STATE_APPROVED = "APROBADO"
        const val STATE_REJECTED = "RECHAZADO"
        /**
         * Milliseconds between status checks.
         */
        private const val STATUS_DELAY = 5000L
        private const val ARG_RUT = "rut"
        private const val ARG_CLIENT_DATA = "clientData"
        private const val ARG_OFFER = "offer"
        private const val ARG_VDI_URL = "vdiUrl"

        /**
         * The values travel in the arguments, which the system keeps when it rebuilds the fragment
         * with its empty constructor; onCreate reads them back.
         */
        fun create(rut: String, clientData: ClientDataModel?, offer: Offer, vdiUrl: String): ObdeRenVdiFragment {
            val fragment = ObdeRenVdiFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_RUT, rut)
                putSerializable(ARG_CLIENT_DATA, clientData)
                // offer is non-null here, yet onCreate still reads it back as nullable.
                putSerializable(ARG_OFFER, offer)
                putString(ARG_VDI_URL, vdiUrl)
            }
            return fragment
        }
    }
}

/**
 * Sends the SMS and retries network failures recursively. Called with 3, persistent failures give
 * sends at 3, 2, 1 and 0, and the error panel appears after the fourth.
 */
private fun ObdeRenVdiFragment.sendSmsWithAttempts(attemptsLeft: Int) {
    viewModel!!.sendSmsVdi(requireContext(), smsVdiRequest()).observe(viewLifecycleOwner) { result: ApiResponse<*>? ->
        if (result != null) {
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    AppLogger.e("lala", "sendSmsVdi success " + result.data)
                    // Validate again once the SMS had time to arrive
                    Handler(Looper.getMainLooper()).postDelayed({
                        initialized = true
                        revalidateVdi()
                    }, 20000L)
                }

                ResultStatus.ERROR -> {
                    // Network failures are retried while attempts remain
                    if ((result.message?.contains("-1") == true
                                || result.message?.contains("408") == true
                                || result.message?.contains("IOException") == true)
                        && attemptsLeft > 0
                    ) {
                        sendSmsWithAttempts(attemptsLeft - 1)
                    } else {
                        AppLogger.e("lala", "sendSmsVdi error " + result.message)
                        // showSmsPanel already turned the loading indicator off before this
                        // request, so only the panels change here.
                        ViewUtils.hide(binding.layoutSmsSend.svSmsSend)
                        ViewUtils.show(binding.layoutError.svError)
                        ViewUtils.hide(binding.layoutChecked.svChecked)
                    }
                }

                else -> {}
            }
        }
    }
}

private fun ObdeRenVdiFragment.sendChangePlanWithAttempts(attemptsLeft: Int) {
    val globales: VariablesGlobales? = this.globales
    viewModel!!.sendChangePlan(requireActivity()).observe(
        viewLifecycleOwner,
        Observer { result: ApiResponse<*>? ->
            if (result != null) {
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Records the change on the application-wide object before moving on.
                        globales?.setPlanChanged(true)
                        val fragment = ObdeRenResultFragment.newInstance(offer, otherPlanClientData)
                        (activity as ObdeRenActivity).showFragment(fragment, fragment.javaClass.simpleName)
                    }

                    ResultStatus.ERROR -> {
                        // Network failures are retried while attempts remain
                        if ((result.message?.contains("-1") == true
                                    || result.message?.contains("408") == true
                                    || result.message?.contains("IOException") == true)
                            && attemptsLeft > 0
                        ) {
                            // Uses the same substring test and attempt count as the SMS step.
                            sendChangePlanWithAttempts(attemptsLeft - 1)
                        } else if (attemptsLeft > 1) {
                            // Both remaining branches show the error panel and hide the checked
                            // panel; its Retry starts a new transaction rather than repeating this
                            // call.
                            ViewUtils.show(binding.layoutError.svError)
                            ViewUtils.hide(binding.layoutChecked.svChecked)
                        } else {
                            ViewUtils.show(binding.layoutError.svError)
                            ViewUtils.hide(binding.layoutChecked.svChecked)
                        }
                    }

                    else -> {}
                }
            }
        })
}
