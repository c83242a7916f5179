package res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class LayoutIds {
    public static int fragment_bolsas_historial_view = R.layout.fragment_bolsas_historial_view;
}
