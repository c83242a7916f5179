/*
 * Plain bean holding three settings for enrollment attempts: a block duration in minutes, a number
 * of attempts and a url. The public no-argument constructor and the getter/setter pairs let it be
 * created empty and filled one property at a time. @Keep stops shrinking tools from removing or
 * renaming those members.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.to;

import androidx.annotation.Keep;

@Keep
public class IntentosEnrolamientoFirebase {
    private int bloqueoMinutos;
    private int numeroIntentos;
    private String url;

    public IntentosEnrolamientoFirebase(){}

    public int getBloqueoMinutos() {
        return bloqueoMinutos;
    }

    public int getNumeroIntentos() {
        return numeroIntentos;
    }

    public String getUrl() {
        return url;
    }

    public void setBloqueoMinutos(int bloqueoMinutos) {
        this.bloqueoMinutos = bloqueoMinutos;
    }

    public void setNumeroIntentos(int numeroIntentos) {
        this.numeroIntentos = numeroIntentos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "IntentosEnrolamientoFirebase{" +
                "bloqueoMinutos=" + bloqueoMinutos +
                ", numeroIntentos=" + numeroIntentos +
                ", url=" + url +
                '}';
    }
}
