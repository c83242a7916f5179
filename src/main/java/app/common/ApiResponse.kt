package app.common

/**
 * A request's state for the screens: the payload on success, the error text on failure.
 */
data class ApiResponse<out T>(
    val state: ResultStatus,
    val payload: T?,
    val errorText: String?
) {
    override fun toString(): String = "Response(status=$state, data=$payload, message=$errorText)"

    companion object factory {

        fun <T>loading(data: T?): ApiResponse<T> =
            ApiResponse(ResultStatus.LOADING,data, null)

        fun <T>success(data: T): ApiResponse<T> =
            ApiResponse(ResultStatus.SUCCESS,data, null)

        fun <T>error(data: T?, errorMessageRes: String): ApiResponse<T> =
            ApiResponse(ResultStatus.ERROR,data, errorMessageRes)
    }

}
