/*
 * Shows a bottom sheet whose action button closes it. onCreate applies the theme before the dialog
 * exists, onCreateView inflates the binding, and onViewCreated wires the button to dismiss.
 * onStart can force the expanded state and a peek height, but only when a sheet view with a parent
 * is held.
 */
package app.dialogs.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ActionButtonsBinding
import theme.Styles

class CloseBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ActionButtonsBinding
    private var sheetView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, Styles.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Opens the sheet expanded and sizes it to the screen height
        if (sheetView != null)
            if (sheetView!!.parent != null) {
                // from() reads the behavior off the parent's CoordinatorLayout params and throws
                // IllegalArgumentException when none is attached.
                val behavior = BottomSheetBehavior.from(sheetView!!.parent as View)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(WomUtil.getScaledScreenHeight())
            }
    }
}
