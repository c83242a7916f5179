/*
 * Shows a screen that sets the shared view model's title to "Comprobante", fills its own title
 * text and closes the whole activity from either its button or Back. It also sends the
 * FACTURA_BOLSA_CONVERSION analytics event each time its view is created.
 */
package app.bolsa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.ActionCardBinding3
import app.compra.CompraBolsaViewModel
import app.resources4.StringRes

class ReceiptFragment : Fragment() {

    private lateinit var binding: ActionCardBinding3
    private lateinit var viewModel: CompraBolsaViewModel

    companion object Factory {
        fun newInstance(): ReceiptFragment = ReceiptFragment()
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener {
            activity?.finish()
        }
        // The callback is bound to the activity's lifecycle and disables itself before finishing,
        // so a repeated Back press cannot finish the activity twice.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        activity?.finish()
                    }
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActionCardBinding3.inflate(inflater, container, false)
        activity?.let {
            // Scoped to the activity, so setTitulo reaches the view model that the activity's
            // other fragments share.
            viewModel = ViewModelProvider(it).get(CompraBolsaViewModel::class.java)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setTitulo("Comprobante")

        binding.apply {
            titleView.text = getString(StringRes.receipt_title)
        }

        bindListeners()

        MarcasUtil.sendEvent("FACTURA_BOLSA_CONVERSION", context, false)
    }
}
