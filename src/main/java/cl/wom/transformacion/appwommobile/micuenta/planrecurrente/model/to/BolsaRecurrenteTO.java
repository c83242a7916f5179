/*
 * Carries the data of one recurring bundle: whether it is active, two product identifiers, the
 * plan name, the renewal date, the validity days and two integer amounts. It implements
 * Serializable, so an instance can be written and read with Java serialization.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.to;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BolsaRecurrenteTO implements Serializable {

    /**
     * A primitive boolean, so it defaults to false until setActivo is called. isActivo is its
     * getter, named by the JavaBeans convention for booleans.
     */
    private boolean activo;

    private String idProd;

    private String idProdPcrf;

    private String nombrePlan;

    private String fechaRenovacion;

    /**
     * Both amounts are int and default to 0 when never set. The renewal date and the validity days
     * stay as text and are not parsed here.
     */
    private int montoPlan;

    private int montoFaltante;

    private String diasVigencia;

    public String getDiasVigencia() {
        return diasVigencia;
    }

    public String getFechaRenovacion() {
        return fechaRenovacion;
    }

    public String getIdProd() {
        return idProd;
    }

    public String getIdProdPcrf() {
        return idProdPcrf;
    }

    public int getMontoFaltante() {
        return montoFaltante;
    }

    public int getMontoPlan() {
        return montoPlan;
    }

    public String getNombrePlan() {
        return nombrePlan;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public void setDiasVigencia(String diasVigencia) {
        this.diasVigencia = diasVigencia;
    }

    public void setFechaRenovacion(String fechaRenovacion) {
        this.fechaRenovacion = fechaRenovacion;
    }

    public void setIdProd(String idProd) {
        this.idProd = idProd;
    }

    public void setIdProdPcrf(String idProdPcrf) {
        this.idProdPcrf = idProdPcrf;
    }

    public void setMontoFaltante(int montoFaltante) {
        this.montoFaltante = montoFaltante;
    }

    public void setMontoPlan(int montoPlan) {
        this.montoPlan = montoPlan;
    }

    public void setNombrePlan(String nombrePlan) {
        this.nombrePlan = nombrePlan;
    }

    @Override
    public String toString() {
        return "BolsaRecurrenteTO{" +
                "activo=" + activo +
                ", idProd='" + idProd + '\'' +
                ", idProdPcrf='" + idProdPcrf + '\'' +
                ", nombrePlan='" + nombrePlan + '\'' +
                ", fechaRenovacion='" + fechaRenovacion + '\'' +
                ", montoPlan=" + montoPlan +
                ", montoFaltante=" + montoFaltante +
                ", diasVigencia='" + diasVigencia + '\'' +
                '}';
    }
}
