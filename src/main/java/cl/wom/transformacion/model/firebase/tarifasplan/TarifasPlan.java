/*
 * Holds plan rates as untyped values and returns each one as a whole-number string, or "" when it
 * is unset.
 */
package cl.wom.transformacion.model.firebase.tarifasplan;

import cl.wom.transformacion.model.firebase.FirebaseTO;

public class TarifasPlan extends FirebaseTO {

    private Object datos;

    private Object minuto;

    private Object sms;

    /**
     * Reads the value's text as a float and truncates it toward zero, so 2.9 gives "2" and "-0.7"
     * gives "0". Non-numeric text throws NumberFormatException.
     */
    public String getDatos() {
        return (datos!=null)?String.valueOf((int) Float.parseFloat(String.valueOf(datos))):"";
    }

    public String getMinuto() {
        return (minuto!=null)?String.valueOf((int) Float.parseFloat(String.valueOf(minuto))):"";
    }

    public String getSms() {
        return (sms!=null)?String.valueOf((int) Float.parseFloat(String.valueOf(sms))):"";
    }

    public void setDatos(Object datos) {
        this.datos = datos;
    }

    public void setMinuto(Object minuto) {
        this.minuto = minuto;
    }

    public void setSms(Object sms) {
        this.sms = sms;
    }

    /**
     * Prints the raw stored values, not the truncated strings the getters return.
     */
    @Override
    public String toString() {
        return "TarifasPlan{" +
                "datos=" + datos +
                ", minuto=" + minuto +
                ", sms=" + sms +
                '}';
    }
}
