package app.migracion

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.obderen.ObdeRenFragment2
import app.common.ApiResponse
import app.common.ResultStatus
import app.utils.ViewUtils
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.VariablesGlobales

/**
 * With attemptsLeft = N there are at most N + 1 sends. Each retry starts at once, with no delay.
 */
private fun ObdeRenVdiFragment.sendSmsWithAttempts(attemptsLeft: Int) {
    vdiVerification.sendSmsVdi(
        otherPlanClientData!!.rutBareme!!,
        currentUserObject!!.idPerfil,
        currentUserObject!!.idProductoOfrecido,
        currentUserObject!!.idTipoCanal, OptInMapper.CDSM, true, getVariable(offer).getObdeRenMontoPlan()
    ) { result: ApiResponse<*>? ->
        if (result != null) {
            // A null result is ignored, and so are statuses other than SUCCESS and ERROR.
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    AppLogger.e("lala", "sendSmsVdi success " + result.data)
                    // Validate again once the SMS had time to arrive
                    Handler(Looper.getMainLooper()).postDelayed({
                        initialized = true
                        revalidateVdi()
                    }, 20000L)
                }

                // The retry test is a substring match on the message, so any message containing
                // "-1", "408" or "IOException" qualifies. A null message never retries.
                ResultStatus.ERROR -> {
                    // Network failures are retried while attempts remain
                    if ((result.message?.contains("-1") == true
                                || result.message?.contains("408") == true
                                || result.message?.contains("IOException") == true)
                        && attemptsLeft > 0
                    ) {
                        sendSmsWithAttempts(attemptsLeft - 1)
                    } else {
                        // Reached once attempts run out or the error is not network-like. The SMS
                        // and checked views give way to the error view.
                        AppLogger.e("lala", "sendSmsVdi error " + result.message)
                        ViewUtils.hide(binding.layoutSmsSend.svSmsSend)
                        ViewUtils.show(binding.layoutError.svError)
                        ViewUtils.hide(binding.layoutChecked.svChecked)
                    }
                }

                else -> {}
            }
        }
    }
}

private fun ObdeRenVdiFragment.sendChangePlanWithAttempts(attemptsLeft: Int) {
    // globales is captured once here, and the callback uses that reference.
    val globales: VariablesGlobales? = this.globales
    // Each retry calls sendChangePlan again and adds a new observer bound to viewLifecycleOwner.
    viewModel!!.sendChangePlan(requireActivity()).observe(
        viewLifecycleOwner,
        Observer { result: ApiResponse<*>? ->
            if (result != null) {
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // The plan is marked changed before navigating. This step is skipped when
                        // globales is null.
                        globales?.setPlanChanged(true)
                        val fragment = ObdeRenFragment2.newInstance(offer, otherPlanClientData)
                        (activity as ObdeRenActivity).replaceFragment(fragment, fragment.javaClass.simpleName)
                    }

                    ResultStatus.ERROR -> {
                        // Network failures are retried while attempts remain
                        if ((result.message?.contains("-1") == true
                                    || result.message?.contains("408") == true
                                    || result.message?.contains("IOException") == true)
                            && attemptsLeft > 0
                        ) {
                            sendChangePlanWithAttempts(attemptsLeft - 1)
                        } else if (attemptsLeft > 1) {
                            ViewUtils.show(binding.layoutError.svError)
                            ViewUtils.hide(binding.layoutChecked.svChecked)
                        } else {
                            ViewUtils.show(binding.layoutError.svError)
                            ViewUtils.hide(binding.layoutChecked.svChecked)
                        }
                    }

                    else -> {}
                }
            }
        })
}
