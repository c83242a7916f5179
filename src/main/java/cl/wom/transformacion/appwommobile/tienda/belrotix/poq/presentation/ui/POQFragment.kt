/*
 * Runs the POQ eligibility check for the SKU and campaign code taken from the navigation
 * arguments, and rotates banner images while it waits. onViewCreated starts the banner, listens
 * for a retry flag on this back stack entry, starts collecting the view model state, and only then
 * sends the first request. A success stores the result in the checkout view model and moves on to
 * the method screen, and each error goes to one of four error screens. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import app.binding.PhotoItemBinding
import app.checkout2.CheckoutViewModel
import app.crosssell.viewmodel.VerifyQualifyViewModel
import app.navigation.RumTracker
import args.PoqArgs
import app.resources4.ErrorActions
import app.screen.PurchaseScreen
import state.ErrorType as ErrorType2
import state.LoadState
import app.viewmodels.getActivityCheckoutViewModel
import app.viewmodels.getActivityFeedViewModel
import Y6.PoqDomainModel
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.tienda.belrotix.errors.ErrorType
import kotlinx.coroutines.launch

/**
 * Pantalla de verificación de precalificación POQ para la línea adicional.
 *
 * - Muestra una animación de carga mientras se verifica la elegibilidad.
 * - Invoca [VerifyQualifyViewModel.requestVerifyQualify] con el SKU y el código de campaña
 *   recibidos en [PoqArgs].
 * - Si la verificación es exitosa: guarda los datos en [CheckoutViewModel] y navega con
 *   [POQFragmentDirections.toMethodFragment].
 * - Si hay un error: navega a la pantalla de error correspondiente.
 */
internal class POQFragment : WomBaseFragment() {

    private val args: PoqArgs by navArgs()
    private val viewModel: VerifyQualifyViewModel by lazy { getActivityFeedViewModel() }
    private val sharedViewModel: CheckoutViewModel by lazy { getActivityCheckoutViewModel() }
    /**
     * Set in onCreateView and cleared in onDestroyView, so _binding throws if it is used outside
     * that window.
     */
    private var binding: PhotoItemBinding? = null
    private val _binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoItemBinding.inflate(inflater, container, false)
        // Sent on every view creation, including when the view is rebuilt after coming back from
        // the back stack.
        MarcasUtil.sendEvent("LINEA_ADICIONAL_POQ", requireContext(), false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Paired with onResume so the RUM view covers only the time the screen is in the foreground.
     */
    override  fun onPause() {
        super.onPause()
        RumTracker.stopRumView(PurchaseScreen.POQ)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PurchaseScreen.POQ)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sku = args.sku
        val campaignCode = args.campaignCode

        // Animar indicador de progreso (imágenes en rotación)
        val flipper = _binding.banner.flipper
        val flipperSize = flipper.childCount
        // Shows each image for 3.5 seconds.
        flipper.flipInterval = 3500
        // Stops after the last child is shown, so the banner plays once and stays there instead of
        // looping; with 3 children it stops once displayedChild is 2.
        flipper.addOnLayoutChangeListener(View.OnLayoutChangeListener { view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (flipper.displayedChild == flipperSize - 1) flipper.stopFlipping()
        })
        flipper.startFlipping()


        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // A true value in RETRY_KEY triggers a new check, while a false value is ignored.
            getLiveData<Boolean>("RETRY_KEY").observe(viewLifecycleOwner) { retry ->
                if (!retry) return@observe
                // Removed before retrying so the stored true is not delivered again when the view
                // is recreated and this LiveData is observed anew.
                remove<Boolean>("RETRY_KEY")
                // Retries go through startVerifyQualify, while the first attempt at the end uses
                // requestVerifyQualify.
                view.post { viewModel.startVerifyQualify(requireContext(), sku, campaignCode) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {

                    // The banner keeps rotating while nothing has arrived or the request is still
                    // loading.
                    null, is LoadState.Loading -> {
                    }

                    is LoadState.Success<*> -> {
                        // The value is cast to PoqDomainModel and stored before navigating.
                        sharedViewModel.setClientData(state.value as PoqDomainModel)
                        _binding.banner.flipper.stopFlipping()
                        findNavController().navigate(POQFragmentDirections.toMethodFragment())
                    }

                    is LoadState.ErrorState -> {
                        _binding.banner.flipper.stopFlipping()

                        val msg = state.message ?: ""
                        // The order of the checks matters: a message containing "403" wins even
                        // for a ClientError, and a message of "HTTP 422" leads to the
                        // other-channel screen. A null message becomes "", so only the error type
                        // decides.
                        when {
                            msg.contains("403") -> {
                                findNavController().navigate(ErrorActions.errorToBills(ErrorType.TO_BILLS))
                            }

                            msg.contains("422") -> {
                                findNavController().navigate(ErrorActions.errorOtherChannel(ErrorType.OTHER_CHANNEL))
                            }

                            state.errorType is ErrorType2.ClientError -> {
                                findNavController().navigate(ErrorActions.errorServer(ErrorType.SERVER))
                            }

                            else -> {
                                // Any error not matched above goes to the retry screen.
                                findNavController().navigate(ErrorActions.errorRetry(ErrorType.RETRY))
                            }
                        }
                    }
                }
            }
        }

        // Sent last so that the collector and the retry observer are already in place when the
        // state changes.
        viewModel.requestVerifyQualify(requireContext(), sku, campaignCode)
    }
}
