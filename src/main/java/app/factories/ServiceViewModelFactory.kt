package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.billing3.WomApiClient
import app.network2.RetrofitProvider
import cl.wom.transformacion.data.repository.CustomerRepository
import cl.wom.transformacion.viewmodel.ClientDataViewModel
import app.inbox.viewmodel.LoginViewModel
import data.repository.LoginRepository

/**
 * Builds the sign-in and log-out view models over the given AuthApi, and the hub's client data view model.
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
        // The hub's session renewal and client data loads (HomeActivity).
        if (modelClass.isAssignableFrom(ClientDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ClientDataViewModel(CustomerRepository(WomApiClient(RetrofitProvider))) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
