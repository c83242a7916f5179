package app.data

import app.api2.AuthApi

/**
 * Thin pass-through: arguments reach AuthApi unchanged, so paging rules live there.
 */
class RemoteSource(private val repository: AuthApi) {
    suspend fun fetchItems(tabPinSrv: String, tabCategoryCode: String, page: Int) =
        repository.getDevicesCatalog(tabPinSrv,tabCategoryCode,page)
    suspend fun fetchItemsFiltered(tabPinSrv: String, tabCategoryCode: String, filter: String, page: Int) =
        repository.getDeviceDetail(tabPinSrv,tabCategoryCode,filter,page)
}
