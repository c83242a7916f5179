/*
 * Shows a shimmer while a C2C contact call runs, then shows a card whose content depends on the
 * result. On view creation it reads the cached client data and builds a ContactCallRequest from
 * the client's names and email, with the campaign code from the checkout view model as sku. It
 * then starts collecting poqViewModel.state and only after that fires requestContactCall. A
 * Retryable error re-sends the same request through startContactCall. A client error or a success
 * offers navigation to the legacy home. The binding exists only between onCreateView and
 * onDestroyView.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.MarcasUtil
import app.binding.ErrorShimmerBinding
import app.belrotix.error.showDefaultError
import app.navigation.RumTracker
import app.screen.PurchaseScreen
import app.viewmodels.getActivityCheckoutViewModel
import app.viewmodels.getFeedViewModel
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import state.ErrorType
import state.LoadState
import kotlinx.coroutines.launch
import app.belrotix.error.showGenericError
import app.belrotix.error.showServiceError

/**
 * Se usa contactViewModel solo para obtener el sku (campaignCode).
 * poqViewModel es el servicio de llamada C2C.
 */
class C2CFragment : WomBaseFragment() {

    /**
     * Nullable because the fragment can outlive its view; it is cleared in onDestroyView so no
     * destroyed views are held.
     */
    private var binding: ErrorShimmerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so it must only be touched while
     * the view exists.
     */
    private val requireBinding get() = binding!!
    private var client: WOMVDatosClienteTO? = null
    /**
     * Both view models are resolved lazily on first use, which happens in onViewCreated.
     */
    private val poqViewModel by lazy { this.getFeedViewModel() }
    private val contactViewModel by lazy { this.getActivityCheckoutViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ErrorShimmerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so the view hierarchy is gone before the reference is dropped.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with startRumView in onResume, so each visible period of the screen is tracked
        // once.
        RumTracker.stopRumView(PurchaseScreen.C2C)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PurchaseScreen.C2C)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client record is read from the cache under the "CACHE_WOMV_DATOS_CLIENTE" key.
        client = (CacheWomUtil.getCachedData(
            requireContext(),
            "CACHE_WOMV_DATOS_CLIENTE"
        )) as WOMVDatosClienteTO

        MarcasUtil.sendEvent(
            "LINEA_ADICIONAL_POQ_CREDITO_C2C", requireContext(), false
        )

        // Missing client fields or a missing campaign code become empty strings, so the request is
        // always built.
        val request = ContactCallRequest(
            firstname = client?.nombreCliente ?: "",
            lastname = client?.apellidoCliente ?: "",
            email = client?.emailCliente ?: "",
            sku = contactViewModel.getCampaignCode() ?: ""
        )

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            poqViewModel.state
                .collect { state ->
                    requireBinding.shimmerLayout.visibility = View.GONE
                    requireBinding.errorCard.visibility = View.GONE

                    when (state) {
                        // A null state leaves both views hidden.
                        null -> {}
                        is LoadState.Loading -> {
                            requireBinding.shimmerLayout.visibility = View.VISIBLE
                            requireBinding.shimmerLayout.startShimmer()
                        }
                        is LoadState.ErrorState -> {
                            // The error is marked handled before its card is drawn.
                            state.markHandled()
                            when (state.errorType) {
                                is ErrorType.ClientError ->  {
                                    MarcasUtil.sendEvent(
                                        "LINEA_ADICIONAL_POQ_CREDITO_ERROR_SERV",
                                        requireContext(),
                                        false
                                    )
                                    requireBinding.errorCard.showServiceError {
                                        requireActivity().navigateToLegacyHome(
                                            "INICIO",
                                            "INICIO"
                                        )
                                    }
                                }
                                is ErrorType.Retryable -> {
                                    MarcasUtil.sendEvent(
                                        "LINEA_ADICIONAL_POQ_CREDITO_ERROR_GEN",
                                        requireContext(),
                                        false
                                    )
                                    // Retry calls startContactCall with the same request object
                                    // rather than requestContactCall.
                                    requireBinding.errorCard.showGenericError(
                                        tryAgainClick = {
                                            poqViewModel.startContactCall(requireContext(), request)
                                        }
                                    )
                                }
                            }
                            // The shimmer is stopped in both error cases, since the Loading branch
                            // started it.
                            requireBinding.shimmerLayout.stopShimmer()
                            requireBinding.errorCard.visibility = View.VISIBLE
                        }
                        is LoadState.Success<*> -> {
                            // On success the card is filled through showDefaultError, and its
                            // action also returns to the legacy home.
                            requireBinding.errorCard.showDefaultError(){
                                requireActivity().navigateToLegacyHome(
                                    "INICIO", "INICIO"
                                )
                            }
                            requireBinding.shimmerLayout.stopShimmer()
                            requireBinding.errorCard.visibility = View.VISIBLE
                        }
                    }
                }
        }
        // Issued after the collector is launched, so the loading, error and success states that
        // follow go through the handler above.
        poqViewModel.requestContactCall(requireContext(), request)
    }
}
