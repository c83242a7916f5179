package api.verification

/**
 *  Send OTP of email request with email
 */
data class SendOtpEmailRequest(
    val email: String
)
