package app.common

/**
 * data is untyped. The factory type parameters constrain only the argument, not the stored field.
 */
data class ApiResponse(
    val status: ResultStatus,
    val data: Any?,
    val message: String?
) {
    override fun toString(): String = "Response(status=$status, data=$data, message=$message)"

    companion object Factory {

        fun <T>loading(data: T?): ApiResponse =
            ApiResponse(ResultStatus.LOADING,data, null)

        fun <T>success(data: T): ApiResponse =
            ApiResponse(ResultStatus.SUCCESS,data, null)

        fun <T>error(data: T?, message: String): ApiResponse =
            ApiResponse(ResultStatus.ERROR,data, message)
    }

}
