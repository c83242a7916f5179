/*
 * Exposes checkout network calls as cold Flows. Each function gets a service from
 * CachedRetrofitProvider for one of two base URLs, calls a single endpoint with the caller's
 * token, and emits one value. Nothing is sent until the Flow is collected, and each new collection
 * sends the request again. Only authenticate checks the HTTP status itself. The other functions
 * emit whatever the service call returns.
 */
package app.checkout3

import app.checkout.model.PickupStoresParams
import app.network2.CachedRetrofitProvider

import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.ShippingMethodsDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.lineoffers.data.dto.AvailableCampaignDTO as CrossSellingCampaignDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.dto.StoresDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.data.request.CheckoutRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.data.dto.ValidateNumberDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.ContactCallDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.domain.model.ContactCallRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.CartRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.OrderResponse
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto.POQResponseDTO
import cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.request.POQRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class CheckoutRepository(
) {
    /**
     * Refers to the provider object itself. Every function calls createService on it again with
     * its own base URL, rather than holding one service instance.
     */
    private val api = CachedRetrofitProvider

    /**
     * Base URL for the campaign, pickup store, cart order, shipping and POQ calls.
     */
    private val digitalBaseUrl = "https://api-digital.example/"
    /**
     * Base URL for the contact call and number validation calls.
     */
    private val servicesBaseUrl = "https://services.example/"

    /**
     * Method to retrieve the campaign data; throws [HttpException] when the response is unsuccessful.
     */
    fun authenticate(authHeader: String): Flow<CrossSellingCampaignDTO?> = flow {
        // Sends authHeader as the token with the fixed channel code "APP", so callers cannot
        // choose the channel.
        val response = api.createService(digitalBaseUrl)
            .getCrossSellingCampaignV3(
                token  = authHeader,
                channelCode = "APP"
            )
        // A successful response emits its body, which may be null, hence the nullable Flow type.
        // Any other status throws HttpException carrying the response, so collectors must catch it
        // to read the error code.
        if(response.isSuccessful) {
            emit(response.body())
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Method to get pickup stores based on cart ID, region ID, and commune.
     */
    fun getStores(token: String, params: PickupStoresParams): Flow<StoresDTO> = flow {
        // cartId, regionId and commune are unpacked from params and sent as separate arguments.
        val response = api.createService(digitalBaseUrl)
            .getPickupStores(
                token = token,
                cartId = params.cartId,
                regionId = params.regionId,
                commune = params.commune
            )
        emit(response)
    }

    /**
     * Method to send a contact call request.
     */
    fun sendContactCall(token: String, request: ContactCallRequest): Flow<ContactCallDTO> = flow {
        // Goes to the services host, unlike the store and cart calls. The request object is sent
        // unchanged as the body.
        val response = api.createService(servicesBaseUrl)
            .requestContactCall(
                token = token,
                body = request
            )
        emit(response)
    }

    /**
     * Method to create a new cart order.
     */
    fun createCart(authHeader: String, request: CartRequest): Flow<OrderResponse> = flow {
        val response = api.createService(digitalBaseUrl)
            .createNewLineOrder(
                token = authHeader,
                request = request,
            )
        emit(response)
    }

    /**
     * Method to get shipping methods for the given checkout request.
     */
    fun getShippingMethods(token: String, request: CheckoutRequest): Flow<ShippingMethodsDTO> = flow {
        val response = api.createService(digitalBaseUrl)
            .getShippingMethods(
                token = token,
                request = request
            )
        emit(response)
    }

    /**
     * Method to validate a cellphone number for the given scope.
     */
    fun validateNumber(token: String, cellphone: String, scope: String): Flow<ValidateNumberDTO> = flow {
        // Uses the services host, and cellphone and scope are passed through with no format check
        // here.
        val response = api.createService(servicesBaseUrl)
            .validateNumber(
                token = token,
                cellphone = cellphone,
                scope = scope
            )
        emit(response)
    }

    /**
     * Method to initiate and qualify a new line with the provided details.
     */
    fun submitPoq(token: String, sku: String, email: String, campaignCode: String): Flow<POQResponseDTO> = flow {
        // The arguments are positional and all three are strings. This order must match the
        // POQRequest constructor, or values land in the wrong fields without a compile error.
        val requestBody = POQRequest(
            sku,
            email,
            campaignCode
        )
        // The built body goes to the digital host, and the response is emitted as returned.
        val response = api.createService(digitalBaseUrl)
            .initiateAndQualifyNewLine(
                token = token,
                body = requestBody
            )
        emit(response)
    }

}
