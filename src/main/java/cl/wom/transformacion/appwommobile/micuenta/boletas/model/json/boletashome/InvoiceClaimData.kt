/*
 * Pairs an invoice number with a month, both required non-null strings.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.boletashome

import androidx.annotation.Keep

@Keep
data class InvoiceClaimData (
        var invoiceNumber: String,
        var month: String
)
