/*
 * Background task that reloads billing caches before a help section is shown. On the main thread
 * it puts a HelpSectionFragment into a loading state and requests refreshes of several Firebase
 * cache keys. In the background it reads cached client data and, when the general configuration
 * allows it, refreshes that client's billing data. Back on the main thread it hides the loader and
 * calls loadHelpSection. The Context is held weakly, but the Fragment is held strongly.
 */
package cl.wom.helpsection.data.remote

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.boletas.service.BillingHelper
import app.boletas.service.BoletasServiceUtil
import resources.R
import app.support.HelpSectionFragment
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.DetalleClienteFacturaRequest
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomException
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales
import java.lang.ref.WeakReference

class PreguntasFrecuentesTask(ctx: Context, frg: Fragment) : AsyncTask<Void, Void, Void?>() {
    /**
     * Weak so the task does not keep the Context alive; ctx.get() returns null once it is
     * collected, and that null is passed straight to the helpers.
     */
    private val ctx: WeakReference<Context> = WeakReference(ctx)
    private val frg: Fragment

    init {
        this.frg = frg
    }


    override fun onPreExecute() {
        if (frg is HelpSectionFragment) {
            if (frg.view != null) {
                // Only a HelpSectionFragment with a created view is changed: help_container is
                // emptied and hidden so old entries do not show while loading.
                frg.requireView().findViewById<View>(R.id.loading_view).visibility = View.VISIBLE
                frg.requireView().findViewById<LinearLayout>(R.id.help_container).removeAllViews()
                frg.requireView().findViewById<View>(R.id.help_container).visibility = View.GONE
            }
        }

        // These refreshes are requested before doInBackground runs, which later reads the
        // FB_CONFIGURACIONES_GENERALES entry.
        FirebaseUtil.refreshCacheByKey(ctx.get(), "CACHE_FB_CACHE_SERVICIOS", "")
        FirebaseUtil.refreshCacheByKey(ctx.get(), "FB_CONFIGURACIONES_GENERALES", "")
        FirebaseUtil.refreshCacheByKey(ctx.get(), "FB_WHATSAPP_BOLETA", "")
        FirebaseUtil.refreshCacheByKey(ctx.get(), "FB_WHATSAPP_ROAMING", "")
        FirebaseUtil.refreshCacheByKey(ctx.get(), "FB_BOLSAS_ROAMING", "")

    }

    override fun doInBackground(vararg particular: Void?): Void? {
        try {
            // A WomException from the cache read or the bill refreshes is only logged. The task
            // still returns null, so onPostExecute still runs.
            val to =
                CacheWomUtil.getCachedData(ctx.get(), "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
            validarLlamadaServiciosBoleta(to)
        } catch (ex: WomException) {
            Log.e("AppWomMobile", "[PreguntasFrecuentesTask] doInBackground : Error " + ex.message, ex)
        }

        return null
    }

    /**
     * Refreshes run in steps: client data and invoice history, then the detail for the first
     * cached invoice document, then the billing data by line.
     */
    private fun validarLlamadaServiciosBoleta(to: WOMVDatosClienteTO?) {
        val cgen = FirebaseCacheParser.parseFirebaseCache(
            ctx.get(),
            "FB_CONFIGURACIONES_GENERALES"
        ) as ConfiguracionesGenerales

        if (cgen.isPreguntasFrecuentesBoletas) {

            var cod: String? = null
            // The work runs only when the flag is on and the client segment is not PREPAID,
            // compared ignoring case.
            if (!WomUtil.equalsIgnoreCaseNullSafe(to?.tipoSegmento, "PREPAID")) {
                BoletasServiceUtil.refreshDatosCliente(ctx.get(), 3, to?.codigoCliente, to?.rutCompleto, "")
                BoletasServiceUtil.refreshFacturaHistorica(ctx.get(), 3, to?.linea)
                // Reads the cached client invoice data under a key with the client code as suffix.
                val datosClienteFacturaResponse = ServiceCacheParser.getCachedDataWithSuffix(
                    ctx.get(),
                    "CACHE_DATOS_CLIENTE_FACTURA",
                    to?.codigoCliente
                ) as DatosClienteFacturaResponse?
                if (datosClienteFacturaResponse != null && datosClienteFacturaResponse.result != null) {
                    // Each check guards the next access: result, a non-empty detalles list, its
                    // first entry and a non-empty internal document id. If any check fails, the
                    // detail refresh is skipped.
                    if (datosClienteFacturaResponse.result.detalles != null && datosClienteFacturaResponse.result.detalles.size > 0) {
                        if (datosClienteFacturaResponse.result.detalles[0] != null) {
                            if (datosClienteFacturaResponse.result.detalles[0].getiDDocInterno() != null) {

                                if (datosClienteFacturaResponse.result.detalles[0].getiDDocInterno().length > 0) {
                                    val req = DetalleClienteFacturaRequest()
                                    req.cuenta = to?.codigoCliente
                                    req.documento = datosClienteFacturaResponse.result.detalles[0].getiDDocInterno()
                                    // cod is never assigned, so a null rutCompleto leaves rut
                                    // null.
                                    req.rut = if (to?.rutCompleto != null) to.rutCompleto else cod
                                    BoletasServiceUtil.refreshDetalleCliente(ctx.get(), 3, req)

                                    BillingHelper.loadBillingTOByLine(ctx.get(), true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    override fun onPostExecute(v: Void?) {
        if (frg is HelpSectionFragment) {
            // The view may be gone by now, so the loader is hidden only if it exists.
            // loadHelpSection is still called either way.
            val za = if ((frg.view != null)) frg.view!!.findViewById<View>(R.id.loading_view) else null
            za?.visibility =View.GONE
            frg.loadHelpSection()
        }
    }
}
