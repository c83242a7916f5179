package repository

import app.benefit.BeneficioDetailResponse
import claim.ClaimResult

/** One benefit: its detail, claiming its coupon, and mailing the coupon to the client. */
interface BeneficioRepository {
    suspend fun getBeneficioById(couponId: Int, descriptionFormat: String): BeneficioDetailResponse?
    suspend fun notificacionCliente(user: String, id: Int, origen: String, tipo_interaccion: String): Boolean
    suspend fun postClaimBeneficioById(couponId: Int): ClaimResult?
}
