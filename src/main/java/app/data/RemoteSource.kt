package app.data

import app.api2.AuthApi

/**
 * Thin pass-through: arguments reach AuthApi unchanged, so the catalogue query defaults live there.
 */
class RemoteSource(private val repository: AuthApi) {
    suspend fun getDevicesCatalog(token: String, channelCode: String, productType: Int) =
        repository.getDevicesCatalog(token,channelCode,productType)
    suspend fun getDeviceDetail(token: String, channelCode: String, sku: String, productType: Int) =
        repository.getDeviceDetail(token,channelCode,sku,productType)
}
