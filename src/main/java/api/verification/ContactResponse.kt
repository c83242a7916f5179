package api.verification

/**
 *  Email contact information response
 */
data class ContactResponse(
    val email: String?
)
