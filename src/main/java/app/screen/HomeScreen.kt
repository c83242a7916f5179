/*
 * Enumerates home screens and dialogs as a sealed set, letting a when over HomeScreen be
 * exhaustive without else.
 */
package app.screen

import app.navigation.NamedItem

sealed class HomeScreen(private val id: String, private val name: String): NamedItem {
    override fun getId() = id
    override fun getName() = name

    data object Home: HomeScreen("home_activity", "Home Principal")
    data object Prepaid: HomeScreen("prepaid_fragment", "Home Prepago")
    data object Postpaid: HomeScreen("postpaid_fragment", "Home Postpago")
    data object GenericErrorDialog: HomeScreen("generic_error_dialog", "App no disponible")
    data object DarksideDialog: HomeScreen("darkside_home_dialog", "Darkside HOME")
    /**
     * Its id and name speak of a forced logout, unlike the object name.
     */
    data object SessionExpiredDialog: HomeScreen("force_logout_home_dialog", "Force logout HOME")
}
