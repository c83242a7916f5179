/*
 * Fetches carrier offers with a bearer token, maps them to domain objects and replaces the Room
 * cache with them. Failures come back as Result.failure instead of being thrown, except that HTTP
 * 404 counts as success with an empty list.
 */
package offers.repository

import android.content.Context
import android.util.Log
import app.billing3.WomApiRepository
import app.database.OffersDatabase
import app.mapper.toDomain
import app.mapper.toModel
import app.mapper.toOffer
import app.offers.CarrierOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class OffersRepositoryImpl(
    private val context: Context,
    private val globalDataSource: WomApiRepository
) {
    private val offersDao = OffersDatabase.getInstance(context).offersDao()


    /**
     * Clearing before inserting leaves only this batch in the table.
     */
    private suspend fun saveOffers(offers: List<CarrierOffer>) {
        withContext(Dispatchers.IO) {
            offersDao.clearOffers()
            offersDao.insertOffers(offers.map { it.toModel() })
        }
    }

    suspend fun getOffers2(jwt: String): Result<List<CarrierOffer>> {
        return try {
            val response = globalDataSource.getFenvoZaOffers(
                "Bearer $jwt"
            )
            // Saving runs inside the try, so a cache error below turns a successful fetch into a
            // failure.
            Result.success(response.offers.map { it.toOffer() }.also {
                saveOffers(it)
            })
        } catch (e: HttpException) {
            // A 404 skips saveOffers, so the offers cached earlier stay in place.
            if (e.code() == 404) {
                // Caso edge: backend devolvió 404 pero con items vacíos
                Log.w("CB_Debug", "getOffers devolvió 404 pero con lista vacía → se trata como éxito con lista vacía")
                Result.success(emptyList())
            } else {
                Result.failure(e)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun readCachedOffers(): List<CarrierOffer> {
        return withContext(Dispatchers.IO) {
            Log.d("CB_Debug", "Leyendo ${offersDao.getAllOffers().size} servicios desde Room")
            // Every cached offer comes back with isEnabled set to false, whatever was stored.
            offersDao.getAllOffers()
                .map { it.toDomain().copy(isEnabled = false) } // forzar available=false en cache
        }
    }
}
