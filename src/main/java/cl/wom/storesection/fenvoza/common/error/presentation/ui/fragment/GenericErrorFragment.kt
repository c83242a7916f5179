/*
 * Shows one of two error layouts chosen from navigation arguments and sends the user back to retry
 * the action that failed. onViewCreated registers a back handler, sets a title from a custom title
 * or from the error origin, then picks the first or second layout by error type. The first
 * layout's retry button reads a retry count from a session-scoped view model. Below 3 it navigates
 * to the screen that matches the origin; at 3 or more it switches in place to the second layout.
 * The second layout resets that count, and leaving through back or the exit text also resets it,
 * so the count carries across error screens only while retries continue.
 */
package cl.wom.storesection.fenvoza.common.error.presentation.ui.fragment

import mapper.GenericErrorUiMapper
import genericerror.GenericErrorViewModel
import app.analytics.MarcasUtil
import app.binding.ProductCardBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import resources.R
import app.utils.ViewUtils
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.dialog.ErrorDialogDirections
import genericerror.GenericErrorFragmentArgs

class GenericErrorFragment : WomBaseFragment() {

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProductCardBinding
    /**
     * Taken from session scope in onCreate, so the retry count it holds outlives this fragment and
     * is seen by each new error screen.
     */
    private lateinit var genericErrorViewModel: GenericErrorViewModel
    /**
     * Read lazily and supplies origin, error type, an optional custom title and an optional
     * offerCode.
     */
    private val navArgs by navArgs<GenericErrorFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        genericErrorViewModel = with(ViewModelProviders) { getSessionViewModel() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the callback goes away with the view; back resets the
        // retry count and pops instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            closeScreen()
        }
        showErrorMessage(navArgs.origin)
        showErrorByType(navArgs.errorType)
    }

    private fun showErrorMessage(origin: ErrorOrigin) {
        val customTitle = navArgs.customTitle
        // A non-empty custom title wins even for SUBSCRIPTION_HISTORY; a null or empty one falls
        // back to the origin, and other origins give null, which leaves the current title
        // untouched.
        val titleToShow = when {
            !customTitle.isNullOrEmpty() -> customTitle
            origin == ErrorOrigin.SUBSCRIPTION_HISTORY -> getString(R.string.wom_error_view_history_title)
            origin == ErrorOrigin.EMAIL_MODIFY -> getString(R.string.cb_contact_information_error_title)
            else -> null
        }

        if (titleToShow != null) {
            with(FragmentTitleHelper) { setBoldTitle(titleToShow) }
        }
    }

    private fun showErrorByType(errorType: GenericErrorType) {
        // Any other type leaves both layouts as they were inflated.
        when (errorType) {
            GenericErrorType.FIRST -> showFirstError()
            GenericErrorType.SECOND -> showSecondError()
            else -> { }
        }
    }

    private fun showFirstError() {
        // The mapper gives the icon, text and button label resources for this origin.
        val uiModel = GenericErrorUiMapper.map(navArgs.origin)

        // cardView holds the first layout and materialCard the second; showSecondError swaps them
        // back the other way.
        ViewUtils.show(binding.cardView)
        ViewUtils.hide(binding.materialCard)

        binding.firstImage.setImageResource(uiModel.firstErrorIcon)
        binding.priceText.setText(uiModel.firstErrorTitle)
        binding.subtitleText.setText(uiModel.firstErrorBody)

        binding.negativeButton.setText(uiModel.retryButtonTextResId)
        binding.negativeButton.setOnClickListener {
            // Si estamos en segundo error, no hacer nada (debe usar "Ir al inicio")
            if (navArgs.errorType == GenericErrorType.SECOND) {
                return@setOnClickListener
            }

            // The count is only read here; this class never increments it.
            val currentRetryCount = genericErrorViewModel.getRetryCount()

            Log.d(
                "CB_ErrorRetry",
                "🔁 btnRetry pressed → retryCount = $currentRetryCount"
            )

            // With a count of 2 this navigates back to the origin; with 3 the second layout
            // replaces the first inside this same fragment, with no navigation.
            when {
                navArgs.errorType == GenericErrorType.FIRST && currentRetryCount >= 3 -> {
                    Log.d("CB_ErrorRetry", "retryCount >= 3 → navegar a segundo error")
                    showSecondError()
                }
                else -> {
                    // Primer error normal: reintentar en origen
                    navigateForOrigin(navArgs.origin)
                }
            }
        }

        // Acts as an exit: the count is reset before finishing so a later error screen starts from
        // zero.
        binding.titleText.setOnClickListener {
            genericErrorViewModel.resetRetryCount()
            requireActivity().finish()
        }
    }

    private fun showSecondError() {
        val uiModel = GenericErrorUiMapper.map(navArgs.origin)

        // Only SUBSCRIPTION_HISTORY sends an analytics event, once each time this layout is shown.
        trackErrorOrigin(navArgs.origin)

        // Reset retry count cuando se muestra el error final
        genericErrorViewModel.resetRetryCount()

        // Opposite visibility to showFirstError, so only one layout is visible.
        ViewUtils.hide(binding.cardView)
        ViewUtils.show(binding.materialCard)

        binding.secondImage.setImageResource(uiModel.secondErrorIcon)
        binding.countText.setText(uiModel.secondErrorTitle)
        binding.ratingText.setText(uiModel.secondErrorBody)

        binding.positiveButton.setText(uiModel.goHomeButtonTextResId)
        // Finishes without resetting again, since the count was already reset above.
        binding.positiveButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Resetting before popping means a later error starts its retry count from zero.
     */
    private fun closeScreen() {
        genericErrorViewModel.resetRetryCount()
        findNavController().popBackStack()
    }

    /**
     * Uses one of three strategies per origin: navigate forward with a bundle, flag the previous
     * back stack entry and pop to a destination, or open the error dialog with an action.
     */
    private fun navigateForOrigin(origin: ErrorOrigin) {
        when (origin) {
            ErrorOrigin.SUBSCRIPTION_HISTORY -> {
                // Navegar con retry
                // Usar popUpTo para limpiar el stack y evitar que queden múltiples instancias
                val bundle = Bundle().apply {
                    // offerCode comes from the raw arguments bundle, not navArgs; a missing key
                    // yields an empty string.
                    putString("offerCode", requireArguments().getString("offerCode") ?: "")
                    putBoolean("retrying", true)
                }
                // Inclusive popUpTo on the same destination removes any existing fgtReassignScre
                // before adding the new one, so only one instance stays.
                findNavController().navigate(
                    R.id.fgtReassignScre,
                    bundle,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.fgtReassignScre, true) // Eliminar todas las instancias previas
                        .setLaunchSingleTop(true) // Asegurar que no se creen múltiples instancias
                        .build()
                )
            }
            // The flag goes into the previous entry's savedStateHandle for that screen to read; if
            // there is no previous entry, no flag is set but the pop still runs.
            ErrorOrigin.SUBSCRIPTION_ACTIVATE -> {
                // Marcar con SavedStateHandle
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "retrying_manage_subscription",
                    true
                )
                // Passing false keeps fgtManageSubscription itself on the stack as the visible
                // screen.
                findNavController().popBackStack(R.id.fgtManageSubscription, false)
            }
            ErrorOrigin.SUBSCRIPTION_UNSUBSCRIBE -> {
                // Navegar al dialog para reintentar
                // Obtener offerCode desde los args de navegación (ya lo tenemos)
                if (navArgs.offerCode == null) {
                    // A missing offerCode throws IllegalArgumentException from inside the click
                    // listener.
                    throw IllegalArgumentException("offerCode es requerido para reintentar esta acción")
                }
                // Retries the unsubscribe as a DEACTIVATE action with the unsubscribing message.
                val navDirection = ErrorDialogDirections.navigateWithMessage(
                    ActionType.DEACTIVATE,
                    navArgs.offerCode!!,
                    getString(R.string.cb_unsubscribing_message)
                )
                findNavController().navigate(navDirection)
            }
            ErrorOrigin.SUBSCRIPTION_REACTIVATE -> {
                // Navegar al dialog para reintentar
                // Obtener offerCode desde los args de navegación (ya lo tenemos)
                if (navArgs.offerCode == null) {
                    throw IllegalArgumentException("offerCode es requerido para reintentar esta acción")
                }
                // Retries as a REACTIVATE action with the reactivation message.
                val navDirection = ErrorDialogDirections.navigateWithMessage(
                    ActionType.REACTIVATE,
                    navArgs.offerCode!!,
                    getString(R.string.cb_disabled_message)
                )
                findNavController().navigate(navDirection)
            }
            // Same flag-then-pop pattern with its own key, returning to fgtDetail.
            ErrorOrigin.SUBSCRIPTION_GET_DETAIL -> {
                // Marcar con SavedStateHandle
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "retrying_get_detail",
                    true
                )
                findNavController().popBackStack(R.id.fgtDetail, false)
            }
            // Same pattern for contact changes, returning to fgtCardList.
            ErrorOrigin.EMAIL_MODIFY -> {
                // Marcar con SavedStateHandle
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "retrying_modify_contact",
                    true
                )
                findNavController().popBackStack(R.id.fgtCardList, false)
            }
            else -> {
                // Para otros casos, solo cerrar
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Called only from showSecondError, so the event marks the final error, not each retry.
     */
    private fun trackErrorOrigin(origin: ErrorOrigin) {
        when (origin) {
            ErrorOrigin.SUBSCRIPTION_HISTORY -> {
                MarcasUtil.sendEvent("CB_HISTORIAL_ERROR_SERVIDOR", context, false)
            }
            else -> { }
        }
    }
}
