/*
 * Plain holder of one bill's summary fields, with no JSON binding of its own. Amounts use nullable
 * Integer, so an unset amount reads back as null. The estado, pagada and factura fields are
 * primitives that default to 0 and false. ultimoPago is stored as text but read back as an int,
 * while toString prints the raw stored text.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.to;

public class BoletasContingenciaTO {

    private String invoiceStatus;
    private String mesEmision;
    private String fechaVencimiento;
    /**
     * Boxed, so null means the amount was never set, which is distinct from an explicit 0.
     * Unboxing a null into an int throws NullPointerException.
     */
    private Integer vlrPagar;
    private Integer cargoSaldoAnterior;
    private String tipoPago;
    /**
     * Kept as a string so setUltimoPago accepts the text unchanged; conversion happens only on
     * read, in getUltimoPago.
     */
    private String ultimoPago;
    /**
     * Primitive, so it reads 0 until setEstado is called.
     */
    private int estado;
    private boolean pagada;
    private String fechaProximaBoleta;
    private boolean factura;
    private Integer totalAPagar;
    private Integer saldoMesAnterior;


    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getMesEmision() {
        return mesEmision;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public Integer getVlrPagar() { return vlrPagar; }

    public Integer getCargoSaldoAnterior() {
        return cargoSaldoAnterior;
    }

    public Integer getTotalAPagar() { return totalAPagar; }

    public String getTipoPago() {
        return tipoPago;
    }

    /**
     * A null value stays at the default 0 through the explicit check. Text that parseInt rejects
     * is caught as NumberFormatException and also gives 0: "15990" gives 15990, while "$15.990"
     * gives 0. Because the return type is int, an unset value and a real zero look the same to
     * callers.
     */
    public int getUltimoPago() {
        int ret = 0; //DEV: valor por defecto
        try{
            if(ultimoPago != null) {
                ret = Integer.parseInt(ultimoPago);
            }
        }catch (NumberFormatException nfe){
        }

        return ret;
    }

    public int getEstado() {
        return estado;
    }

    public boolean isPagada() {
        return pagada;
    }

    public String getFechaProximaBoleta() {
        return fechaProximaBoleta;
    }

    public boolean isFactura() {
        return factura;
    }

    public Integer getSaldoMesAnterior() {
        return saldoMesAnterior;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }
    public void setMesEmision(String mesEmision) {
        this.mesEmision = mesEmision;
    }
    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setVlrPagar(Integer vlrPagar) {
        this.vlrPagar = vlrPagar;
    }

    public void setCargoSaldoAnterior(Integer cargoSaldoAnterior) {
        this.cargoSaldoAnterior = cargoSaldoAnterior;
    }

    public void setTipoPago(String tipoPago) {
        this.tipoPago = tipoPago;
    }

    public void setUltimoPago(String ultimoPago) {
        this.ultimoPago = ultimoPago;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setPagada(boolean pagada) {
        this.pagada = pagada;
    }

    public void setFechaProximaBoleta(String fechaProximaBoleta) {
        this.fechaProximaBoleta = fechaProximaBoleta;
    }

    public void setFactura(boolean factura) {
        this.factura = factura;
    }

    public void setTotalAPagar(Integer totalAPagar) {
        this.totalAPagar = totalAPagar;
    }

    public void setSaldoMesAnterior(Integer saldoMesAnterior) {
        this.saldoMesAnterior = saldoMesAnterior;
    }

    /**
     * Prints ultimoPago in quotes exactly as stored, so "abc" appears here even though
     * getUltimoPago reports 0.
     */
    @Override
    public String toString() {
        return "BoletasContingenciaTO{" +
                "invoiceStatus='" + invoiceStatus + '\'' +
                ", mesEmision='" + mesEmision + '\'' +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                ", vlrPagar=" + vlrPagar +
                ", cargoSaldoAnterior=" + cargoSaldoAnterior +
                ", tipoPago='" + tipoPago + '\'' +
                ", ultimoPago='" + ultimoPago + '\'' +
                ", estado=" + estado +
                ", pagada=" + pagada +
                ", fechaProximaBoleta='" + fechaProximaBoleta + '\'' +
                ", factura=" + factura +
                ", totalAPagar=" + totalAPagar +
                ", saldoMesAnterior=" + saldoMesAnterior +
                '}';
    }
}
