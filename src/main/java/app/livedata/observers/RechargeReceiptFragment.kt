/*
 * Shows a fixed confirmation card. onCreateView inflates the binding, and onViewCreated then fills
 * the title and message from string resources and wires the button and Back to finish the host
 * activity, so that order is required.
 */
package app.livedata.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.binding.ActionCardBinding3
import app.resources4.StringRes

/**
 * Step three of recharging a line against the invoice: the recharge went through. The button and
 * Back both close the recharge screen.
 */
class RechargeReceiptFragment : Fragment() {

    /**
     * This is lateinit and set only in onCreateView, so any read before that throws.
     */
    private lateinit var binding: ActionCardBinding3

    companion object Factory {
        fun newInstance(): RechargeReceiptFragment = RechargeReceiptFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionCardBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = getString(StringRes.receipt_title)
        binding.subtitleView.text = getString(StringRes.recharge_message)
        binding.actionButton.setOnClickListener { activity?.finish() }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Created enabled, it takes Back from the first press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
    }
}
