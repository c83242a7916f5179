/*
 * Defines a closed set of authentication screens, each a singleton holding a fixed id and readable
 * name exposed through the NamedItem getters.
 */
package app.screen

import app.navigation.NamedItem

/**
 * Both values stay private; getId and getName are their only readers.
 */
sealed class AuthScreen(private val id: String, private val name: String): NamedItem {
    override fun getId() = id
    override fun getName() = name

    data object Splash: AuthScreen("splash_activity", "Splash activity")
    data object InitialLoad: AuthScreen("initial_load_activity", "Carga inicial para redireccionar")
    data object LoginRut: AuthScreen("login_rut_fragment", "Login for RUT")
    data object LoginPhone: AuthScreen("login_phone_fragment", "Login for phone number")
    data object OtpLogin: AuthScreen("otp_fragment", "OTP Login")
    data object CloseSessionDialog: AuthScreen("close_session_dialog", "Diálogo de cierre de sesión")
}
