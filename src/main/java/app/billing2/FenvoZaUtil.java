/*
 * Fetches the client's carrier-billing offers from a remote service into the cache, and turns an
 * offer response into the list of offers the client may see. getOffers reads the cached client and
 * the general Firebase configuration and passes them with the response to filterOffers.
 * filterOffers edits the response's offers in place and builds a new list by offer id, client
 * segment, Play Services availability and Google Play access from BillingUtil. fetchFenvoZaOffer
 * loads a service token and URL, posts the client's line and stores the reply under
 * CACHE_CARRIER_BILLING_OFFER. isErrorCode and openUrl are standalone helpers.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.services.HttpServices;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation.CustomerRequest;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class FenvoZaUtil {
    /**
     * Returns a new list, but the response's own offer list is changed in place, both by the added
     * Zapping entry and by renamed Spotify ids.
     */
    private static List filterOffers(ConfiguracionesGenerales generalFirebaseConfiguration, FenvoZaOfferResponse response, WOMVDatosClienteTO usuario, Context context) {
        boolean isPlayServicesAvailable = PlayServicesUtil.isPlayServicesAvailable(context);
        final List googleServices = new ArrayList(Arrays.asList(PlayServicesUtil.GOOGLE_OFFER_IDS));

        // Non-prepaid clients also get the Zapping TV offer
        OfertaDisponible ofertadisponible = null;
        try {
            // This segment test is case-sensitive and skips clients with no segment; any exception
            // while adding is caught and ignored, so filtering goes on with the offers as they
            // were.
            if (usuario != null && usuario.getTipoSegmento() != null && !usuario.getTipoSegmento().equals("PREPAID")) {
                ofertadisponible = new OfertaDisponible();
                ofertadisponible.setIdOferta("ZAPPINGTV");
                ofertadisponible.setDesOferta("Zapping Tv");
                ofertadisponible.setEstado("0");
                response.getOfertaDisponible().add(ofertadisponible);
            }
        } catch (Exception e) {
        }
        List<OfertaDisponible> list = new ArrayList<>();
        list.clear();
        for (OfertaDisponible actual : response.getOfertaDisponible()) {
            // en prepago nunca sera amazon
            try
            {
                // A null client lets no offer through, so the result is empty.
                if (actual != null & usuario != null)
                {
                    // Without Play Services, ids found by exact match in GOOGLE_OFFER_IDS are
                    // dropped.
                    if (isPlayServicesAvailable || (!isPlayServicesAvailable && !googleServices.contains(actual.getIdOferta()))) {
                        // The branches form one else-if chain, so each offer is judged by the
                        // first id it matches, and an offer matching none is dropped; a prepaid
                        // NETFLIX or AMAZON offer matches no later branch and is dropped.
                        if (actual.getIdOferta().equals("NETFLIX") && !WomUtil.equalsIgnoreCaseNullSafe(usuario.getTipoSegmento(), "PREPAID")) {
                            // Netflix is kept when the Firebase netflix flag is on or when the
                            // offer's estado is anything but 0; for example, estado 1 with the
                            // flag off is kept.
                            if ((generalFirebaseConfiguration != null && generalFirebaseConfiguration.isNetflix())
                                    || (!actual.getEstado().equalsIgnoreCase("0"))) {
                                list.add(actual);
                            }
                        } else if (actual.getIdOferta().toUpperCase(Locale.ENGLISH).contains("SPOTIFY")) {
                            if (!containsSpotify(list)) {
                                actual.setIdOferta("SPOTIFY");
                                list.add(actual);
                            }
                        } else if (actual.getIdOferta().equals("AMAZON") && !WomUtil.equalsIgnoreCaseNullSafe(usuario.getTipoSegmento(), "PREPAID")) {
                            list.add(actual);
                        } else if ((BillingUtil.hasGooglePlayAccess(context) && actual.getIdOferta().equalsIgnoreCase("GOOGLE"))
                                || (actual.getIdOferta().equalsIgnoreCase("YOUTUBE PREMIUM"))
                                || (actual.getIdOferta().equalsIgnoreCase("YOUTUBE MUSIC"))
                        ) {
                            list.add(actual);
                        } else if (actual.getIdOferta().equals("ZAPPINGTV")) {
                            // Resets the fields to the same fixed values used for the entry added
                            // above.
                            actual.setDesOferta("Zapping Tv");
                            actual.setEstado("0");
                            actual.setIdOferta("ZAPPINGTV");
                            list.add(actual);
                        }
                    }
                }
            }
            catch(NullPointerException ex) {
                Log.e("AppMobile", "Error al obtener servicios", ex);
            }

        }
        return list;
    }
    public static List getOffers(FenvoZaOfferResponse response, Context context) {
        List list = new ArrayList<>();
        ConfiguracionesGenerales generalFirebaseConfiguration = (ConfiguracionesGenerales)FirebaseCacheParser.parseFirebaseCache(context,"FB_CONFIGURACIONES_GENERALES");
        WOMVDatosClienteTO usuario = (WOMVDatosClienteTO)CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        // A null or empty response yields an empty list without calling filterOffers.
        if ( response != null && response.getOfertaDisponible() != null && !response.getOfertaDisponible().isEmpty() ) {
            list = filterOffers(generalFirebaseConfiguration, response, usuario ,context);
        }
        return list;
    }
    public static boolean isErrorCode(String tag) {
        // Treats 422 and 400 as error codes, compared through WomUtil's null-safe,
        // case-insensitive check.
        return WomUtil.equalsIgnoreCaseNullSafe(tag, "422") || WomUtil.equalsIgnoreCaseNullSafe(tag, "400");
    }

    /**
     * Scans the whole list with the same case-insensitive SPOTIFY match used in filterOffers.
     */
    private static Boolean containsSpotify(List<OfertaDisponible> data) {
        boolean result = false;
        for (OfertaDisponible item : data) {
            if (item.getIdOferta().toUpperCase(Locale.ENGLISH).contains("SPOTIFY")){
                result = true;
            }
        }
        return result;
    }

    public static void fetchFenvoZaOffer(Context context) {
        CacheServicios cacheServices = (CacheServicios)FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS");
        if(cacheServices != null) {
            int fenvoZaEnabled = cacheServices.getFenvoZa();
        }
        HttpServices httpServices = new HttpServices(context);
        FenvoZaOfferResponse serviceResponse = null;
        WOMVDatosClienteTO usuario = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader propertiesReader = new PropertiesReader(context, ServicesConfig.servicesFileName);
            TokenTO token = new TokenTO("GET_CARRIER_BILLING_OFFER", "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;
            // The token and the URL are both looked up by the GET_CARRIER_BILLING_OFFER service
            // key.
            token = serviceTokenProvider.loadTokenForService("GET_CARRIER_BILLING_OFFER", context, token);
            String serviceUrl = serviceTokenProvider.getServiceUrl("GET_CARRIER_BILLING_OFFER" , context);
            WomUtil.logDebug("AppMobile", "[FenvoZaOfferResponse]  [SERVICE] [URL]" + serviceUrl);
            CustomerRequest request = new CustomerRequest();
            // A missing cached client throws here and lands in the catch below.
            request.setMsisdn(usuario.getLinea());
            WomUtil.logDebug("AppMobile", "[FenvoZaOfferResponse]  [SERVICE] [REQUEST]" + WomUtil.toPrettyJson(request));
            String authorization = AuthHeaders.buildAuthorization(context, token);
            // Posts the request as JSON with the built authorization header and a timeout argument
            // of 100000.
            serviceResponse = (FenvoZaOfferResponse) httpServices.callWithoutToken("POST", serviceUrl, WomUtil.toPrettyJson(request), authorization, FenvoZaOfferResponse.class, 100000, "application/json");

            CacheWomUtil.saveCache(context, serviceResponse, "CACHE_CARRIER_BILLING_OFFER");

            WomUtil.logDebug("AppMobile", "[FenvoZaOfferResponse]  [SERVICE] [RESPONSE]" + WomUtil.toPrettyJson(serviceResponse));
        } catch (Exception e) {
            // On failure the same cache key is still written, with serviceResponse left null if
            // the call never returned.
            CacheWomUtil.saveCache(context, serviceResponse, "CACHE_CARRIER_BILLING_OFFER");
            Log.e("AppMobile","[ServiciosFenvoZaUtil] [SERVICE] invocarServicio: error al llamar servicio getoffer",e);
        }
    }


    public static void openUrl(Activity activity, Context context, String urlCompra, View view) {
        // Does nothing without a context; otherwise it builds a browsable ACTION_VIEW intent for
        // the URL and hands it, with the view, to WomUtil.startActivityOrShowError.
        if (context != null) {
            Intent goToStore = new Intent();
            goToStore.setAction(Intent.ACTION_VIEW);
            goToStore.addCategory(Intent.CATEGORY_BROWSABLE);
            goToStore.setData(Uri.parse(urlCompra));
            WomUtil.startActivityOrShowError(activity, view, goToStore, context);
        }
    }
}
