package app.prepaid

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.MarcasUtil
import app.model.balance.BalanceDetail
import app.model.balance.Promotion
import state.ErrorType
import state.LoadState
import cl.wom.transformacion.helpers.AppLogger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cuenta prepago.
 */
class PrepaidAccountFragment(

) : Fragment() {
	/**
	 * Recibe el estado de carga del saldo.
	 */
	private inner class PririNorStateCollector : FlowCollector<LoadState> {
		/**
		 * Recibe un nuevo estado.
		 */
		override suspend fun emit(value: LoadState) {
			// Every state first hides all panels, so only the one chosen below stays visible and a
			// leftover shimmer or error view never shows alongside it.
			binding.scrollView.visibility = View.GONE
			binding.serviceError.root.visibility = View.GONE
			binding.serverError.root.visibility = View.GONE
			shimmer.contentLayout.visibility = View.GONE
			pririNorBinding.cardView.visibility = View.GONE
			when (value) {
				is LoadState.Loading -> {
					shimmer.contentLayout.visibility = View.VISIBLE
				}

				is LoadState.Success<*> -> {
					AppLogger.e("balanze", "success: ${value.data}")
					// Throws ClassCastException if Success carries anything other than a
					// BalanceDetail.
					val balanceDetail = value.data as BalanceDetail
					val recurringPlan = balanceDetail.recurringPlan
					// A null pririNorInfo counts as false, so the card needs both a recurring plan
					// and the enabled flag.
					val isMostrarPlan = pririNorInfo?.disclaimer_enabled_android ?: false
					updateBalance(balanceDetail.balance)
					binding.scrollView.visibility = View.VISIBLE
					if (recurringPlan != null && isMostrarPlan) {
						pririNorBinding.cardView.visibility = View.VISIBLE
					} else {
						pririNorBinding.cardView.visibility = View.GONE
					}
				}

				is LoadState.ErrorState -> {
					AppLogger.e("balanze", "error: ${value.message}")
					// ClientError shows the server-error view, while Retryable shows the
					// service-error view, each with its own event.
					when (value.errorType) {
						is ErrorType.ClientError -> {
							MarcasUtil.sendEvent(
								"MI_PREPAGO_ERROR_SERVIDOR",
								context,
								false
							)
							binding.serverError.root.visibility = View.VISIBLE
						}

						is ErrorType.Retryable -> {
							MarcasUtil.sendEvent("MI_PREPAGO_ERROR_SERVICIO", context, false)
							binding.serviceError.root.visibility = View.VISIBLE
						}
					}
				}
			}
		}
	}

	/**
	 * Recibe las bolsas.
	 */
	private inner class BolsasListCollector : FlowCollector<List<Promotion>> {
		/**
		 * Recibe una nueva lista de bolsas.
		 */
		override suspend fun emit(value: List<Promotion>) {
			// The list is kept in promos before the adapter update and the visibility refresh run.
			promos = value
			adapter.updatePromotions(promos)
			refreshPromosVisibility()
		}
	}
}
