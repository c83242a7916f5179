/*
 * Fetches one page of lines for a large account and appends them as rows to the current
 * OtherLinesFragment, moving through pages and accounts across runs. fetchInBackground takes the
 * first entry of the fragment's largeAccounts, keeps its account code and calls the paged service
 * with the fragment's viewMode as the page number. handleResult tags each returned line with its
 * account's segment, adds a row for each one, and either advances viewMode or resets it to 2 and
 * drops the account once a short or missing page shows it is exhausted. The fields accountCode,
 * responseBody and pageNotFound carry state from the background call to handleResult.
 */
package app.multilinea.tasks;

import app.rest.RestClient;

import app.lines.fragment.OtherLinesFragment;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaNumero;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.Respuesta;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.model.TokenTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultilinePagedTask extends AsyncTask<Void, Void, Respuesta> {

    Context context;
    String accountCode;
    String responseBody;
    /**
     * Set only when the service reports a missing page. It is reset at the start of each fetch and
     * read in handleResult.
     */
    boolean pageNotFound = false;

    OtherLinesFragment fragment;

    public MultilinePagedTask(Context context) {
        this.context = context;
        // The fragment is captured once, so later changes to OtherLinesFragment.current do not
        // affect this task.
        this.fragment = OtherLinesFragment.current;
    }

    private Respuesta obtenerRespuestaServicioMultilineas(Context ctx, int retries) throws WomException {
        Respuesta response = null;

        try {
            PropertiesReader reader = new PropertiesReader(ctx, ServicesConfig.getServicesFileName());

            TokenTO reqTokenWomMobile = new TokenTO("TOKEN_WOMVOLUTION", "", "password");
            TokenTO tokenWOM = ServiceTokenProvider.INSTANCE.loadTokenForService("wom_082_multilinea_paginado", ctx, reqTokenWomMobile);

            String serviceUrl = ServiceTokenProvider.INSTANCE.getServiceUrl("wom_082_multilinea_paginado", ctx);
            RestClient restClient = AuthHeaders.createClient(ctx, tokenWOM);

            // Account "C1" with viewMode 2 fills {codigoCuenta} with "C1" and {pagina} with "2".
            String url = serviceUrl.replace("{codigoCuenta}", accountCode).replace("{pagina}", "" + fragment.viewMode);

            WomUtil.logDebug("AppWomMobile", "[WomvMultilineasPaginadoTask] [SERVICE] obtenerRespuestaServicioMultilineas: URL " + url);

            // The raw body is kept in a field so the catch block can inspect its text when parsing
            // fails.
            responseBody = (String) restClient.get(url, String.class);
            response = WomUtil.fromJson(responseBody, Respuesta.class);

            WomUtil.logDebug("AppWomMobile", "[WomvMultilineasPaginadoTask]  [SERVICE] obtenerRespuestaServicioMultilineas: RESPONSE " +
                    WomUtil.toPrettyJson(response));
            return response;
        } catch (Exception e) {
            // String.valueOf turns a null message into "null", so the contains checks never throw.
            // A 401 refreshes the session and retries, at most three times.
            if ((retries > 0) && (String.valueOf(e.getMessage()).contains("401 Unauthorized"))) {
                WomUtil.logDebug("AppWomMobile", "[WomvMultilineasPaginadoTask] [SERVICE] obtenerRespuestaServicioMultilineas: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[WomvMultilineasPaginadoTask] [SERVICE] obtenerRespuestaServicioMultilineas: Reintento numero " + retries);
                SessionHelper.updateSession(this.context, false);
                response = obtenerRespuestaServicioMultilineas(this.context, retries - 1);
            } else if (String.valueOf(e.getMessage()).contains("cannot be cast")) {
                if (responseBody.contains("The Page No does not exist")) {
                    pageNotFound = true;
                }
            } else {
                Log.e("AppWomMobile", "[WomvMultilineasPaginadoTask] [SERVICE] obtenerRespuestaServicioMultilineas: error al invocar servicio", e);
                return null;
            }
        }
        return response;
    }

    protected Respuesta fetchInBackground(Void... params) {
        Respuesta multilineas = new Respuesta();
        pageNotFound = false;

        try {
            // Only the first account in iteration order is fetched, one per run. A null or empty
            // map leaves the empty Respuesta as the result.
            if (fragment.largeAccounts != null && fragment.largeAccounts.size() > 0) {
                accountCode = ((ListaCuenta) ((Map.Entry) fragment.largeAccounts.entrySet().iterator().next()).getValue()).codigoCuenta;
                multilineas = obtenerRespuestaServicioMultilineas(this.context, 3);
            }
        } catch (WomException e) {
            Log.e("AppWomMobile", "[WomvMultilineasPaginadoTask] error al invocar servicio multilineas: ", e);
        }

        return multilineas;
    }

    protected void handleResult(Respuesta response) {

        HashMap<String, String> nameMap = (HashMap<String, String>) CacheWomUtil.getCachedData(context, "CACHE_NOMBRES_MULTILINEAS");
        // nameMap recibe un nombre vacio por cada linea nueva

        ListaCuenta listadoMultilineas = new ListaCuenta();

        // Each line is tagged with its account's segment. The list's account code ends up as that
        // of the last account holding lines.
        if (response != null && response.getListaCuenta() != null) {
            ListaNumero lineAux;
            // The list is created only when an account list arrived, and that choice decides
            // between the two branches below.
            listadoMultilineas.setListaNumero(new ArrayList<ListaNumero>());
            for (ListaCuenta cuenta : response.getListaCuenta()) {
                if (cuenta != null && cuenta.getListaNumero() != null) {
                    if (nameMap == null) {
                        nameMap = new HashMap<String, String>();
                    }
                    for (ListaNumero linea : cuenta.getListaNumero()) {
                        linea.setTipoSegmento(cuenta.getTipoSegmento());
                        listadoMultilineas.getListaNumero().add(linea);
                        listadoMultilineas.setCodigoCuenta(cuenta.getCodigoCuenta());
                        if (nameMap.get(linea.getNumeroSuscriptor()) == null) {
                            lineAux = linea;
                            nameMap.put(lineAux.getNumeroSuscriptor(), "");
                        }
                    }
                }
            }
        }

        if (nameMap == null) {
            nameMap = new HashMap<String, String>();
        }

        if (listadoMultilineas.getListaNumero() != null) {
            final List<ListaNumero> lineasPage = listadoMultilineas.getListaNumero();
            // A page with fewer than 10 lines, including an empty one, is treated as the last:
            // viewMode returns to 2 and the account is removed, so the next run takes the next
            // large account. A full page advances the page, for example from 2 to 3.
            if (lineasPage.size() < 10) {

                fragment.viewMode = 2;
                fragment.largeAccounts.remove(accountCode);
            } else {
                fragment.viewMode++;
            }

            fragment.showEmptyMessage();

            for (final ListaNumero u : lineasPage) {
                fragment.addLineRow(u, nameMap, lineasPage, fragment.linesContainer, "-");
            }

            CacheWomUtil.saveCache(context, nameMap, "CACHE_NOMBRES_MULTILINEAS");
        } else if (pageNotFound) {
            fragment.viewMode = 2;
            fragment.largeAccounts.remove(accountCode);
            fragment.loadBanner();
        }

        // Runs on every path, including a null response when no missing page was flagged.
        fragment.hideLoading();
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
