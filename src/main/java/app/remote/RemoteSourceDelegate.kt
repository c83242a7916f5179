package app.remote

import app.api2.AuthApi

/**
 * Each method forwards both arguments unchanged, in order, to a single AuthApi call.
 */
class RemoteSourceDelegate(private val remoteSource: AuthApi) {

    suspend fun fetchInvoice(documento: String, rut: String) =
        remoteSource.getCyneRixStore(documento, rut)

    suspend fun fetchAccount(clienteId: String, ejecutivoId: String) =
        remoteSource.getPurchasableBundles(clienteId, ejecutivoId)

    suspend fun fetchStatement(clienteId: String, ejecutivoId: String) =
        remoteSource.getMarketplaceFenvoZaOffers(clienteId, ejecutivoId)
}
