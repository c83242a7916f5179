package installation

/**
 * Firebase Installation ID.
 *
 * @property fid Firebase Installation ID
 * @property authToken Firebase Installation Auth Token
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
