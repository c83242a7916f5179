/*
 * Holds a prepaid promotion's values as untyped objects and returns each as a String, with ""
 * standing for an unset value. Gigas and minutos are passed through validarFormatoNumero,
 * inherited from FirebaseTO. The other five values are plain String.valueOf conversions of
 * whatever was stored.
 */
package cl.wom.transformacion.model.firebase.darkside;

import cl.wom.transformacion.model.firebase.FirebaseTO;

public class DarksidePrepago extends FirebaseTO {

    /**
     * Fields are Object so the setters accept any type; nothing is checked or converted until a
     * getter runs.
     */
    private Object tituloPromo;
    private Object gigas;
    private Object minutos;
    private Object vigencia;
    private Object promoExtraInfo;
    private Object promoExtraCantidad;
    private Object urlRedireccion;

    public String getGigas() {
        // The null check comes first, so validarFormatoNumero is only ever called here with a
        // non-null value.
        return gigas != null ? validarFormatoNumero(gigas) : "";
    }

    public String getMinutos() {
        return minutos != null ? validarFormatoNumero(minutos) : "";
    }

    public String getPromoExtraCantidad() {
        // promoExtraCantidad does not go through validarFormatoNumero, so a numeric value keeps
        // Java's default text form, for example 2.0 for a Double 2.
        return promoExtraCantidad != null ? String.valueOf(promoExtraCantidad) : "";
    }

    public String getPromoExtraInfo() {
        return promoExtraInfo != null ? String.valueOf(promoExtraInfo) : "";
    }

    public String getTituloPromo() {
        return tituloPromo != null ? String.valueOf(tituloPromo) : "";
    }

    public String getUrlRedireccion() {
        return urlRedireccion != null ? String.valueOf(urlRedireccion) : "";
    }

    public String getVigencia() {
        return vigencia != null ? String.valueOf(vigencia) : "";
    }

    public void setGigas(Object gigas) {
        this.gigas = gigas;
    }

    public void setMinutos(Object minutos) {
        this.minutos = minutos;
    }

    public void setPromoExtraCantidad(Object promoExtraCantidad) {
        this.promoExtraCantidad = promoExtraCantidad;
    }

    public void setPromoExtraInfo(Object promoExtraInfo) {
        this.promoExtraInfo = promoExtraInfo;
    }

    public void setTituloPromo(Object tituloPromo) {
        this.tituloPromo = tituloPromo;
    }

    public void setUrlRedireccion(Object urlRedireccion) {
        this.urlRedireccion = urlRedireccion;
    }

    public void setVigencia(Object vigencia) {
        this.vigencia = vigencia;
    }

    @Override
    public String toString() {
        // Prints the raw objects, so unset fields show as null rather than the "" the getters
        // return.
        return "DarksidePrepago{" +
                "tituloPromo=" + tituloPromo +
                ", gigas=" + gigas +
                ", minutos=" + minutos +
                ", vigencia=" + vigencia +
                ", promoExtraInfo=" + promoExtraInfo +
                ", promoExtraCantidad=" + promoExtraCantidad +
                ", urlRedireccion=" + urlRedireccion +
                '}';
    }
}
