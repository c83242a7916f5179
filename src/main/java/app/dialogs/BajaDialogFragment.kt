package app.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * How to cancel an active Netflix subscription: the membership is cancelled from the Netflix
 * account page, which the dialog opens.
 */
class BajaDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Dar de baja Netflix")
            .setMessage("Para dar de baja tu suscripción ingresa a tu cuenta de Netflix y cancela la membresía. El cobro se detiene al terminar el periodo en curso.")
            .setPositiveButton("Ir a Netflix") { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.netflix.com/yourAccount")))
            }
            .setNegativeButton("Cerrar", null)
            .create()
}
