/*
 * Turns a deep-link URL into navigation inside the home screen. routeIntent and routeUrlWithIntent
 * both hand a URL to routeUrl, which tests it with substring checks in a fixed order and acts on
 * the first one that matches. Most branches select a bottom-navigation tab, hide the home header
 * and put a fragment into main_container on the back stack; the drawer adapter turns a section and
 * subsection key into the position that fragment receives. Other branches start a separate
 * activity, many only for certain cached line segments or for business clients. Bag links end in
 * BagCategoriesTask with a type from getBagTypeFromUrl, and streaming links end in
 * openStreamingService. Methods that take an activity or context cast it to HomeActivity, directly
 * or through routeUrl.
 */
package cl.wom.transformacion.helpers;

import app.account.AccountTabsFragment;

import app.analytics.MarcasUtil;

import app.billing.ActivityConfigurator;

import app.brands.StoreFragment;

import app.consumo.ConsumoFragment;

import app.drawer.DrawerAdapter;

import app.home.BoletasHomeFragment;

import app.notification.client.HelpFragment;

import resources.R;

import app.tasks.BagCategoriesTask;
import app.weltarel.FenvoZaOfferTask;

import benefits.ui.BenefitsFragment;

import evnevik.AvailabilityChecker;

import promo.PromoDetailFragment;

import app.restricted.RestrictedPlanBusinessFragment;

import subsection.SubsectionFragment;

import store.models.StoreHome;

import catalog.CatalogoFB;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cl.wom.fenvoza.netflix.NetflixActivity;
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity;
import cl.wom.helpsection.ui.activity.HelpSectionActivity;
import cl.wom.helpsection.ui.activity.PreguntasFrecuentesDetalleActivity;
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity;
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.boletas.activity.FormActivity;
import cl.wom.transformacion.appwommobile.micuenta.obderen.fragment.vdi.ObdeRenVDIOfferParentActivity;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.AmazonPrimeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.YoutubeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify.SpotifyActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.ArmaTuBolsaActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick;
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity;
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff;
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Routes deep links to the matching Activity or Fragment of the home screen.
 */
public abstract class DeepLinkRouter {

    /**
     * Routes a deep link via intent dispatch.
     *
     * @param activity    The {@link HomeActivity} to navigate from.
     * @param intent      The incoming intent containing the deep link data.
     * @param navigation  The {@link BottomNavigationView} for tab-state management.
     */
    public static void routeIntent(Activity activity, Intent intent, BottomNavigationView navigation) {
        // getDataString returns the intent's data URI as text, or null when the intent carries no
        // data.
        String url = intent.getDataString();
        // An empty URL matches none of routeUrl's keywords. A link-less intent therefore reaches
        // the final branch and shows the home screen for the client's segment.
        if (url == null) url = "";
        // The intent is passed through as it is; routeUrl decides everything from the URL string
        // and the cached client data.
        routeUrl(url, activity, navigation, intent);
    }

    /**
     * Routes a deep link URL to the appropriate screen.
     *
     * @param url         The deep link URL to evaluate.
     * @param activity    The host {@link Activity}.
     * @param navigation  The bottom navigation view for state management.
     * @param intent      The originating intent.
     */
    public static void routeUrl(String url, Activity activity,
                                  BottomNavigationView navigation, Intent intent) {
        // The drawer adapter is the lookup table for every findItemPosition call below. The cast
        // means routeUrl throws ClassCastException if it is given any activity other than
        // HomeActivity.
        DrawerAdapter adapter = (DrawerAdapter)
                ((HomeActivity) activity).getDrawerRecyclerView().getAdapter();
        // If no adapter is set yet, the link is dropped: nothing is selected, opened or logged.
        if (adapter == null) return;

        // Branches are tried top to bottom with String.contains anywhere in the URL, and only the
        // first match runs. Order therefore matters: "/cplanvdi" must come before "/cplan", which
        // it contains. A URL such as ".../micuenta/historialpagos" or ".../tienda/fibra" is caught
        // by the earlier general "/micuenta" or "/tienda" branch.
        if (url.contains("/cplanvdi")) {
            // Opens the plan-change offer activity directly, with no segment check, unlike the
            // "/cplan" branch below.
            openPlanChange(activity);

        } else if (url.contains("/womcheck")) {
            // Help-section pattern shared with later branches: select the help tab, hide the
            // header, then replace main_container with a subsection fragment. The transaction is
            // pushed on the back stack so Back returns to the previous content.
            navigation.setSelectedItemId(R.id.navigation_help_support);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            SubsectionFragment.newInstance(adapter.findItemPosition("AYUDA", "WOM_CHECK")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/canalesatencion")) {
            // Same help-tab sequence; only the subsection key differs.
            navigation.setSelectedItemId(R.id.navigation_help_support);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            SubsectionFragment.newInstance(adapter.findItemPosition("AYUDA", "CANALES_DE_ATENCION")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/formulariodespacho")) {
            // Claim forms start as separate activities without touching tabs, header or fragments,
            // and without any segment check.
            activity.startActivity(new Intent(activity, ReleaseClaimFormActivity.class));

        } else if (url.contains("/formulariobolsas")) {
            activity.startActivity(new Intent(activity, BagsClaimFormActivity.class));

        } else if (url.contains("/formulariorecargas")) {
            activity.startActivity(new Intent(activity, RechargeClaimFormActivity.class));

        } else if (url.contains("/boleta")) {
            // The cached client data drives the segment checks here and in many later branches. It
            // is read inside each branch that needs it, so branches that don't need it never touch
            // the cache.
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Any segment other than PREPAID, including POSTPAID and HYBRID, sees the receipts
            // tab. A prepaid client's link does nothing.
            if (!datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, AccountTabsFragment.newInstance(
                                adapter.findItemPosition("MI_CUENTA", "BOLETAS")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/micuenta")) {
            // Opens the account tabs at the MI_CUENTA subsection for every client, with no cache
            // read.
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "MI_CUENTA")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/gallavex") || url.contains("/mplan")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Only POSTPAID and HYBRID lines reach MI_PLAN; a prepaid line or any other segment
            // leaves the screen unchanged.
            if (datosClienteTO.getTipoSegmento().equals("POSTPAID")
                    || datosClienteTO.getTipoSegmento().equals("HYBRID")) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                AccountTabsFragment.newInstance(
                                        adapter.findItemPosition("MI_CUENTA", "MI_PLAN")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/miprepago")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // The prepaid counterpart of the plan link: only PREPAID lines get MI_PREPAGO.
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                AccountTabsFragment.newInstance(
                                        adapter.findItemPosition("MI_CUENTA", "MI_PREPAGO")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/historialpagos")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Payment history follows the same rule as receipts: it is hidden from PREPAID lines
            // and shown to every other segment.
            if (!datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                AccountTabsFragment.newInstance(
                                        adapter.findItemPosition("MI_CUENTA", "HISTORIAL_DE_PAGOS")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/historialdatos")) {
            // Data and call history open for all segments, with no cache read.
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "HISTORIAL_DATOS")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/historialllamados")) {
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "HISTORIAL_LLAMADAS")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/tipsroaming")) {
            // The help tab is selected, but the FAQ opens as its own activity; showFaqDetail hides
            // the header before starting it.
            navigation.setSelectedItemId(R.id.navigation_help_support);
            showFaqDetail(activity, 2);

        } else if (url.contains("/serviciotecnico")) {
            // Technical service uses the same help-tab sequence with the SERVICIO_TECNICO key, for
            // every segment.
            navigation.setSelectedItemId(R.id.navigation_help_support);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            SubsectionFragment.newInstance(adapter.findItemPosition("AYUDA", "SERVICIO_TECNICO")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/otraslineas")) {
            // Other lines open for every segment, with no cache read.
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "MIS_OTRAS_LINEAS")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/tienda")) {
            // The last two arguments of StoreFragment's factory tell the store entries apart, all
            // at the same TIENDA position: false/false here, true/false for
            // "/serviciosadicionales" and false/true for "/fibra".
            navigation.setSelectedItemId(R.id.navigation_shopping_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            StoreFragment.Companion.newInstance(adapter.findItemPosition("TIENDA", "TIENDA"), false, false))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/atencioncliente")) {
            // The help root uses HelpFragment rather than SubsectionFragment, at the AYUDA/AYUDA
            // position.
            navigation.setSelectedItemId(R.id.navigation_help_support);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            HelpFragment.newInstance(adapter.findItemPosition("AYUDA", "AYUDA")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/beneficios")) {
            // The benefits fragment takes no drawer position, so this branch never uses the
            // adapter lookup. The configurator call runs after the tab is selected and before the
            // transaction.
            navigation.setSelectedItemId(R.id.navigation_all_benefits);
            ActivityConfigurator.configure(3, navigation, activity);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, BenefitsFragment.newInstance())
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/cplan")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Business clients are tested first, so they get the restricted fragment whatever
            // their segment. The two segment branches below make the same openSection call. A
            // non-business client whose segment is not POSTPAID, HYBRID or PREPAID gets nothing.
            if (datosClienteTO.isClienteBusiness()) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                // The event is sent with the adapter's context, before the fragment transaction.
                MarcasUtil.sendObdeRenBusinessEvent(adapter.getContext());
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, RestrictedPlanBusinessFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
            } else if (datosClienteTO.getTipoSegmento().equals("POSTPAID")
                    || datosClienteTO.getTipoSegmento().equals("HYBRID")) {
                // For these segments, plan change goes through HomeActivity.openSection with the
                // CAMBIO_PLAN and MI_CUENTA keys instead of a direct fragment transaction.
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).openSection("CAMBIO_PLAN", "MI_CUENTA", null);
            } else if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                // PREPAID takes the same openSection path as the branch above.
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).openSection("CAMBIO_PLAN", "MI_CUENTA", null);
            }

        } else if (url.contains("/mistarjetas")) {
            // Any exception from the cache read, the config lookup or the transaction is only
            // printed, and the screen stays as it was.
            try {
                WOMVDatosClienteTO datosClienteTO =
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
                PagoOnClick pagoOnClick = (PagoOnClick)
                        ConfiguracionAppRepository.INSTANCE.getConfigValue(adapter.getContext(),
                                ShopSection.PAGO_ONCLICK);
                // The cards screen opens only when the PAGO_ONCLICK config exists and enables it.
                // Example: a PREPAID client gets subsection MIS_TARJETAS_PREPAID and any other
                // gets MIS_TARJETAS; the position is looked up before the tab changes.
                if (pagoOnClick != null && pagoOnClick.getMis_tarjetas_activo()) {
                    String subseccion = datosClienteTO.getTipoSegmento().equals("PREPAID")
                            ? "MIS_TARJETAS_PREPAID" : "MIS_TARJETAS";
                    int position = adapter.findItemPosition("MI_CUENTA", subseccion);
                    navigation.setSelectedItemId(R.id.navigation_account_menu);
                    ((HomeActivity) activity).setHeaderVisible(false);
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_container, AccountTabsFragment.newInstance(position))
                            .addToBackStack(null)
                            .commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (url.contains("/extra")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Extra balance and the promo below it are prepaid-only; other segments leave the
            // screen unchanged.
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                PromoDetailFragment.newInstance(
                                        adapter.findItemPosition("TIENDA", "EXTRA_SALDO")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/ilimita2")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                PromoDetailFragment.newInstance(
                                        adapter.findItemPosition("TIENDA", "NORVAVIK")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/arma")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // The bag builder is a separate activity, started only for PREPAID lines.
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                activity.startActivity(new Intent(activity, ArmaTuBolsaActivity.class));
            }

        } else if (url.contains("/serviciosadicionales")) {
            // Uses the same store fragment and position as "/tienda", but with the first flag set
            // to true.
            navigation.setSelectedItemId(R.id.navigation_shopping_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            StoreFragment.Companion.newInstance(adapter.findItemPosition("TIENDA", "TIENDA"), true, false))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/fibra")) {
            // Any exception in this branch, as with a missing config, falls back to selecting
            // the store's tab, navigation_shopping_menu.
            try {
                WOMVDatosClienteTO datosClienteTO =
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
                StoreHome tiendaNew = (StoreHome)
                        ConfiguracionAppRepository.INSTANCE.getConfigValue(adapter.getContext(), ShopSection.TIENDA_NEW);
                // A missing config path and a client who fails the flags end the same way as the
                // catch: the store tab is selected and no fragment is put into the container.
                if (tiendaNew != null && tiendaNew.getTabs_home() != null
                        && tiendaNew.getTabs_home().getInternet() != null) {
                    boolean fibraPrepago    = tiendaNew.getTabs_home().getInternet().getPrepaid();
                    boolean fibraBusiness   = tiendaNew.getTabs_home().getInternet().getBusiness();
                    boolean fibraConsumer   = tiendaNew.getTabs_home().getInternet().getConsumer();
                    // A HYBRID line that is not business passes none of these tests and falls back
                    // to the store's tab.
                    if ((datosClienteTO.getTipoSegmento().equals("PREPAID") && fibraPrepago)
                            || (datosClienteTO.isClienteBusiness() && fibraBusiness)
                            || (datosClienteTO.getTipoSegmento().equals("POSTPAID") && fibraConsumer)) {
                        // Example: a POSTPAID, non-business client with the consumer flag on
                        // passes the third test and gets the store fragment with flags false,
                        // true.
                        navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                        ((HomeActivity) activity).setHeaderVisible(false);
                        ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_container,
                                        StoreFragment.Companion.newInstance(adapter.findItemPosition("TIENDA", "TIENDA"), false, true))
                                .addToBackStack(null)
                                .commit();
                    } else {
                        navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                    }
                } else {
                    navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                }
            } catch (Exception e) {
                navigation.setSelectedItemId(R.id.navigation_shopping_menu);
            }

        } else if (url.contains("/youtube")
                || url.contains("/spotify")
                || url.contains("/netflix")
                || url.contains("/amazon")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Whichever of the two conditions holds, the same two calls run, so every URL that
            // reaches this branch opens its service regardless of segment. openStreamingService
            // hides the header as its first step, right after it is set visible here.
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")
                    || url.contains("/spotify")
                    || url.contains("/youtube")) {
                ((HomeActivity) activity).setHeaderVisible(true);
                openStreamingService(activity, url);
            } else if (url.contains("/netflix") || url.contains("/amazon")) {
                ((HomeActivity) activity).setHeaderVisible(true);
                openStreamingService(activity, url);
            }

        } else if (url.contains("/bolsas") || url.contains("/pririnor")) {
            // A bare bag link, without any of the typed suffixes, opens the store's BOLSAS promo
            // fragment. "/bolsasdatos" and the other suffixes all contain "/bolsas", so they must
            // be excluded here to reach the typed flow below.
            if (!url.contains("/bolsasdatos")
                    && !url.contains("/bolsasvoz")
                    && !url.contains("/bolsasmixtas")
                    && !url.contains("/bolsasilimitadas")
                    && !url.contains("/bolsasroaming")
                    && !url.contains("/pririnor")) {
                navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                PromoDetailFragment.newInstance(
                                        adapter.findItemPosition("TIENDA", "BOLSAS")))
                        .addToBackStack(null)
                        .commit();
            } else {
                // Reaching this point means the URL holds one of the six typed keywords, so
                // getBagTypeFromUrl never returns the empty string here.
                WOMVDatosClienteTO datosClienteTO =
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
                // Prepaid lines get every bag type; other lines only data and roaming bags, hybrid ones voice too
                if (datosClienteTO.getTipoSegmento().equals("PREPAID")
                        || url.contains("/bolsasdatos")
                        || url.contains("/bolsasroaming")) {
                    ((HomeActivity) activity).setHeaderVisible(true);
                    // BagCategoriesTask receives the activity, the client data, true and the bag
                    // type. Example: "/bolsasroaming" for a POSTPAID client passes the
                    // data/roaming test and runs with type ROAMING.
                    new BagCategoriesTask(activity, datosClienteTO, true,
                            getBagTypeFromUrl(url)).execute();
                } else if (datosClienteTO.getTipoSegmento().equals("HYBRID")
                        && url.contains("/bolsasvoz")) {
                    ((HomeActivity) activity).setHeaderVisible(true);
                    // A non-prepaid "/pririnor" link matches neither condition, so it opens
                    // nothing.
                    new BagCategoriesTask(activity, datosClienteTO, true,
                            getBagTypeFromUrl(url)).execute();
                }
            }

        } else if (url.contains("/mpagos")) {
            // Payment methods open only when AvailabilityChecker reports availability for this
            // activity; otherwise nothing changes. The account tab is selected, although the
            // fragment position comes from the TIENDA section.
            if (AvailabilityChecker.isAvailable(activity)) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                PromoDetailFragment.newInstance(
                                        adapter.findItemPosition("TIENDA", "METODOS_DE_PAGO")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/tracking")) {
            // Tracking starts its activity for every client.
            activity.startActivity(new Intent(activity, TrackingActivity.class));

        } else if (url.contains("/recargar")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Top-up is prepaid-only.
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                activity.startActivity(new Intent(activity, RecargaActivity.class));
            }

        } else if (url.contains("/cambiateaplan") || url.contains("/migracion")) {
            // Neither outcome selects a tab or hides the header. PREPAID clients get the MIGRACION
            // account subsection. Every other segment gets the receipts home, built with
            // BoletasHomeFragment.Companion.create at the INICIO position with a null subsection
            // and added under an empty tag.
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                AccountTabsFragment.newInstance(
                                        adapter.findItemPosition("MI_CUENTA", "MIGRACION")))
                        .addToBackStack(null)
                        .commit();
            } else {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                BoletasHomeFragment.Companion.create(
                                        adapter.findItemPosition("INICIO", null)), "")
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/seguros")) {
            // The shopping tab is selected and the header hidden before the feature flag is read.
            // The tab therefore stays on the store even when the code below falls back to a home
            // fragment.
            navigation.setSelectedItemId(R.id.navigation_shopping_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            // The parsed cache entry is cast to InsuranceWomOnOff; the null check below sends a
            // missing entry down the fallback path.
            InsuranceWomOnOff insuranceWOM = (InsuranceWomOnOff)
                    FirebaseCacheParser.parseFirebaseCache(adapter.getContext(),
                            "CACHE_FB_SEGUROS_WOM");
            // If the insurance flag is on, the SEGUROS_WOM promo opens. A missing entry or a false
            // flag falls back to the segment's home screen at the INICIO position with a null
            // subsection.
            if (insuranceWOM != null && insuranceWOM.getOn_off()) {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                PromoDetailFragment.newInstance(
                                        adapter.findItemPosition("TIENDA", "SEGUROS_WOM")))
                        .addToBackStack(null)
                        .commit();
            } else {
                // This fallback, like "/renovarequipo", reads the client data through the
                // adapter's context rather than the activity.
                WOMVDatosClienteTO datosClienteTO =
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(adapter.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
                if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_container,
                                    ConsumoFragment.Companion.newInstance(
                                            adapter.findItemPosition("INICIO", null), ""))
                            .addToBackStack(null)
                            .commit();
                } else {
                    ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_container,
                                    BoletasHomeFragment.newInstance(adapter.findItemPosition("INICIO", null)))
                            .addToBackStack(null)
                            .commit();
                }
            }

        } else if (url.contains("/renovarequipo")) {
            // PREPAID clients go to the consumption home instead of the equipment catalog, which
            // opens for every other segment. The shopping tab is selected either way, but the
            // header is left as it is.
            navigation.setSelectedItemId(R.id.navigation_shopping_menu);
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(adapter.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                ConsumoFragment.Companion.newInstance(
                                        adapter.findItemPosition("INICIO", null), ""))
                        .addToBackStack(null)
                        .commit();
            } else {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                PromoDetailFragment.newInstance(
                                        adapter.findItemPosition("TIENDA", "CATALOGO_EQUIPOS")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/catalogoequipos")) {
            try {
                WOMVDatosClienteTO datosClienteTO =
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
                StoreHome tiendaNew = (StoreHome)
                        ConfiguracionAppRepository.INSTANCE.getConfigValue(adapter.getContext(), ShopSection.TIENDA_NEW);
                CatalogoFB catalogoFB = (CatalogoFB)
                        ConfiguracionAppRepository.INSTANCE.getConfigValue(adapter.getContext(), ShopSection.CATALOGO);
                // Boolean.TRUE.equals treats a null flag as false, so a missing on_off, business
                // or consumer value disables the catalog instead of throwing. A failure, a missing
                // config or a client who fails the tests only selects the store tab.
                if (catalogoFB != null && tiendaNew != null && datosClienteTO != null
                        && tiendaNew.getTabs_home() != null
                        && tiendaNew.getTabs_home().getEquipos() != null
                        && Boolean.TRUE.equals(catalogoFB.getOn_off())) {
                    boolean equiposBusiness  = Boolean.TRUE.equals(tiendaNew.getTabs_home().getEquipos().getBusiness());
                    boolean equiposConsumer  = Boolean.TRUE.equals(tiendaNew.getTabs_home().getEquipos().getConsumer());
                    // A PREPAID client who is not business passes none of these tests. Example: a
                    // HYBRID client with the consumer flag true opens CATALOGO_EQUIPOS; the same
                    // client with the flag false or null only gets the store tab.
                    if ((datosClienteTO.isClienteBusiness() && equiposBusiness)
                            || (datosClienteTO.getTipoSegmento().equals("POSTPAID") && equiposConsumer)
                            || (datosClienteTO.getTipoSegmento().equals("HYBRID") && equiposConsumer)) {
                        navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                        ((HomeActivity) activity).setHeaderVisible(false);
                        ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_container,
                                        PromoDetailFragment.newInstance(
                                                adapter.findItemPosition("TIENDA", "CATALOGO_EQUIPOS")))
                                .addToBackStack(null)
                                .commit();
                    } else {
                        navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                    }
                } else {
                    navigation.setSelectedItemId(R.id.navigation_shopping_menu);
                }
            } catch (Exception e) {
                navigation.setSelectedItemId(R.id.navigation_shopping_menu);
            }

        } else if (url.contains("/roaming")) {
            // Starts RoamingActivity for every client. "/tipsroaming" and "/bolsasroaming" never
            // get here: neither contains "/roaming", and both are caught earlier.
            activity.startActivity(new Intent(activity, RoamingActivity.class));

        } else if (url.contains("/historialrecargas")) {
            // Recharge and bag history open for all segments, with no cache read.
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "HISTORIAL_RECARGAS")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/historialbolsas")) {
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "HISTORIAL_BOLSAS")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/otarefresh")) {
            // The help-section activity receives one string extra, with key and value both taken
            // from RoutePaths: reinicioSenal under redireccionesSeccionAyuda.
            Intent helpIntent = new Intent(activity, HelpSectionActivity.class);
            Bundle  args      = new Bundle();
            args.putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.reinicioSenal);
            helpIntent.putExtras(args);
            activity.startActivity(helpIntent);

        } else if (url.contains("/formularioboletas")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // Non-prepaid clients only: the form activity is started, then the analytics event is
            // sent with the third argument false.
            if (!datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                activity.startActivity(new Intent(activity, FormActivity.class));
                // The event runs after startActivity returns, and only on this non-prepaid path.
                MarcasUtil.sendEvent("BOLETAS_FORMULARIO_COBROS_ERRONEOS", activity, false);
            }

        } else if (url.contains("/homecrossselling")) {
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            PromoDetailFragment.newInstance(
                                    adapter.findItemPosition("TIENDA", "CROSS-SELLING")))
                    .addToBackStack(null)
                    .commit();

        } else if (url.contains("/misequipos")) {
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            // The equipment list is hidden from PREPAID lines, as receipts are.
            if (!datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                navigation.setSelectedItemId(R.id.navigation_account_menu);
                ((HomeActivity) activity).setHeaderVisible(false);
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                AccountTabsFragment.newInstance(
                                        adapter.findItemPosition("MI_CUENTA", "MIS_EQUIPOS")))
                        .addToBackStack(null)
                        .commit();
            }

        } else if (url.contains("/comunicaciones")) {
            // Communications control opens for every segment, with no cache read.
            navigation.setSelectedItemId(R.id.navigation_account_menu);
            ((HomeActivity) activity).setHeaderVisible(false);
            ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container,
                            AccountTabsFragment.newInstance(
                                    adapter.findItemPosition("MI_CUENTA", "CONTROL_DE_COMUNICACIONES")))
                    .addToBackStack(null)
                    .commit();

        } else {
            // Fallback for any unmatched URL, including the empty one from routeIntent. PREPAID
            // clients get ConsumoFragment and others get BoletasHomeFragment, both at the
            // INICIO/INICIO position. No tab is selected and the header is left unchanged.
            WOMVDatosClienteTO datosClienteTO =
                    (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            if (datosClienteTO.getTipoSegmento().equals("PREPAID")) {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                ConsumoFragment.Companion.newInstance(
                                        adapter.findItemPosition("INICIO", "INICIO"), ""))
                        .addToBackStack(null)
                        .commit();
            } else {
                ((HomeActivity) activity).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container,
                                BoletasHomeFragment.newInstance(adapter.findItemPosition("INICIO", "INICIO")))
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    /**
     * Routes a deep link URL for non-intent dispatch.
     *
     * @param activity    The host {@link Activity}.
     * @param intent      The originating intent.
     * @param navigation  The bottom navigation view.
     * @param preFetchedUrl The already-extracted deep link URL.
     */
    public static void routeUrlWithIntent(Activity activity, Intent intent,
                                           BottomNavigationView navigation, String preFetchedUrl) {
        // Skips routeIntent's read of the intent data, so the caller must pass a non-null URL;
        // routeUrl calls contains on it with no null check.
        routeUrl(preFetchedUrl, activity, navigation, intent);
    }

    /**
     * Extracts the bag type keyword from a deep link URL.
     *
     * @param url The deep link URL.
     * @return A bag type string (e.g. "DATOS", "VOZ"), or {@code ""}.
     */
    public static String getBagTypeFromUrl(String url) {
        // Checks run in this order and the first hit wins; no match returns the empty string.
        // "/pririnor" maps to PLANRECURRENTE, which getBagLabel does not know and turns into the
        // empty string.
        if (url.contains("/bolsasdatos"))        return "DATOS";
        if (url.contains("/bolsasvoz"))          return "VOZ";
        if (url.contains("/bolsasmixtas"))        return "MIXTAS";
        if (url.contains("/bolsasilimitadas"))   return "ILIMITADAS";
        if (url.contains("/bolsasroaming"))      return "ROAMING";
        if (url.contains("/pririnor"))           return "PLANRECURRENTE";
        return "";
    }

    /**
     * Opens the bag purchase screen for the given bag type.
     *
     * @param context The active {@link HomeActivity}.
     * @param type    The bag type.
     */
    public static void openBagPurchase(Context context, String type) {
        ((HomeActivity) context).setHeaderVisible(false);
        // Hides the header first, then builds the extras for CompraBolsaNewActivity.
        Bundle args = new Bundle();
        // The extra holds the display label, not the type code. Example: type VOZ puts "Bolsas de
        // Voz" under BOLSA_COMPRA_ACTIVA, while PLANRECURRENTE or any unknown type puts the empty
        // string.
        args.putString("BOLSA_COMPRA_ACTIVA", getBagLabel(type));
        // Only a ROAMING purchase gets REDIRECT_FROM set to DEEPLINK; every other type carries
        // just the label.
        if (type.equals("ROAMING")) {
            args.putString("REDIRECT_FROM", "DEEPLINK");
        }
        Intent intent = new Intent(context, CompraBolsaNewActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Returns the human-readable bag category label for the given bag type.
     *
     * @param type The bag type.
     * @return A label, or {@code ""} for unknown types.
     */
    public static String getBagLabel(String type) {
        // Matching is exact and case-sensitive, and type must be non-null because equals is called
        // on it.
        if (type.equals("DATOS"))            return "Bolsas de Datos";
        if (type.equals("VOZ"))              return "Bolsas de Voz";
        if (type.equals("MIXTAS"))            return "Bolsas Mixtas";
        if (type.equals("ILIMITADAS"))         return "Bolsas Ilimitadas";
        if (type.equals("ROAMING"))            return "Bolsas Roaming";
        return "";
    }

    /**
     * Opens the plan change VDI flow.
     *
     * @param activity The active {@link HomeActivity}.
     */
    public static void openPlanChange(Activity activity) {
        ((HomeActivity) activity).setHeaderVisible(false);
        // The header is hidden before the activity starts; no tab or fragment changes.
        activity.startActivity(new Intent(activity, ObdeRenVDIOfferParentActivity.class));
    }

    /**
     * Opens the FAQ detail screen for the given question type.
     *
     * @param activity     The active {@link HomeActivity}.
     * @param questionType The FAQ type to show.
     */
    public static void showFaqDetail(Context activity, int questionType) {
        ((HomeActivity) activity).setHeaderVisible(false);
        Bundle  args      = new Bundle();
        // The int goes under TIPO_PREGUNTA_FRECUENTE; routeUrl passes 2 for the roaming tips link.
        args.putInt("TIPO_PREGUNTA_FRECUENTE", questionType);
        Intent  faqIntent = new Intent(activity, PreguntasFrecuentesDetalleActivity.class);
        faqIntent.putExtras(args);
        activity.startActivity(faqIntent);
    }

    /**
     * Opens the streaming service detail screen.
     *
     * @param activity The active {@link HomeActivity}.
     * @param url      The deep link URL identifying the streaming service.
     */
    public static void openStreamingService(Activity activity, String url) {
        ((HomeActivity) activity).setHeaderVisible(false);
        // Checks run in the order amazon, netflix, youtube, spotify. The first three start their
        // activity at once.
        if (url.contains("/amazon")) {
            activity.startActivity(new Intent(activity, AmazonPrimeActivity.class));
        } else if (url.contains("/netflix")) {
            activity.startActivity(new Intent(activity, NetflixActivity.class));
        } else if (url.contains("/youtube")) {
            activity.startActivity(new Intent(activity, YoutubeActivity.class));
        } else if (url.contains("/spotify")) {
            // A URL with none of the four keywords only hides the header and starts nothing.
            // The offers are loaded first, as the store loads them, since SpotifyActivity reads them.
            new FenvoZaOfferTask(activity, null) {
                @Override
                protected void onPostExecute(FenvoZaOfferResponse result) {
                    super.onPostExecute(result);
                    // The anonymous subclass delays SpotifyActivity until the task delivers its
                    // result. super.onPostExecute runs first, so whatever the task does with the
                    // result happens before the activity starts; the result itself is not read
                    // here.
                    activity.startActivity(new Intent(activity, SpotifyActivity.class));
                }
            }.execute();
        }
    }
}
