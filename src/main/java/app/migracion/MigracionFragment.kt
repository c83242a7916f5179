/*
 * Reacts to the black-list check on the migration screen. A success means the client may not use
 * this option, so it shows a dialog and hides both the continue and retry items. A failure shows
 * the parsed service error instead.
 */
package app.migracion

import androidx.lifecycle.Observer
import app.utils.ViewUtils

private fun MigracionFragment.subscribeLiveData() {
    MigracionViewModel.blackListLiveData.observe(
        viewLifecycleOwner,
        Observer<Result<Void?>> { result: Result<Void?> ->
            val binding = getBinding()
            when {
                result.isSuccess -> {
                    dialog = showErrorDialogVertical(
                        context,
                        "Por el momento, no puedes acceder a esta opción",
                        this::dismissDialog
                    )
                    // binding is asserted non-null here. The failure branch leaves both items as
                    // they were, so the user can still continue or retry.
                    ViewUtils.hide(binding!!.itemContinue.root)
                    ViewUtils.hide(binding.itemRetry.root)
                }

                result.isFailed -> {
                    dialog = showErrorDialogVertical(
                        context,
                        getparseErrorBffResponse(result.errorMessage),
                        this::dismissDialog
                    )
                }
            }
        })
}
