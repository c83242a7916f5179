/*
 * Forwards three suspend store and offer queries, each taking a token and a channel code, to the
 * AuthApi given at construction and returns its result unchanged.
 */
package app.remote

import app.api2.AuthApi

class RemoteSourceDelegate(private val remoteSource: AuthApi) {

    suspend fun getCyneRixStore(token: String, channelCode: String) =
        remoteSource.getCyneRixStore(token, channelCode)

    suspend fun getPurchasableBundles(token: String, channelCode: String) =
        remoteSource.getPurchasableBundles(token, channelCode)

    suspend fun getMarketplaceFenvoZaOffers(token: String, channelCode: String) =
        remoteSource.getMarketplaceFenvoZaOffers(token, channelCode)
}
