package api.verification

/**
 *  Modify contact request with email and OTP
 */
data class ModifyContactRequest(
    val email: String,
    val otp: String
)
