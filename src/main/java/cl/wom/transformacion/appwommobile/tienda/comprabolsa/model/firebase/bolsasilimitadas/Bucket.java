/*
 * Holds one bucket identifier of any type and exposes it as text through getBucket.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasilimitadas;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Bucket implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object bucketIdentificador;

    public String getBucket() {
        // Returns "" when nothing was set and otherwise the value's String.valueOf form, so 42
        // becomes "42".
        return bucketIdentificador != null ? String.valueOf(bucketIdentificador) : "";
    }

    public void setBucket(Object bucketIdentificador) {
        this.bucketIdentificador = bucketIdentificador;
    }

    @Override
    public String toString() {
        return "Bucket{" +
                "bucketIdentificador=" + bucketIdentificador +
                '}';
    }
}
