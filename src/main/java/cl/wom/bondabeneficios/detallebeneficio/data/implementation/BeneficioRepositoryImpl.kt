/*
 * Calls BeneficioApi to load a benefit's detail, send a customer notification and claim a benefit.
 * HTTP failures and caught exceptions become null or false, so callers check return values instead
 * of catching errors. A claim response body is parsed as JSON into one of three ClaimResult types.
 */
package cl.wom.bondabeneficios.detallebeneficio.data.implementation

import android.util.Log
import app.benefit.BeneficioDetailResponse
import app.benefit.CustomerNotification
import app.benefit.DiscountCouponClaimModel
import app.benefit.ErrorClaim
import app.benefit.GoToBenefitClaimModel
import app.benefit.ClaimNewBeneficio
import datasource.BeneficioApi
import repository.BeneficioRepository
import claim.ClaimResult
import java.net.UnknownHostException
import org.json.JSONObject

/**
 * The token is given to the single BeneficioApi instance that all three methods share.
 */
class BeneficioRepositoryImpl(token: String) : BeneficioRepository {
    private val datasource: BeneficioApi = BeneficioApi(token)

    /**
     * Returns null both for a non-success status and for any caught exception, so null does not
     * say which one happened.
     */
    override suspend fun getBeneficioById(couponId: Int, descriptionFormat: String): BeneficioDetailResponse? {
        return try {
            val beneficioById = datasource.getBeneficioById(couponId, descriptionFormat)

            if (beneficioById.isSuccessful) {
                beneficioById.body()
            } else {
                null
            }
        } catch (ex: Exception) {
            null
        }
    }

    override suspend fun notificacionCliente(
        user: String,
        id: Int,
        origen: String,
        tipo_interaccion: String,
    ): Boolean {
        return try {
            val notificacionCliente = datasource.notificacionCliente(
                CustomerNotification(
                    user,
                    id.toString(),
                    origen,
                    tipo_interaccion,
                )

            )
            notificacionCliente.isSuccessful
        } catch (ex: UnknownHostException) {
            // Host-lookup failures and other exceptions both return false. Only the log text under
            // the "verificar" tag differs.
            Log.d("verificar", "ERROR: ${ex.message}")
            false
        } catch (ex: Exception) {
            Log.d("verificar", "Error inesperado: ${ex.message}")
            false
        }
    }

    override suspend fun postClaimBeneficioById(couponId: Int): ClaimResult? {
        return try {
            val response = datasource.postClaimBeneficioById(ClaimNewBeneficio(couponId.toString()))

            if (response.isSuccessful) {
                // If the body is null, the !! throws. The catch below turns that, or a JSON parse
                // error, into null.
                val json = response.body()!!.string()
                val jsonObject = JSONObject(json)

                // The goToBenefit key is checked first, so a body with both keys gives a
                // GoToBenefitClaimModel. A missing expiration becomes an empty string. A body with
                // neither key gives ErrorClaim with the success code, for example 200.
                when {
                    jsonObject.has("goToBenefit") -> {
                        GoToBenefitClaimModel(
                            goToBenefit = jsonObject.getString("goToBenefit"),
                            expiration = jsonObject.optString("expiration", "")
                        )
                    }

                    jsonObject.has("discountCode") -> {
                        DiscountCouponClaimModel(
                            discountCoupon = jsonObject.getString("discountCode"),
                            expiration = jsonObject.optString("expiration", "")
                        )
                    }

                    else -> ErrorClaim(response.code())
                }
            } else when (response.code()) {
                // Only these four codes become ErrorClaim. For example, 404 or 500 returns null.
                403, 410, 423, 429 -> ErrorClaim(response.code())
                else -> null
            }
        } catch (ex: Exception) {
            Log.d("verificar", "Error inesperado: ${ex.message}")
            null
        }
    }
}
