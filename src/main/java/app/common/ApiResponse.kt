package app.common

/**
 * Result of a request as the screens observe it: its state, the data it carries and, on error, the
 * message. Callers read the fields as status/data/message or state/payload/errorText.
 */
data class ApiResponse<out T>(
    val status: ResultStatus,
    val data: T?,
    val message: String?
) {
    val state: ResultStatus get() = status
    val payload: T? get() = data
    val errorText: String? get() = message

    override fun toString(): String = "Response(status=$status, data=$data, message=$message)"

    companion object Factory {

        /** The same factory, under the names callers reach it by. */
        val factory: Factory get() = this
        val ResourceFactory: Factory get() = this

        fun <T>loading(data: T?): ApiResponse<T> =
            ApiResponse(ResultStatus.LOADING,data, null)

        fun <T>success(data: T?): ApiResponse<T> =
            ApiResponse(ResultStatus.SUCCESS,data, null)

        fun <T>error(data: T?, message: String): ApiResponse<T> =
            ApiResponse(ResultStatus.ERROR,data, message)
    }

}
