/*
 * Turns each claim response into changes on the fragment's views. LOADING shows the progress
 * layout, and SUCCESS branches on the payload's type: a coupon code, a link to the benefit, or a
 * rejection code. ERROR is handed to the fragment's handleError. The handlers it installs write
 * back into fragment state, replacing modalBottomSheetEnvioCupon on each send click and clearing
 * shouldResetClaim before opening the link. Each send sheet gets a callback that hides the send
 * button once the sheet reports true.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import app.analytics.MarcasUtil
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import app.benefit.DiscountCouponClaimModel
import app.benefit.ErrorClaim
import app.benefit.GoToBenefitClaimModel
import claim.ClaimResult
import cl.wom.bondabeneficios.detallebeneficio.ui.components.CouponSendBottomSheet
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import app.common.ApiResponse
import app.common.ResultStatus
import app.resources4.StringRes
import formatters.setUnderlinedTextRes

/**
 * Observador del estado de canje del beneficio.
 */
internal class ClaimStateObserver(
    private val fragment: NewBeneficioDetailFragment,
) : (ApiResponse<*>) -> Unit {

    /**
     * The observer holds no state of its own. Every call reads and writes views and fields of the
     * fragment passed in, so it must run while that fragment's binding and context are available.
     */
    override fun invoke(state: ApiResponse<*>) {
        val f = fragment
        when (state.state) {
            ResultStatus.LOADING -> {
                // A LOADING state that already carries a payload is skipped entirely, so the
                // progress layout is not shown and the claim button keeps its current visibility.
                if (state.payload != null) return
                Log.d("DEBUG_CLAIM", "Status: LOADING")
                f.binding.claimProgressLayout.visibility = View.VISIBLE
                // No branch below makes the claim button visible again; SUCCESS and ERROR only act
                // on the other views.
                f.binding.claimButton.visibility = View.GONE
            }

            ResultStatus.SUCCESS -> {
                Log.d("DEBUG_CLAIM", "Status: SUCCESS")
                f.binding.claimProgressLayout.visibility = View.GONE

                // The safe cast yields null when the cached object is not a ConfigGeneral. That
                // null is still passed to showPopUpReviewApp in both success branches.
                val config = FirebaseCacheParser.parseFirebaseCache(
                    f.requireContext(),
                    "CACHE_FB_CONFIGURACIONES_GENERALES_KT"
                ) as? ConfigGeneral
                // A null payload leaves data null, so none of the type checks below match and
                // SUCCESS only hides the progress layout.
                val data: ClaimResult? = state.payload as ClaimResult?

                if (data is DiscountCouponClaimModel) {
                    Log.d("DEBUG_CLAIM", "Data: DiscountCouponClaimModel generado")

                    f.binding.couponCodeLayout.isVisible = true
                    f.binding.couponCodeTitle.isVisible = true
                    f.binding.couponCodeText.isVisible = true

                    // In the coupon flow the code title and text are shown, and the go-to-benefit
                    // container is hidden so the link UI from an earlier response does not remain.
                    f.binding.goToBenefitContainer.isVisible = false

                    f.binding.couponCodeText.text = data.discountCoupon

                    val boton = f.binding.sendButton
                    boton.text = f.requireActivity().getString(StringRes.sendCoupon)
                    // Every click builds a new sheet and overwrites the fragment's reference to
                    // the previous one. The dismissal callback hides this same button when the
                    // sheet passes true.
                    boton.setOnClickListener {
                        f.modalBottomSheetEnvioCupon = CouponSendBottomSheet(
                            f.idBeneficio,
                            data.discountCoupon,
                            data.expiration,
                            f.nombreEmpresa,
                            HideCouponButtonOnDismiss(boton)
                        )
                        f.modalBottomSheetEnvioCupon?.show(
                            f.childFragmentManager,
                            "ModalBottomSheetEnvioCupon"
                        )
                    }

                    val text = f.binding.copyText
                    text.setUnderlinedTextRes(StringRes.copyCode)
                    text.setOnClickListener {
                        val cm =
                            f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip =
                            ClipData.newPlainText("codigo", data.discountCoupon)
                        // The clip is labelled "codigo" and holds the raw coupon string. The link
                        // branch reuses the same label for the URL.
                        cm.setPrimaryClip(clip)
                        f.showSnackbar(StringRes.codeCopied)
                        MarcasUtil.sendEvent(
                            "BENEFICIO_CODIGO_COPIAR",
                            text.context,
                            false
                        )
                    }

                    // This generation event and the review popup run each time a coupon SUCCESS
                    // reaches the observer, not once per screen.
                    MarcasUtil.sendSingleParamEvent(
                        "BENEFICIO_CODIGO_GENERADO",
                        "nombre_empresa",
                        f.nombreEmpresa,
                        f.context,
                        false
                    )
                    Log.d("DEBUG_VALUATION", "Invocando showPopUpReviewApp desde Cupón")
                    Log.d(
                        "BENEFICIO_CODIGO_GENERADO",
                        "BENEFICIO_CODIGO_GENERADO"
                    )
                    f.showPopUpReviewApp(config)
                } else if (data is GoToBenefitClaimModel) {
                    Log.d("DEBUG_CLAIM", "Data: GoToBenefitClaimModel generado")

                    // The link flow reuses couponCodeLayout as the outer container but hides its
                    // code title and text, showing the go-to-benefit views instead.
                    f.binding.couponCodeLayout.isVisible = true
                    f.binding.couponCodeTitle.isVisible = false
                    f.binding.couponCodeText.isVisible = false

                    f.binding.goToBenefitTitle.isVisible = true
                    f.binding.goToBenefitContainer.isVisible = true
                    val ir = f.binding.goToBenefitLink
                    ir.setUnderlinedTextRes(StringRes.goToBenefit)
                    ir.setOnClickListener {
                        // shouldResetClaim is set to false before the external view intent starts,
                        // so it already reads false by the time the fragment is left.
                        f.shouldResetClaim = false
                        f.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.goToBenefit)))
                    }

                    val boton = f.binding.sendButton
                    boton.text = f.requireActivity().getString(StringRes.sendLink)
                    boton.setOnClickListener {
                        // The link is passed in the same argument slot that the coupon flow uses
                        // for the code. HideLinkButtonOnDismiss does the same work as the coupon
                        // callback.
                        f.modalBottomSheetEnvioCupon = CouponSendBottomSheet(
                            f.idBeneficio,
                            data.goToBenefit,
                            data.expiration,
                            f.nombreEmpresa,
                            HideLinkButtonOnDismiss(boton)
                        )
                        f.modalBottomSheetEnvioCupon?.show(
                            f.childFragmentManager,
                            "ModalBottomSheetEnvioCupon"
                        )
                    }

                    val text = f.binding.copyText
                    text.setUnderlinedTextRes(StringRes.copyLink)

                    text.setOnClickListener {
                        val cm =
                            f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("codigo", data.goToBenefit)
                        cm.setPrimaryClip(clip)
                        f.showSnackbar(StringRes.linkCopied)
                        MarcasUtil.sendEvent(
                            "BENEFICIO_CODIGO_COPIAR",
                            text.context,
                            false
                        )
                    }

                    MarcasUtil.sendSingleParamEvent(
                        "BENEFICIO_CODIGO_GENERADO",
                        "nombre_empresa",
                        f.nombreEmpresa,
                        f.context,
                        false
                    )
                    Log.d("DEBUG_VALUATION", "Invocando showPopUpReviewApp desde Link")
                    Log.d(
                        "BENEFICIO_CODIGO_GENERADO",
                        "BENEFICIO_CODIGO_GENERADO"
                    )
                    f.showPopUpReviewApp(config)
                } else if (data is ErrorClaim) {
                    // Rejections arrive with a SUCCESS status carrying an ErrorClaim payload, and
                    // they are handled here rather than through handleError.
                    val code = data.code
                    Log.e("DEBUG_CLAIM", "ErrorClaim recibido con código: ${code}")
                    // Cada código de rechazo muestra su aviso; los demás se ignoran
                    when (code) {
                        // For example, code 423 takes the same path as 410: it sends
                        // BENEFICIO_AGOTADO and shows soldOutView. These events use the key
                        // "nombreEmpresa", whereas the success events use "nombre_empresa".
                        410, 423 -> {
                            MarcasUtil.sendSingleParamEvent(
                                "BENEFICIO_AGOTADO",
                                "nombreEmpresa",
                                f.nombreEmpresa,
                                f.context,
                                false
                            )
                            f.binding.soldOutView.isVisible = true
                        }

                        403 -> {
                            MarcasUtil.sendSingleParamEvent(
                                "BENEFICIO_EXCLUSION",
                                "nombreEmpresa",
                                f.nombreEmpresa,
                                f.context,
                                false
                            )
                            f.binding.exclusionView.isVisible = true
                        }

                        429 -> {
                            MarcasUtil.sendSingleParamEvent(
                                "BENEFICIO_MAXIMO",
                                "nombreEmpresa",
                                f.nombreEmpresa,
                                f.context,
                                false
                            )
                            f.binding.maxClaimsView.isVisible = true
                        }
                    }
                }
            }

            // A transport-level failure only logs the error and calls handleError with false. No
            // view is touched here, so the claim button stays hidden if a LOADING state hid it.
            ResultStatus.ERROR -> {
                Log.e("DEBUG_CLAIM", "Status: ERROR en el flujo de canje")
                f.handleError(false)
            }

            else -> {
            }
        }
    }
}
