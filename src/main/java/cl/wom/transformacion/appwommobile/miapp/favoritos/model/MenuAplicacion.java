package cl.wom.transformacion.appwommobile.miapp.favoritos.model;

import java.util.ArrayList;
import java.util.List;

import cl.wom.transformacion.model.DrawerItem;

/**
 * The app's menu as cached under MENU_APLICACION: the drawer items with their favourite flags.
 */
public class MenuAplicacion {
    private List<DrawerItem> listadoItems = new ArrayList<>();

    public MenuAplicacion() {
    }

    public MenuAplicacion(List<DrawerItem> listadoItems) {
        this.listadoItems = listadoItems;
    }

    public List<DrawerItem> getListadoItems() {
        return listadoItems;
    }

    public void setListadoItems(List<DrawerItem> listadoItems) {
        this.listadoItems = listadoItems;
    }
}
