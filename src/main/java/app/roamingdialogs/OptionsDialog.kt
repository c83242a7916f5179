package app.roamingdialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.observers.RoamingServicesFragment
import app.resources4.R

/**
 * Shown when the roaming services could not be changed: try the activation again, or leave the
 * purchase.
 */
class OptionsDialog(private val fragment: RoamingServicesFragment) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.roaming_error_dialog_title)
            .setMessage(R.string.roaming_error_dialog_message)
            .setPositiveButton(R.string.roaming_dialog_retry) { _, _ -> fragment.activateServices() }
            .setNegativeButton(R.string.roaming_dialog_exit) { _, _ -> fragment.finishPurchase() }
            .create()
}
