/*
 * Sends a verification code for a phone number and exposes progress in state, which stays null
 * until the first send. Each call sets Loading, then fetches a token on the IO dispatcher and
 * feeds the use case's flow into state.
 */
package app.verification

import android.content.Context
import androidx.lifecycle.viewModelScope
import state.LoadState
import app.verification.usecase.VerificationUseCase
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(
    private val useCase: VerificationUseCase
) : BaseViewModel() {

    val state: MutableStateFlow<LoadState?> = MutableStateFlow(null)

    fun sendVerificationCode(context: Context, number: String) {
        state.value = LoadState.Loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            val token = getTokenBFFRefresh(context)
            val flow = useCase.execute(token, number)
            // Each emitted value replaces the previous one, so the last emission stays as the
            // visible state.
            flow.collect { state.value = it }
        }
    }
}
