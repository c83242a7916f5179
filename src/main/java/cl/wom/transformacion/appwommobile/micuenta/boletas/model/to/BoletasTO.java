/*
 * Gathers the data for one bill view: scalar values set by callers, several JSON response objects
 * and two cost-center lists. Most members are plain getters and setters. The three methods that
 * walk invoiceResponse read only its first history entry and that entry's facturacionSrv20 invoice
 * list. getDeudaTotalCliente sums amounts of invoices whose estadoFactura differs from "NO TIENE
 * DEUDA", tieneDeuda reports whether any such invoice exists, and getUltimaFactura returns the
 * first invoice. None of these three read the scalar fields, so they return 0, false and null
 * until setInvoiceResponse supplies data.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.to;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.FacturacionSrv20;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.DetalleClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.ResultDetalleFactura;

import java.util.List;

public class BoletasTO {

    private String mesEmision;
    /**
     * Primitive ints, so vlrPagar, saldoAnterior and totalMes read 0 until set, unlike the
     * nullable Integer amounts in BoletasContingenciaTO.
     */
    private int vlrPagar;
    private String fechaVencimiento;

    private ResultDetalleFactura detalleFactura;
    private int estado;
    private boolean pagada;
    private String fechaProximaBoleta;
    private int saldoAnterior;
    private int totalMes;
    /**
     * Two independent cost-center lists with different element types. Neither is derived from the
     * other, and each getter returns the same list reference that was set.
     */
    private List<Detalle> listaCentrosDeCosto;

    /**
     * Source for getDeudaTotalCliente, tieneDeuda and getUltimaFactura. Only
     * historialFactura.get(0) is ever inspected; later history entries are ignored.
     */
    private ClienteFacturaHistoricoObtenerOpResponse invoiceResponse;
    private String fechaHastaFormat ;

    /**
     * Stored as given; no method in this class reads from these responses, so they carry data for
     * callers only.
     */
    private DatosClienteFacturaResponse datosClienteFacturaResponse;
    private DetalleClienteFacturaResponse detalleClienteFacturaResponse;
    private String metodoDePagoAsociado;
    private String fechaPeriodoDesde;
    private String fechaPeriodoHasta;
    private List<ListaCuenta> listaCentrosDeCostoNew;

    /**
     * No-arg constructor; every field starts as null, 0 or false and is filled through setters.
     */
    public BoletasTO() {
    }

    public DatosClienteFacturaResponse getDatosClienteFacturaResponse() {
        return datosClienteFacturaResponse;
    }

    public DetalleClienteFacturaResponse getDetalleClienteFacturaResponse() {
        return detalleClienteFacturaResponse;
    }

    public ResultDetalleFactura getDetalleFactura() {
        return detalleFactura;
    }

    /**
     * Each guard returns 0 at the first missing level: no response, a null or empty history, a
     * null first entry, or a null or empty invoice list. Otherwise, each invoice whose
     * estadoFactura is not exactly "NO TIENE DEUDA" adds montoPendiente when getMontoPendiente()
     * is non-null, and montoFactura otherwise. Example: a no-debt invoice of 5000, one with 1200
     * pending, and one with no pending amount but a factura of 3000 give 1200 + 3000 = 4200.
     */
    public int getDeudaTotalCliente() {
        int total = 0;

        if(getInvoiceResponse() != null && getInvoiceResponse().historialFactura != null
                && !getInvoiceResponse().historialFactura.isEmpty()){
            if(getInvoiceResponse().historialFactura.get(0) != null){

                if(getInvoiceResponse().historialFactura.get(0).facturacionSrv20 != null
                        && !getInvoiceResponse().historialFactura.get(0).facturacionSrv20.isEmpty()){

                    // A reference to the live list held by the response, not a copy; the loop
                    // reads it by index.
                    List<FacturacionSrv20> facturas = getInvoiceResponse().historialFactura.get(0).facturacionSrv20;

                    for(int i = 0; i < facturas.size(); i++){
                        FacturacionSrv20 f = facturas.get(i);

                        // The comparison is case-sensitive and exact, so "No tiene deuda" or a
                        // value with a trailing space counts as debt.
                        if(!f.estadoFactura.equals("NO TIENE DEUDA")){

                            // Amounts are parsed with Integer.parseInt and no catch. Non-numeric
                            // text such as "1.200" throws NumberFormatException out of this method
                            // instead of falling back to 0 like the guarded getters elsewhere.
                            if(f.getMontoPendiente() != null){
                                total = total + Integer.parseInt(f.montoPendiente);
                            }else{
                                total = total + Integer.parseInt(f.montoFactura);
                            }

                        }
                    }

                }
            }
        }

        return total;
    }

    public int getEstado() {
        return estado;
    }

    public String getFechaHastaFormat() {
        return fechaHastaFormat;
    }

    public String getFechaPeriodoDesde() {
        return fechaPeriodoDesde;
    }

    public String getFechaPeriodoHasta() {
        return fechaPeriodoHasta;
    }

    /**
     * Never returns null: a null or an empty date both come back as "", so callers can test with
     * isEmpty() alone.
     */
    public String getFechaProximaBoleta() {
        if(fechaProximaBoleta != null && !fechaProximaBoleta.isEmpty()){
            return fechaProximaBoleta;
        }else {
            return "";
        }

    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public ClienteFacturaHistoricoObtenerOpResponse getInvoiceResponse() {
        return invoiceResponse;
    }

    public List<Detalle> getListaCentrosDeCosto() {
        return listaCentrosDeCosto;
    }

    public List<ListaCuenta> getListaCentrosDeCostoNew() {
        return listaCentrosDeCostoNew;
    }

    public String getMesEmision() {
        return mesEmision;
    }

    public String getMetodoDePagoAsociado() {
        return metodoDePagoAsociado;
    }

    /**
     * Returns the stored value as set. It is not computed from invoiceResponse, so it can differ
     * from getDeudaTotalCliente.
     */
    public int getSaldoAnterior() {
        return saldoAnterior;
    }

    /**
     * Also stored rather than derived; nothing here keeps it in step with the invoice list.
     */
    public int getTotalMes() {
        return totalMes;
    }

    /**
     * Returns the first invoice of the first history entry, or null when the response, the
     * history, its first entry, the invoice list or the first invoice is null. An empty invoice
     * list also returns null.
     */
    public FacturacionSrv20 getUltimaFactura() {

        if (getInvoiceResponse() != null && getInvoiceResponse().historialFactura != null) {
            if (!getInvoiceResponse().historialFactura.isEmpty()) {
                if (getInvoiceResponse().historialFactura.get(0) != null) {
                    if (getInvoiceResponse().historialFactura.get(0).facturacionSrv20 != null
                            && !getInvoiceResponse().historialFactura.get(0).facturacionSrv20.isEmpty()) {
                        if (getInvoiceResponse().historialFactura.get(0).facturacionSrv20.get(0) != null) {

                            if(getInvoiceResponse().historialFactura.size() > 0){
                                FacturacionSrv20 f = getInvoiceResponse().historialFactura.get(0).facturacionSrv20.get(0);
                                return f;
                            }

                        }
                    }
                }
            }
        }

        return null;
    }

    public int getVlrPagar() {
        return vlrPagar;
    }

    public boolean isPagada() {
        return pagada;
    }

    public void setDatosClienteFacturaResponse(DatosClienteFacturaResponse datosClienteFacturaResponse) {
        this.datosClienteFacturaResponse = datosClienteFacturaResponse;
    }

    public void setDetalleClienteFacturaResponse(DetalleClienteFacturaResponse detalleClienteFacturaResponse) {
        this.detalleClienteFacturaResponse = detalleClienteFacturaResponse;
    }

    public void setDetalleFactura(ResultDetalleFactura detalleFactura) {
        this.detalleFactura = detalleFactura;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setFechaHastaFormat(String fechaHastaFormat) {
        this.fechaHastaFormat = fechaHastaFormat;
    }

    public void setFechaPeriodoDesde(String fechaPeriodoDesde) {
        this.fechaPeriodoDesde = fechaPeriodoDesde;
    }

    public void setFechaPeriodoHasta(String fechaPeriodoHasta) {
        this.fechaPeriodoHasta = fechaPeriodoHasta;
    }

    public void setFechaProximaBoleta(String fechaProximaBoleta) {
        this.fechaProximaBoleta = fechaProximaBoleta;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    /**
     * Replacing the response changes what the three derived methods return on their next call,
     * since nothing is cached.
     */
    public void setInvoiceResponse(ClienteFacturaHistoricoObtenerOpResponse invoiceResponse) {
        this.invoiceResponse = invoiceResponse;
    }

    public void setListaCentrosDeCosto(List<Detalle> listaCentrosDeCosto) {
        this.listaCentrosDeCosto = listaCentrosDeCosto;
    }

    public void setListaCentrosDeCostoNew(List<ListaCuenta> listaCentrosDeCostoNew) {
        this.listaCentrosDeCostoNew = listaCentrosDeCostoNew;
    }

    public void setMesEmision(String mesEmision) {
        this.mesEmision = mesEmision;
    }

    public void setMetodoDePagoAsociado(String metodoDePagoAsociado) {
        this.metodoDePagoAsociado = metodoDePagoAsociado;
    }

    public void setPagada(boolean pagada) {
        this.pagada = pagada;
    }

    public void setSaldoAnterior(int saldoAnterior) {
        this.saldoAnterior = saldoAnterior;
    }

    public void setTotalMes(int totalMes) {
        this.totalMes = totalMes;
    }

    public void setVlrPagar(int vlrPagar) {
        this.vlrPagar = vlrPagar;
    }

    /**
     * Uses the same guard chain and the same exact "NO TIENE DEUDA" test as getDeudaTotalCliente,
     * but returns true at the first matching invoice without parsing amounts. It can therefore be
     * true while the total is 0, for example when a single invoice in any other state has
     * montoPendiente "0". It also never throws NumberFormatException.
     */
    public boolean tieneDeuda(){

        if(getInvoiceResponse() != null && getInvoiceResponse().historialFactura != null
                && !getInvoiceResponse().historialFactura.isEmpty()){
            if(getInvoiceResponse().historialFactura.get(0) != null){

                if(getInvoiceResponse().historialFactura.get(0).facturacionSrv20 != null
                        && !getInvoiceResponse().historialFactura.get(0).facturacionSrv20.isEmpty()){

                    List<FacturacionSrv20> facturas = getInvoiceResponse().historialFactura.get(0).facturacionSrv20;

                    for(int i = 0; i < facturas.size(); i++){
                        FacturacionSrv20 f = facturas.get(i);

                        if(!f.estadoFactura.equals("NO TIENE DEUDA")){

                            return true;
                        }
                    }

                }
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "BoletasTO{" +
                "mesEmision='" + mesEmision + '\'' +
                ", vlrPagar=" + vlrPagar +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                ", detalleFactura=" + detalleFactura +
                ", estado=" + estado +
                ", pagada=" + pagada +
                ", fechaProximaBoleta='" + fechaProximaBoleta + '\'' +
                ", saldoAnterior=" + saldoAnterior +
                ", totalMes=" + totalMes +
                ", listaCentrosDeCosto=" + listaCentrosDeCosto +
                ", invoiceResponse=" + invoiceResponse +
                ", fechaHastaFormat='" + fechaHastaFormat + '\'' +
                ", datosClienteFacturaResponse=" + datosClienteFacturaResponse +
                ", detalleClienteFacturaResponse=" + detalleClienteFacturaResponse +
                ", metodoDePagoAsociado='" + metodoDePagoAsociado + '\'' +
                ", fechaPeriodoDesde='" + fechaPeriodoDesde + '\'' +
                ", fechaPeriodoHasta='" + fechaPeriodoHasta + '\'' +
                '}';
    }
}
