package app.migration3

import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.migracion.MigracionOnlineRequest
import cl.wom.transformacion.model.migracion.MigracionPlan

import java.util.Locale

object MigracionRequestBuilder {

    /**
     * to may be null. Then customer and subscriber fields stay null, while every address field is
     * set.
     */
    fun buildOnlineRequest(
        to: WOMVDatosClienteTO?,
        plan: MigracionPlan,
        billCycle: String,
        omitSerie: Boolean,
    ): MigracionOnlineRequest {

        val request = MigracionOnlineRequest()

        request.customerInformation.firstName = to?.nombreCliente
        request.customerInformation.lastName = to?.apellidoCliente

        // Dots and dashes are stripped, then the result is uppercased, e.g. "12.345.678-k" becomes
        // "12345678K".
        val rutParsed = to?.rutCompleto?.replace("-", "")?.replace(".", "")
        request.customerInformation.document = rutParsed?.uppercase(Locale.getDefault())

        // When omitSerie is true, numberSerie is never assigned.
        if (!omitSerie) {
            request.customerInformation.numberSerie = to?.serie
        }

        request.customerInformation.email = to?.emailCliente

        request.accountInformation.billCycle = billCycle

        request.suscriberInformation.serviceNumber = to?.linea

        request.suscriberInformation.planCode = plan.offerPlanName

        request.suscriberInformation.planName = plan.getPlanName()

        request.suscriberInformation.price = plan.detallePlan?.precio

        request.suscriberInformation.codigoDescuento = plan.deductId

        // Each missing address field falls back to "DUMMY", so none is null.
        request.address.streetNumber = to?.numeroCalle ?: "DUMMY"
        request.address.streetName = to?.calle ?: "DUMMY"
        request.address.region = to?.region ?: "DUMMY"
        request.address.province = to?.comuna?.province ?: "DUMMY"
        request.address.commune = to?.comuna?.commune ?: "DUMMY"

        return request
    }
}
