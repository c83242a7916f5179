package app.listeners

/**
 * Receives the item chosen in a bag list or pager, or the result of a step that reports back.
 */
interface BagListener {
    fun onSuccess(value: Any?)
}
