package subscription.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ServiceOfferDetail
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ValidateOrderStatusResponse
import kotlinx.coroutines.delay
import app.remote.subscription.SubscriptionRepository

class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    private var selectedOffer = MutableLiveData<List<ServiceOfferDetail>>()
    private var detailLoading  = MutableLiveData<Boolean>()

    private class ServiceOffersLoader(
        private val serviceCodes: List<String>,
        private val viewModel: SubscriptionViewModel,
        private val collectedOffers: MutableList<ServiceOfferDetail>,
        private val planCode: String,
    ) {
        suspend fun load() {
            // Codes are requested one after another; with an empty list the collected offers are
            // published unchanged.
            for (code in serviceCodes) {
                try {
                    val response = viewModel.subscriptionRepository.requestWithBearer(planCode, code)
                    // A null offers list adds nothing.
                    response.offers?.let { collectedOffers.addAll(it) }
                } catch (e: Exception) {
                    // a failing code is skipped, the rest are still loaded
                }
            }
            // LiveData.value must be set on the main thread, so load has to run there.
            viewModel.selectedOffer.value = collectedOffers
            viewModel.detailLoading.value = false
        }
    }

    private class OrderStatusPoller(
        private val viewModel: SubscriptionViewModel,
        private val first: String,
        private val second: String,
        private val third: String,
        private val actionType: ActionType,
        private val onCompleted: (ValidateOrderStatusResponse) -> Unit,
        private val onError: () -> Unit,
        private val onDone: () -> Unit,
    ) {
        /**
         * With 5000 and 2000, at most three requests are made (elapsed 0, 2000, 4000), ending
         * after about 6000 ms.
         */
        private val maxWaitMillis    = 5000L
        private val intervalMillis   = 2000L

        // Polls the order status until it settles or the wait limit runs out
        suspend fun poll() {
            var elapsed = 0L
            while (elapsed < maxWaitMillis) {
                try {
                    // A failed request calls onError and stops polling; the outer catch covers
                    // exceptions thrown by delay or the callbacks.
                    val response = runCatching {
                        viewModel.subscriptionRepository
                            .requestWithThreeParams(first, second, third)
                    }.getOrElse { onError(); return }
                    // Any other status, including null, keeps polling.
                    when (response.statusOrder) {
                        "Completed" -> { onCompleted(response); return }
                        "Cancel", "Error" -> { onError(); return }
                        else -> {
                            delay(intervalMillis)
                            elapsed += intervalMillis
                        }
                    }
                } catch (e: Exception) {
                    onError(); return
                }
            }
            // On timeout, only these three action types get onDone; others end with no callback.
            when (actionType) {
                ActionType.ACTIVATE, ActionType.DEACTIVATE, ActionType.REACTIVATE -> onDone()
                else -> Unit
            }
        }
    }
}
