package app.billing3

import app.network2.RetrofitProvider
import app.remote.api.BackendApi

/** The BFF/customer services (BackendApi) of the selfcare gateway, from the app's Retrofit provider. */
class WomApiClient(provider: RetrofitProvider) {
    val service: BackendApi by lazy { provider.createService("URL_BASE_WOMV_API") }
}
