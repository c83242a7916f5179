/*
 * Inserts a client data entity through the view model's repository when invoked in a coroutine.
 */
package cl.wom.core.viewmodel

import app.client.mapping.ClientDataEntity
import kotlinx.coroutines.CoroutineScope

internal class BdSaveLambda (
    val entity: Any,
    val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * An entity of any other type is ignored without error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Lógica según el tipo de entidad
        when (entity) {
            is ClientDataEntity -> viewModel.bdRepository.insertClientData(entity)
        }
    }
}
