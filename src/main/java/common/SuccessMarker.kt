package common

/**
 * A one-shot value carried by LiveData: contentIfNotHandled hands the content out once, and null
 * on every later read, so an observer attached again does not act on it twice.
 */
class SuccessMarker<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun contentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
