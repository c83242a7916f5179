/*
 * Shows a fixed alert saying the Netflix subscription is suspended over a failed charge and how to
 * reactivate it.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Explains a suspended Netflix subscription. */
class SuspendidoDialogFragment : DialogFragment() {

    /**
     * Entendido has no listener, so tapping it only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Netflix suspendido")
            .setMessage("Tu suscripción está suspendida porque no pudimos realizar el cobro. Paga tu cuenta o recarga saldo para reactivarla.")
            .setPositiveButton("Entendido", null)
            .create()
}
