/*
 * Holds a checkout form in flows: client data, a campaign, a pickup point id, a step index, and
 * two separate form states, one for delivery and one for pickup. Each setter copies its input into
 * one of the two states and then recomputes that state's isValid flag from the fields just
 * written. A step index of 0 makes buildContractRequest use the delivery state and 1 makes it use
 * the pickup state, while buildOrderSummary chooses by a type string instead. setClientData and
 * setCampaign must be called first, or the builders return null and setEmail has no effect.
 */
package app.checkout2

import androidx.lifecycle.viewModelScope
import app.campaign.Campaign as Campaign2
import app.checkout.DeliveryState
import app.checkout.PickupState
import app.checkout.model.AddressDelivery
import app.checkout.model.OrderParams
import app.checkout.model.PickupStore
import app.checkout.model.ShippingDetail
import app.checkout.model2.Purchase
import Y6.PoqDomainModel
import app.rut.isValidRut
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchase2.PurchaseBuilder

class CheckoutViewModel : BaseViewModel() {

    /**
     * Stays null until setCampaign is called, and buildContractRequest returns null while it is
     * null.
     */
    private val _campaignState = MutableStateFlow<Campaign2?>(null)
    /**
     * Provides the customer's own name and rut when isThirdParty is false, along with the cart id
     * and email used by both builders.
     */
    private val _clientDataState = MutableStateFlow<PoqDomainModel?>(null)

    /**
     * Each state carries an isValid flag that only refreshDeliveryValidity or
     * refreshPickupValidity recompute.
     */
    private val _deliveryState = MutableStateFlow(DeliveryState())
    private val _pickupState = MutableStateFlow(PickupState())

    /**
     * Sent as storeId only in the pickup branches of both builders, and restart does not clear it.
     */
    private val _pickupPointId = MutableStateFlow<String?>(null)

    /**
     * Created with no replay or buffer, so an emit with no active collector is not kept for later
     * subscribers.
     */
    private val _stepEvents = MutableSharedFlow<Int>()
    private val stepEventFlow: SharedFlow<Int> = _stepEvents.asSharedFlow()

    /**
     * buildContractRequest reads this as the delivery or pickup choice: 0 is delivery, 1 is
     * pickup, and any other value returns null.
     */
    private val _stepIndex = MutableStateFlow(0)
    val stepIndex: StateFlow<Int> = _stepIndex.asStateFlow()

    fun setCampaign(campaign: Campaign2){
        _campaignState.value = campaign
    }

    fun setClientData(data: PoqDomainModel){
        _clientDataState.value = data
    }

    fun getStepEventFlow(): SharedFlow<Int> = stepEventFlow


    /**
     * Actualiza el indice del paso actual solo si ha cambiado
     */
    fun updateStepIndex(index: Int) {
        if (_stepIndex.value != index) {
            _stepIndex.value = index
        }
    }

    fun getStepIndex(): Int {
        return _stepIndex.value
    }

    /**
     * Unlike updateStepIndex, this writes without comparing to the current value first.
     */
    fun setStepIndex(stepIndex: Int) {
        _stepIndex.value = stepIndex
    }

    fun getCampaignState(): MutableStateFlow<Campaign2?> {
        return _campaignState
    }

    /**
     * Callers get the writable flow itself, and writes made through it do not recompute isValid.
     */
    fun getDeliveryState(): MutableStateFlow<DeliveryState> {
        return _deliveryState
    }

    fun getPickupState(): MutableStateFlow<PickupState> {
        return _pickupState
    }

    /**
     * Only the two form states are reset; client data, campaign, pickup point and step index are
     * kept.
     */
    fun restart(stepIndex: Int) {
        _deliveryState.value = DeliveryState() // Re: Limpiando estado de entrega
        _pickupState.value = PickupState() // Re: Limpiando estado de retiro

        // The reset above runs at once, while the emit runs in a coroutine because emit suspends
        // and restart does not.
        viewModelScope.launch {
            _stepEvents.emit(stepIndex)
        }
    }

    /**
     * Validity is refreshed after the copy, so the method check sees the new methodCode.
     */
    fun updateDetail(isPickup: Boolean, detail: ShippingDetail) {

        if (isPickup) {
            _pickupState.update {
                it.copy(
                    selectedMethodType = detail.methodCode,
                    selectedFullDate = detail.fullDate,
                )
            }
            refreshPickupValidity()
        } else {
            _deliveryState.update {
                it.copy(
                    selectedMethodType = detail.methodCode,
                    selectedFullDate = detail.fullDate
                )
            }
            refreshDeliveryValidity()
        }
    }

    /**
     * With isThirdParty false, the given name and rut are replaced by the client's own; for
     * example, firstName "Ana" with a null lastName gives "Ana " and trims to "Ana".
     */
    fun updateCustomer(isPickup: Boolean, name: String, rut: String, isThirdParty: Boolean?) {
        var customerName = name
        var customerRut = rut

        val clientData = _clientDataState.value

        // The comparison with false sends both null and true to the caller's values, but validity
        // still treats null as invalid.
        if (isThirdParty == false) {
            customerName =
                ((clientData?.firstName ?: "") + " " + (clientData?.lastName ?: "")).trim()
            customerRut = clientData?.rut ?: ""
        }

        if (isPickup) {
            _pickupState.update {
                it.copy(receiverName = customerName, receiverRut = customerRut, isThirdParty = isThirdParty)
            }
            refreshPickupValidity()
        } else {
            _deliveryState.update {
                it.copy(receiverName = customerName, receiverRut = customerRut, isThirdParty = isThirdParty)
            }
            refreshDeliveryValidity()
        }
    }

    /**
     * While client data is null, update keeps null, so the new email is dropped.
     */
    fun setEmail(newEmail: String) {
        _clientDataState.update { currentData ->
            currentData?.copy(contactEmail = newEmail)
        }
    }

    fun setPhone(phone: String) {

        // The phone goes into both states, and validity is not refreshed because neither check
        // reads the phone.
        _pickupState.update { it.copy(receiverPhone = phone) }
        _deliveryState.update { it.copy(receiverPhone = phone) }
    }

    fun setPickupPoint(pointId: String?){
        _pickupPointId.value = pointId
    }

    fun setAddress(address: AddressDelivery) {
        _deliveryState.update {
            it.copy(
                regionCode = address.regionCode,
                regionLabel = address.regionLabel,
                comuneLabel = address.comuneLabel,
                street = address.street,
                apartment = address.apartment,
                reference = address.reference
            )
        }
        refreshDeliveryValidity()
    }

    fun setStore(store: PickupStore) {
        _pickupState.update {
            it.copy(
                storeName = store.storeName,
                storeAddress = store.storeAddress,
                regionLabel = store.regionLabel,
                regionCode = store.regionCode,
                comuneLabel = store.comuneLabel,
            )

        }
        refreshPickupValidity()
    }

    fun getClientEmail(): String? {
        return _clientDataState.value?.contactEmail
    }

    fun getCampaignCode(): String? {
        return _campaignState.value?.referenceId
    }

    /**
     * Needs both client data and a campaign, and it does not look at isValid before building.
     */
    fun buildContractRequest(): Purchase? {

        val clientData = _clientDataState.value ?: return null
        val campaign = _campaignState.value ?: return null

        // Delivery sends street, apartment and reference as address fields, while pickup sends the
        // store address, the pickup point id and the store name.
        return when (getStepIndex()) {
            0 -> {

                val delivery = _deliveryState.value

                 PurchaseBuilder.buildPurchase(
                    poq = clientData,
                    state = delivery,
                    campaign = campaign,
                    fullAddress = delivery.street,
                    apartmentNumber = delivery.apartment,
                    reference = delivery.reference
                )
            }
            1 -> {
                val pickup = _pickupState.value

                PurchaseBuilder.buildPurchase(
                    poq = clientData,
                    state = pickup,
                    campaign = campaign,
                    fullAddress = pickup.storeAddress,
                    storeId = _pickupPointId.value,
                    storeName = pickup.storeName
                )
            }
            else -> null
        }
    }

    /**
     * Construye un OrderParams para el tipo de entrega indicado. Retorna null si faltan los datos del cliente.
     */
    fun buildOrderSummary(type: String): OrderParams? {
        // 1. Datos obligatorios del cliente
        val data = _clientDataState.value ?: return null

        // 2. Construimos usando la lógica de "IF/ELSE" tradicional
        return if (type == "delivery") {
            // Flujo Despacho
            val delivery = _deliveryState.value
            // Only the exact string "delivery" takes this branch; any other value, such as
            // "Delivery", builds the pickup variant.
            OrderParams(
                cartId = data.cartId,
                name = data.firstName,
                lastName = data.lastName,
                email = data.contactEmail,
                region = delivery.regionCode,
                commune = delivery.comuneLabel,
                street = delivery.street,
                type = "delivery",
                storeId = null
            )
        } else {
            val pickup = _pickupState.value
            // The street field carries the store address, and the cart id, names and email come
            // from client data in both branches.
            OrderParams(
                cartId = data.cartId,
                name = data.firstName,
                lastName = data.lastName,
                email = data.contactEmail,
                region = pickup.regionCode,
                commune = pickup.comuneLabel,
                street = pickup.storeAddress,
                type = "pickup",
                storeId = _pickupPointId.value
            )
        }
    }

    /**
     * isValid is true only when the third-party check, the address check (commune and street not
     * blank) and the method check all pass.
     */
    private fun refreshDeliveryValidity(){

        val s = _deliveryState.value

        // A null flag fails, so updateCustomer must have been called with true or false before
        // isValid can become true. With true, a name "X" and an invalid rut still fail.
        val isTpValid = when(s.isThirdParty){
            false -> true
            true -> !s.receiverName.isNullOrBlank() && s.receiverRut.isValidRut()
            null -> false
        }

        val isAddressOk = !s.comuneLabel.isNullOrBlank() && !s.street.isNullOrBlank()

        val isMethodOk =  !s.selectedMethodType.isNullOrBlank()

        _deliveryState.update { st ->
            st.copy(
                isValid = isTpValid && isAddressOk && isMethodOk

            )
        }

    }

    private fun refreshPickupValidity(){

        val s = _pickupState.value

        val isTpValid = when(s.isThirdParty){
            false -> true
            true -> !s.receiverName.isNullOrBlank() && s.receiverRut.isValidRut()
            null -> false
        }

        // Pickup checks only the commune label; the store name and store address are not checked.
        val isAddressOk = !s.comuneLabel.isNullOrBlank()

        val isMethodOk = !s.selectedMethodType.isNullOrBlank()

        _pickupState.update { st ->
            st.copy(
                isValid = isTpValid && isAddressOk && isMethodOk

            )
        }

    }


}
