/*
 * Shows a dialog built from AutofitRowBinding whose action button closes it and tells the hosting
 * activity through Callback.onComplete when the activity implements that interface. The RUM view
 * HomeScreen.GenericErrorDialog starts when the view is inflated and stops when it is destroyed,
 * giving one start and one stop per view lifetime. The APP_NO_DISPONIBLE event is sent on every
 * inflation.
 */
package app.ui.dialog

import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import callback.Callback
import app.binding.AutofitRowBinding
import app.navigation.RumTracker
import res.R
import app.screen.HomeScreen

class AppUnavailableDialog : DialogFragment() {

    lateinit var binding: AutofitRowBinding

    /**
     * An activity that does not implement Callback gets no notification; the dialog is dismissed
     * either way.
     */
    private fun onCloseClick(dialog: AppUnavailableDialog, view: View) {
        val activity = dialog.activity
        (activity as? Callback)?.onComplete()
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.WomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AutofitRowBinding.inflate(inflater, container, false)
        val rumTracker = RumTracker
        val screen = HomeScreen.GenericErrorDialog
        rumTracker.startRumView(screen)
        MarcasUtil.sendEvent("APP_NO_DISPONIBLE", context, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val rumTracker = RumTracker
        val screen = HomeScreen.GenericErrorDialog
        rumTracker.stopRumView(screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { this.onCloseClick(this, it) }
    }

    companion object {
        /**
         * Takes no arguments, so a new dialog carries no state beyond the binding it inflates.
         */
        fun create(): AppUnavailableDialog {
            return AppUnavailableDialog()
        }
    }
}
