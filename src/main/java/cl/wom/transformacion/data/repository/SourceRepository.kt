package cl.wom.transformacion.data.repository

import app.api2.AuthApi
import cl.wom.transformacion.model.belrotix.CrossSellingResponse

/** The cross-selling campaigns available to the customer, read with the BFF token. */
class SourceRepository(private val api: AuthApi) {

    suspend fun getCrossSellingCampaign(token: String, channelCode: String): CrossSellingResponse =
        api.getCrossSellingCampaign(token, channelCode)
}
