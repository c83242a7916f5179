package datasource

import app.remote.api.BackendApi
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BalanceDetailDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Remote source of the balance detail (customer/balance-details). withPlanesMasDetails asks for the
 * planesMasDetails block as well; without it the query leaves that block out.
 */
class CardsService(private val api: BackendApi) {
    fun getBalanceDetail(token: String, withPlanesMasDetails: Boolean): Flow<BalanceDetailDTO> = flow {
        emit(api.getBalanceDetail(token, if (withPlanesMasDetails) "true" else null))
    }
}
