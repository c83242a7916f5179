/*
 * Holds fixed web addresses for help, roaming, branch pages and repair-order status, each returned
 * by getUrl.
 */
package app.faq2;

public enum WomUrl {
    URL_CENTRO_AYUDA("https://www.operator.example/centro-de-ayuda/"),
    URL_ACTIVACION_ROAMING("https://www.operator.example/centro-de-ayuda/category/roaming/?utm_source=app&utm_medium=ayuda&utm_campaign=roaming"),
    /**
     * Ends with an empty id= parameter, so it is complete only with a value appended.
     */
    URL_ST_ESTADO("https://www.repair-tracking.example/consulta_ordenes_clientes_track.php?id="),
    URL_ST_OTRAS_SUCURSALES("https://www.operator.example/estamos-contigo/#sucursales"),
    URL_SUCURSALES("https://www.operator.example/estamos-contigo/#sucursales");

    private final String url;

    WomUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
