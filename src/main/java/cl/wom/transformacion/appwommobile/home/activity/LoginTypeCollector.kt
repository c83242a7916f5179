/*
 * Handles login-type responses: only on SUCCESS does it read the stored RUT_OR_TELEFONO_TYPE
 * preference and call the home activity's cache decision with true for RUT and false for PHONE.
 * Other states and null are ignored.
 */
package cl.wom.transformacion.appwommobile.home.activity

import app.common.ApiResponse
import app.common.ResultStatus
import kotlinx.coroutines.flow.FlowCollector

class LoginTypeCollector(private val activity: HomeActivity) : FlowCollector<ApiResponse<*>?> {
    override suspend fun emit(value: ApiResponse<*>?) {
        when (value?.state) {
            ResultStatus.SUCCESS -> {
                val adm = activity.adm
                when {
                    adm.getDecryptedPreference("RUT_OR_TELEFONO_TYPE")
                        .toString() == "PHONE" -> activity.handleCacheDecision(false)
                    adm.getDecryptedPreference("RUT_OR_TELEFONO_TYPE")
                        .toString() == "RUT" -> activity.handleCacheDecision(true)
                    else -> {
                        // Any other stored value, including a missing one, is replaced by PHONE so
                        // later reads take the phone branch.
                        adm.setEncryptedPreference(
                            "RUT_OR_TELEFONO_TYPE",
                            "PHONE"
                        )
                        activity.handleCacheDecision(false)
                    }
                }
            }

            else -> {}
        }
    }
}
