/*
 * Shows a two-button bottom sheet: the negative button only dismisses it, while the positive
 * button starts UnsubscribeFenvoZaTask with the "AMAZON" key against the activity's root layout,
 * then dismisses. The binding is inflated in onCreateView, and onViewCreated wires the buttons
 * after that, so the lateinit field is set before any listener is attached.
 */
package app.dialogs.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TwoButtonsBinding
import app.weltarel.UnsubscribeFenvoZaTask
import app.resources4.Styles
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AmazonStoreSheet : BottomSheetDialogFragment() {

    lateinit var binding: TwoButtonsBinding

    private var anchorView: View? = null

    companion object {}

    private fun openAmazonStore() {
        // Both activity and context are force-unwrapped, so this must run only while the fragment
        // is attached.
        val parentLayout = activity!!.findViewById<View>(android.R.id.content)
        // The content view's first child must be a ViewGroup, or this cast throws.
        val parentChildsLayout = (parentLayout as ViewGroup).getChildAt(0) as ViewGroup
        UnsubscribeFenvoZaTask(context!!, parentChildsLayout, "AMAZON", activity).execute()

        // The sheet closes right after execute() returns.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, Styles.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TwoButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet once its view is attached to the bottom sheet container
        if (anchorView != null && anchorView!!.parent != null) {
            val parent = anchorView!!.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.negativeButton.setOnClickListener { dismiss() }
        binding.positiveButton.setOnClickListener { openAmazonStore() }
    }
}
