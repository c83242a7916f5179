/*
 * Builds a FormClaimRequest from either of two client data sources. In both methods the affected
 * line comes from client data cached under a fixed key. The contact number, document, names and
 * detail come from the arguments, the complaint type depends on isMigration, and the attachment
 * list starts empty. Null inputs pass through as null fields.
 */
package app.claim

import android.content.Context
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel

object ClaimRequestFactory {
    
    /**
     * Create FormClaimRequest from WOMVDatosClienteTO
     */
    fun createFromClientData(
        context: Context,
        datosCliente: WOMVDatosClienteTO?,
        motivoReclamo: String?,
        isMigration: Boolean
    ): FormClaimRequest {
        // The nullable cast gives null when nothing is cached, but it throws if the cached object
        // has another type.
        val cachedData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        
        val linea = cachedData?.getLinea()
        // The contact number comes from the argument while the affected number comes from the
        // cache, so the two can differ.
        val numeroTelefono = datosCliente?.getLinea()
        val rut = datosCliente?.getRut()
        val nombres = datosCliente?.getClientName()
        val apellidos = datosCliente?.getApellidoCliente()
        // The complaint type is the only field that isMigration changes.
        val waid = if (isMigration) "VDI_S_M_V_MIG" else "VDI_S_M_PV_UPD"
        // A new empty list is made for each request, so each request has its own attachment list.
        val coMotivo = ArrayList<String>()
        
        return FormClaimRequest(
            affectedSubscriberNumber = linea,
            subscriberContactNumber = numeroTelefono,
            documentNumber = rut,
            firstName = nombres,
            lastName = apellidos,
            complainType = waid,
            attentionDetail = motivoReclamo,
            attachments = coMotivo
        )
    }
    
    /**
     * Create FormClaimRequest from ClientDataModel
     */
    fun createFromClientModel(
        context: Context,
        clientModel: ClientDataModel?,
        motivoReclamo: String?,
        isMigration: Boolean
    ): FormClaimRequest {
        // The affected line is read from the same cache entry as in createFromClientData.
        val cachedData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        
        val linea = cachedData?.getLinea()
        // Here the model's properties are read instead of getters, with the full rut used as the
        // document number.
        val numeroTelefono = clientModel?.linea
        val rut = clientModel?.rutCompleto
        val nombres = clientModel?.clientName
        val apellidos = clientModel?.apellidoCliente
        val waid = if (isMigration) "VDI_S_M_V_MIG" else "VDI_S_M_PV_UPD"
        val coMotivo = ArrayList<String>()
        
        return FormClaimRequest(
            affectedSubscriberNumber = linea,
            subscriberContactNumber = numeroTelefono,
            documentNumber = rut,
            firstName = nombres,
            lastName = apellidos,
            complainType = waid,
            attentionDetail = motivoReclamo,
            attachments = coMotivo
        )
    }
}
