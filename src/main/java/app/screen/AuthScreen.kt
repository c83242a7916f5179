package app.screen

import app.navigation.NamedItem

/**
 * Splash and InitialLoad are activities; the rest are fragments or a dialog.
 */
sealed class AuthScreen(override val id: String, override val name: String): NamedItem {
    data object Splash: AuthScreen("splash_activity", "Splash activity")
    data object InitialLoad: AuthScreen("initial_load_activity", "Carga inicial para redireccionar")
    data object LoginRut: AuthScreen("login_rut_fragment", "Login for RUT")
    data object LoginPhone: AuthScreen("login_phone_fragment", "Login for phone number")
    /**
     * The id carries no login prefix, unlike its neighbours.
     */
    data object OtpLogin: AuthScreen("otp_fragment", "OTP Login")
    data object CloseSessionDialog: AuthScreen("close_session_dialog", "Diálogo de cierre de sesión")
}
