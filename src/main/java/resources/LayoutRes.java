package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class LayoutRes {
    public static int customSnackbar = R.layout.customSnackbar;
    public static int item_bolsa = R.layout.item_bolsa;
    public static int item_bolsa_carousel = R.layout.item_bolsa_carousel;
    public static int item_bolsa_pager = R.layout.item_bolsa_pager;
    public static int item_compra = R.layout.item_compra;
    public static int item_oferta_servicio = R.layout.item_oferta_servicio;
    public static int item_paso = R.layout.item_paso;
    public static int item_tipo_bolsa = R.layout.item_tipo_bolsa;
    public static int item_yapa = R.layout.item_yapa;
}
