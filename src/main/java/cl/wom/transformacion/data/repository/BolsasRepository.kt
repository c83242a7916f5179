/*
 * Loads bundle plan categories, promo bundles and bundle offers, each first checking a local cache
 * and falling back to the API. Every method reads a cache lifetime from the parsed
 * CACHE_FB_CACHE_SERVICIOS config and uses a default when it is absent. It then asks CacheWomUtil
 * whether the keyed entry is stored and still valid, and either casts the cached object or calls
 * ApiRepository. This class writes no cache entry itself; network results are returned as they
 * come.
 */
package cl.wom.transformacion.data.repository

import android.content.Context
import app.billing3.WomApiRepository as ApiRepository
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import cl.wom.transformacion.model.firebase.cache.CacheServicios

class BolsasRepository constructor(
    private val apiServices: ApiRepository
) {
    /**
     * The lifetime is saldoCliente, or 30 when the config or that field is missing, so with no
     * config the per-line entry is served only if isCacheStoredAndValid accepts it for a lifetime
     * of 30.
     */
    suspend fun getPlanCategories(
        context: Context?,
        authorization: String,
        channel: String,
        phoneNumber: String
    ): PlanCategoriesResponse {
        val cacheServicePlañCategories =
            FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS") as CacheServicios?
        var time =
            cacheServicePlañCategories?.saldoCliente ?: 30
        // The key ends with the line, so each line has its own entry. The read below passes
        // the line as a suffix instead, and both must name the same entry.
        val status = CacheWomUtil.isCacheStoredAndValid(
            context,
            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_NEW" + phoneNumber, time
        )

        // A cached value that is null or not a PlanCategoriesResponse makes this cast throw.
        if (status) {
            AppLogger.e("AppMobile", "[BolsasRepository] getPlanCategories se carga informacion del cache")
            return ServiceCacheParser.getCachedDataWithSuffix(
                context,
                "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_NEW", phoneNumber
            ) as PlanCategoriesResponse
        } else {
            AppLogger.e("AppMobile", "[BolsasRepository] getPlanCategories se carga informacion del servicio")
            return apiServices.getPlanCategories(
                authorization,
                channel, phoneNumber
            )
        }
    }

    /**
     * Unlike getPlanCategories, the key has no line suffix, so every line reads and checks one
     * shared entry. It reuses the saldoCliente lifetime with the same default of 30.
     */
    suspend fun getPromoPlanCategories(
        context: Context?,
        authorization: String,
        phoneNumber: String
    ): BolsasPromoResponse {
        val cacheServicePlanCategories =
            FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS") as CacheServicios?
        var time = cacheServicePlanCategories?.saldoCliente ?: 30
        val status = CacheWomUtil.isCacheStoredAndValid(
            context, "CACHE_WOMVOLUTION_40393_CATEGORIA_BOLSAS_PROMO", time
        )

        if (status) {
            AppLogger.e("AppMobile", "[BolsasRepository] getPlanCategories se carga informacion del cache")
            return ServiceCacheParser.getCachedData(
                context,
                "CACHE_WOMVOLUTION_40393_CATEGORIA_BOLSAS_PROMO"
            ) as BolsasPromoResponse
        } else {
            AppLogger.e("BOLSAS FLASH ", "[BolsasRepository] getPlanCategories se carga informacion del servicio")
            return apiServices.getPromoBundles(authorization, phoneNumber)
        }
    }

    suspend fun getBolsasOffers(
        context: Context?,
        authorization: String,
        channel: String,
        phoneNumber: String,
        categoryCode: String,
        categoryName: String
    ): OfertaBolsaResponse {
        val offerBolsaDetail: OfertaBolsaResponse
        AppLogger.e("AppMobile", "[BolsasRepository] getBolsasOffers se carga informacion del servicio")
        val cacheServicios =
            FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS") as CacheServicios?
        val time = cacheServicios?.bolsasOferta ?: 0
        // The key holds the line and categoryCode but not categoryName or the channel. Requests that
        // differ only in those share one entry.
        val status = CacheWomUtil.isCacheStoredAndValid(
            context, "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + phoneNumber + categoryCode, time
        )

        if (status) {
            offerBolsaDetail = ServiceCacheParser.getCachedData(
                context, "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS"
                        + phoneNumber + categoryCode
            ) as OfertaBolsaResponse
        } else {
            // Only this network branch receives categoryName and channel.
            offerBolsaDetail = apiServices.getBundleOfferDetail(
                authorization, channel, phoneNumber, categoryCode, categoryName
            )
        }

        return offerBolsaDetail
    }
}
