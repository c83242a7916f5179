package state

/**
 * Kind of failure of a load: a retryable one (network, server) or a client error, which is final.
 */
sealed class ErrorType {
    object Retryable : ErrorType()

    object ClientError : ErrorType()
}
