/*
 * Clears the repository store that matches a given entity class when invoked as a suspend block in
 * a coroutine scope.
 */
package cl.wom.core.viewmodel

import app.client.mapping.ClientDataEntity
import records.RecordEventEntity
import app.subscription.SubscriptionEntity
import kotlinx.coroutines.CoroutineScope

internal class BdDeleteByTypeLambda (
    val type: Class<*>,
    val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Lógica según el tipo de entidad
        when (type) {
            ClientDataEntity::class.java -> viewModel.bdRepository.clearClientData()
            RecordEventEntity::class.java -> viewModel.bdRepository.clearRecordEvents()
            SubscriptionEntity::class.java -> viewModel.bdRepository.clearSubscriptions()
        }
    }
}
