package app.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** Hands a dialog's events on to whoever it belongs to. */
object DialogEvents {
    /**
     * Tells the dialog's target fragment, else its parent fragment, else its activity that the
     * user cancelled the dialog, when that one listens for cancels.
     */
    fun notifyCancelled(dialog: DialogFragment) {
        @Suppress("DEPRECATION")
        val owner: Any? = dialog.targetFragment ?: dialog.parentFragment ?: dialog.activity
        (owner as? DialogInterface.OnCancelListener)?.onCancel(dialog.dialog)
    }
}
