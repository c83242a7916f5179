package app.items

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.checkout.model.OrderParams
import state.ErrorType
import state.LoadState
import usecase.CheckoutUseCase
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel responsable de gestionar el estado de un flujo de orden/checkout.
 *
 * Orquesta el uso del caso de uso [CheckoutUseCase] para emitir
 * los distintos estados posibles del proceso:
 * - Carga en progreso
 * - Éxito con datos de respuesta
 * - Error con reintentos manejados según el tipo
 *
 * También implementa lógica de reintentos limitados.
 *
 * @property useCase Caso de uso que ejecuta la orden con el token BFF refresh.
 */
class TokenViewModel(
    private val useCase: CheckoutUseCase
) : BaseViewModel() {

    /**
     * null means no flow has started yet. state returns this same mutable flow, so outside code
     * can also write to it.
     */
    private var _state = MutableStateFlow<LoadState?>(null)

    /**
     * Estado observable del flujo de orden.
     *
     * Pensado para ser consumido por la vista (Activity/Fragment/Screen).
     */
    val state: MutableStateFlow<LoadState?>
        get() = _state

    // Controla cuántos reintentos realizó el usuario.
    private var retryCount = 0

    // Máximo de reintentos permitidos antes de marcar error permanente.
    private val maxRetries = 3

    // Parámetros usados para ejecutar el flujo (necesitados para un retry).
    private var params: OrderParams? = null

    /**
     * Lanza un nuevo flujo de orden con los parámetros iniciales.
     *
     * - Si ya se está cargando, ignora nuevas llamadas.
     * - Guarda los parámetros para reutilizarlos en reintentos.
     *
     * @param params Parámetros de la orden que serán ejecutados.
     */
    fun refresh(context: Context, params: OrderParams) {
        // Si ya estamos en pantalla de carga, no repetir.
        if (_state.value is LoadState.Loading) return
        // Stored before launching so retry can rerun the same order.
        this.params = params

        // Emite estado de carga inicial.
        _state.value = LoadState.Loading(null)

        // Ejecuta el flujo en Dispatchers.IO usando coroutines.
        viewModelScope.launch(Dispatchers.IO) {
            val token = getTokenBFFRefresh(context)

            // Ejecuta el caso de uso con el token obtenido.
            useCase.delegateShippingMethods(token, params)
                .collect { state -> emitState(state) }
        }
    }

    /**
     * Incrementa el contador de reintentos y vuelve a ejecutar el flujo.
     */
    fun retry(context: Context) {
        // The count rises even when nothing reruns: before any refresh, or while Loading is shown,
        // because refresh then returns early.
        retryCount++
        params?.let { refresh(context, it) }
    }

    /**
     * Emite un estado hacia la capa UI asegurando ejecución en Main.
     */
    private suspend fun emitState(newState: LoadState) {
        // Every write to _state and retryCount happens on Main, not on the IO coroutine.
        withContext(Dispatchers.Main) {
            when (newState) {
                is LoadState.Success<*> -> {
                    // Reseteo contador de intentos al obtener respuesta exitosa
                    retryCount = 0
                    _state.value = newState
                }

                is LoadState.ErrorState -> {
                    // Maneja errores según el tipo y número de reintentos.
                    when (newState.errorType) {
                        is ErrorType.Retryable -> {
                            // With maxRetries 3, retryable errors are shown while the count is 0
                            // to 2. After the third retry, the same message is shown as
                            // ClientError.
                            if (retryCount < maxRetries) {
                                _state.value = newState
                            } else {
                                // Se alcanzó el máximo: se marca como ClientError
                                _state.value = LoadState.ErrorState(
                                    errorType = ErrorType.ClientError,
                                    message = newState.message
                                )
                            }
                        }

                        is ErrorType.ClientError -> {
                            // Errores definitivos no se reintentan.
                            _state.value = newState
                        }
                    }
                }

                is LoadState.Loading -> {
                    // While Loading is shown, refresh ignores further calls.
                    _state.value = newState
                }
            }
        }
    }
}
