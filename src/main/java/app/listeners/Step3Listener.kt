package app.listeners

import android.view.View

/** Told by the insurance form's contract step that the contract was sent. */
interface Step3Listener {
    fun onConversionLoaded(view: View)
}
