package api.verification

/**
 *  Modify contact response
 */
data class ModifyContactResponse(
    val message: String
)
