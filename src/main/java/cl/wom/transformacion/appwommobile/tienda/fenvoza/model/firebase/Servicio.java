/*
 * Plain bean for one service entry: an id, a promo image address, a service address and a value,
 * each stored and returned as a String with no checks.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase;

import androidx.annotation.Keep;

@Keep
public class Servicio {

    private String idServicio;
    private String urlImagenPromo;
    private String urlServicio;
    /**
     * Kept as text; a caller that needs a number must parse it and handle bad input itself.
     */
    private String valor;

    public String getIdServicio() {
        return idServicio;
    }

    public String getUrlImagenPromo() {
        return urlImagenPromo;
    }

    public String getUrlServicio() {
        return urlServicio;
    }

    public String getValor() {
        return valor;
    }

    public void setIdServicio(String idServicio) {
        this.idServicio = idServicio;
    }

    public void setUrlImagenPromo(String urlImagenPromo) {
        this.urlImagenPromo = urlImagenPromo;
    }

    public void setUrlServicio(String urlServicio) {
        this.urlServicio = urlServicio;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
