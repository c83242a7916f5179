/*
 * Turns the two remote identity responses into LoginResult variants. An init response always
 * becomes NotRegistered, and falls back to the email the caller sent when the response email is
 * blank. A login response becomes Registered, RegisteredOnNewDevice or UnknownResponse depending
 * on which fields are non-blank.
 */
package identity.mapping

import app.auth5.LoginResult
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.IdentityInitResponse
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.LoginIdentityResponse

fun IdentityInitResponse.fromInitResponse(
    emailSent: String
): LoginResult {
    return LoginResult.NotRegistered(
        message = message ?: "You should receive your OTP soon",
        email = email?.takeIf { it.isNotBlank() } ?: emailSent,
        communicationId = communicationId,
        expiresAt = expiresAt
    )
}

fun LoginIdentityResponse.fromLoginResponse(): LoginResult {
    val refreshToken = refreshToken?.takeIf { it.isNotBlank() }
    val email = email?.takeIf { it.isNotBlank() }
        ?: receiver.orEmpty()

    // Registered needs both a non-blank refresh token and an email, taken from email or else
    // receiver.
    if (refreshToken != null && email.isNotBlank()) {
        return LoginResult.Registered(email = email, refreshToken = refreshToken)
    }

    val isRegisteredOnNewDevice =
        refreshToken == null &&
            (communicationId?.isNotBlank() == true || email.isNotBlank()) &&
            message?.isNotBlank() == true

    // Any message containing "otp", in any case, also yields RegisteredOnNewDevice, even when a
    // refresh token is present but the email is blank.
    if (isRegisteredOnNewDevice || message?.contains("otp", ignoreCase = true) == true) {
        return LoginResult.RegisteredOnNewDevice(
            email = email,
            message = message ?: "You should receive your OTP soon"
        )
    }

    return LoginResult.UnknownResponse(message)
}
