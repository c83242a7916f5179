/*
 * Shows a bottom sheet whose primary button runs the callback given to the constructor and then
 * closes the sheet. The view comes from RelativeButtonsBinding in onCreateView. onStart runs after
 * that and expands the sheet through the BottomSheetBehavior of the view's parent. Cancelling
 * closes the sheet without running the callback.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.RelativeButtonsBinding
import app.resources4.Styles
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
class ActionSheetDialogFragment(private val listener:()->Unit) : BottomSheetDialogFragment() {

    private lateinit var binding: RelativeButtonsBinding

    /**
     * The listener runs before dismiss, so if the listener throws, the sheet stays open.
     */
    private fun confirmClicked(view: View) {
        listener()
        dismiss()
    }

    /**
     * Called on back press or a touch outside the sheet; it only dismisses, so the constructor's
     * listener is not invoked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, Styles.bottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RelativeButtonsBinding.inflate(layoutInflater,container, false)
        binding.primaryButton.setOnClickListener(this::confirmClicked)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The parent is null until the view is attached; in that case the state and peek height
        // keep their defaults.
        if(binding.root.parent!=null) {
            val parent = binding.root.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = WomUtil.getScaledScreenHeight()
        }
    }
}
