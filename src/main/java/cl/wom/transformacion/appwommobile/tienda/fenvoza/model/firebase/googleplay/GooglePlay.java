/*
 * Google Play purchase settings: maximum amounts for each plan type, an all-users flag, a list of
 * plans and a how-to-buy address. The amount and flag fields are raw Objects, so the source may
 * hold numbers or strings, and the getters convert them on each read instead of at mapping time.
 * It extends FirebaseTO, and the flag conversion is left to that parent's returnBooleanValue.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.googleplay;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.firebase.FirebaseTO;

import java.util.List;

@Keep
public class GooglePlay extends FirebaseTO {

    /**
     * These fields stay raw Objects, so the setters accept whatever type the source gives and the
     * conversion happens only in the getters.
     */
    private Object montoMaximo, montoMaximoHibrido, montoMaximoPostpago, montoMaximoPrepago, paraTodos;
    private List<String> planes;
    private String urlComoComprar;

    /**
     * Converts the value to text, parses it as a float and truncates toward zero: 1500.75 gives
     * 1500, and null or unparsable text like "abc" gives 0 because the exception is swallowed.
     * Float parsing loses precision above 16777216, so 16777217 reads as 16777216. Values beyond
     * the int range are clamped to Integer.MAX_VALUE or MIN_VALUE by the cast.
     */
    public int getMontoMaximo() {
        int montoMaximo = 0;
        try {
            if (this.montoMaximo != null)
                montoMaximo = (int) Float.parseFloat(String.valueOf(this.montoMaximo));
        } catch (Exception e) {
        }
        return montoMaximo;
    }

    /**
     * Same conversion as getMontoMaximo, applied to the hybrid-plan amount.
     */
    public int getMontoMaximoHibrido() {
        int montoMaximoHibrido = 0;
        try {
            if (this.montoMaximoHibrido != null)
                montoMaximoHibrido = (int) Float.parseFloat(String.valueOf(this.montoMaximoHibrido));
        } catch (Exception e) {
        }
        return montoMaximoHibrido;
    }

    /**
     * Same conversion as getMontoMaximo, applied to the postpaid amount.
     */
    public int getMontoMaximoPostpago() {
        int montoMaximoPostpago = 0;
        try {
            if (this.montoMaximoPostpago != null)
                montoMaximoPostpago = (int) Float.parseFloat(String.valueOf(this.montoMaximoPostpago));
        } catch (Exception e) {
        }
        return montoMaximoPostpago;
    }

    /**
     * Same conversion as getMontoMaximo, applied to the prepaid amount.
     */
    public int getMontoMaximoPrepago() {
        int montoMaximoPrepago = 0;
        try {
            if (this.montoMaximoPrepago != null)
                montoMaximoPrepago = (int) Float.parseFloat(String.valueOf(this.montoMaximoPrepago));
        } catch (Exception e) {
        }
        return montoMaximoPrepago;
    }

    public List<String> getPlanes() {
        return planes;
    }

    public String getUrlComoComprar() {
        return urlComoComprar;
    }

    /**
     * The raw Object is handed to the inherited returnBooleanValue, which decides how it maps to a
     * boolean.
     */
    public boolean isParaTodos() {
        return returnBooleanValue(paraTodos);
    }

    public void setMontoMaximo(Object montoMaximo) {
        this.montoMaximo = montoMaximo;
    }

    public void setMontoMaximoHibrido(Object montoMaximoHibrido) {
        this.montoMaximoHibrido = montoMaximoHibrido;
    }

    public void setMontoMaximoPostpago(Object montoMaximoPostpago) {
        this.montoMaximoPostpago = montoMaximoPostpago;
    }

    public void setMontoMaximoPrepago(Object montoMaximoPrepago) {
        this.montoMaximoPrepago = montoMaximoPrepago;
    }

    public void setParaTodos(Object paraTodos) {
        this.paraTodos = paraTodos;
    }

    public void setPlanes(List<String> planes) {
        this.planes = planes;
    }

    public void setUrlComoComprar(String urlComoComprar) {
        this.urlComoComprar = urlComoComprar;
    }

    /**
     * Prints only the general maximum, the flag, the plans and the address; the three
     * plan-specific amounts are left out of the output.
     */
    @Override
    public String toString() {
        return "GooglePlay{" +
                "montoMaximo=" + montoMaximo +
                ", paraTodos=" + paraTodos +
                ", planes=" + planes +
                ", urlComoComprar='" + urlComoComprar + '\'' +
                '}';
    }
}
