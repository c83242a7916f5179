/*
 * Holds the figures and labels for a data gauge: two unlimited flags with optional dates, the
 * total and remaining data amounts as longs, and three display texts. It has no logic. Values are
 * stored as set, and nothing keeps restante4g or restanteTranversales within totalDatos.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.to;

/**
 * Unlike the transfer objects that hold bags, this class is not Serializable. A serializable
 * object that holds it in a non-transient field cannot be written with Java serialization.
 */
public class TacometroTO {
    /**
     * With these defaults, a new gauge reads as limited, with no dates and zero amounts, until the
     * setters run.
     */
    private String fechaIlimitada = null;

    private String fechaIlimitada4g = null;

    private boolean ilimitada = false;

    private boolean ilimitada4g = false;

    private long restante4g = 0L;

    private long restanteTranversales = 0L;

    private long totalDatos = 0L;

    /**
     * The three text fields start as null and are not printed by toString.
     */
    private String txtRestantes;

    private String txtTeQuedan;

    private String txtTotales;

    public String getFechaIlimitada() {
        return fechaIlimitada;
    }

    public String getFechaIlimitada4g() {
        return fechaIlimitada4g;
    }

    public long getRestante4g() {
        return restante4g;
    }

    public long getRestanteTranversales() {
        return restanteTranversales;
    }

    public long getTotalDatos() {
        return totalDatos;
    }

    public String getTxtRestantes() {
        return txtRestantes;
    }

    public String getTxtTeQuedan() {
        return txtTeQuedan;
    }

    public String getTxtTotales() {
        return txtTotales;
    }

    public boolean isIlimitada() {
        return ilimitada;
    }

    public boolean isIlimitada4g() {
        return ilimitada4g;
    }

    public void setFechaIlimitada(String fechaIlimitada) {
        this.fechaIlimitada = fechaIlimitada;
    }

    public void setFechaIlimitada4g(String fechaIlimitada4g) {
        this.fechaIlimitada4g = fechaIlimitada4g;
    }

    public void setIlimitada(boolean ilimitada) {
        this.ilimitada = ilimitada;
    }

    public void setIlimitada4g(boolean ilimitada4g) {
        this.ilimitada4g = ilimitada4g;
    }

    public void setRestante4g(long restante4g) {
        this.restante4g = restante4g;
    }

    public void setRestanteTranversales(long restanteTranversales) {
        this.restanteTranversales = restanteTranversales;
    }

    public void setTotalDatos(long totalDatos) {
        this.totalDatos = totalDatos;
    }

    public void setTxtRestantes(String txtRestantes) {
        this.txtRestantes = txtRestantes;
    }

    public void setTxtTeQuedan(String txtTeQuedan) {
        this.txtTeQuedan = txtTeQuedan;
    }

    public void setTxtTotales(String txtTotales) {
        this.txtTotales = txtTotales;
    }

    /**
     * Prints only the flags, amounts and dates. The two dates are quoted, so a missing one prints
     * as 'null'.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TacometroTO{ilimitada=");
        stringBuilder.append(this.ilimitada);
        stringBuilder.append(", ilimitada4g=");
        stringBuilder.append(this.ilimitada4g);
        stringBuilder.append(", totalDatos=");
        stringBuilder.append(this.totalDatos);
        stringBuilder.append(", restanteTranversales=");
        stringBuilder.append(this.restanteTranversales);
        stringBuilder.append(", restante4g=");
        stringBuilder.append(this.restante4g);
        stringBuilder.append(", fechaIlimitada='");
        stringBuilder.append(this.fechaIlimitada);
        stringBuilder.append('\'');
        stringBuilder.append(", fechaIlimitada4g='");
        stringBuilder.append(this.fechaIlimitada4g);
        stringBuilder.append("'}");
        return stringBuilder.toString();
    }
}
