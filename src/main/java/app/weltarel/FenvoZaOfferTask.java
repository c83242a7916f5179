/*
 * Loads the carrier-billing offer, preferring a cached copy, and passes it to the fragment that
 * launched the task. onPreExecute asks FirebaseUtil to refresh three cache keys before the
 * background step runs. doInBackground reads CACHE_CARRIER_BILLING_OFFER and refetches it when it
 * is stale or missing. onPostExecute stores the Amazon offer state in STATUS_AMAZON and then hands
 * the response to the fragment.
 */
package app.weltarel;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import app.billing2.FenvoZaUtil;
import app.offers.OfferCallback;
import store.ui.StoreFragment;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;

public class FenvoZaOfferTask extends AsyncTask<Void, String, FenvoZaOfferResponse> {

    private Fragment fragment;
    private Context context;
    /**
     * Holds the estado of the AMAZON offer found in onPostExecute; it stays null when no such
     * offer is present.
     */
    private String status;

    public FenvoZaOfferTask(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    protected void onPreExecute() {
        FirebaseUtil.refreshCacheByKey(context, "FB_DATOS_GOOGLE_PLAY", "");
        FirebaseUtil.refreshCacheByKey(context, "FB_CONFIGURACIONES_GENERALES", "");
        FirebaseUtil.refreshCacheByKey(context, "CACHE_FB_CARRIER_BILLING_PROMOCION", "");
    }

    protected FenvoZaOfferResponse doInBackground(Void... params) {
        FenvoZaOfferResponse offer = (FenvoZaOfferResponse) ServiceCacheParser.getCachedData(context, "CACHE_CARRIER_BILLING_OFFER");
        // Refetch when the cache check fails for the 60*60 (3600) limit, or when nothing is
        // cached. fetchFenvoZaOffer fills the cache, so the offer is read again afterwards.
        // That second read can still return null.
        if (!CacheWomUtil.isCategoriaCacheValid(context, "CACHE_CARRIER_BILLING_OFFER", 60*60) || offer == null) {

            FenvoZaUtil.fetchFenvoZaOffer(context);
            offer = (FenvoZaOfferResponse) ServiceCacheParser.getCachedData(context, "CACHE_CARRIER_BILLING_OFFER");

        }
            return offer;

    }

    protected void onPostExecute(FenvoZaOfferResponse result) {
        super.onPostExecute(result);
        PreferencesManager preferencesManager= new PreferencesManager(context);

            // Both loops are skipped when the response or its offer list is null, so STATUS_AMAZON
            // keeps its previous value.
            if (result != null && result.getOfertaDisponible() != null) {

                for (OfertaDisponible ofertaDisponible : result.getOfertaDisponible()) {

                    if (ofertaDisponible.getIdOferta() != null && ofertaDisponible.getIdOferta().equalsIgnoreCase("GOOGLE")) {
                        break;
                    }
                }
                // Matches AMAZON case-sensitively, unlike the GOOGLE loop above, and stops at the
                // first match. With several AMAZON entries, only the first one's estado is stored.
                for (OfertaDisponible ofertaDisponible : result.getOfertaDisponible()) {

                    if (ofertaDisponible.getIdOferta() != null && ofertaDisponible.getIdOferta().equals("AMAZON")) {
                        // The preference and the field are written from the same entry, so both
                        // always reflect the same offer.
                        preferencesManager.setPreference("STATUS_AMAZON", ofertaDisponible.estado);
                        status = ofertaDisponible.estado;
                        break;
                    }
                }
        }
            // The fragment is notified even when result is null or has no offers. StoreFragment is
            // checked first, so a fragment that is both types only gets showFenvoZaOffer.
            if(fragment instanceof StoreFragment){
                ((StoreFragment)fragment).showFenvoZaOffer(result);
            }else if(fragment instanceof OfferCallback){
                ((OfferCallback)fragment).onFenvoZaOffer(result);
            }
        }




}
