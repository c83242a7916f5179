/*
 * Plain holder for two integer settings and a URL that does no conversion, so every getter returns
 * null until its value is set.
 */
package cl.wom.transformacion.model.firebase.intentosenrolamiento;

public class IntentosEnrolamiento {


    /**
     * Package access and boxed types let code in this package read fields directly, and unboxing
     * an unset value throws NullPointerException.
     */
    Integer bloqueoMinutos;
    Integer numeroIntentos;
    String url;


    public Integer getBloqueoMinutos() {
        return bloqueoMinutos;
    }

    public Integer getNumeroIntentos() {
        return numeroIntentos;
    }

    public String getUrl() {
        return url;
    }

    public void setBloqueoMinutos(Integer bloqueoMinutos) {
        this.bloqueoMinutos = bloqueoMinutos;
    }

    public void setNumeroIntentos(Integer numeroIntentos) {
        this.numeroIntentos = numeroIntentos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
