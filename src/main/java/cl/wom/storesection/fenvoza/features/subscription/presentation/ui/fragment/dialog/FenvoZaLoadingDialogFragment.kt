/*
 * Shows a loading dialog that carries out a subscription change from start to finish, using the
 * offer code and action type from its navigation arguments. Control runs onViewCreated →
 * loadAuthToken → manageSubscription → validateOrder, and each step starts from the previous
 * step's SUCCESS observer, so authToken is set before the later calls read it. Every failure goes
 * through handleError, which uses an attempt count held by the view model to pick the next screen.
 * On completion it writes dates and temporary data into the shared view model, then navigates to a
 * result screen and leaves a snackbar flag there.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.dialog

import app.analytics.MarcasUtil
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fenvoza.FenvoZaLoadingDialogArgs
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FenvoZaServiceDetailResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageDates
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.TemporarySubscriptionData
import app.common.ResultStatus
import app.fragment.ViewModelProviders
import app.resources4.ResourceIds
import app.resources4.ViewIds
import subscription.actions.SubscriptionViewModel

class FenvoZaLoadingDialogFragment : DialogFragment() {
    private val args: FenvoZaLoadingDialogArgs by navArgs()

    /**
     * Assigned in onCreate, which runs before onViewCreated starts the request chain that uses it.
     */
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    /**
     * Set only in loadAuthToken's SUCCESS branch, as "Bearer " plus the token, and then read by
     * manageSubscription and validateOrder.
     */
    private var authToken: String = ""
    /**
     * Read from the navigation arguments on first access and cached for the fragment's lifetime.
     */
    private val actionType: ActionType by lazy {
        args.getActionType()
    }

    /**
     * Gives the generic error screen an origin for each of the three actions, so that screen
     * receives the operation that failed.
     */
    private val errorOrigin: ErrorOrigin
        get() = when (actionType) {
            ActionType.ACTIVATE -> ErrorOrigin.SUBSCRIPTION_ACTIVATE
            ActionType.DEACTIVATE -> ErrorOrigin.SUBSCRIPTION_UNSUBSCRIBE
            ActionType.REACTIVATE -> ErrorOrigin.SUBSCRIPTION_REACTIVATE
        }

    /**
     * Observes with viewLifecycleOwner, so it can only be called once the view exists, and the
     * observer is dropped when the view is destroyed.
     */
    private fun loadAuthToken() {
        val context = requireContext()
        // SUCCESS continues the flow and ERROR is passed to handleError. Other states are
        // ignored.
        subscriptionManagementViewModel.requestSsoLogin(context).observe(
            viewLifecycleOwner, { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    val bffAuth = response.payload as BffAuthResponse?
                    authToken = "Bearer ${bffAuth?.token ?: ""}"
                    // Llamar al método correspondiente según el flujo
                    manageSubscription()
                }

                ResultStatus.ERROR -> {
                    handleError(response.errorText)
                }

                else -> {}
            }
        })
    }

    private fun manageSubscription() {
        val offerCode = args.getOfferCode()

        // Maps each action to the string sent in the request. For example, REACTIVATE with the
        // argument's offer code sends action "reactivate" with that code.
        val action = when (actionType) {
            ActionType.ACTIVATE -> "activate"
            ActionType.DEACTIVATE -> "deactivate"
            ActionType.REACTIVATE -> "reactivate"
        }

        val request = ManageSubscriptionRequest(
            action = action,
            offerCode = offerCode
        )

        // If the payload or its order is null, an empty string is still passed on to
        // validateOrder, so the polling step always runs after a SUCCESS.
        subscriptionManagementViewModel.manageSubscription(authToken, request).observe(
            viewLifecycleOwner, { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    val payload = response.payload as ManageSubscriptionResponse?
                    val order = payload?.order ?: ""
                    // Llamar al método correspondiente según el flujo
                    validateOrder(order)
                }

                ResultStatus.ERROR -> {
                    handleError(response.errorText)
                }

                else -> {}
            }
        })
    }


    /**
     * The count is held by the view model rather than this fragment, so it carries over to later
     * dialog instances that get the same view model.
     */
    private fun handleError(errorText: String?) {
        // Incremented before branching, so a 409 also adds to the count that later generic errors
        // compare against.
        val attempts = subscriptionManagementViewModel.incrementAttemptCount()

        // Matches the exact errorText string. In both branches the dialog is dismissed with state
        // loss allowed before navigating.
        if (errorText == "HTTP_409") {
            dismissAllowingStateLoss()
            MarcasUtil.sendEvent(
                "CB_" + subscriptionManagementViewModel.getTitleLabel() + "_ERROR_ORDEN_EN_CURSO",
                context,
                false
            )
            findNavController()
                .navigate(ResourceIds.actionOrderInProgress)

        } else {
            dismissAllowingStateLoss()

            // Counts of 3 or more show the SECOND error type, and lower counts show FIRST. Both
            // carry the same origin, offer code and action name.
            val action = if (attempts >= 3) {
                ErrorDialogDirections.createGenericErrorAction(
                    errorType = GenericErrorType.SECOND,
                    origin = errorOrigin,
                    offerCode = args.getOfferCode(),
                    actionType = args.getActionType().name
                )
            } else {
                ErrorDialogDirections.createGenericErrorAction(
                    errorType = GenericErrorType.FIRST,
                    origin = errorOrigin,
                    offerCode = args.getOfferCode(),
                    actionType = args.getActionType().name
                )
            }
            findNavController().navigate(action)
        }
    }

    /**
     * Takes the first detailCB entry of the view model's current detail state. If the state, the
     * list or the entry is missing, the offer code sent as phoneNumber is empty.
     */
    private fun validateOrder(order: String) {
        val servicesResponse =
            subscriptionManagementViewModel.detailState.value
        val service = servicesResponse?.detailCB?.firstOrNull()
        val phoneNumber = service?.offerCode ?: ""
        val context = requireContext()

        // Called for every action type with the order from manageSubscription. Exactly one of the
        // three callbacks decides where the flow ends.
        subscriptionManagementViewModel.deactivateWithRetry(
            token = authToken,
            context = context,
            orderNumber = order,
            offerCode = phoneNumber,
            onCompleted = { response ->
                val detailResponse =
                    subscriptionManagementViewModel.detailState.value
                val detail = detailResponse?.detailCB?.firstOrNull()
                val offerDetail = subscriptionManagementViewModel.getOfferDetail()
                subscriptionManagementViewModel.setManageDates(
                    response!!.manageDates.expDate,
                    response.manageDates.effDate
                )

                val tempData = TemporarySubscriptionData(
                    serviceTitle = offerDetail?.planName ?: "",
                    iconUrl = detail?.icon ?: "",
                    price = offerDetail?.price?.toIntOrNull() ?: 0,
                    effDate = subscriptionManagementViewModel.dates.value?.effDate
                        ?: "",
                    email = subscriptionManagementViewModel.detailState.value?.emailConfigured
                        ?: ""
                )
                subscriptionManagementViewModel.setTemporaryData(tempData)

                val (navAction, snackbarFlag) =
                    when (actionType) {
                        // Reaching onCompleted with ACTIVATE throws, so only DEACTIVATE and
                        // REACTIVATE finish on a result screen.
                        ActionType.ACTIVATE -> throw IllegalStateException("ActionType.ACTIVATE no debería usarse en FenvoZaLoadingDialogFragment")
                        // Each remaining action pairs a navigation action with the saved-state key
                        // that is set once that navigation has happened.
                        ActionType.DEACTIVATE -> ResourceIds.actionUnsubscribed to "shouldShowUnsubscribedSnackbar"

                        ActionType.REACTIVATE -> ResourceIds.actionReactivated to "shouldShowReactivatedSnackbar"
                    }

                Handler(Looper.getMainLooper()).postDelayed({
                    // The post runs 800 ms later on the main thread, by which time the fragment
                    // may be detached or its view gone. In that case it does nothing.
                    if (!isAdded || view == null) return@postDelayed
                    findNavController()
                        .navigate(navAction)
                    // The flag goes on the entry just navigated to, which the screen shown there
                    // reads (and clears) when its view is created.
                    findNavController()
                        .currentBackStackEntry
                        ?.savedStateHandle
                        ?.set(snackbarFlag, true)

                    // Unlike the error paths, the dismiss comes after navigating and setting the
                    // flag.
                    dismissAllowingStateLoss()

                }, 800)
            },
            onInProcessTimeout = {
                // The polling outlives a dialog the system destroyed meanwhile (a rotation), which
                // has no fragment manager left to dismiss it or navigate.
                if (!isAdded) return@deactivateWithRetry
                dismissAllowingStateLoss()
                findNavController()
                    .navigate(ResourceIds.actionOrderConflict)
            },
            onError = {
                if (!isAdded) return@deactivateWithRetry
                dismissAllowingStateLoss()
                findNavController().navigate(
                    ErrorDialogDirections.createGenericErrorAction(
                        errorType = GenericErrorType.SECOND,
                        origin = errorOrigin,
                        offerCode = args.getOfferCode(),
                        actionType = args.getActionType().name
                    )
                )
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained through ViewModelProviders rather than created here, so the detail state, dates
        // and attempt count it holds are visible to other screens using the same instance.
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        // Blocks cancelling the dialog by touching outside it or pressing back while the requests
        // are running.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Returns true for the back key, consuming it on both press and release, so back never
        // reaches the dialog.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == android.view.KeyEvent.KEYCODE_BACK
        }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the dialog places the view itself.
        return inflater.inflate(ViewIds.fenvoZaLoadingDialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window wraps its content by default; widening it once shown lets the message read across the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips setting the text if the layout has no view with that id.
        view.findViewById<TextView>(ResourceIds.loadingMessage)?.text = args.getMessage()
        // Started here because the observers need viewLifecycleOwner. If the view is recreated,
        // the chain starts again with a new token request.
        loadAuthToken()
    }

}
