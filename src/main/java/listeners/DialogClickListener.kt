package listeners

/**
 * Receives the choice made in a dialog ("retry" or "cancel" in the SSO error dialog).
 */
interface DialogClickListener {
    fun onDialogResult(flag: String)
}
