/*
 * Builds a MigracionOnlineRequest in one pass by copying client data into its customer, subscriber
 * and address sections, and plan data into the subscriber section. It keeps no state between
 * calls.
 */
package app.migration3

import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.migracion.MigracionOnlineRequest
import cl.wom.transformacion.model.migracion.MigracionPlan

import java.util.Locale

object MigracionRequestBuilder {

    /**
     * client may be null. Then customer and subscriber fields stay null, while every address field is
     * set.
     */
    fun buildOnlineRequest(
        client: WOMVDatosClienteTO?,
        plan: MigracionPlan,
        billCycle: String,
        omitSerie: Boolean,
    ): MigracionOnlineRequest {

        val request = MigracionOnlineRequest()

        request.customerInformation.firstName = client?.nombreCliente
        request.customerInformation.lastName = client?.apellidoCliente

        // Strips hyphens and dots before uppercasing, so "12.345.678-k" becomes "12345678k" here
        // and "12345678K" on the next line.
        val rutParsed = client?.rutCompleto?.replace("-", "")?.replace(".", "")
        request.customerInformation.document = rutParsed?.uppercase(Locale.getDefault())

        // When omitSerie is true, numberSerie keeps whatever the new request holds by default.
        if (!omitSerie) {
            request.customerInformation.numberSerie = client?.serie
        }

        request.customerInformation.email = client?.emailCliente

        request.accountInformation.billCycle = billCycle

        request.suscriberInformation.serviceNumber = client?.linea

        request.suscriberInformation.planCode = plan.offerPlanName

        request.suscriberInformation.planName = plan.getPlanName()

        // Price is null when the plan has no detallePlan.
        request.suscriberInformation.price = plan.detallePlan?.precio

        request.suscriberInformation.codigoDescuento = plan.deductId

        // The Elvis fallback means every address field ends up non-null. A null client, or a null
        // comuna, yields "DUMMY".
        request.address.streetNumber = client?.numeroCalle ?: "DUMMY"
        request.address.streetName = client?.calle ?: "DUMMY"
        request.address.region = client?.region ?: "DUMMY"
        request.address.province = client?.comuna?.province ?: "DUMMY"
        request.address.commune = client?.comuna?.commune ?: "DUMMY"

        return request
    }
}
