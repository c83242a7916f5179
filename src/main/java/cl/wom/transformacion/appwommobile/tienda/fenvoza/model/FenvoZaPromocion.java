/*
 * Holds a promotion's id, image URL and button text, set and read through plain accessors. It
 * carries no JSON annotations, and @Keep stops code shrinking from removing or renaming the class
 * or its members.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

@Keep
public class FenvoZaPromocion {

    /**
     * The fields are package-private, so classes in this package can also reach them without the
     * accessors.
     */
    String idPromocion;
    String urlImagenPromocion;
    String textoBoton;

    public String getIdPromocion() {
        return idPromocion;
    }

    public String getTextoBoton() {
        return textoBoton;
    }

    public String getUrlImagenPromocion() {
        return urlImagenPromocion;
    }

    //region SETTERS
    public void setIdPromocion(String idPromocion) {
        this.idPromocion = idPromocion;
    }

    public void setTextoBoton(String textoBoton)
    {
        this.textoBoton = textoBoton;
    }

    public void setUrlImagenPromocion(String urlImagenPromocion)
    {
        this.urlImagenPromocion = urlImagenPromocion;
    }
    //endregion
}
