/*
 * Builds a card titled with the client's cards, with an optional message taken from a string
 * resource and a button that opens the cards web activity. newInstance stores the message id in
 * the fragment arguments and onViewCreated reads it back, so the message also survives fragment
 * recreation.
 */
package app.card.emailregister

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ActionCardBinding3
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.webview.MisTarjetasWebViewActivity

/**
 * Shown in place of the e-mail form once the card wallet is set up for this device: an optional
 * confirmation message and the way to the client's cards (the cards web page).
 */
class RegisteredCardsFragment : Fragment() {

    private lateinit var binding: ActionCardBinding3

    companion object {
        private const val ARG_MESSAGE = "arg_message"

        fun newInstance(messageRes: Int?): RegisteredCardsFragment = RegisteredCardsFragment().apply {
            // A null message is stored as 0, the value onViewCreated treats as no message.
            arguments = bundleOf(ARG_MESSAGE to (messageRes ?: 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionCardBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument also reads as 0.
        val messageRes = arguments?.getInt(ARG_MESSAGE) ?: 0
        binding.titleView.text = "Mis tarjetas"
        // Zero means no message, so the subtitle is hidden rather than left blank; getString(0)
        // would throw because 0 is never a valid resource id.
        if (messageRes != 0) {
            binding.subtitleView.text = getString(messageRes)
            binding.subtitleView.visibility = View.VISIBLE
        } else {
            binding.subtitleView.visibility = View.GONE
        }
        binding.actionButton.text = "Ver mis tarjetas"
        binding.actionButton.setOnClickListener {
            startActivity(Intent(requireContext(), MisTarjetasWebViewActivity::class.java))
        }
    }
}
