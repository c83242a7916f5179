/*
 * Describes one subscriber line: its number, administrator, plan code and name, segment type,
 * profiling value and hybrid flag, all kept as text, plus a list of ListaBalance entries for that
 * line. Instances sit inside ListaCuenta, whose isNumeroInList compares against numeroSuscriptor.
 * MultilineaTOWomv can also carry one as the detail of a child line.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ListaNumero {
    /**
     * ListaCuenta.isNumeroInList compares this with String.equals, so the exact text, including
     * any formatting, decides a match.
     */
    String numeroSuscriptor;
    String administrador;
    String codigoPlanSuscripcion;
    String nombrePlanSuscripcion;
    String tipoSegmento;
    String perfilamiento;
    /**
     * Kept as text rather than boolean, so whatever value the source sends is stored unchanged.
     */
    String flagHibrido;
    /**
     * Null until setListaBalance is called; the getter returns the stored list itself.
     */
    List<ListaBalance> listaBalance;

    public String getAdministrador() {
        return administrador;
    }

    public String getCodigoPlanSuscripcion() {
        return codigoPlanSuscripcion;
    }

    public String getFlagHibrido() {
        return flagHibrido;
    }

    public List<ListaBalance> getListaBalance() {
        return listaBalance;
    }

    public String getNombrePlanSuscripcion() {
        return nombrePlanSuscripcion;
    }

    public String getNumeroSuscriptor() {
        return numeroSuscriptor;
    }

    public String getPerfilamiento() {
        return perfilamiento;
    }

    public String getTipoSegmento() {
        return tipoSegmento;
    }

    public void setAdministrador(String administrador) {
        this.administrador = administrador;
    }

    public void setCodigoPlanSuscripcion(String codigoPlanSuscripcion) {
        this.codigoPlanSuscripcion = codigoPlanSuscripcion;
    }

    public void setFlagHibrido(String flagHibrido) {
        this.flagHibrido = flagHibrido;
    }

    public void setListaBalance(List<ListaBalance> listaBalance) {
        this.listaBalance = listaBalance;
    }

    public void setNombrePlanSuscripcion(String nombrePlanSuscripcion) {
        this.nombrePlanSuscripcion = nombrePlanSuscripcion;
    }

    public void setNumeroSuscriptor(String numeroSuscriptor) {
        this.numeroSuscriptor = numeroSuscriptor;
    }

    public void setPerfilamiento(String perfilamiento) {
        this.perfilamiento = perfilamiento;
    }

    public void setTipoSegmento(String tipoSegmento) {
        this.tipoSegmento = tipoSegmento;
    }

    @Override
    public String toString() {
        return "ListaNumero{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                ", administrador='" + administrador + '\'' +
                ", codigoPlanSuscripcion='" + codigoPlanSuscripcion + '\'' +
                ", nombrePlanSuscripcion='" + nombrePlanSuscripcion + '\'' +
                ", tipoSegmento='" + tipoSegmento + '\'' +
                ", perfilamiento='" + perfilamiento + '\'' +
                ", flagHibrido='" + flagHibrido + '\'' +
                ", listaBalance=" + listaBalance +
                '}';
    }
}
