/*
 * Describes a plan through its code, name, type, allowances and charge as strings, plus its list
 * of PromoPlanTO promotions and an animar flag. It implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape. Adding or changing fields
 * therefore changes that id and stops older serialized forms from being read back.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

import java.io.Serializable;
import java.util.List;

public class PlanTO implements Serializable {

    private String codigoPlan;
    private String nombrePlan;
    private String tipoPlan;
    /**
     * The allowance fields and cargoPlan are kept as strings. Nothing here parses them or checks
     * their format.
     */
    private String datosPlan;
    private String minutosPlan;
    private String smsPlan;
    private String cargoPlan;
    /**
     * Raw List exposed as List<PromoPlanTO>. Serializing a PlanTO only works if the stored list
     * and its elements are serializable; PromoPlanTO is.
     */
    private List promosPlan;
    /**
     * animar has a setter only and is left out of toString, so outside this class it can be set
     * but never read.
     */
    private boolean animar;

    public String getCargoPlan() {
        return cargoPlan;
    }

    public String getCodigoPlan() {
        return codigoPlan;
    }

    public String getDatosPlan() {
        return datosPlan;
    }

    public String getMinutosPlan() {
        return minutosPlan;
    }

    public String getNombrePlan() {
        return nombrePlan;
    }

    public List<PromoPlanTO> getPromosPlan() {
        return promosPlan;
    }

    public String getSmsPlan() {
        return smsPlan;
    }

    public String getTipoPlan() {
        return tipoPlan;
    }

    public void setAnimar(boolean animar) {
        this.animar = animar;
    }

    public void setCargoPlan(String cargoPlan) {
        this.cargoPlan = cargoPlan;
    }

    public void setCodigoPlan(String codigoPlan) {
        this.codigoPlan = codigoPlan;
    }

    public void setDatosPlan(String datosPlan) {
        this.datosPlan = datosPlan;
    }

    public void setMinutosPlan(String minutosPlan) {
        this.minutosPlan = minutosPlan;
    }

    public void setNombrePlan(String nombrePlan) {
        this.nombrePlan = nombrePlan;
    }

    public void setPromosPlan(List<PromoPlanTO> promosPlan) {
        this.promosPlan = promosPlan;
    }

    public void setSmsPlan(String smsPlan) {
        this.smsPlan = smsPlan;
    }

    public void setTipoPlan(String tipoPlan) {
        this.tipoPlan = tipoPlan;
    }

    @Override
    public String toString() {
        // Labels the promotions as promosPlanActual and leaves out animar. smsPlan and cargoPlan
        // print without quotes.
        return "PlanTO{" +
                "codigoPlan='" + codigoPlan + '\'' +
                ", nombrePlan='" + nombrePlan + '\'' +
                ", tipoPlan='" + tipoPlan + '\'' +
                ", datosPlan='" + datosPlan + '\'' +
                ", minutosPlan='" + minutosPlan + '\'' +
                ", smsPlan=" + smsPlan +
                ", cargoPlan=" + cargoPlan +
                ", promosPlanActual=" + promosPlan +
                '}';
    }
}
