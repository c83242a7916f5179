package cl.wom.bondabeneficios.detallebeneficio.ui.components

import app.analytics.MarcasUtil
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.common.ApiResponse
import app.common.ResultStatus

/**
 * Maps each ApiResponse state to the visible panel of the sheet. It touches the sheet's views, so
 * it must run only after onCreateView has bound them.
 */
internal class EnvioCorreoResultHandler(
    private val sheet: CouponSendBottomSheet
) : (ApiResponse) -> Unit {

    override fun invoke(result: ApiResponse) {
        when (result.state) {
            ResultStatus.LOADING -> sheet.apply {
                llLoadingEnvioCupon.visibility = View.VISIBLE
                llEnvioExitosoCupon.visibility = View.GONE
                llEnvioCuponSolvalor.visibility = View.GONE
                llInternalErrorEnvioCupon.visibility = View.GONE
                llReintentarEnvioCupon.visibility = View.GONE
            }
            ResultStatus.ERROR -> sheet.apply {
                // The caller is told about the failure before handleError chooses between the
                // retry and server-error panels.
                getEnviarStatus(false)
                handleError()
            }
            ResultStatus.SUCCESS -> sheet.apply {
                llLoadingEnvioCupon.visibility = View.GONE
                llInternalErrorEnvioCupon.visibility = View.GONE
                llReintentarEnvioCupon.visibility = View.GONE
                llEnvioCuponSolvalor.visibility = View.GONE
                llEnvioExitosoCupon.visibility = View.VISIBLE
                getEnviarStatus(true)
                // The back link gets its underline and its dismiss action only once a send
                // succeeds.
                tvVolverAtrasModalBottomSheetEnviarCupon.apply {
                    val spannableString = SpannableString("Volver atrás").apply {
                        setSpan(UnderlineSpan(), 0, length, 0)
                    }
                    text = spannableString
                    setOnClickListener { sheet.dismiss() }
                }
                MarcasUtil.sendSingleParamEvent("BENEFICIO_ENVIADO", "nombreEmpresa", nombreEmpresa, context, false)
            }
            else -> Unit
        }
    }
}
