package cl.wom.transformacion.appwommobile;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppResourceIds {
    public static int contenedorPrincipal = R.id.contenedorPrincipal;
    public static int etBusqueda = R.id.etBusqueda;
    public static int textoCargando = R.id.textoCargando;
}
