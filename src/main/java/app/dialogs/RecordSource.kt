/*
 * Shows a fixed alert saying additional-service purchases are blocked for the line, with a single
 * button.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Explains why a line's Netflix subscription is blocked (shown as "dialogo_netflix_bloqueado"). */
class RecordSource : DialogFragment() {

    /**
     * Entendido has a null listener, so tapping it only dismisses the dialog through AlertDialog's
     * default handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Netflix bloqueado")
            .setMessage("La contratación de servicios adicionales está bloqueada para tu línea. Comunícate con nosotros para más información.")
            .setPositiveButton("Entendido", null)
            .create()
}
