package app.roamingdialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.observers.RoamingServicesFragment
import app.resources4.R

/**
 * Asks the user to confirm turning on roaming voice and SMS (charged while abroad) before the
 * services are requested; confirming starts the activation.
 */
class PreferencesDialog(private val fragment: RoamingServicesFragment) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.roaming_voz_sms_dialog_title)
            .setMessage(R.string.roaming_voz_sms_dialog_message)
            .setPositiveButton(R.string.roaming_dialog_activate) { _, _ -> fragment.activateServices() }
            .setNegativeButton(R.string.roaming_dialog_cancel, null)
            .create()
}
