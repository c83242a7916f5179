/*
 * Maps store DTOs into Store models and wraps a list of them in an ItemsResult.
 */
package checkout.mapper

import app.checkout.model.ItemsResult
import app.checkout.model.Store
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.StoreDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.StoresDTO

/**
 * Each ", " in openingHours becomes a line break, so "Mon 9-18, Sat 10-14" becomes two lines.
 */
fun StoreDTO.toStore(): Store{
    return Store(
        store =storeName,
        storeAddress = storeAddress,
        region = region,
        ciudad = ciudad,
        comuna = comuna,
        openingHours = openingHours.replace(", ","\n"),
        storeId = storeId
    )
}

fun StoresDTO.toStoreList(): ItemsResult {
   // Keeps the order of availableStores, and an empty list gives empty items.
   return ItemsResult(items = availableStores.map{
        it.toStore()
    })

}
