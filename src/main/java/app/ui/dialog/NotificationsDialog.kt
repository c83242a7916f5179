/*
 * Shows a bottom sheet asking the user to enable notifications. The first button opens this app's
 * system settings page and the second just closes the sheet; each click sends its own analytics
 * event before dismissing. The message text gets a bold font span over a fixed character range.
 * onStart adjusts the sheet's BottomSheetBehavior when sheetView is attached to a parent.
 */
package app.ui.dialog

import app.analytics.MarcasUtil
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.DualButtonBinding
import res.R
import spans.TypefaceSpan

class NotificationsDialog : BottomSheetDialogFragment() {

    lateinit var binding: DualButtonBinding
    private var sheetView: View? = null

    /**
     * Builds a package URI from the activity's package name for the APPLICATION_DETAILS_SETTINGS
     * action; the activity is started before dismiss, while the fragment is still attached to its
     * host.
     */
    private fun onActivateClick(dialog: NotificationsDialog, view: View) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", dialog.requireActivity().packageName, null)
        intent.data = uri
        dialog.startActivity(intent)
        MarcasUtil.sendEvent("BTN_ACTIVAR_NOTIFICACIONES", dialog.context, false)
        dialog.dismiss()
    }

    private fun onLaterClick(dialog: NotificationsDialog, view: View) {
        MarcasUtil.sendEvent("BTN_EN_OTRO_MOMENTO", dialog.context, false)
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.WhiteBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DualButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val view = sheetView
        // BottomSheetBehavior.from throws unless the parent's layout params carry a
        // BottomSheetBehavior, so the parent must be the sheet container; the peek height comes
        // from WomUtil.getScaledScreenHeight.
        if (view != null && view.parent != null) {
            val parent = view.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setState(3)
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstButton.setOnClickListener { this.onActivateClick(this, it) }
        val message = getString(R.string.notificationsPermissionMessage)
        // The message resource must be at least 70 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val spannableString = SpannableString(message)
        // Bold typeface over characters 35 to 70 of the message
        spannableString.setSpan(
                TypefaceSpan(Typeface.createFromAsset(getContext()?.assets, "fonts/CeraPro-Bold.ttf")),
                35,
                70,
                33)
        binding.messageText.setText(spannableString)
        binding.secondButton.setOnClickListener { this.onLaterClick(this, it) }
    }
}
