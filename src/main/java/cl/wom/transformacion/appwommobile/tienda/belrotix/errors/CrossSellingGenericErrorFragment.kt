/*
 * Shows one error card chosen by the errorType navigation argument and sends an analytics event
 * for that type. OTHER_CHANNEL, TO_BILLS and SERVER send their event as the card is shown, while
 * RETRY sends it only when its button is tapped. OTHER_CHANNEL and TO_BILLS share a back handler
 * that either finishes the activity or pops the stack, depending on closeActivityOnBack. The
 * binding exists only between onCreateView and onDestroyView.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import cl.wom.components.errors.GenericErrorCard
import cl.wom.core.fragment.WomBaseFragment
import app.binding.ErrorCardBinding
import app.belrotix.error.ErrorFragmentArgs
import app.belrotix.error.showBackError
import app.belrotix.error.showRetryError
import app.belrotix.error.showRetry
import app.belrotix.error.showServer

class CrossSellingGenericErrorFragment : WomBaseFragment() {
    private var _binding: ErrorCardBinding? = null
    /**
     * Throws when read outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Holds the navigation arguments of ErrorFragmentArgs.
     */
    private val viewModel by navArgs<ErrorFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ErrorCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only OTHER_CHANNEL and TO_BILLS use it; RETRY pops on its own, and SERVER is given no
        // back action.
        val onBackClicked: () -> Unit = {
            if (viewModel.closeActivityOnBack) {
                activity?.finish()
            } else {
                findNavController().popBackStack()
            }
        }
        val errorCard: GenericErrorCard = binding.errorCard
        when (viewModel.errorType) {
            ErrorType.OTHER_CHANNEL -> {
                MarcasUtil.sendEvent(
                    "LINEA_ADICIONAL_POQ_ERROR_CREDITO",
                    requireContext(),
                    false,
                )
                // The main button follows the action built by ErrorDirections.createErrorAction.
                errorCard.showBackError(
                    onButtonClick = {
                        findNavController().navigate(
                            ErrorDirections.createErrorAction(),
                        )
                    },
                    onBackClick = onBackClicked,
                )
            }
            ErrorType.TO_BILLS -> {
                MarcasUtil.sendEvent(
                    "LINEA_ADICIONAL_POQ_ERROR_DEUDA",
                    requireContext(),
                    false,
                )
                // The main button calls navigateToLegacyHome with "BOLETAS" and "MI_CUENTA".
                errorCard.showRetryError(
                    onButtonClick = {
                        requireActivity().navigateToLegacyHome("BOLETAS", "MI_CUENTA")
                    },
                    onBackClick = onBackClicked,
                )
            }
            // The flag is set before popping, so the previous entry's saved state already holds
            // "RETRY_KEY" when it comes back.
            ErrorType.RETRY -> {
                errorCard.showRetry(
                    onBackClicked = {
                        MarcasUtil.sendEvent(
                            "LINEA_ADICIONAL_POQ_ERROR_GENERICO",
                            requireContext(),
                            false,
                        )
                        // Tells the previous screen to retry once this one is popped.
                        findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(
                                "RETRY_KEY",
                                true,
                            )
                        findNavController().popBackStack()
                    },
                )
            }
            ErrorType.SERVER -> {
                MarcasUtil.sendEvent(
                    "LINEA_ADICIONAL_POQ_ERROR_SERVIDOR",
                    requireContext(),
                    false,
                )
                // The one button calls navigateToLegacyHome with "INICIO" twice; this card has no
                // back handler.
                errorCard.showServer(
                    onClick = {
                        requireActivity().navigateToLegacyHome("INICIO", "INICIO")
                    },
                )
            }
        }
    }
}
