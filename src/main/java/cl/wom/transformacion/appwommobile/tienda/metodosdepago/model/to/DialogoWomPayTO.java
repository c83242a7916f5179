package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable carrier for the values one dialog is built from: a BolsaTO, icon and title ints,
 * body text, a button mode, a subscription id, a list of payment methods, a card, close and info
 * flags, and a Firebase action string. It is a plain bean with no constructor, so each field keeps
 * its default until its setter runs. Java serialization succeeds only if the BolsaTO, the list
 * elements and the TarjetaDeCredito it holds at that time are serializable too.
 */
public class DialogoWomPayTO implements Serializable {

    private BolsaTO bolsaTO;
    /**
     * Both ints read 0 when never set, so callers cannot tell an unset value from an explicit 0.
     */
    private int icono;
    private int titulo;
    private String bajada;
    private String tipoBotones;
    private String subscriptionId;
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through here.
     */
    private List<ListadoMetodoPagoByMisdnResponse> listaMetodosDePago;
    /**
     * Defaults to false when not set, like textoInfo.
     */
    private boolean botonCerrar;
    private TarjetaDeCredito tarjetaDeCredito;
    private boolean textoInfo;
    private String accionFirebase;

    public String getAccionFirebase() {
        return accionFirebase;
    }

    public String getBajada() {
        return bajada;
    }

    public BolsaTO getBolsaTO() {
        return bolsaTO;
    }

    public int getIcono() {
        return icono;
    }

    public List<ListadoMetodoPagoByMisdnResponse> getListaMetodosDePago() {
        return listaMetodosDePago;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public TarjetaDeCredito getTarjetaDeCredito() {
        return tarjetaDeCredito;
    }

    public String getTipoBotones() {
        return tipoBotones;
    }

    public int getTitulo() {
        return titulo;
    }

    public boolean isBotonCerrar() {
        return botonCerrar;
    }

    public boolean isTextoInfo() {
        return textoInfo;
    }

    public void setAccionFirebase(String accionFirebase) {
        this.accionFirebase = accionFirebase;
    }

    public void setBajada(String bajada) {
        this.bajada = bajada;
    }

    public void setBolsaTO(BolsaTO bolsaTO) {
        this.bolsaTO = bolsaTO;
    }

    public void setBotonCerrar(boolean botonCerrar) {
        this.botonCerrar = botonCerrar;
    }

    public void setIcono(int icono) {
        this.icono = icono;
    }

    public void setListaMetodosDePago(List<ListadoMetodoPagoByMisdnResponse> listaMetodosDePago) {
        this.listaMetodosDePago = listaMetodosDePago;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTarjetaDeCredito(TarjetaDeCredito tarjetaDeCredito) {
        this.tarjetaDeCredito = tarjetaDeCredito;
    }

    public void setTextoInfo(boolean textoInfo) {
        this.textoInfo = textoInfo;
    }

    public void setTipoBotones(String tipoBotones) {
        this.tipoBotones = tipoBotones;
    }

    public void setTitulo(int titulo) {
        this.titulo = titulo;
    }

    /**
     * Prints the fields in a different order from their declaration. Strings are quoted and nested
     * objects use their own toString, so an unset bajada shows as bajada='null'.
     */
    @Override
    public String toString() {
        return "DialogoWomPayTO{" +
                "icono=" + icono +
                ", titulo=" + titulo +
                ", bajada='" + bajada + '\'' +
                ", tipoBotones='" + tipoBotones + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", listaMetodosDePago=" + listaMetodosDePago +
                ", botonCerrar=" + botonCerrar +
                ", bolsaTO=" + bolsaTO +
                ", tarjetaDeCredito=" + tarjetaDeCredito +
                ", textoInfo=" + textoInfo +
                ", accionFirebase='" + accionFirebase + '\'' +
                '}';
    }
}
