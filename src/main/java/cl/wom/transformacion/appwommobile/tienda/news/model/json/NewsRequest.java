package cl.wom.transformacion.appwommobile.tienda.news.model.json;

import androidx.annotation.Keep;

/**
 * Request of the News Por Linea service: the line whose news are asked for (it fills the
 * {msisdn} placeholder of the service URL and is the cache suffix).
 */
@Keep
public class NewsRequest {
    private String linea;

    public NewsRequest(String linea) {
        this.linea = linea;
    }

    public String getLinea() {
        return linea;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }
}
