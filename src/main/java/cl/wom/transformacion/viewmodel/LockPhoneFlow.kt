package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.transformacion.model.migracion.MigracionLockedResponse

/**
 * MigracionViewModel.checkPhoneNumber: asks the locked-customer register whether the line is
 * blocked. Success means it is; a failure (the line is not registered, or the call failed)
 * arrives as an error with the exception's message.
 */
internal class LockPhoneFlow(
    val phoneNumber: String,
    val viewModel: MigracionViewModel,
    val context: Context?
) : suspend (LiveDataScope<ApiResponse<MigracionLockedResponse>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<ApiResponse<MigracionLockedResponse>>) {
        collector.emit(ApiResponse.factory.loading(null))
        try {
            val token = viewModel.getValidTokenFireBase(context, "womvolution_40340_is_phone_locked_migracion")
            collector.emit(ApiResponse.factory.success(viewModel.repository.validateLockedCustomer(phoneNumber, token)))
        } catch (ex: Exception) {
            collector.emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
        }
    }
}
