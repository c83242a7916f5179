/*
 * Renders the benefit detail screen from each ApiResponse emission, as a function the fragment can
 * observe. LOADING and SUCCESS both show the detail container and hide the three error views, and
 * differ in the shimmer flag. ERROR passes control to the fragment's handleError(true), and any
 * other state changes nothing. On SUCCESS the observer fills the texts, images, usage-channel rows
 * and the highlights carousel, then sends an analytics event. All state lives in the fragment: the
 * observer reads and writes its binding, nombreEmpresa and highlights adapter, so the binding must
 * exist whenever an emission arrives.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.benefit.BeneficioDetailResponse
import app.common.ApiResponse
import app.common.ResultStatus
import app.resources4.StringRes
import formatters.ContentTextFormatter
import com.bumptech.glide.Glide

internal class DetailStateObserver(
    private val fragment: NewBeneficioDetailFragment
) : Function1<ApiResponse<BeneficioDetailResponse>, Unit> {

    override fun invoke(apiResponse: ApiResponse<BeneficioDetailResponse>) {
        when (apiResponse.state) {
            ResultStatus.LOADING -> {
                with(fragment.binding) {
                    detailContainer.visibility = View.VISIBLE
                    detailServerError.visibility = View.GONE
                    layoutErrorConexion.visibility = View.GONE
                    detailRetryError.visibility = View.GONE
                }
                // Shimmers run only while loading; the SUCCESS branch turns them off again before
                // filling the views.
                fragment.setupShimmers(true)
            }

            ResultStatus.SUCCESS -> {
                with(fragment.binding) {
                    detailContainer.visibility = View.VISIBLE
                    detailServerError.visibility = View.GONE
                    layoutErrorConexion.visibility = View.GONE
                    detailRetryError.visibility = View.GONE
                }
                fragment.setupShimmers(false)

                // A null payload or a null benefit leaves every benefit field as it was. The
                // highlights carousel is still set up, with an empty list, and the analytics event
                // still fires.
                val detailResponse = apiResponse.payload
                val beneficio = detailResponse?.benefit
                val destacados = detailResponse?.highlights ?: emptyList()

                if (beneficio != null) {
                    // This is stored on the fragment because the analytics event at the end of
                    // this branch reads it from there. When the benefit is null, that event sends
                    // whatever value the fragment already held.
                    fragment.nombreEmpresa = beneficio.enterprise.name
                    val esValidoHasta = beneficio.untilFlag
                    val fechaCaducidad = beneficio.expireDate

                    // Without an expiry date the whole validity row is hidden, so no empty date
                    // text is shown.
                    if (fechaCaducidad != null) {
                        fragment.binding.layoutVigencia.visibility = View.VISIBLE
                        val fechaFormateada = fragment.formatDate(fechaCaducidad)
                        fragment.binding.tvVigencia.text = fragment.requireActivity().getString(StringRes.vigente_hasta, fechaFormateada)
                    } else {
                        fragment.binding.layoutVigencia.visibility = View.GONE
                    }

                    fragment.binding.tvNombreBeneficio.text = beneficio.name
                    fragment.binding.tvDescripcionCorta.text = beneficio.shotDescription
                    // untilFlag only toggles the tvHasta label; the discount text itself is set
                    // regardless.
                    fragment.binding.tvHasta.visibility = if (esValidoHasta) View.VISIBLE else View.GONE
                    fragment.binding.tvPorcentaje.visibility =
                        if (fragment.isPorcentaje(beneficio.discount)) View.VISIBLE else View.GONE
                    fragment.binding.tvDescuento.apply {
                        text = beneficio.discount
                        // The exact, case-sensitive value "BENEFICIO" is drawn at 24 sp, and any
                        // other discount text is drawn at 32 sp. For example, "BENEFICIO" gives 24
                        // and "beneficio" gives 32.
                        setTextSize(if (beneficio.discount == "BENEFICIO") 24f else 32f)
                    }
                    ContentTextFormatter.formatHtmlTextWithRedirection(
                        fragment.binding.tvDescripcionBeneficioDetalleBeneficio,
                        beneficio.longDescription
                    )
                    ContentTextFormatter.setupDisclaimerSection(
                        fragment.binding.tvCondicioonesDetallesBeneficio,
                        fragment.getString(StringRes.condiciones_titulo),
                        beneficio.disclaimer
                    )
                    fragment.binding.tvNombreEmpresa.text =
                        fragment.getString(StringRes.sobre_empresa, beneficio.enterprise.name)
                    ContentTextFormatter.formatHtmlTextWithRedirection(
                        fragment.binding.tvDescripcionEmpresa,
                        beneficio.enterprise.description
                    )

                    fragment.binding.claimButton.apply {
                        text = fragment.requireActivity().getString(StringRes.obtener_beneficio)
                        // Setting the listener on each SUCCESS replaces the previous one, so
                        // repeated emissions do not stack click handlers.
                        setOnClickListener { fragment.claimBeneficio() }
                    }

                    // Glide loads both images asynchronously, center-cropped into their views,
                    // using the fragment's context.
                    Glide.with(fragment.requireContext())
                        .load(beneficio.image.main.original.url)
                        .centerCrop()
                        .into(fragment.binding.ivImagenBeneficio)

                    Glide.with(fragment.requireContext())
                        .load(beneficio.enterprise.thumbnail.original)
                        .centerCrop()
                        .into(fragment.binding.ivLogoEmpresa)

                    // Each of the five channel rows is shown independently. For example, phone
                    // true and every other channel false leaves only the phone row visible.
                    val useIn = beneficio.useIn
                    fragment.binding.layoutUsoTelefono.visibility = if (useIn.phone) View.VISIBLE else View.GONE
                    fragment.binding.layoutUsoEmail.visibility = if (useIn.email) View.VISIBLE else View.GONE
                    fragment.binding.layoutUsoOnline.visibility = if (useIn.online) View.VISIBLE else View.GONE
                    fragment.binding.layoutUsoPresencial.visibility = if (useIn.onsite) View.VISIBLE else View.GONE
                    fragment.binding.layoutUsoWhatsapp.visibility = if (useIn.whatsapp) View.VISIBLE else View.GONE
                }

                // The layout manager and adapter are reassigned on every SUCCESS, even when the
                // benefit is null. If the fragment's adapter is null, the list gets no adapter and
                // the safe call skips the update.
                fragment.binding.rvBeneficiosDestacados.layoutManager =
                    LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.binding.rvBeneficiosDestacados.adapter = fragment.beneficiosDestacadosSolvalorAdapter
                fragment.beneficiosDestacadosSolvalorAdapter?.actualizarBeneficios(destacados)

                // The "see more" link is only offered when there are more than five highlights
                if (destacados.size > 5) {
                    // With six highlights the underlined link is shown and given a click handler;
                    // with five or fewer it is hidden.
                    with(fragment.binding.tvVerMasDestacados) {
                        ContentTextFormatter.setUnderlinedTextRes(this, StringRes.ver_mas_destacados)
                        visibility = View.VISIBLE
                        setOnClickListener { fragment.navigateToGastronomia() }
                    }
                } else {
                    fragment.binding.tvVerMasDestacados.visibility = View.GONE
                }
                // The event is sent once per SUCCESS emission, so repeated successes send it
                // repeatedly.
                MarcasUtil.sendSingleParamEvent(
                    "BENEFICIO_DETALLE",
                    "nombreEmpresa",
                    fragment.nombreEmpresa,
                    fragment.context,
                    false
                )
            }

            ResultStatus.ERROR -> {
                fragment.handleError(true)
            }

            else -> {
            }
        }
    }
}
