package app.listeners

/** Told by the insurance form's terms step that the user accepted it, so the contract step loads. */
interface ConversionListener {
    fun onStep3Loaded()
}
