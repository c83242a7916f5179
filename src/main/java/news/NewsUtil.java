/*
 * Builds and shows promotion cards for the store, home and internal news screens, tracks which
 * promotions the user has already seen, and turns a tapped card into navigation. Promotions are
 * appended to a list owned by the caller, either from a promotions config object
 * (collectPromotions) or from a news service response (convertNewsResponse). showNewsForScreen
 * filters that list by screen flags and falls back to hardcoded defaults when nothing matches. It
 * then calls showPromotionsList, which filters by client type and either fills a horizontal list
 * or, on the internal screen, refreshes the visited-promotion cache and the unvisited flag. A tap
 * goes through handlePromotionClick, which opens an external URL, a video screen or
 * redirectFromNews, the router over fixed route strings. Screens are named by the strings TIENDA,
 * HOME and INTERNA, and state is shared through the cache key CACHE_PROMOCIONES_VISITADAS and the
 * preference NEWS_SIN_VISITAR.
 */
package news;

import app.news.listeners.PromoCardAdapter;

import app.consumo.ConsumoFragment;

import app.home.BoletasHomeFragment;

import app.notification.client.HelpFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.DrawerAdapter;

import app.analytics.MarcasUtil;

import app.auth.UrlTokenChecker;

import app.account.AccountTabsFragment;

import benefits.ui.BenefitsFragment;

import subsection.SubsectionFragment;

import promo.PromoDetailFragment;

import cl.wom.helpsection.ui.activity.BagsClaimFormActivity;
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity;
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasNewsTO;
import cl.wom.transformacion.appwommobile.micuenta.belrotix.HomeNewPLanCs;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity;
import cl.wom.transformacion.appwommobile.tienda.news.activity.PromocionesVideoActivity;
import cl.wom.transformacion.appwommobile.tienda.news.model.json.Background;
import cl.wom.transformacion.appwommobile.tienda.news.model.json.News;
import cl.wom.transformacion.appwommobile.tienda.news.model.json.NewsResponse;
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity;
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff;
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.RoutePaths;
import cl.wom.transformacion.helpers.AppLogger;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.model.ClientInformationResponse;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.promociones.Promociones;
import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationBarView;

import app.brands.StoreFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources4.ResourceIds;

import app.tasks.ClientCacheTask;

/**
 * Declared abstract so it cannot be instantiated directly; every member shown is static and keeps
 * no fields, so all shared state lives in the cache and preferences.
 */
public abstract class NewsUtil {

//Método el cual permite identificar si las promociones presentes ya se visitaron o hay promociones nuevas.
    @SuppressWarnings("unchecked")
    public static void updateUnvisitedFlag(Context context, List<SegmentoPromocion> listaPromociones) {
        // The visited cache is a map keyed by promotion id, and a null result means nothing was
        // cached yet. The check below uses get(...) == null, so a key stored with a null value
        // also counts as unvisited.
        HashMap<String, String> idsPromoVisitadas = (HashMap<String, String>) CacheWomUtil.getCachedData(context, "CACHE_PROMOCIONES_VISITADAS");
        PreferencesManager preferencesManager = new PreferencesManager(context);
        // The flag is reset to false before any check, so it stays false when the cache is absent,
        // when the list is null or empty, or when every promotion is already visited.
        preferencesManager.saveValue("NEWS_SIN_VISITAR", Boolean.FALSE);
        if (idsPromoVisitadas != null && listaPromociones != null && !listaPromociones.isEmpty()) {
            boolean haySinVisitas = false;
            // Example: visited ids {A, B} and promotions [A, C] set the flag to true because C has
            // no entry, while promotions [A, B] leave it false. The loop stops at the first
            // unvisited id.
            for (SegmentoPromocion segmentoPromocion : listaPromociones) {
                if (idsPromoVisitadas.get(segmentoPromocion.getIdPromocion()) == null) {
                    haySinVisitas = true;
                    break;
                }
            }
            if (haySinVisitas) {
                preferencesManager.saveValue("NEWS_SIN_VISITAR", Boolean.TRUE);
            }
        }
    }

    /**
     * Removes from the visited promotions the ids that are no longer in the promotions list.
     *
     * @param listaPromociones  list of promotions to display.
     * @param listaVisitadas   list of promotion Ids stored in the user saved params;
     */
    private static void removeStalePromotions(List<SegmentoPromocion> listaPromociones, HashMap<String, String> listaVisitadas) {
        // Both arguments must be non-null, because the logging calls toString and size on the list
        // and keySet on the map before any check. syncVisitedPromotions only passes a non-null
        // map.
        WomUtil.logDebug("AppMobile", "[buscaPromocionesInexistentes] listaPromociones"+listaPromociones.toString());
        WomUtil.logDebug("AppMobile", "[buscaPromocionesInexistentes] listaPromociones.size"+listaPromociones.size());
        WomUtil.logDebug("AppMobile", "[buscaPromocionesInexistentes] Promociones visitadas: " + WomUtil.keysToString(listaVisitadas.keySet()));
        if (!listaVisitadas.isEmpty()) {
            // Entries are removed through the iterator, because removing from a HashMap any other
            // way while iterating its entry set throws ConcurrentModificationException.
            Iterator<Map.Entry<String, String>> iterator = listaVisitadas.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                boolean found = false;
                // This is a linear scan for each visited key, so the cost is the visited count
                // times the promotion count. Example: visited {A, B} and promotions [A] removes B
                // and keeps A. A null promotion id never matches.
                for (SegmentoPromocion segmentoPromocion : listaPromociones) {
                    if (entry.getKey().equals(segmentoPromocion.getIdPromocion())) {
                        found = true;
                        break;
                    }
                }
                if(!found) {
                    WomUtil.logDebug("AppMobile", "[buscaPromocionesInexistentes] Llave " + entry.getKey() + " no existe, se remueve.");
                    iterator.remove();
                    WomUtil.logDebug("AppMobile", "[buscaPromocionesInexistentes] Promociones visitadas despues de eliminación: " + WomUtil.keysToString(listaVisitadas.keySet()));
                }
            }
        }
    }

    /**
     * Returns two hardcoded fallback cards for TIENDA and two for INTERNA, and an empty list for
     * any other screen, including HOME. A new list is built on each call, so callers may change it
     * freely. The image URLs end in .svg, so loadPromotionImage takes its SVG branch for them.
     */
    public static List<SegmentoPromocion> getDefaultPromotions(String activity) {
        List<SegmentoPromocion> defaultPromos = new ArrayList<>();
        if(WomUtil.isEqual(activity, "TIENDA")){
            defaultPromos.add(new SegmentoPromocion(false, true, false, "Roaming", "https://cdn.example/app/news/roaming.svg", "", "", "", "", "Roaming", "", "", ""));
            defaultPromos.add(new SegmentoPromocion(false, true, false, "Oferta equipos", "https://cdn.example/app/news/equipos.svg", "", "", "", "", "Oferta equipos", "", "", ""));
        }else if(WomUtil.isEqual(activity, "INTERNA")){
            defaultPromos.add(new SegmentoPromocion(true, false, false, "", "https://cdn.example/app/news/roaming_news.svg", "roaming", "#NADIETEDAMÁS", "", "", "Roaming", "", "", ""));
            defaultPromos.add(new SegmentoPromocion(true, false, false, "", "https://cdn.example/app/news/equipos_news.svg", "promociones", "#NADIETEDAMÁS", "", "", "Oferta equipos", "", "", ""));
        }
        return defaultPromos;
    }

    /** Method to save a list of Ids of promotions visited.
     *
     * @param listaPromociones  list of promotions to display.
     */
    @SuppressWarnings("unchecked")
    public static void syncVisitedPromotions(Context context, List<SegmentoPromocion> listaPromociones) {
        // This method only prunes ids that are no longer in the current promotion list and then
        // saves the map back. It adds no ids itself.
        HashMap<String, String> listaVisitadas = (HashMap<String, String>) CacheWomUtil.getCachedData(context, "CACHE_PROMOCIONES_VISITADAS");
        if (listaVisitadas != null) {
            removeStalePromotions(listaPromociones, listaVisitadas);
        } else {
            // On a first run an empty map is created and saved. Because showPromotionsList calls
            // this before updateUnvisitedFlag, that flag then sees a non-null empty map and turns
            // true whenever there is at least one promotion.
            listaVisitadas = new HashMap<>();
        }
        CacheWomUtil.saveCache(context,listaVisitadas, "CACHE_PROMOCIONES_VISITADAS");
    }


    /**
     *
     * @param listaPromociones list of promotions to display.
     * @param activity Activity from which the promotions are displayed.
     * @param fragment fragment where promotions are displayed.
     */
    public static void showPromotionsList(List<SegmentoPromocion> listaPromociones, String activity, Fragment fragment) {
        // Nothing is shown unless the client data is cached. That object supplies the line number
        // used as the suffix of the per-line client info cache key.
        WOMVDatosClienteTO datos = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(fragment.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        if(datos != null){
            ClientInformationResponse infoCliente = (ClientInformationResponse) ServiceCacheParser.getCachedDataWithSuffix(fragment.getContext(), "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", datos.getLinea());
            // A null or empty list returns without touching the view, so the loader stays visible
            // and no load event is sent.
            if (listaPromociones != null && !listaPromociones.isEmpty()) {
                List<SegmentoPromocion> nuevas = new ArrayList<>();
                // View and context are both checked because a fragment without a view has nothing
                // to render into. TIENDA and HOME render cards, while INTERNA only updates the
                // visited state.
                if (fragment.getView() != null && fragment.getContext() != null && (WomUtil.isEqual(activity,"TIENDA") || WomUtil.isEqual(activity,"HOME"))) {
                    RecyclerView recyclerPromociones = fragment.getView().findViewById(ResourceIds.rvPromociones);
                    // The layout is horizontal and not reversed, so cards scroll sideways in list
                    // order.
                    recyclerPromociones.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    for(SegmentoPromocion p : listaPromociones){
                        // A promotion passes when its client type equals the subscriber's or is
                        // empty, so an empty type reaches every client, even one whose client info
                        // is not cached. Example: subscriber type X keeps promotions typed X or
                        // empty and drops those typed Y.
                        boolean tipoClienteCorrecto = (infoCliente != null && infoCliente.getInformacionSuscriptor() != null && p.getTipoCliente().equals(infoCliente.getInformacionSuscriptor().getTipoCliente())) || p.getTipoCliente().equals("");
                        if(tipoClienteCorrecto){
                            nuevas.add(p);
                        }
                    }
                    // The adapter gets only the filtered list. The loader is hidden afterwards
                    // even when that list ends up empty.
                    recyclerPromociones.setAdapter(new PromoCardAdapter(nuevas, fragment));
                    fragment.getView().findViewById(ResourceIds.loaderPromociones).setVisibility(View.GONE);
                } else if (fragment.getView() != null && fragment.getContext() != null && WomUtil.isEqual(activity,"INTERNA")) {
                    // Pruning runs first, so stale ids are gone before the unvisited flag is
                    // computed from the same cache.
                    NewsUtil.syncVisitedPromotions(fragment.getContext(), listaPromociones);
                    NewsUtil.updateUnvisitedFlag(fragment.getContext(), listaPromociones);
                }
                // The load event is sent for any non-empty list, whichever branch ran, even when
                // the view was missing and nothing was drawn.
                MarcasUtil.sendNewsEvent("CYNERIX_ONLOAD", new MarcasNewsTO(""), fragment.getContext(), false,  "", "", Boolean.FALSE);
            }
        }
    }

    /**
     * Loads with Glide and skips both the memory and disk caches, so each call fetches the image
     * again; the placeholder drawable shows until it arrives. Nothing happens when the fragment,
     * image view or URL is null or the URL is empty. The fragment is only null-checked; the
     * context drives the request.
     */
    public static void loadPromotionImage(ImageView imageView, String urlImage, Fragment fragment, int idDrawable, Context context) {
        if(fragment != null && urlImage != null && imageView != null && !urlImage.isEmpty()) {
            // SVG URLs get a fixed 100 by 200 override size. The choice is a plain suffix check,
            // so a URL like x.svg?v=2 takes the other branch.
            if(urlImage.endsWith(".svg")){
                Glide.with(context).load(urlImage).placeholder(idDrawable).override(100, 200).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }else{
                Glide.with(context).load(urlImage).placeholder(idDrawable).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }
        }
    }

    /**
     * Filter promotions list according to the display activity.
     *
     * @param listaPromociones list of promotions to display.
     * @param activity Activity from which the promotions are displayed.
     * @return The promotion list filtered by activity.
     */
    private static List<SegmentoPromocion> filterPromotionsByScreen(List<SegmentoPromocion> listaPromociones, String activity) {
        // Each branch keeps the promotions whose flag matches the screen, so a promotion with
        // several flags appears on each matching screen. An unknown screen or a null or empty list
        // returns an empty list, never null.
        List<SegmentoPromocion> promocionesAMostrar = new ArrayList<>();
        if (listaPromociones != null && !listaPromociones.isEmpty() && WomUtil.isEqual(activity, "TIENDA")) {
            for(SegmentoPromocion p: listaPromociones){
                if(p.isPromocionTienda()){
                    promocionesAMostrar.add(p);
                }
            }
        }else if(listaPromociones != null && !listaPromociones.isEmpty() && WomUtil.isEqual(activity,"HOME") ){
            for(SegmentoPromocion p: listaPromociones){
                if(p.isPromocionHome()){
                    promocionesAMostrar.add(p);
                }
            }
        }else if (listaPromociones != null && !listaPromociones.isEmpty() && WomUtil.isEqual(activity,"INTERNA") ) {
            for(SegmentoPromocion p: listaPromociones){
                if(p.isPromocionInterna()){
                    promocionesAMostrar.add(p);
                }
            }
        }
        return promocionesAMostrar;
    }

    /**
     * Method that add the promotions returned by firebase in the promotions list to display.
     */
    public static void collectPromotions(List<SegmentoPromocion> listaPromociones, Promociones newPromociones, String activity) {
        // Appends to the caller's list instead of returning a new one, so repeated calls add up
        // and can repeat a promotion.
        if (newPromociones != null && newPromociones.getPromociones() != null && !newPromociones.getPromociones().isEmpty()) {
            for (SegmentoPromocion promo : newPromociones.getPromociones()) {
                try {
                    // se valida que la promoción tenga imagen android válida y corresponda a la pantalla
                    if (promo.getImagenAndroid() != null && !promo.getImagenAndroid().isEmpty() && isPromotionForScreen(activity, promo) && WomUtil.isValidUrl(promo.getImagenAndroid())) {
                        listaPromociones.add(promo);
                    }
                } catch (Exception e) {
                    // la promoción con datos inválidos se omite
                }
            }
        }
    }

    /**
     * Method that add the promotions returned by News Service in the promotions list to display.
     */
    public static void convertNewsResponse(List<SegmentoPromocion> listaPromociones, NewsResponse newsResponse, String activity) {
        // Only a null response is guarded here; getNews() must not return null.
        if (newsResponse != null && !newsResponse.getNews().isEmpty()) {
            WomUtil.logDebug("AppMobile", "[NewsUtil] doInBackground Cantidad de news del servicio: " + newsResponse.getNews().size());
            for (News news : newsResponse.getNews()) {
                // A news item is used only if it has backgrounds and its flags match the screen.
                // Each Android background with a valid image URL becomes its own card, so two such
                // backgrounds give two cards that share one news id.
                if (news != null && news.getBackground() != null && !news.getBackground().isEmpty() && isNewsForScreen(activity, news)) {
                    for(Background back: news.getBackground()){
                        // The target is lowercased before the comparison, so Android and ANDROID
                        // both match. A background with a null target would throw here.
                        if(WomUtil.isEqual(back.getTarget().toLowerCase(), "android") && WomUtil.isValidUrl(back.getImage())){
                            SegmentoPromocion segmentoPromocion = new SegmentoPromocion();
                            segmentoPromocion.setPromocionInterna(news.getCommonNews());
                            // The featured flag drives both the TIENDA and HOME flags, and the
                            // common flag drives INTERNA, which matches the rule in
                            // isNewsForScreen.
                            segmentoPromocion.setPromocionTienda(news.getFeaturedNews());
                            segmentoPromocion.setPromocionHome(news.getFeaturedNews());
                            segmentoPromocion.setPiePromocion(news.getFeaturedText());
                            segmentoPromocion.setRedireccion(news.getButtonRedirect());
                            segmentoPromocion.setTextoBoton(news.getButtonText());
                            segmentoPromocion.setUrlBoton(news.getButtonUrl());
                            segmentoPromocion.setUrlVideo(news.getVideoUrl());
                            segmentoPromocion.setIdPromocion(news.getNewsId());
                            segmentoPromocion.setImagenAndroid(back.getImage());
                            segmentoPromocion.setFechaInicial(news.getInitialDate());
                            listaPromociones.add(segmentoPromocion);
                        }
                    }
                    // After each accepted news item, the whole list is sorted by initial date in
                    // ascending order, including cards added earlier by other calls. The final
                    // order is therefore the same as one sort at the end.
                    Collections.sort(listaPromociones, new Comparator() {
                        // One formatter is created per sort call. The pattern expects date and
                        // time with milliseconds and a numeric zone offset such as -0300.
                        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                        public int compareDates(SegmentoPromocion msg1 , SegmentoPromocion msg2){
                            Date dateMsg1 = null;
                            Date dateMsg2 = null;

                            int result = 0;
                            // Any parse failure, including a null date, leaves the result at 0, so
                            // that pair counts as equal. Collections.sort is stable, so such pairs
                            // keep their insertion order.
                            try {
                                dateMsg1 =  dateFormat.parse(msg1.getFechaIncial());
                                dateMsg2 =  dateFormat.parse(msg2.getFechaIncial());
                                result = dateMsg1.compareTo(dateMsg2);
                            } catch (Exception e) {
                                //Date Comparison Exception
                            }
                            return result;
                        }
                        // The comparator is raw, so both arguments are cast; an element that is
                        // not a SegmentoPromocion would throw ClassCastException.
                        public int compare(Object o1, Object o2){
                            int result = 0;
                            SegmentoPromocion msg1 = (SegmentoPromocion)o1;
                            SegmentoPromocion msg2 = (SegmentoPromocion)o2;
                            result = compareDates(msg1, msg2);
                            return result;
                        }
                    });
                }
            }
        }
    }

    /**
     * Routes an internal redirection string to a screen. Most routes are compared with equals, but
     * the last four use contains, so they also match strings with extra text around the route. The
     * chain stops at the first match, so the equals branches above take precedence.
     */
    public static void redirectFromNews(Fragment fragment, String urlRedirection) {
        Activity activity = fragment.getActivity();
        // When the hosting activity is not a HomeActivity, the shared HomeActivity instance is
        // used instead, and its navigation and fragment manager receive every change below.
        if (!(activity instanceof HomeActivity)) {
            activity = HomeActivity.getInstance();
        }
        HomeActivity homeActivity = (HomeActivity) activity;
        // The header is shown by default; some branches hide it again.
        homeActivity.setHeaderVisible(true);
        DrawerAdapter drawerAdapter = (DrawerAdapter)homeActivity.getDrawerRecyclerView().getAdapter();
        NavigationBarView navigationView = homeActivity.getBottomNavigation();
        try {
            // Fragment branches first select the bottom navigation item, then replace the main
            // container and add the transaction to the back stack, so Back returns to the previous
            // screen. Drawer positions come from section and item keys through findItemPosition.
            if (urlRedirection.equals(RoutePaths.boletas)) {
                navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "BOLETAS"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.mplan)){
                navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "MI_PLAN"))).addToBackStack(null).commit();
            }else if (urlRedirection.equals(RoutePaths.tracking)) {
                // Activity branches like this one start a new activity from the fragment and leave
                // the bottom navigation unchanged.
                fragment.startActivity(new Intent(activity, TrackingActivity.class));
            }else if (urlRedirection.equals(RoutePaths.formularioDespacho)) {
                fragment.startActivity(new Intent(activity, ReleaseClaimFormActivity.class));
            }else if (urlRedirection.equals(RoutePaths.formularioBolsas)) {
                fragment.startActivity(new Intent(activity, BagsClaimFormActivity.class));
            }else if (urlRedirection.equals(RoutePaths.homeCrossSelling)) {
                fragment.startActivity(new Intent(activity, HomeNewPLanCs.class));
            } else if (urlRedirection.equals(RoutePaths.formularioRecargas)) {
                fragment.startActivity(new Intent(activity, RechargeClaimFormActivity.class));
            }
            else if(urlRedirection.equals(RoutePaths.otrasLineas)){
                navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "MIS_OTRAS_LINEAS"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.historialDatos)){
                navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "HISTORIAL_DATOS"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.historialLlamados)){
                navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "HISTORIAL_LLAMADAS"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.beneficios)){
                // Benefits selects its section and hides the header before it replaces the
                // container with the benefits screen.
                homeActivity.selectSection("BENEFICIOS");
                homeActivity.setHeaderVisible(false);
                final Activity currentActivity = activity;
                new Function0() {
                    @Override
                    public Unit invoke() {
                        ((HomeActivity)currentActivity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, BoletasHomeFragment.newInstance(drawerAdapter.findItemPosition("INICIO", "INICIO"))).addToBackStack(null).commit();
                        return Unit.INSTANCE;
                    }
                };
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, new BenefitsFragment()).addToBackStack(null).commit();

            } else if(urlRedirection.equals(RoutePaths.atencionCliente)){
                navigationView.setSelectedItemId(ResourceIds.navAyuda);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, SubsectionFragment.newInstance(drawerAdapter.findItemPosition("AYUDA", "AYUDA"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.solicitudes)){
                navigationView.setSelectedItemId(ResourceIds.navAyuda);
                // Requests use showFragment instead of a direct fragment transaction.
                homeActivity.showFragment(4, HelpFragment.newInstance(1), "AYUDA");
            } else if(urlRedirection.equals(RoutePaths.bolsas)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, PromoDetailFragment.newInstance(drawerAdapter.findItemPosition("TIENDA", "BOLSAS"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.tiendaPrincipal)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, StoreFragment.Companion.newInstance(1, false, false)).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.mpagos)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, PromoDetailFragment.newInstance(drawerAdapter.findItemPosition("TIENDA", "METODOS_DE_PAGO"))).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.roaming)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                // Roaming starts its activity from the home activity rather than from the
                // fragment.
                activity.startActivity(new Intent(activity, RoamingActivity.class));
            } else if(urlRedirection.equals(RoutePaths.bolsasRoaming)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                // Each bag purchase branch starts ClientCacheTask and then opens the bag purchase
                // screen with the bag type label. The multiline number is always null, and only
                // roaming and data bags also set REDIRECT_FROM.
                new ClientCacheTask(fragment.getContext()).execute();
                Bundle bundle = new Bundle();
                bundle.putString("BOLSA_COMPRA_ACTIVA", "Bolsas Roaming");
                bundle.putString("NRO_MULTILINEA", null);
                bundle.putString("REDIRECT_FROM", "BOLSASROAMING");
                Intent intent = new Intent(activity, CompraBolsaNewActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } else if(urlRedirection.equals(RoutePaths.bolsasMixtas)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                new ClientCacheTask(fragment.getContext()).execute();

                Bundle bundle = new Bundle();
                bundle.putString("BOLSA_COMPRA_ACTIVA", "Bolsas Mixtas");
                bundle.putString("NRO_MULTILINEA", null);
                Intent intent = new Intent(activity, CompraBolsaNewActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } else if(urlRedirection.equals(RoutePaths.bolsasIlimitadas)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                new ClientCacheTask(fragment.getContext()).execute();

                Bundle bundle = new Bundle();
                bundle.putString("BOLSA_COMPRA_ACTIVA", "Bolsas Ilimitadas");
                bundle.putString("NRO_MULTILINEA", null);
                Intent intent = new Intent(activity, CompraBolsaNewActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } else if(urlRedirection.equals(RoutePaths.bolsasDatos)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                new ClientCacheTask(fragment.getContext()).execute();

                Bundle bundle = new Bundle();
                bundle.putString("BOLSA_COMPRA_ACTIVA", "Bolsas Datos");
                bundle.putString("NRO_MULTILINEA", null);
                bundle.putString("REDIRECT_FROM", "DATOS");
                Intent intent = new Intent(activity, CompraBolsaNewActivity.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
            } else if(urlRedirection.equals(RoutePaths.cplan)){
                // Plan change does nothing for PREPAID clients. The cached client data must exist,
                // otherwise the NullPointerException is caught below and nothing opens.
                WOMVDatosClienteTO womvDatosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(drawerAdapter.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
                if(!womvDatosClienteTO.getTipoSegmento().equals("PREPAID")) {
                    navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "CAMBIO_PLAN"))).addToBackStack(null).commit();
                }
            } else if(urlRedirection.equals(RoutePaths.tienda) || urlRedirection.equals(RoutePaths.tiendaAlternativa)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, StoreFragment.Companion.newInstance(drawerAdapter.findItemPosition("TIENDA", "TIENDA"), true, false)).addToBackStack(null).commit();
            } else if(urlRedirection.equals(RoutePaths.seguros)){
                navigationView.setSelectedItemId(ResourceIds.navTienda);
                // If the insurance toggle is cached and on, the insurance detail opens. If it is
                // off or missing, PREPAID clients go to the consumption home and all others to the
                // bills home.
                InsuranceWomOnOff seguros = (InsuranceWomOnOff) FirebaseCacheParser.parseFirebaseCache(drawerAdapter.getContext(), "CACHE_FB_SEGUROS_WOM");
                if(seguros != null && seguros.getOn_off()){
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, PromoDetailFragment.newInstance(drawerAdapter.findItemPosition("TIENDA", "SEGUROS_WOM"))).addToBackStack(null).commit();
                }else{
                    WOMVDatosClienteTO womvDatosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(drawerAdapter.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
                    if(womvDatosClienteTO.getTipoSegmento().equals("PREPAID")){
                        ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, ConsumoFragment.Companion.newInstanceWithSegment(drawerAdapter.findItemPosition("INICIO", null), "")).addToBackStack(null).commit();
                    }else{
                        ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, BoletasHomeFragment.newInstance(drawerAdapter.findItemPosition("INICIO", null))).addToBackStack(null).commit();
                    }
                }
            } else if(urlRedirection.contains(RoutePaths.renovarEquipo)){
                // Device renewal hides the header, then sends PREPAID clients to the consumption
                // home and others to the device catalog.
                homeActivity.setHeaderVisible(false);
                WOMVDatosClienteTO womvDatosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(drawerAdapter.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
                if(womvDatosClienteTO.getTipoSegmento().equals("PREPAID")){
                    ((HomeActivity)activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, ConsumoFragment.Companion.newInstanceWithSegment(drawerAdapter.findItemPosition("INICIO", null), "")).addToBackStack(null).commit();
                }else {
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, PromoDetailFragment.newInstance(drawerAdapter.findItemPosition("TIENDA", "CATALOGO_EQUIPOS"))).addToBackStack(null).commit();
                }
            } else if(urlRedirection.contains(RoutePaths.migracion)){
                homeActivity.setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "MIGRACION"))).addToBackStack(null).commit();
            } else if(urlRedirection.contains(RoutePaths.historialPagos)){
                homeActivity.setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "HISTORIAL_DE_PAGOS"))).addToBackStack(null).commit();
            }else if(urlRedirection.contains(RoutePaths.misEquipos)){
                // My devices also does nothing for PREPAID clients, and here the cache is read
                // through the activity rather than through the drawer adapter's context.
                WOMVDatosClienteTO womvDatosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
                if(!womvDatosClienteTO.getTipoSegmento().equals("PREPAID")){
                    navigationView.setSelectedItemId(ResourceIds.navMiCuenta);
                    ((HomeActivity) activity).setHeaderVisible(false);
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction().replace(ResourceIds.main_container, AccountTabsFragment.newInstance(drawerAdapter.findItemPosition("MI_CUENTA", "MIS_EQUIPOS"))).addToBackStack(null).commit();
                }
            }
        }catch (NullPointerException ne){
            // Any NullPointerException during routing, such as from a missing adapter or missing
            // cached data, is logged and swallowed, so the finishing step below still runs.
            AppLogger.logError("AppMobile", "[Redireccion Cynerix]: " + ne);
        }
        // When the card was tapped outside HomeActivity, that host activity is finished so the
        // user is left on the home activity where the navigation took place. An unmatched route
        // still reaches this step.
        if(!(fragment.getActivity() instanceof HomeActivity)){
            fragment.getActivity().finish();
        }
    }

    public static void showNewsForScreen(List<SegmentoPromocion> listaPromociones, String activity, Fragment fragment) {
        // Promotions for the screen come first, and the defaults are used only when filtering
        // leaves none. For HOME the defaults are empty, so showPromotionsList returns early and
        // the loader stays visible.
        List<SegmentoPromocion> firebaseNews = NewsUtil.filterPromotionsByScreen(listaPromociones, activity);
        if(!firebaseNews.isEmpty()){
            NewsUtil.showPromotionsList(firebaseNews, activity, fragment);
        }else{
            NewsUtil.showPromotionsList(getDefaultPromotions(activity), activity, fragment);
        }
    }

    public static void handlePromotionClick(SegmentoPromocion promocion, Fragment fragment) {
        // The preferences manager is built before the null checks; its stored token is read only
        // on the token path.
        PreferencesManager preferencesManager = new PreferencesManager(fragment.getContext());
        if (fragment.getContext() != null && promocion != null) {
            // There are two paths, depending on whether the button URL should carry the token. The
            // button URL comes first, then (on the token path only) the video, then the in-app
            // redirection; an empty or invalid value falls through to the next option.
            if (UrlTokenChecker.shouldSendToken(promocion.getUrlBoton(), fragment.getContext())) {
                if (promocion.getUrlBoton() != null && !promocion.getUrlBoton().isEmpty() && WomUtil.isValidUrl(promocion.getUrlBoton())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // The stored refresh token is appended after a # sign, so a button URL u opens
                    // as u followed by # and the token.
                    intent.setData(Uri.parse(promocion.getUrlBoton() + "#" + preferencesManager.getStringPreference("SSO_REFRESH_TOKEN")));
                    WomUtil.launchIntent(fragment, fragment.getView(), intent, fragment.getContext());
                } else if (promocion.getUrlVideo() != null && !promocion.getUrlVideo().isEmpty() && WomUtil.isValidUrl(promocion.getUrlVideo())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL_VIDEO_PROMOCIONES", promocion.getUrlVideo());
                    // The video screen receives its URL through the URL_VIDEO_PROMOCIONES extra.
                    Intent intent = new Intent(fragment.getActivity(), PromocionesVideoActivity.class);
                    intent.putExtras(bundle);
                    fragment.getContext().startActivity(intent);
                } else if (promocion.getRedireccion() != null && !promocion.getRedireccion().isEmpty()) {
                    NewsUtil.redirectFromNews(fragment, promocion.getRedireccion());
                }
                // On the token path the conversion event is sent even when no option matched and
                // nothing opened; the other path sends no event.
                MarcasUtil.sendNewsEvent("NEWS_CONVERSION", new MarcasNewsTO(promocion.getIdPromocion()), fragment.getContext(), false,  promocion.getUrlBoton(), promocion.getImagenAndroid(), Boolean.TRUE);
            } else {
                // Without the token the URL opens as it is, and video URLs are not considered.
                if (promocion.getUrlBoton() != null && !promocion.getUrlBoton().isEmpty() && WomUtil.isValidUrl(promocion.getUrlBoton())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(promocion.getUrlBoton()));
                    WomUtil.launchIntent(fragment, fragment.getView(), intent, fragment.getContext());
                } else if(promocion.getRedireccion() != null && !promocion.getRedireccion().isEmpty()){
                    NewsUtil.redirectFromNews(fragment, promocion.getRedireccion());
                }
            }
        }
    }

    /**
     * Compares the screen name with the one flag for that screen; an unknown or null screen name
     * returns false.
     */
    private static boolean isPromotionForScreen(String activity, SegmentoPromocion promocion) {
        if ((WomUtil.isEqual(activity, "TIENDA") && promocion.isPromocionTienda()) ||
                (WomUtil.isEqual(activity, "INTERNA") && promocion.isPromocionInterna()) ||
                (WomUtil.isEqual(activity, "HOME") && promocion.isPromocionHome())) {
            return true;
        }
        return false;
    }

    /**
     * News uses only two flags: featured for both TIENDA and HOME, and common for INTERNA. Any
     * other screen returns false.
     */
    private static boolean isNewsForScreen(String activity, News news) {
        if ((WomUtil.isEqual(activity, "TIENDA") || WomUtil.isEqual(activity, "HOME")) &&  news.getFeaturedNews()) {
            return true;
        }else if((WomUtil.isEqual(activity, "INTERNA")) && news.getCommonNews()){
            return true;
        }
        return false;
    }
}
