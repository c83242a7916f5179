package app.auth5

/**
 * Sealed, so a when over a login outcome can be exhaustive. In NotRegistered, communicationId and
 * expiresAt may be null.
 */
sealed class LoginResult {

    /** Correo ya registrado */
    data class Registered(
        val email:        String,
        val refreshToken: String
    ) : LoginResult()

    /** Registrado, pero en otro dispositivo */
    data class RegisteredOnNewDevice(
        val email:   String,
        val message: String
    ) : LoginResult()

    /** Correo no registrado */
    data class NotRegistered(
        val message:        String,
        val email:          String,
        val communicationId: String?,
        val expiresAt:      Long?
    ) : LoginResult()

    /** Se necesita el correo */
    data class NeedsEmail(
        val message: String = "Necesitamos tu correo para enviarte el OTP"
    ) : LoginResult()

    /** Respuesta desconocida */
    data class UnknownResponse(val rawMessage: String?) : LoginResult()
}
