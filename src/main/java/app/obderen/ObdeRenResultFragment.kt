/*
 * Shows the outcome of a plan change request for one line and lets the user move on from it.
 * newInstance stores the offer, plan code and client data in the fragment arguments. onCreate
 * reads them back, onCreateView wires the view model and the shared application object, and
 * onViewCreated starts the request. The request result picks one of four screens on the same
 * binding: in progress, retryable error, final conversion error or insufficient credit. Each
 * screen attaches its own click handlers and turns off the host's loading indicator, and most
 * handlers close the activity after navigating through HomeActivity.
 */
package app.obderen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.binding.OptionsSheetBinding
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiRepository
import app.common.ResultStatus
import app.home.BoletasHomeFragment
import app.remote2.SelfcareApiClient
import app.resources4.StringRes
import spans.TypefaceSpan as CustomTypeFaceSpan
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.ChangePlanResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.ChangePlanRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.Line
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.viewmodel.TransformationViewModel
import app.network2.RetrofitProvider

class ObdeRenResultFragment : WomBaseFragment() {

    internal var clientData: ClientDataModel? = null
    private var offer: Offer? = null
    /**
     * Defaults to "0" both here and when the argument is missing; the request only sends it for
     * clients whose isAdministrador is exactly false.
     */
    private var planCode: String = "0"
    /**
     * Selects the entry path in onViewCreated: when true, the request is skipped and retryObdeRen
     * drives the screen instead.
     */
    private var pendingRetry: Boolean = false

    internal lateinit var binding: OptionsSheetBinding
    private lateinit var viewModel: TransformationViewModel
    /**
     * Application object, cast in onCreateView; the state methods write isMaintenanceMode,
     * isPromoEnabled, regionCode and landingUrl on it, so these values outlive this fragment.
     */
    internal var globals: VariablesGlobales? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The getSerializable results are cast to nullable types, so a missing argument leaves
            // the field null rather than throwing.
            offer = it.getSerializable(ARG_OFFER) as Offer?
            planCode = it.getString(ARG_PLAN_CODE, "0")
            clientData = it.getSerializable(ARG_CLIENT_DATA) as ClientDataModel?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater rather than the parameter; it must exist
        // before onViewCreated because every state method writes to it.
        binding = OptionsSheetBinding.inflate(layoutInflater, container, false)

        val api = SelfcareApiClient
        // The factory gets the repositories this screen's calls use and null for its other slots;
        // the view model is scoped to this fragment.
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

        globals = requireContext().applicationContext as VariablesGlobales
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? ObdeRenActivity)?.setHeader(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ObdeRenActivity).setLoadingVisible(true)
        setupButtons()

        if (pendingRetry) {
            // Both paths start with a budget of 3; requestChangePlan and retryObdeRen show how
            // that number is spent.
            retryObdeRen(3)
        } else {
            requestChangePlan(3)
        }
    }

    private fun requestChangePlan(retries: Int) {
        // The request carries exactly one line, filled from the first entry of the offer's lines;
        // a null offer or null lines leaves the plan fields null.
        val request = ChangePlanRequest()
        request.lines = ArrayList()
        request.code = planCode
        val line = Line()
        line.cellphone = clientData?.linea
        line.currentPlan = offer?.lines?.get(0)?.currentPlan?.code
        line.newPlan = offer?.lines?.get(0)?.newPlan?.code
        line.newPlanName = offer?.lines?.get(0)?.newPlan?.description
        line.newPlanPrice = offer?.lines?.get(0)?.newPlan?.price
        line.changeType = "homologacion"
        request.lines?.add(line)
        globals?.landingUrl = clientData?.codigoPlan
        // Replaces the code set above: isAdministrador null or true sends "0", and only false
        // sends planCode.
        request.code = if (clientData?.isAdministrador == false) planCode else "0"
        AppLogger.e("lala", "pre requestObdeRen")

        viewModel.requestChangePlan(requireContext(), request)
            .observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe
                // Any other state is ignored, so the loading indicator shown earlier stays up
                // until SUCCESS or ERROR arrives.
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        AppLogger.e("lala", "requestObdeRen success {${result.payload}}")
                        val response = result.payload as ChangePlanResponse?
                        if (response != null && response.availableCredit == false) {
                            response.amountCredit?.let { credit ->
                                showCreditError(credit.toInt())
                            }
                        } else {
                            globals?.isMaintenanceMode = true
                            // With 3, retryObdeRen schedules no status check and shows the
                            // in-progress screen at once.
                            retryObdeRen(3)
                        }
                    }
                    ResultStatus.ERROR -> {
                        AppLogger.e("lala", "requestObdeRen error {${result.errorText}}")
                        // Connectivity failures are retried while attempts remain
                        val isConnectivityError = result.errorText?.contains("-1") == true ||
                                result.errorText?.contains("408") == true ||
                                result.errorText?.contains("IOException") == true
                        // Connectivity errors retry silently, each call observing a new LiveData.
                        // From 3, failures call with 2, 1 and 0, and a failure at 0 falls to the
                        // else branch and shows the conversion error.
                        if (isConnectivityError && retries > 0) {
                            requestChangePlan(retries - 1)
                        } else {
                            // Other errors: from 3 this shows the retry screen carrying 2, its
                            // click calls requestChangePlan(1), and a further non-connectivity
                            // failure at 1 ends on the conversion error.
                            if (retries > 1) showErrorRetryState(retries - 1)
                            else showConversionError()
                        }
                    }
                    else -> {}
                }
            }
    }

    internal fun retryObdeRen(retries: Int) {
        (activity as ObdeRenActivity).setLoadingVisible(true)
        // Only budgets above 3 wait 3000 ms and query the line through checkPlanStatus; 3 or less
        // goes straight to the in-progress screen. Looper.myLooper()!! requires a looper on the
        // calling thread.
        if (retries > 3) {
            Handler(Looper.myLooper()!!).postDelayed({
                checkPlanStatus(retries)
            }, 3000)
        } else {
            showInProgressState()
        }
    }

    private fun checkPlanStatus(retries: Int) {
        try {
            // The !! throws when client data or its line is null; the catch then retries with one
            // less, so 4 becomes 3 and the in-progress screen shows. Any emitted result, whatever
            // its content, also shows the in-progress screen.
            viewModel.requestSmsCode(requireContext(), clientData?.linea!!, false)
                .observe(viewLifecycleOwner) { response ->
                    showInProgressState()
                }
        } catch (ignored: Exception) {
            retryObdeRen(retries - 1)
        }
    }

    private fun showInProgressState() {
        // These flags are written on the shared application object before the views change;
        // regionCode copies the client's plan code.
        globals?.isMaintenanceMode = true
        globals?.isPromoEnabled = false
        globals?.regionCode = clientData?.codigoPlan

        // This state and the two error states each set all four cards, so moving among them leaves
        // exactly one card visible.
        ViewUtils.hide(binding.svInfo)
        ViewUtils.show(binding.cvInProgress)
        ViewUtils.hide(binding.cvRetry)
        ViewUtils.hide(binding.cvError)

        val errorText = getString(StringRes.goToHome)
        val spannable = SpannableString(errorText)
        spannable.setSpan(UnderlineSpan(), 0, errorText.length, 0)
        spannable.setSpan(CustomTypeFaceSpan(fontBold), 0, errorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.bodyView.text = spannable

        binding.optionThree.setOnClickListener { v: View -> onMyPlanClick(v) }
        binding.bodyView.setOnClickListener { v: View -> onInProgressHomeClick(v) }
        (activity as? ObdeRenActivity)?.setLoadingVisible(false)
        MarcasUtil.sendEvent("CAMBIO_PLAN_EN_PROCESO", context, false)
    }

    private fun onMyPlanClick(v: View) {
        // Opens a path through HomeActivity.getInstance(), then finishes this activity.
        HomeActivity.getInstance().openDeepLink("/gallavex")
        activity?.finish()
    }

    private fun onInProgressHomeClick(v: View) {
        // Shows BoletasHomeFragment at position 0 with the tag "INICIO" and closes this flow; the
        // other home links make the same call.
        HomeActivity.getInstance().navigateTo(0, BoletasHomeFragment.newInstance(0), "INICIO")
        activity?.finish()
    }

    private fun showErrorRetryState(retries: Int) {
        val errorText = getString(StringRes.goToHome)
        val spannable = SpannableString(errorText)
        spannable.setSpan(UnderlineSpan(), 0, errorText.length, 0)
        spannable.setSpan(CustomTypeFaceSpan(fontBold), 0, errorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.text = spannable

        ViewUtils.hide(binding.svInfo)
        ViewUtils.hide(binding.cvInProgress)
        ViewUtils.show(binding.cvRetry)
        ViewUtils.hide(binding.cvError)

        // The count is captured when the screen is shown, and the click handler subtracts one more
        // before requesting.
        binding.optionFive.setOnClickListener { v: View -> onErrorRetryClick(retries, v) }
        binding.titleView.setOnClickListener { v: View -> onErrorHomeClick(v) }
        MarcasUtil.sendEvent("CAMBIO_PLAN_ERROR_CONVERSION1", context, false)
        (activity as? ObdeRenActivity)?.setLoadingVisible(false)
    }

    private fun onErrorRetryClick(retries: Int, v: View) {
        // Restores the info view and raises the loading indicator, since the request will choose
        // the next screen when it answers.
        ViewUtils.show(binding.svInfo)
        ViewUtils.hide(binding.cvInProgress)
        ViewUtils.hide(binding.cvRetry)
        ViewUtils.hide(binding.cvError)
        requestChangePlan(retries - 1)
        (activity as? ObdeRenActivity)?.setLoadingVisible(true)
    }

    private fun onErrorHomeClick(v: View) {
        HomeActivity.getInstance().navigateTo(0, BoletasHomeFragment.newInstance(0), "INICIO")
        activity?.finish()
    }

    private fun showConversionError() {
        val errorText = getString(StringRes.goToHome)
        val spannable = SpannableString(errorText)
        spannable.setSpan(UnderlineSpan(), 0, errorText.length, 0)
        spannable.setSpan(CustomTypeFaceSpan(fontBold), 0, errorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Terminal state: the only action left is the home link on optionOne, with no retry.
        binding.optionOne.text = spannable

        ViewUtils.hide(binding.svInfo)
        ViewUtils.hide(binding.cvInProgress)
        ViewUtils.hide(binding.cvRetry)
        ViewUtils.show(binding.cvError)

        binding.optionOne.setOnClickListener { v: View -> onConversionErrorHomeClick(v) }
        MarcasUtil.sendEvent("CAMBIO_PLAN_ERROR_CONVERSION2", context, false)
        (activity as? ObdeRenActivity)?.setLoadingVisible(false)
    }

    private fun onConversionErrorHomeClick(v: View) {
        HomeActivity.getInstance().navigateTo(0, BoletasHomeFragment.newInstance(0), "INICIO")
        activity?.finish()
    }

    private fun showCreditError(credit: Int) {
        // Unlike the other states, cvInProgress, cvRetry and cvError keep their current visibility
        // here.
        ViewUtils.show(binding.cvNoCredit)
        ViewUtils.hide(binding.svInfo)
        ViewUtils.hide(binding.svInfo)
        (activity as? ObdeRenActivity)?.setHeader(false)
        (activity as? ObdeRenActivity)?.setLoadingVisible(false)

        // The amount, already truncated to Int, is passed on to ObdeRenFragment when the user
        // continues.
        binding.optionFour.setOnClickListener { v: View -> onCreditRetryClick(credit, v) }
        MarcasUtil.sendEvent("CAMBIO_PLAN_ERROR_CREDITO", context, false)
    }

    private fun onCreditRetryClick(credit: Int, v: View) {
        (activity as? ObdeRenActivity)?.setLoadingVisible(true)
        (activity as ObdeRenActivity).showFragment(
            ObdeRenFragment.newInstance(credit, clientData),
            "stepthree"
        )
    }

    private fun setupButtons() {
        // Set once from onViewCreated, so these two listeners stay attached whichever state is
        // showing.
        binding.optionTwo.setOnClickListener { v: View -> onRestartHomeClick(v) }

        val rightsText = getString(StringRes.goToHome)
        val rightsSpannable = SpannableString(rightsText)
        rightsSpannable.setSpan(UnderlineSpan(), 0, rightsText.length, 0)
        rightsSpannable.setSpan(CustomTypeFaceSpan(fontRegular), 0, rightsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.noteView.text = rightsSpannable

        binding.noteView.setOnClickListener { v: View -> onNoCreditHomeClick(v) }
    }

    private fun onRestartHomeClick(v: View) {
        // Finishes the running HomeActivity and starts a new one with checkCache false, then
        // closes this activity too.
        HomeActivity.getInstance().finish()
        val bundle = Bundle()
        bundle.putBoolean("checkCache", false)
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

    private fun onNoCreditHomeClick(v: View) {
        HomeActivity.getInstance().navigateTo(0, BoletasHomeFragment.newInstance(0), "INICIO")
        activity?.finish()
    }

    /**
     * This state goes into the fragment arguments, which the system keeps when it recreates the
     * fragment with its empty constructor; onCreate reads it back into the fields.
     */
    private fun setOfferData(offer: Offer?, planCode: String?, clientData: ClientDataModel?) {
        arguments = Bundle().apply {
            putSerializable(ARG_OFFER, offer)
            // Null becomes "0", the same default onCreate uses when the key is absent.
            putString(ARG_PLAN_CODE, planCode ?: "0")
            putSerializable(ARG_CLIENT_DATA, clientData)
        }
    }

    companion object {
        private const val ARG_OFFER = "offer"
        private const val ARG_PLAN_CODE = "planCode"
        private const val ARG_CLIENT_DATA = "clientData"

        fun newInstance(
            offer: Offer?,
            clientData: ClientDataModel?,
            planCode: String? = "0"
        ): ObdeRenResultFragment {
            return ObdeRenResultFragment().apply {
                setOfferData(offer, planCode, clientData)
            }
        }
    }
}
