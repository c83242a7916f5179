/*
 * Handles the result of a phone status request and picks the next migration screen from it. A null
 * response is ignored. On success, the flow branches on checkCredit. When checkCredit is false,
 * the handler scans the activity's plans for enough credit and then opens offers or shows a
 * no-credit sheet. Otherwise it opens the step 3 screen or the address screen, depending on
 * whether the client has a payer number. On error, it asks the fragment to check again with one
 * fewer attempt, until attempts run out and an error sheet appears.
 */
package app.migration2

import app.bottomsheet.BottomSheetConfig.SheetType
import app.common.ApiResponse
import app.common.ResultStatus
import app.resources4.StringRes
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.migracion.MigracionPlan

internal class MigrationResultHandler(
    private val checkCredit: Boolean,
    private val fragment: MigracionFragment,
    private val amount: Int,
    private val rut: String,
    private val isFormFlow: Boolean,
    private val attemptsLeft: Int,
) : (ApiResponse<*>?) -> Unit {

    /**
     * Any state other than SUCCESS or ERROR falls through to the else branch and does nothing.
     */
    override operator fun invoke(response: ApiResponse<*>?) {
        if (response == null) return

        when (response.state) {
            ResultStatus.SUCCESS -> {
                if (!checkCredit) {
                    var hasCredit = false
                    // Stops at the first MigracionPlan whose deductPercent is non-null and whose
                    // isEnoughCredit returns true. Other item types are skipped.
                    for (p in MigracionActivity.items.filterIsInstance<MigracionPlan>()) {
                        val deductPercent = p.deductPercent
                        // The == true check treats a null detallePlan the same as not enough
                        // credit.
                        if (deductPercent != null && p.detallePlan?.isEnoughCredit(amount, deductPercent) == true) {
                            hasCredit = true
                            break
                        }
                    }
                    if (hasCredit) {
                        val clientInfo = response.payload as ClientInformationResponse?
                        val numPagador = clientInfo?.informacionCuenta?.numeroPagador
                        // The client counts as prepaid only when numeroPagador is non-null and
                        // non-empty. A null payload or a null account gives false.
                        val isPrepago = !numPagador.isNullOrEmpty()
                        val activity = fragment.activity as MigracionActivity
                        activity.showFragment(
                            MigrationOffersFragment.newInstance(isPrepago, amount, rut, response.payload as ClientInformationResponse?),
                            StringRes.offers_title,
                            "ofertas",
                            true,
                        )
                    } else {
                        // Shown when no plan passed the check, including when items holds no
                        // MigracionPlan.
                        fragment.showDialog(SheetType.NO_CREDIT, DismissNoCreditDialogRef(fragment))
                    }
                    return
                }

                // This part runs only when checkCredit is true.
                val clientInfo = response.payload as ClientInformationResponse?
                val numPagador = clientInfo?.informacionCuenta?.numeroPagador
                val isPrepago = !numPagador.isNullOrEmpty()

                if (isFormFlow) {
                    val activity = fragment.activity as MigracionActivity
                    if (isPrepago) {
                        // The non-null cast throws if the payload is null. In this branch the RUT
                        // comes from the rut field.
                        val frag = MigracionStep3Fragment.newInstance(
                            fragment.plan!!,
                            response.payload as ClientInformationResponse,
                            rut,
                        )
                        activity.showFragment(frag, StringRes.migration_title, "form", true)
                    } else {
                        val frag = MigracionAddressFragment.newInstance(fragment.plan!!, rut)
                        activity.showFragment(frag, StringRes.migration_title, "form", true)
                    }
                } else {
                    val activity = fragment.activity as MigracionActivity
                    if (isPrepago) {
                        // This branch takes the RUT from the fragment's rutInput text, not from
                        // the rut field, and uses tag "otp".
                        val frag = MigracionStep3Fragment.newInstance(
                            fragment.plan,
                            response.payload as ClientInformationResponse,
                            fragment.binding.rutInput.text.toString(),
                        )
                        activity.showFragment(frag, StringRes.migration_title, "otp", true)
                    } else {
                        val frag = MigracionAddressFragment.newInstance(
                            fragment.plan!!,
                            fragment.binding.rutInput.text.toString(),
                        )
                        activity.showFragment(frag, StringRes.migration_title, "form", true)
                    }
                }
            }
            ResultStatus.ERROR -> {
                if (attemptsLeft > 0) {
                    // Passes attemptsLeft minus one, so 2 becomes 1. At 0 there are no more calls.
                    fragment.checkPhoneStatus(rut, checkCredit, amount, isFormFlow, attemptsLeft - 1)
                } else {
                    (fragment.activity as MigracionActivity).hideLoader()
                    // The error sheet's callback is ObservePhoneLockRef, which calls
                    // checkBlockedPhone.
                    fragment.showDialog(SheetType.ERROR, ObservePhoneLockRef(fragment))
                }
            }
            else -> Unit
        }
    }
}
