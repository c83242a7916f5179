package app.adapters

/**
 * Receives the category (or other item) chosen in a list.
 */
interface CategoryListener {
    fun onValue(value: Any?)
}
