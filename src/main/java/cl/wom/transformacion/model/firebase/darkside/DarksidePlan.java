/*
 * Holds a plan's values as untyped objects and returns every one as a String, giving "" for an
 * unset value so callers never receive null. Gigas and valorPlan pass through
 * validarFormatoNumero, inherited from FirebaseTO. Minutos and urlRedireccion are turned into text
 * with String.valueOf directly.
 */
package cl.wom.transformacion.model.firebase.darkside;

import cl.wom.transformacion.model.firebase.FirebaseTO;

public class DarksidePlan extends FirebaseTO {

    private Object gigas;
    private Object minutos;
    private Object valorPlan;
    private Object urlRedireccion;

    public String getGigas() {
        return gigas != null ? validarFormatoNumero(gigas) : "";
    }

    public String getMinutos() {
        // Minutos here skips validarFormatoNumero, unlike in DarksidePrepago, so a number is shown
        // as Java prints it, for example 300.0 for a Double.
        return minutos != null ? String.valueOf(minutos) : "";
    }

    public String getUrlRedireccion() {
        return urlRedireccion != null ? String.valueOf(urlRedireccion) : "";
    }

    public String getValorPlan() {
        return valorPlan != null ? validarFormatoNumero(valorPlan) : "";
    }

    public void setGigas(Object gigas) {
        this.gigas = gigas;
    }

    public void setMinutos(Object minutos) {
        this.minutos = minutos;
    }

    public void setUrlRedireccion(Object urlRedireccion) {
        this.urlRedireccion = urlRedireccion;
    }

    public void setValorPlan(Object valorPlan) {
        this.valorPlan = valorPlan;
    }

    @Override
    public String toString() {
        return "DarksidePlan{" +
                "gigas=" + gigas +
                ", minutos=" + minutos +
                ", valorPlan=" + valorPlan +
                ", urlRedireccion=" + urlRedireccion +
                '}';
    }
}
