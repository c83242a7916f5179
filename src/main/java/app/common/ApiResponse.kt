package app.common

/**
 * data is typed by the factory's type parameter. Callers also read the fields as
 * state/payload/errorText.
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

        /** The factory under the other names callers reach it by. */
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
