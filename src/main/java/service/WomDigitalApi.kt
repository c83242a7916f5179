package service

/** The digital-API service of AuthApi is the app's one Retrofit interface, BackendApi. */
typealias WomDigitalApi = app.remote.api.BackendApi
