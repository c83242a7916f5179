package snack

import androidx.fragment.app.Fragment
import app.ui.SnackbarHelper
import com.google.android.material.snackbar.Snackbar

/** Shows a message snack over a fragment's view, through the app's custom snackbar layout. */
object SnackHelper {

    /** A persistent snack stays until closed; otherwise it closes after durationSeconds. */
    fun show(fragment: Fragment, params: SnackParams, durationSeconds: Int) {
        val root = fragment.view ?: return
        SnackbarHelper.show(
            rootView = root,
            context = fragment.requireContext(),
            lifecycleOwner = fragment.viewLifecycleOwner,
            message = params.message,
            backgroundColor = params.type.backgroundColor,
            iconRes = params.iconRes,
            showClose = true,
            duration = if (params.persistent) Snackbar.LENGTH_INDEFINITE else durationSeconds * 1000
        )
    }
}
