/*
 * Bundles button texts, PromoInternetHogar and CatalogItem lists, and a TabsHome; defaults are
 * empty values, not null.
 */
package store.models

import app.detail.CatalogItem

data class StoreHome(
    var btn_mas_planes: String?="",
    var internet_hogar: List<PromoInternetHogar>?= listOf(),
    var tabs_home: TabsHome?= TabsHome(),
    var equipos: List<CatalogItem>?= listOf(),
    var btn_mas_equipos: String?="",
)
