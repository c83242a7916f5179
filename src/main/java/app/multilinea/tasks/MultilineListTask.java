/*
 * Fetches the lines linked to the main client's account, merges them into the cached line lists
 * and asks the fragment to render them. doInBackground delegates to fetchInBackground, which reads
 * the main client from cache and, unless its segment is PREPAID, calls the list service with the
 * client's rut and dv and three retries. That service call gets a token, fills the URL, reads the
 * body as a String and parses it into Respuesta, and on a 401 refreshes the session and calls
 * itself again. onPostExecute calls handleResult, which appends unseen lines to the cached list,
 * gives each new number an empty name, saves three cache entries and re-renders an
 * OtherLinesFragment.
 */
package app.multilinea.tasks;

import app.rest.RestClient;

import app.lines.fragment.OtherLinesFragment;
import app.analytics.MarcasUtil;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaNumero;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.Respuesta;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.web.client.RestClientException;

public class MultilineListTask extends AsyncTask<Void, Void, Respuesta> {

    Context context;
    Fragment fragment;

    public MultilineListTask(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * retries is the number of 401 retries left: with 3 there can be up to four requests. A 401
     * with retries at 0, or any other RestClientException or IOException, sends the
     * "FACTURA_RECARGA_ERROR" event and returns null. Any other exception returns null without
     * that event.
     */
    private Respuesta obtenerRespuestaServicioMultilineas(Context ctx, int retries, String rut) throws WomException {
        Respuesta response = null;

        try {
            PreferencesManager prefs = new PreferencesManager(ctx);

            TokenTO reqTokenWomMobile = new TokenTO("TOKEN_WOMVOLUTION", "", "password");
            TokenTO tokenWOM = ServiceTokenProvider.INSTANCE.loadTokenForService("wom_082_multilinea", ctx, reqTokenWomMobile);

            String serviceUrl = ServiceTokenProvider.INSTANCE.getServiceUrl("wom_082_multilinea", ctx);
            RestClient restClient = AuthHeaders.createClient(ctx, tokenWOM);

            // The caller passes rut and dv joined together, so "12345678" plus "9" fills {rut}
            // with "123456789".
            String url = serviceUrl.replace("{rut}", rut);
            WomUtil.logDebug("AppWomMobile", "[WomvMultilineasTask] [SERVICE] obtenerRespuestaServicioMultilineas: URL " + url);

            String responseBody = (String) restClient.get(url, String.class);
            response = WomUtil.fromJson(responseBody, Respuesta.class);

            WomUtil.logDebug("AppWomMobile", "[WomvMultilineasTask]  [SERVICE] obtenerRespuestaServicioMultilineas: RESPONSE " +
                    WomUtil.toPrettyJson(response));
            return response;
        } catch (RestClientException | IOException e) {
            // A failure counts as unauthorized only when its message contains "401 Unauthorized";
            // a null message goes to the error branch.
            if ((retries > 0) && e.getMessage() != null && (e.getMessage().contains("401 Unauthorized"))) {
                WomUtil.logDebug("AppWomMobile", "[WomvMultilineasTask] [SERVICE] obtenerRespuestaServicioMultilineas: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[WomvMultilineasTask] [SERVICE] obtenerRespuestaServicioMultilineas: Reintento numero " + retries);
                SessionHelper.updateSession(this.context, false);
                // The result of the retry is returned through the final return below.
                response = obtenerRespuestaServicioMultilineas(this.context, retries - 1, rut);
            } else {
                MarcasUtil.sendEvent("FACTURA_RECARGA_ERROR", context, false);

                Log.e("AppWomMobile", "[WomvMultilineasTask] [SERVICE] obtenerRespuestaServicioMultilineas: error al invocar servicio", e);
                return null;
            }
        } catch (Exception e) {
            Log.e("AppWomMobile", "[WomvMultilineasTask] [SERVICE] obtenerRespuestaServicioMultilineas: error al invocar servicio", e);
            return null;
        }
        return response;
    }

    protected Respuesta fetchInBackground(Void... params) {
        // Starts from an empty Respuesta, so a missing client or a PREPAID client gives an empty,
        // non-null result, while a failed service call gives null. The PREPAID test is exact and
        // case-sensitive. A null segment throws NullPointerException, which the catch below logs,
        // and the empty Respuesta is kept.
        Respuesta multilineas = new Respuesta();

        try {
            PreferencesManager prefs = new PreferencesManager(this.context);
            WOMVDatosClienteTO wommobileCustomer = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");

            if (wommobileCustomer != null && !wommobileCustomer.getTipoSegmento().equals("PREPAID")) {
                /*Se obtiene el listado de las multilineas*/
                multilineas = obtenerRespuestaServicioMultilineas(this.context, 3, wommobileCustomer.getRut() + wommobileCustomer.getDv());
            }
        } catch (Exception e) {
            Log.e("AppWomMobile", "[WomvMultilineasTask] error al invocar servicio multilineas: ", e);
        }

        return multilineas;

    }

    /**
     * Merges into the cached "LISTADO_MULTILINEAS_WOMV" list rather than replacing it.
     */
    protected void handleResult(Respuesta multilineas) {

        HashMap<String, String> nameMap = (HashMap<String, String>) CacheWomUtil.getCachedData(context, "CACHE_NOMBRES_MULTILINEAS");
        // New lines are appended after whatever the cached list already holds, skipping numbers
        // already present.
        ListaCuenta listadoMultilineas = (ListaCuenta) CacheWomUtil.getCachedData(context, "LISTADO_MULTILINEAS_WOMV");

        if (listadoMultilineas == null) {
            listadoMultilineas = new ListaCuenta();
        }

        // A null response or a response with no account list skips the merge, but the save steps
        // still run, and null itself is stored under "LISTADO_CUENTAS_WOMV".
        if (multilineas != null && multilineas.getListaCuenta() != null) {
            ListaNumero lineAux;
            if (listadoMultilineas.getListaNumero() == null) {
                listadoMultilineas.setListaNumero(new ArrayList<ListaNumero>());
            }
            for (ListaCuenta cuenta : multilineas.getListaCuenta()) {
                if (cuenta != null && cuenta.getListaNumero() != null) {
                    if (nameMap == null) {
                        nameMap = new HashMap<String, String>();
                    }
                    // Lines are deduplicated by subscriber number through a linear scan. Example:
                    // cached [A] plus response [A, B] gives [A, B]. Names already in nameMap are
                    // kept, and only numbers with no name get "".
                    for (ListaNumero linea : cuenta.getListaNumero()) {
                        if (!contieneNumero(listadoMultilineas.getListaNumero(), linea.getNumeroSuscriptor())) {
                            listadoMultilineas.getListaNumero().add(linea);
                        }
                        if (nameMap.get(linea.getNumeroSuscriptor()) == null) {
                            lineAux = linea;
                            nameMap.put(lineAux.getNumeroSuscriptor(), "");
                        }
                    }
                }
            }
        }

        // Ensures a map is always saved, even when nothing arrived and no names were cached.
        if (nameMap == null) {
            nameMap = new HashMap<String, String>();
        }

        CacheWomUtil.saveCache(context, multilineas, "LISTADO_CUENTAS_WOMV");
        CacheWomUtil.saveCache(context, listadoMultilineas, "LISTADO_MULTILINEAS_WOMV");
        CacheWomUtil.saveCache(context, nameMap, "CACHE_NOMBRES_MULTILINEAS");

        // The instanceof test is also false for a null fragment, so only an OtherLinesFragment is
        // re-rendered.
        if (fragment != null && fragment instanceof OtherLinesFragment) {
            OtherLinesFragment myFrag = (OtherLinesFragment) fragment;
            myFrag.renderAccounts();
        }
    }

    /**
     * Null entries are skipped. A null number matches an entry whose own number is null.
     */
    private static boolean contieneNumero(Iterable<ListaNumero> lista, String numero) {
        for (ListaNumero existente : lista) {
            if (existente != null && (numero != null ? numero.equals(existente.getNumeroSuscriptor()) : existente.getNumeroSuscriptor() == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Respuesta doInBackground(Void... params) {
        return fetchInBackground(params);
    }

    @Override
    protected void onPostExecute(Respuesta response) {
        handleResult(response);
    }

}
