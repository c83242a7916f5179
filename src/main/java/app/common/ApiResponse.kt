package app.common

/**
 * A request's state for the screens: the payload on success, the error text on failure. Callers
 * read the fields as state/payload/errorText or status/data/message.
 */
data class ApiResponse<out T>(
    val state: ResultStatus,
    val payload: T?,
    val errorText: String?
) {
    val status: ResultStatus get() = state
    val data: T? get() = payload
    val message: String? get() = errorText

    override fun toString(): String = "Response(status=$state, data=$payload, message=$errorText)"

    companion object factory {

        /** The same factory, under the other name callers reach it by. */
        val ResourceFactory: factory get() = this

        fun <T>loading(data: T? = null): ApiResponse<T> =
            ApiResponse(ResultStatus.LOADING,data, null)

        fun <T>success(data: T?): ApiResponse<T> =
            ApiResponse(ResultStatus.SUCCESS,data, null)

        fun <T>error(data: T? = null, errorMessageRes: String? = null, message: String? = null): ApiResponse<T> =
            ApiResponse(ResultStatus.ERROR,data, errorMessageRes ?: message)
    }

}
