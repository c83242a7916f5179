/*
 * Holds one customer's profile and service data as plain fields: identity numbers, name and
 * contact, line and plan, billing cycle and balance, plan allowances, home data, counters and
 * account ids, and a street address with a Commune. Getters and setters only store and return
 * values, and no field is derived from another. Callers must keep related fields consistent
 * themselves, such as rut, dv and rutCompleto, linea and lineaFormateada, or the Date and String
 * forms of the billing cycle. The only setter that converts its input is setAdministrador, which
 * turns a text flag into a boolean.
 */
package cl.wom.transformacion.model;

import cl.wom.transformacion.data.remote.model.location.Commune;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable, so every non-null field must be serializable when an instance is
 * written. String, Date and primitives are, but a non-null comuna also needs Commune to be
 * serializable, or ObjectOutputStream throws NotSerializableException.
 */
public class WOMVDatosClienteTO implements Serializable {

    /**
     * clientName is kept apart from nombreCliente and apellidoCliente and is never built from
     * them.
     */
    private String clientName;

    //Identificadores persona ---------------------------------------------------------------------
    private String rutCompleto;
    /**
     * rut and dv are stored separately from rutCompleto; setting any one of the three leaves the
     * other two unchanged.
     */
    private String rut;
    private String dv;

    //Datos del cliente ---------------------------------------------------------------------------
    private String codigoCliente;

    //Personas naturales
    private String nombreCliente;
    private String apellidoCliente;
    private String emailCliente;
    /**
     * fechaCreacion is a String while fechaActivacion below is a Date, so comparing the two needs
     * a conversion that this class does not do.
     */
    private String fechaCreacion;
    /**
     * bigboss and cuentaHija default to false and change only through their setters.
     */
    private boolean bigboss;
    private boolean cuentaHija;
    private String segmentoNegocio;

    private String categoriaCliente;

    //Datos del servicio --------------------------------------------------------------------------
    private String linea;
    /**
     * idSuscriptor is a String, while accountId and accountIdMultilinea further down are ints, so
     * matching them needs a conversion.
     */
    private String idSuscriptor;
    /**
     * lineaFormateada is stored as given; it is not produced from linea.
     */
    private String lineaFormateada;
    private String codigoPlan;
    private String nombrePlan;
    private String tipoSegmento;
    private String estadoCliente;
    /**
     * fechaActivacion is a Date and fechaDesactivacion is a String; nothing here converts between
     * the two forms.
     */
    private Date fechaActivacion;
    private String fechaDesactivacion;
    private String tipoCliente;
    /**
     * clienteBusiness is a separate flag from tipoCliente and tipoSegmento; none of them is
     * computed from the others.
     */
    private boolean clienteBusiness;
    private String perfilamiento;
    private String codigoCuenta;

    private String formaPago;
    private String numeroPagador;
    /**
     * cuentaActiva is written by setCuentaActiva, and within this class only toString reads it.
     */
    private boolean cuentaActiva;
    /**
     * The billing cycle is held twice: as Dates here and as the Strings cycleBillingStart and
     * cycleBillingEnd below. Setting one pair does not update the other.
     */
    private Date inicioCicloFacturacion;
    private Date terminoCicloFacturacion;
    private String idCicloFacturacion;
    /**
     * saldoCliente is an int that defaults to 0, so it holds no fractions, and an unset balance
     * reads the same as a zero balance. vigenciaSaldo is free text.
     */
    private int saldoCliente;
    private String vigenciaSaldo;

    //Datos de plan
    private int datosPlan;
    private int minutosPlan;
    private int smsPlan;

    //Datos dealer --------------------------------------------------------------------------------
    private String home;
    private String tipoHome;

    //Datos para direccionar funcionalidades ------------------------------------------------------
    private boolean boletaPagada;
    /**
     * totalSuscripciones, accountId and accountIdMultilinea all default to 0. accountIdMultilinea
     * is independent of accountId: setting one leaves the other unchanged.
     */
    private int totalSuscripciones;
    private int accountId;
    private int accountIdMultilinea;

    private String calle;
    private String numeroCalle;
    private String dpto;
    private String region;
    /**
     * comuna holds a Commune reference. getComuna returns that same object, so changes made to it
     * through the getter show up in this instance.
     */
    private Commune comuna;

    /**
     * billCycle is a String kept apart from idCicloFacturacion; neither is derived from the other.
     */
    private String billCycle;
    private String serie;
    /**
     * administrador is a boolean, but its setter takes a String and converts it.
     */
    private boolean administrador;
    private String cycleBillingStart;
    private String cycleBillingEnd;

    /**
     * Each boolean getter returns false for any flag whose setter has not run.
     */
    public boolean isAdministrador() {
        return administrador;
    }

    public boolean isBigboss() {
        return bigboss;
    }

    public boolean isBoletaPagada() {
        return boletaPagada;
    }

    public boolean isClienteBusiness() {
        return clienteBusiness;
    }

    public boolean isCuentaHija() {
        return cuentaHija;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getAccountIdMultilinea() {
        return accountIdMultilinea;
    }

    public String getApellidoCliente() {
        return apellidoCliente;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public String getCalle() {
        return calle;
    }

    public String getCategoriaCliente() {
        return categoriaCliente;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public String getCodigoCuenta() {
        return codigoCuenta;
    }

    public String getCodigoPlan() {
        return codigoPlan;
    }

    public Commune getComuna() {
        return comuna;
    }

    public String getCycleBillingEnd() {
        return cycleBillingEnd;
    }

    public String getCycleBillingStart() {
        return cycleBillingStart;
    }

    public int getDatosPlan() {
        return datosPlan;
    }

    public String getDpto() {
        return dpto;
    }

    public String getDv() {
        return dv;
    }

    public String getEmailCliente() {
        return emailCliente;
    }

    public String getEstadoCliente() {
        return estadoCliente;
    }

    public Date getFechaActivacion() {
        return fechaActivacion;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public String getFechaDesactivacion() {
        return fechaDesactivacion;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public String getHome() {
        return home;
    }

    public String getIdCicloFacturacion() {
        return idCicloFacturacion;
    }

    public String getIdSuscriptor() {
        return idSuscriptor;
    }

    public Date getInicioCicloFacturacion() {
        return inicioCicloFacturacion;
    }

    public String getLinea() {
        return linea;
    }

    public String getLineaFormateada() {
        return lineaFormateada;
    }

    public int getMinutosPlan() {
        return minutosPlan;
    }

    public String getNombreCliente() {
        return nombreCliente;
    }

    public String getNombrePlan() {
        return nombrePlan;
    }

    public String getNumeroCalle() {
        return numeroCalle;
    }

    public String getNumeroPagador() {
        return numeroPagador;
    }

    public String getPerfilamiento() {
        return perfilamiento;
    }

    public String getRegion() {
        return region;
    }

    public String getRut() {
        return rut;
    }

    public String getRutCompleto() {
        return rutCompleto;
    }

    public int getSaldoCliente() {
        return saldoCliente;
    }

    public String getSegmentoNegocio() {
        return segmentoNegocio;
    }

    public String getSerie() {
        return serie;
    }

    public int getSmsPlan() {
        return smsPlan;
    }

    public Date getTerminoCicloFacturacion() {
        return terminoCicloFacturacion;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public String getTipoHome() {
        return tipoHome;
    }

    public String getTipoSegmento() {
        return tipoSegmento;
    }

    public int getTotalSuscripciones() {
        return totalSuscripciones;
    }

    public String getVigenciaSaldo() {
        return vigenciaSaldo;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountIdMultilinea(int accountIdMultilinea) {
        this.accountIdMultilinea = accountIdMultilinea;
    }

    /**
     * Only a non-null string equal to "Y", ignoring case, gives true. For example "y" and "Y" give
     * true, while "N", "Yes" and null give false. The null test comes first, so equalsIgnoreCase
     * is never called on null.
     */
    public void setAdministrador(String administrador) {
        this.administrador = administrador != null && administrador.equalsIgnoreCase("Y");
    }

    public void setApellidoCliente(String apellidoCliente) {
        this.apellidoCliente = apellidoCliente;
    }

    public void setBigboss(boolean bigboss) {
        this.bigboss = bigboss;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public void setBoletaPagada(boolean boletaPagada) {
        this.boletaPagada = boletaPagada;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public void setCategoriaCliente(String categoriaCliente) {
        this.categoriaCliente = categoriaCliente;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClienteBusiness(boolean clienteBusiness) {
        this.clienteBusiness = clienteBusiness;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
    }

    public void setCodigoPlan(String codigoPlan) {
        this.codigoPlan = codigoPlan;
    }

    /**
     * Stores the Commune reference as given; passing null clears comuna.
     */
    public void setComuna(Commune comuna) {
        this.comuna = comuna;
    }

    public void setCuentaActiva(boolean cuentaActiva) {
        this.cuentaActiva = cuentaActiva;
    }

    public void setCuentaHija(boolean cuentaHija) {
        this.cuentaHija = cuentaHija;
    }

    public void setCycleBillingEnd(String cycleBillingEnd) {
        this.cycleBillingEnd = cycleBillingEnd;
    }

    public void setCycleBillingStart(String cycleBillingStart) {
        this.cycleBillingStart = cycleBillingStart;
    }

    public void setDatosPlan(int datosPlan) {
        this.datosPlan = datosPlan;
    }

    public void setDpto(String dpto) {
        this.dpto = dpto;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }

    public void setEmailCliente(String emailCliente) {
        this.emailCliente = emailCliente;
    }

    public void setEstadoCliente(String estadoCliente) {
        this.estadoCliente = estadoCliente;
    }

    /**
     * Keeps the caller's Date object itself, so later changes the caller makes to that Date appear
     * in this instance.
     */
    public void setFechaActivacion(Date fechaActivacion) {
        this.fechaActivacion = fechaActivacion;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setFechaDesactivacion(String fechaDesactivacion) {
        this.fechaDesactivacion = fechaDesactivacion;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setIdCicloFacturacion(String idCicloFacturacion) {
        this.idCicloFacturacion = idCicloFacturacion;
    }

    public void setIdSuscriptor(String idSuscriptor) {
        this.idSuscriptor = idSuscriptor;
    }

    /**
     * Like setFechaActivacion, keeps the caller's Date object, and nothing checks that the start
     * falls before terminoCicloFacturacion.
     */
    public void setInicioCicloFacturacion(Date inicioCicloFacturacion) {
        this.inicioCicloFacturacion = inicioCicloFacturacion;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setLineaFormateada(String lineaFormateada) {
        this.lineaFormateada = lineaFormateada;
    }

    public void setMinutosPlan(int minutosPlan) {
        this.minutosPlan = minutosPlan;
    }

    public void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    public void setNombrePlan(String nombrePlan) {
        this.nombrePlan = nombrePlan;
    }

    public void setNumeroCalle(String numeroCalle) {
        this.numeroCalle = numeroCalle;
    }

    public void setNumeroPagador(String numeroPagador) {
        this.numeroPagador = numeroPagador;
    }

    public void setPerfilamiento(String perfilamiento) {
        this.perfilamiento = perfilamiento;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public void setRutCompleto(String rutCompleto) {
        this.rutCompleto = rutCompleto;
    }

    /**
     * Takes an int, so the caller must convert a fractional balance before setting it.
     */
    public void setSaldoCliente(int saldoCliente) {
        this.saldoCliente = saldoCliente;
    }

    public void setSegmentoNegocio(String segmentoNegocio) {
        this.segmentoNegocio = segmentoNegocio;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public void setSmsPlan(int smsPlan) {
        this.smsPlan = smsPlan;
    }

    public void setTerminoCicloFacturacion(Date terminoCicloFacturacion) {
        this.terminoCicloFacturacion = terminoCicloFacturacion;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public void setTipoHome(String tipoHome) {
        this.tipoHome = tipoHome;
    }

    public void setTipoSegmento(String tipoSegmento) {
        this.tipoSegmento = tipoSegmento;
    }

    public void setTotalSuscripciones(int totalSuscripciones) {
        this.totalSuscripciones = totalSuscripciones;
    }

    public void setVigenciaSaldo(String vigenciaSaldo) {
        this.vigenciaSaldo = vigenciaSaldo;
    }

    /**
     * Prints every field except calle, numeroCalle, dpto, region, comuna, billCycle, serie and
     * administrador. Date fields print through Date.toString, and cycleBillingStart and
     * cycleBillingEnd print under the labels byllinCycleStart and byllinCycleEnd.
     */
    @Override
    public String toString() {
        return "WOMVDatosClienteTO{" +
                "clientName='" + clientName + '\'' +
                ", rutCompleto='" + rutCompleto + '\'' +
                ", rut='" + rut + '\'' +
                ", dv='" + dv + '\'' +
                ", codigoCliente='" + codigoCliente + '\'' +
                ", nombreCliente='" + nombreCliente + '\'' +
                ", apellidoCliente='" + apellidoCliente + '\'' +
                ", emailCliente='" + emailCliente + '\'' +
                ", fechaCreacion='" + fechaCreacion + '\'' +
                ", bigboss=" + bigboss +
                ", cuentaHija=" + cuentaHija +
                ", segmentoNegocio='" + segmentoNegocio + '\'' +
                ", categoriaCliente='" + categoriaCliente + '\'' +
                ", linea='" + linea + '\'' +
                ", idSuscriptor='" + idSuscriptor + '\'' +
                ", lineaFormateada='" + lineaFormateada + '\'' +
                ", codigoPlan='" + codigoPlan + '\'' +
                ", nombrePlan='" + nombrePlan + '\'' +
                ", tipoSegmento='" + tipoSegmento + '\'' +
                ", estadoCliente='" + estadoCliente + '\'' +
                ", fechaActivacion=" + fechaActivacion +
                ", fechaDesactivacion='" + fechaDesactivacion + '\'' +
                ", tipoCliente='" + tipoCliente + '\'' +
                ", clienteBusiness=" + clienteBusiness +
                ", perfilamiento='" + perfilamiento + '\'' +
                ", codigoCuenta='" + codigoCuenta + '\'' +
                ", formaPago='" + formaPago + '\'' +
                ", numeroPagador='" + numeroPagador + '\'' +
                ", cuentaActiva=" + cuentaActiva +
                ", inicioCicloFacturacion=" + inicioCicloFacturacion +
                ", terminoCicloFacturacion=" + terminoCicloFacturacion +
                ", idCicloFacturacion='" + idCicloFacturacion + '\'' +
                ", saldoCliente=" + saldoCliente +
                ", vigenciaSaldo='" + vigenciaSaldo + '\'' +
                ", datosPlan=" + datosPlan +
                ", minutosPlan=" + minutosPlan +
                ", smsPlan=" + smsPlan +
                ", home='" + home + '\'' +
                ", tipoHome='" + tipoHome + '\'' +
                ", boletaPagada=" + boletaPagada + "'" +
                ", totalSuscripciones=" + totalSuscripciones + "'" +
                ", accountId=" + accountId + "'" +
                ", accountIdMultilinea=" + accountIdMultilinea + "'" +
                ", byllinCycleStart=" + cycleBillingStart + "'" +
                ", byllinCycleEnd=" + cycleBillingEnd + "'" +
                '}';
    }
}
