/*
 * Loads the tokenized cards linked to the phone number and hands them to the screen that started
 * the task. doInBackground asks WompayCardService to fetch the cards, then reads the list back
 * from the CACHE_WOMPAY_TARJETAS cache. For a CardMethodsFragment with at least one card, it also
 * loads the active recurring payment and refreshes the cost centers stored on the cached invoice.
 * onPostExecute gives a CardMethodsFragment the cards plus a recurring-payment list built from
 * them, gives a CompraBolsaFragment only the cards, and does nothing for any other fragment.
 */
package app.payment.task;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoRequest;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMsisdnRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo.PagoRecurrenteActivoResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import com.fasterxml.jackson.core.JsonProcessingException;

import app.boletas.service.BillingHelper;
import app.boletas.service.BoletasServiceUtil;
import app.dallaza.CompraBolsaFragment;
import app.mivirel.CardMethodsFragment;
import app.resources4.ResourceIds;
import evnevik.PagoRecurrenteServices;
import evnevik.RecurringPaymentUtil;
import evnevik.WompayCardService;

public class ObtenerTarjetaByMsisdnTask extends AsyncTask<Void, Void, MetodoPagoByMisdnResponse> {
    /**
     * Read from cache in doInBackground and reused in onPostExecute to build the recurring-payment
     * list; null when nothing is cached.
     */
    private WOMVDatosClienteTO datosCliente;
    private PreferencesManager preferences;
    /**
     * Set only by loadCentrosCosto. Stays null when that method returns early or throws first, and
     * onPostExecute passes it on as it is.
     */
    private PagoRecurrenteActivoResponse pagoRecurrenteActivo;
    private Fragment fragment;

    /**
     * Reads fragment.getContext() at once, so the fragment must be non-null when the task is
     * created.
     */
    public ObtenerTarjetaByMsisdnTask(Fragment fragment) {
        this.fragment = fragment;
        this.preferences = new PreferencesManager(fragment.getContext());
    }

    /**
     * Does nothing unless cards were listed, client data exists and the fragment is a
     * CardMethodsFragment. The order matters: first the active recurring payment is fetched, then
     * the cost-center cache for this rut is refreshed and read back. The cost centers are then
     * attached to the invoice, and the invoice is saved under CACHE_WOM_FACTURA_CLIENTE.
     */
    private void loadCentrosCosto(WOMVDatosClienteTO womvDatosClienteTO,
                                  MetodoPagoByMisdnResponse metodoPagoByMisdnResponse)
            throws WomException, JsonProcessingException {
        // Validar si se listo al menos una tarjeta de credito.
        if (metodoPagoByMisdnResponse != null &&
                metodoPagoByMisdnResponse.getListadoTarjetasEnroladas() != null &&
                womvDatosClienteTO != null &&
                !metodoPagoByMisdnResponse.getListadoTarjetasEnroladas().isEmpty()) {
            if (this.fragment instanceof CardMethodsFragment) {
                BoletasTO womFactura = (BoletasTO) CacheWomUtil.getCachedData(this.fragment.getContext(), "CACHE_WOM_FACTURA_CLIENTE");
                // Consultar pago recurrente activos.
                this.pagoRecurrenteActivo = PagoRecurrenteServices.obtenerPagoRecurrenteActivo(this.fragment.getContext(),
                        3,
                        womvDatosClienteTO.getRutCompleto());

                Log.d("AppWomMobile", "ObtenerTarjetaByMsisdnTask: Response pago recurrente activo: " + this.pagoRecurrenteActivo);

                // Validar si se encontro BOLETA o es null.
                if (womFactura == null) {
                    // A missing cached invoice is replaced by an empty one, so the cost centers
                    // are still attached and saved.
                    womFactura = new BoletasTO();
                }

                // Listar la Cuenta para obtener el Codigo Centro Costo.
                CentroCostoRequest centroCostoRequest = new CentroCostoRequest();
                centroCostoRequest.setRut(womvDatosClienteTO.getRutCompleto());

                // Actualizar cache de centros de costos
                BoletasServiceUtil.refreshCentroCostos(this.fragment.getContext(),
                        3,
                        centroCostoRequest);

                Log.d("AppWomMobile", "ObtenerTarjetaByMsisdnTask: Request listado centros de costo: " + centroCostoRequest.toString());

                // Read back with the rut as the cache suffix, the same rut the refresh above was
                // made for.
                CentroCostoResponse centroCostoResponse = (CentroCostoResponse)
                        ServiceCacheParser.getCachedDataWithSuffix(this.fragment.getContext(),
                                "CACHE_CENTRO_COSTO",
                                womvDatosClienteTO.getRutCompleto());

                Log.d("AppWomMobile", "ObtenerTarjetaByMsisdnTask: Response listado centros de costo: " + centroCostoResponse);

                // Attaches the cost centers to womFactura; saving it below is what stores them in
                // the cache.
                BillingHelper.setCostCenterList(centroCostoResponse,
                        this.fragment.getContext(),
                        womFactura);

                // Guardar cache
                CacheWomUtil.saveCache(this.fragment.getContext(),
                        womFactura,
                        "CACHE_WOM_FACTURA_CLIENTE");
            }
        }
    }

    @Override
    protected void onPreExecute() {
        // Only a CardMethodsFragment gets the loading view, and this task never hides it again.
        if (this.fragment instanceof CardMethodsFragment && this.fragment.getView() != null) {
            this.fragment.getView()
                    .findViewById(ResourceIds.resourceIdCardsLoading)
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MetodoPagoByMisdnResponse doInBackground(Void... voids) {
        this.datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.fragment.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        MetodoPagoByMisdnResponse metodoPagoByMisdnResponse = null;
        try {
            String msisdn = this.preferences.getDecryptedPreference("NRO_TELEFONO");
            MetodoPagoByMsisdnRequest request = new MetodoPagoByMsisdnRequest();
            request.setType("tokenizedCard");
            request.setMsisdn(msisdn);

            Log.d("AppWomMobile", "ObtenerTarjetaByMsisdnTask: Request listado tarjetas: " + request.toString());

            // The return value is not used. The list is read from CACHE_WOMPAY_TARJETAS right
            // after, so this fetch is expected to have stored it there.
            WompayCardService.fetchCardsByMsisdn(request,
                    3,
                    this.fragment.getContext());


            metodoPagoByMisdnResponse = (MetodoPagoByMisdnResponse)
                    ServiceCacheParser.getCachedData(this.fragment.getContext(),
                            "CACHE_WOMPAY_TARJETAS");

            Log.d("AppWomMobile", "ObtenerTarjetaByMsisdnTask: Response listado tarjetas: " + metodoPagoByMisdnResponse);

            loadCentrosCosto(this.datosCliente, metodoPagoByMisdnResponse);
        } catch (WomException e) {
            Log.e("AppWomMobile", "[ObtenerTarjetaByMsisdnTask] doInBackground : Error " +e.getMessage(), e);
            // A WomException from the card fetch or from loadCentrosCosto discards any card list
            // already read, so the fragment receives null.
            return null;
        } catch (Exception e) {
            // Other exceptions, such as JsonProcessingException from loadCentrosCosto, are only
            // logged, and the card list read before them is still returned.
            Log.e("AppWomMobile", "[ObtenerTarjetaByMsisdnTask] doInBackground : Error " +e.getMessage(), e);
        }
        return metodoPagoByMisdnResponse;
    }

    protected void onPostExecute(MetodoPagoByMisdnResponse metodoPagoByMisdnResponse) {
        if (this.fragment instanceof CardMethodsFragment) {
            // Passes null as the third argument, along with the recurring payment and card
            // response, either of which may be null.
            ListadoPagoRecurrenteTO listadoPagoRecurrente = RecurringPaymentUtil
                    .buildRecurringPaymentList(this.fragment.getContext(),
                            this.datosCliente,
                            null,
                            this.pagoRecurrenteActivo,
                            metodoPagoByMisdnResponse);
            ((CardMethodsFragment) this.fragment).loadPaymentMethods(metodoPagoByMisdnResponse, listadoPagoRecurrente);
        } else if (this.fragment instanceof CompraBolsaFragment) {
            ((CompraBolsaFragment) this.fragment).onMetodosPagoLoaded(metodoPagoByMisdnResponse);
        }
    }
}
