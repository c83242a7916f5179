/*
 * Loads the detailed balance of one line in the background, then shows on the UI thread either the
 * summed balance amount or a no-balance layout inside the given view. onPreExecute first refreshes
 * the "CACHE_FB_CACHE_SERVICIOS" cache key. doInBackground calls loadBalanceDetail and returns
 * false on success or true after a WomException. onPostExecute hands that flag to showBalance,
 * which reads the balance response cached under "CACHE_WOMVOLUTION_001_CONSUMOS" with the line
 * number as suffix and toggles the layouts.
 */
package app.multilinea.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.account.view.BalanceService;
import app.resources4.ResourceIds;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ListaBalance;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.FirebaseUtil;

import java.util.List;

public class ConsumoBalanceTask extends AsyncTask<Void, Void, Boolean> {
    private Activity activity;
    View view;
    String lineNumber;

    public ConsumoBalanceTask(Activity activity, String lineNumber, View view) {
        this.activity = activity;
        this.lineNumber = lineNumber;
        this.view = view;
    }


    @Override
    protected void onPreExecute() {
        FirebaseUtil.refreshCacheByKey(activity, "CACHE_FB_CACHE_SERVICIOS", "");
    }

    /**
     * Adds up the balance of entries whose traffic type equals "1" ignoring case; a null list
     * gives 0. Example: entries ("1","500"), ("2","300"), ("1","250") give 750. A null or
     * non-integer balance string on a matching entry makes Integer.valueOf throw
     * NumberFormatException.
     */
    private int sumTrafficBalance(List<ListaBalance> lista) {
        int sum = 0;
        if (lista != null) {
            for (ListaBalance balance : lista) {
                if (WomUtil.equalsIgnoreCaseNullSafe(balance.getTipoTrafico(), "1")) {
                    sum += Integer.valueOf(balance.getBalance());
                }
            }
        }
        return sum;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        WomUtil.logDebug("AppWomMobile", "[ConsumoMultilineaIndividualTask] doInBackground : INIT");

        // stays true unless the load finishes without error
        boolean response = true;
        try {
            BalanceService.loadBalanceDetail(activity, lineNumber, 3, true);
            response = false;

        } catch (WomException e) {
            // Only WomException is caught here; any other exception from the load propagates out
            // of doInBackground.
            Log.e("AppWomMobile", "[WOMVCustomerInformationTask] doInBackground : Error " + e.getMessage(), e);
        }
        WomUtil.logDebug("AppWomMobile", "[ConsumoMultilineaIndividualTask] doInBackground : END");
        return response;
    }

    protected void showBalance(Boolean response) {
        ProductoSuscriptorBalanceDetalladoObtenerResponse responseBalance =
                (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(activity, "CACHE_WOMVOLUTION_001_CONSUMOS", lineNumber);

        View viewLoading = view.findViewById(ResourceIds.balanceLoading);

        // The loading view is hidden before either outcome is drawn, so it never stays visible
        // after the task finishes.
        viewLoading.setVisibility(View.GONE);
        // With no cached response the total counts as 0, which selects the no-balance layout.
        int sumBalance = responseBalance != null ? sumTrafficBalance(responseBalance.getPlan().listaBalance) : 0;
        // Only a strictly positive total shows the amount; 750 shows formatCurrency(750), while 0
        // or a negative total shows the no-balance layout. Each branch sets both layouts, so
        // exactly one of them is visible.
        if (sumBalance > 0) {
            TextView amountDisplay = (TextView) view.findViewById(ResourceIds.balanceAmount);
            amountDisplay.setText(WomUtil.formatCurrency(sumBalance));
            view.findViewById(ResourceIds.noBalanceLayout).setVisibility(View.GONE);
            view.findViewById(ResourceIds.balanceLayout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ResourceIds.noBalanceLayout).setVisibility(View.VISIBLE);
            view.findViewById(ResourceIds.balanceLayout).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostExecute(Boolean response) {
        showBalance(response);
    }
}
