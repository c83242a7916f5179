/*
 * Keeps each phone line's favorite menu ids in step across two caches: the Lineas object under
 * CACHE_FAVORITOS in the favoritosWom namespace, and the MENU_APLICACION menu whose DrawerItems
 * carry a favorite flag. Mutating methods read the cached objects, change them in place and save
 * them back. They pick the line entry by matching the cached client's line number, ignoring case.
 * A line with no entry gets segment-based default ids on first lookup. addFavorite refuses a sixth
 * id, and padFavorites fills display lists up to five.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.Favoritos;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.ItemFavorito;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.Lineas;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.MenuAplicacion;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.model.ClientInformationResponse;
import cl.wom.transformacion.model.DrawerItem;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import app.drawer.DrawerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources4.ResourceIds;

public abstract class FavoritesManager {

    private static final int tvResId = ResourceIds.tv;

    /**
     * Counts items whose isEmpty() is false; an empty list gives 0.
     */
    public static int countSelectable(List<ItemFavorito> items) {
        int count = 0;
        for (ItemFavorito item : items) {
            if (!item.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    public static void removeEmptyItems(List<ItemFavorito> items) {
        // Walks backward so removing index i never shifts an unchecked item; a forward loop would
        // skip the element after each removal.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isEmpty()) {
                items.remove(i);
            }
        }
    }

    /**
     * The cached MENU_APLICACION is used without a null check, so it must be saved before this
     * call.
     */
    public static int countItemsInSection(Context context, String sectionId) {
        int count = 0;
        MenuAplicacion menu = (MenuAplicacion) CacheWomUtil.getCachedData(context, "MENU_APLICACION");
        for (DrawerItem item : menu.getListadoItems()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(sectionId, item.getSeccion()) && item.isFavorito()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces the current line's stored ids with those of items, in list order, so a reordered
     * list is persisted in its new order. Null or empty ids, such as the blank placeholders from
     * padFavorites, are dropped. With no matching entry, the lines are saved back unchanged.
     */
    public static void saveFavorites(Context context, List<ItemFavorito> items) {
        Lineas allLineas = (Lineas) CacheWomUtil.getCachedAppData(context, "CACHE_FAVORITOS", "favoritosWom");
        WOMVDatosClienteTO client = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        for (Favoritos favoritos : allLineas.getFavoritos()) {
            if (!WomUtil.equalsIgnoreCaseNullSafe(client.getLinea(), favoritos.getNumero())) {
                continue;
            }
            favoritos.getFavoritos().clear();
            for (ItemFavorito item : items) {
                if (item.getId() != null && !item.getId().isEmpty()) {
                    favoritos.getFavoritos().add(item.getId());
                }
            }
            break;
        }
        CacheWomUtil.saveCacheInNamespace(context, allLineas, "CACHE_FAVORITOS", "favoritosWom");
    }

    /**
     * Appends placeholders with empty id and text until the list holds five; for example, two
     * items gain three placeholders, while five or more are left as is.
     */
    public static void padFavorites(List<ItemFavorito> items) {
        if (items.size() < 5) {
            for (int i = items.size(); i < 5; i++) {
                items.add(new ItemFavorito("", "", 0, false, false, true));
            }
        }
    }

    /**
     * All flags are cleared first so ids no longer stored lose their mark. Each stored id then
     * marks every menu item with that id, and CONSUMO is also locked. getFavoritosForClient may
     * create and save default ids first.
     */
    public static void applyFavoritesToMenu(Context context) {
        WOMVDatosClienteTO client = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        Favoritos favoritos = getFavoritosForClient(context, client);
        MenuAplicacion menu = (MenuAplicacion) CacheWomUtil.getCachedData(context, "MENU_APLICACION");
        clearFavoriteFlags(menu);
        for (String id : favoritos.getFavoritos()) {
            for (DrawerItem item : menu.getListadoItems()) {
                if (WomUtil.equalsIgnoreCaseNullSafe(id, item.getId())) {
                    item.setFavorito(true);
                    if (WomUtil.equalsIgnoreCaseNullSafe("CONSUMO", item.getId())) {
                        item.setLock(true);
                    }
                }
            }
        }
        CacheWomUtil.saveCache(context, menu, "MENU_APLICACION");
    }

    /**
     * Returns this client's entry, creating and caching defaults when the cache or the entry is
     * missing.
     */
    public static Favoritos getFavoritosForClient(Context context, WOMVDatosClienteTO client) {
        Lineas allLineas = (Lineas) CacheWomUtil.getCachedAppData(context, "CACHE_FAVORITOS", "favoritosWom");
        return resolveFavoritos(context, allLineas, client);
    }

    /**
     * Returns an empty list unless the activity is a HomeActivity whose drawer has an adapter. Ids
     * the adapter cannot resolve, or that are hidden for this client, are removed from the cached
     * favorites; the rest keep their stored order and are padded to five.
     */
    public static List<ItemFavorito> buildFavoriteItems(Activity activity, Favoritos favoritos, WOMVDatosClienteTO client) {
        ClientInformationResponse clientInfo = (ClientInformationResponse) ServiceCacheParser.getCachedDataWithSuffix(
                activity, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", client.getLinea());
        List<ItemFavorito> availableItems = new ArrayList<>();
        if (activity instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) activity;
            DrawerAdapter adapter = (DrawerAdapter) home.getDrawerRecyclerView().getAdapter();
            if (adapter != null) {
                List<DrawerItem> allItems = adapter.getItems();
                // Replaces the cached menu with a snapshot of the adapter's current items.
                CacheWomUtil.saveCache(activity, new MenuAplicacion(allItems), "MENU_APLICACION");
                List<String> removeIds = new ArrayList<>();
                for (String id : favoritos.getFavoritos()) {
                    DrawerItem match = adapter.findItemById(id);
                    // An id is kept unless all of these hold: an administrator value exists, it is
                    // not "Y", the client is business, and the id is BOLETAS. For example, BOLETAS
                    // for a business client with administrator "N" is dropped; with "Y" it stays.
                    if (match == null) {
                        removeIds.add(id);
                    } else if (clientInfo == null
                            || clientInfo.getInformacionCliente() == null
                            || clientInfo.getInformacionCliente().getAdministrador() == null
                            || clientInfo.getInformacionCliente().getAdministrador().equals("Y")
                            || !client.isClienteBusiness()
                            || !match.getId().equals("BOLETAS")) {
                        // The fourth argument is false only for CONSUMO, the item
                        // applyFavoritesToMenu locks.
                        availableItems.add(new ItemFavorito(
                                match.getId(),
                                match.getTextoItem(),
                                match.getIconItem(),
                                !WomUtil.equalsIgnoreCaseNullSafe("CONSUMO", match.getId()),
                                false,
                                false
                        ));
                    } else {
                        removeIds.add(id);
                    }
                }
                // removeFromFavoritos re-reads the cached lines and client itself rather than
                // using the favoritos argument.
                removeFromFavoritos(removeIds, activity);
                padFavorites(availableItems);
            }
        }
        return availableItems;
    }

    private static Favoritos resolveFavoritos(Context context, Lineas allLineas, WOMVDatosClienteTO client) {
        if (allLineas == null || allLineas.getFavoritos() == null) {
            return createFavoritos(context, client);
        }
        return findFavoritosForLine(context, allLineas, client);
    }

    /**
     * Returns the first entry matching the client's line; with none, a default entry is created
     * and cached.
     */
    private static Favoritos findFavoritosForLine(Context context, Lineas allLineas, WOMVDatosClienteTO client) {
        for (Favoritos favoritos : allLineas.getFavoritos()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(client.getLinea(), favoritos.getNumero())) {
                return favoritos;
            }
        }
        return createFavoritos(context, client);
    }

    private static void clearFavoriteFlags(MenuAplicacion menu) {
        for (DrawerItem item : menu.getListadoItems()) {
            item.setFavorito(false);
        }
    }

    /**
     * Removes each id from the current line's entry and saves the lines back even when no entry
     * matched.
     */
    private static void removeFromFavoritos(List<String> ids, Context context) {
        Lineas allLineas = (Lineas) CacheWomUtil.getCachedAppData(context, "CACHE_FAVORITOS", "favoritosWom");
        WOMVDatosClienteTO client = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        for (Favoritos favoritos : allLineas.getFavoritos()) {
            if (!WomUtil.equalsIgnoreCaseNullSafe(client.getLinea(), favoritos.getNumero())) {
                continue;
            }
            for (String id : ids) {
                favoritos.getFavoritos().remove(id);
            }
            break;
        }
        CacheWomUtil.saveCacheInNamespace(context, allLineas, "CACHE_FAVORITOS", "favoritosWom");
    }

    public static void setAllReorderable(List<ItemFavorito> items, boolean reorderable) {
        for (ItemFavorito item : items) {
            item.setReordenar(reorderable);
        }
    }

    /**
     * Returns false with nothing saved when the line already holds five or more ids. When no entry
     * matches the line, no id is added, yet the first matching menu item is still flagged and true
     * is returned.
     */
    public static boolean addFavorite(Context context, DrawerItem item) {
        Lineas allLineas = (Lineas) CacheWomUtil.getCachedAppData(context, "CACHE_FAVORITOS", "favoritosWom");
        WOMVDatosClienteTO client = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        MenuAplicacion menu = (MenuAplicacion) CacheWomUtil.getCachedData(context, "MENU_APLICACION");
        for (Favoritos favoritos : allLineas.getFavoritos()) {
            if (!WomUtil.equalsIgnoreCaseNullSafe(client.getLinea(), favoritos.getNumero())) {
                continue;
            }
            if (favoritos.getFavoritos().size() >= 5) {
                return false;
            }
            favoritos.getFavoritos().add(item.getId());
            break;
        }
        CacheWomUtil.saveCacheInNamespace(context, allLineas, "CACHE_FAVORITOS", "favoritosWom");
        for (DrawerItem menuItem : menu.getListadoItems()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(menuItem.getId(), item.getId())) {
                menuItem.setFavorito(true);
                break;
            }
        }
        CacheWomUtil.saveCache(context, menu, "MENU_APLICACION");
        return true;
    }

    /**
     * Removes the id from the current line's entry and unflags the first menu item with that id,
     * saving both caches.
     */
    public static void removeFavorite(Context context, DrawerItem item) {
        Lineas allLineas = (Lineas) CacheWomUtil.getCachedAppData(context, "CACHE_FAVORITOS", "favoritosWom");
        WOMVDatosClienteTO client = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        MenuAplicacion menu = (MenuAplicacion) CacheWomUtil.getCachedData(context, "MENU_APLICACION");
        for (Favoritos favoritos : allLineas.getFavoritos()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(client.getLinea(), favoritos.getNumero())) {
                favoritos.getFavoritos().remove(item.getId());
                break;
            }
        }
        CacheWomUtil.saveCacheInNamespace(context, allLineas, "CACHE_FAVORITOS", "favoritosWom");
        for (DrawerItem menuItem : menu.getListadoItems()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(menuItem.getId(), item.getId())) {
                menuItem.setFavorito(false);
                break;
            }
        }
        CacheWomUtil.saveCache(context, menu, "MENU_APLICACION");
    }

    /**
     * Builds a default entry from the client's segment and appends it to the cached lines, or to a
     * new Lineas when none is cached. PREPAID gets four ids; POSTPAID three plus MIS_OTRAS_LINEAS
     * for a bigboss client; any other segment CONSUMO and BOLETAS plus that same optional id. No
     * default set exceeds four ids, so addFavorite still accepts one more.
     */
    private static Favoritos createFavoritos(Context context, WOMVDatosClienteTO client) {
        Lineas allLineas = (Lineas) CacheWomUtil.getCachedAppData(context, "CACHE_FAVORITOS", "favoritosWom");
        if (allLineas == null || allLineas.getFavoritos() == null) {
            allLineas = new Lineas();
        }
        Favoritos favoritos = new Favoritos();
        favoritos.setNumero(client.getLinea());
        if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", client.getTipoSegmento())) {
            favoritos.getFavoritos().add("CONSUMO");
            favoritos.getFavoritos().add("MI_PREPAGO");
            favoritos.getFavoritos().add("BOLSAS");
            favoritos.getFavoritos().add("EXTRA_SALDO");
        } else if (WomUtil.equalsIgnoreCaseNullSafe("POSTPAID", client.getTipoSegmento())) {
            favoritos.getFavoritos().add("CONSUMO");
            favoritos.getFavoritos().add("BOLETAS");
            favoritos.getFavoritos().add("SERVICIOS_ADICIONALES");
            if (client.isBigboss()) {
                favoritos.getFavoritos().add("MIS_OTRAS_LINEAS");
            }
        } else {
            favoritos.getFavoritos().add("CONSUMO");
            favoritos.getFavoritos().add("BOLETAS");
            if (client.isBigboss()) {
                favoritos.getFavoritos().add("MIS_OTRAS_LINEAS");
            }
        }
        allLineas.getFavoritos().add(favoritos);
        CacheWomUtil.saveCacheInNamespace(context, allLineas, "CACHE_FAVORITOS", "favoritosWom");
        return favoritos;
    }
}
