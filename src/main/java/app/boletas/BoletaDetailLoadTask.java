/*
 * Reloads and redraws a bill card for one phone line. The constructor picks the line. onPreExecute
 * refreshes five Firebase cache keys and doInBackground does nothing. onPostExecute loads the bill
 * through BillingHelper, refreshes the billing cache and passes the result to the fragment when it
 * is a BillingFragment. Every step that does work therefore runs on the UI thread.
 */
package app.boletas;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.boletas.service.BillingHelper;
import app.invoice.BillingFragment;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;

public class BoletaDetailLoadTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<Context> contextRef;
        private Fragment fragment;
        private View view;
        private WOMVDatosClienteTO clientData;
        private boolean cached;
        /**
         * Line number used for the bill lookup; it is set once in the constructor and read in
         * onPostExecute.
         */
        String linea;

        public BoletaDetailLoadTask(
                Context context, Fragment fragment, View view, WOMVDatosClienteTO clientData, boolean cached, Detalle detalleCostCenter) {
            contextRef          = new WeakReference<>(context);
            this.fragment       = fragment;
            this.view           = view;
            this.clientData     = clientData;
            this.cached         = cached;
            // The cost-center detail's line is used only when it is non-null and non-empty. For a
            // null detail or an empty line the client's own line is used, so clientData must then
            // be non-null.
            if(detalleCostCenter != null && detalleCostCenter.getLinea() != null && !detalleCostCenter.getLinea().isEmpty())
            {
                this.linea = detalleCostCenter.getLinea();
            }
            else
            {
                this.linea = clientData.getLinea();
            }
        }

        /********************************************************************************************
         * Se refresca el cache de FireBase
         *******************************************************************************************/
        @Override
        protected void onPreExecute() {
            // Each key is refreshed with an empty second argument, and contextRef.get() is passed
            // without a check, so a collected context reaches FirebaseUtil as null.
            FirebaseUtil.refreshCacheByKey(contextRef.get(), "CACHE_FB_CACHE_SERVICIOS", "");
            FirebaseUtil.refreshCacheByKey(contextRef.get(), "FB_WHATSAPP_BOLETA", "");
            FirebaseUtil.refreshCacheByKey(contextRef.get(), "CACHE_FB_FACTURAS", "");
            FirebaseUtil.refreshCacheByKey(contextRef.get(), "CACHE_FB_WOMPAY_PAGO_RECURRENTE", "");
            FirebaseUtil.refreshCacheByKey(contextRef.get(), "CACHE_FB_URL_CUSTOME_DE_PAGO", "");

        }

    @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

    /********************************************************************************************
     * Refresca el cache  y redibuja el layout con los datos de la boleta
     *******************************************************************************************/
    @Override
        protected void onPostExecute(Void result) {
            // The bill is loaded before refreshBillingCache is called, and both calls get the same
            // cached flag that was given to the constructor.
            BoletasTO boletasTO = BillingHelper.loadBillingTOByFolio(contextRef.get(), cached, linea);
            BillingHelper.refreshBillingCache(contextRef.get(), cached);

            if (fragment.getActivity() instanceof HomeActivity) {
            }
            // Only a BillingFragment can render, so for any other fragment the loaded data is
            // discarded. The layout is resolved with the fragment's own context, not the weak
            // reference.
            if (fragment instanceof BillingFragment) {
                ((BillingFragment)fragment).renderCard(boletasTO, BillingHelper.resolveBillLayout(fragment.getContext(), boletasTO));
            }

        }
    }
