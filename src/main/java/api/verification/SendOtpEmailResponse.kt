package api.verification

/**
 *  Send OTP of email response
 */
data class SendOtpEmailResponse(
    val message: String
)
