package app.dialogs.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.analytics.MarcasUtil
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.data.remote.model.subscription.Subscription
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks to confirm removing a premium SMS subscription. Confirming hands the subscription, its row
 * position and this sheet to onUnsubscribe, which dismisses the sheet when the request ends;
 * cancelling just closes it.
 */
class UnsubscribeDialog(
    private val subscription: Subscription,
    private val position: Int,
    private val onUnsubscribe: (Subscription, Int, UnsubscribeDialog?) -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_unsubscribe_sms, container, false)
        view.findViewById<TextView>(R.id.tvUnsubscribeName).text = subscription.productName
        view.findViewById<Button>(R.id.btnUnsubscribeConfirm).setOnClickListener {
            MarcasUtil.sendEvent("SMS_PREMIUM_ELIMINAR", requireContext(), false)
            onUnsubscribe(subscription, position, this)
        }
        view.findViewById<Button>(R.id.btnUnsubscribeCancel).setOnClickListener { dismiss() }
        return view
    }
}
