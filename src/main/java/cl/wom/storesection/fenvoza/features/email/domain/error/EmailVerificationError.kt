/*
 * Separates a rejected one-time code, WrongOtp, from every other verification failure, General,
 * which keeps its underlying cause.
 */
package cl.wom.storesection.fenvoza.features.email.domain.error

sealed class EmailVerificationError : Exception() {
    object WrongOtp : EmailVerificationError()
    class General(
        private val details: String?,
        cause: Throwable
    ) : EmailVerificationError() {
        init { initCause(cause) }
    }
}
