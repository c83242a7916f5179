package app.cynerix

/**
 * Data class equality compares cyneRix element by element.
 */
data class CyneRixResponse(
    val cyneRix: List<MiniNew>
)
