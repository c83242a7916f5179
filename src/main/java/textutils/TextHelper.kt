package textutils

/** Text helpers of the traffic-history screens. */
object TextHelper {
    /** How many times [part] occurs in [text], without overlaps; 0 for a null text or empty part. */
    @JvmStatic
    fun countOccurrences(text: String?, part: String): Int {
        if (text == null || part.isEmpty()) return 0
        var count = 0
        var index = text.indexOf(part)
        while (index >= 0) {
            count++
            index = text.indexOf(part, index + part.length)
        }
        return count
    }
}
