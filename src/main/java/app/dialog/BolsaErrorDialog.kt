/*
 * Shows a bottom-sheet card whose single action button closes the sheet. The binding is inflated
 * in onCreateView and its button is wired in onViewCreated, so those callbacks must run in that
 * order, which the fragment lifecycle ensures.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ButtonCardBinding
import app.resources.StyleRes
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BolsaErrorDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonCardBinding

    private var contentView: View? = null

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, StyleRes.bottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        WomUtil.logDebug("TelcoClient", "[DialogoErrorCompraBolsa] onCreateView")
        binding = ButtonCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        contentView?.parent?.let { view ->
            BottomSheetBehavior.from(view as View).run {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = WomUtil.getScaledScreenHeight()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The method reference fits View.OnClickListener; the clicked view argument is ignored.
        binding.actionButton.setOnClickListener(::onCloseClick)
    }
}
