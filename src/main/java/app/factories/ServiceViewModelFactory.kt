package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.inbox.viewmodel.LoginViewModel
import data.repository.LoginRepository

/**
 * Builds the sign-in and log-out view models over the given AuthApi.
 */
class ServiceViewModelFactory(private val authApi: AuthApi) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginViewModel(LoginRepository(authApi)) as T
        }
        // The log-out view model (LogoutFragment, LogoutDialog) over the same AuthApi.
        if (modelClass.isAssignableFrom(cl.wom.transformacion.viewmodel.LoginViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return cl.wom.transformacion.viewmodel.LoginViewModel(LoginRepository(authApi)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
