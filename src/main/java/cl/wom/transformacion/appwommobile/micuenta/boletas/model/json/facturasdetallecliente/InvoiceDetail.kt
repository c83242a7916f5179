/*
 * Bundles a FacturacionSrv20 record with its ClientInvoiceDetail; both fields default to null, so
 * callers must check each before use.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente

import androidx.annotation.Keep
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.FacturacionSrv20

@Keep
class InvoiceDetail(
        var facturacion: FacturacionSrv20? = null,
        var detail: ClientInvoiceDetail? = null
)
