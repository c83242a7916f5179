/*
 * Holds the values of a bundle purchase as strings: traffic type, amount, payment method, product
 * id and a status. It can be built empty, with the four purchase values, or with those four plus
 * status.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasCompraBolsaTO {

    private String tipoTrafico;
    /**
     * The amount is kept as a String, so nothing here parses it or checks its range; whatever
     * format the caller passes is stored as given.
     */
    private String monto;
    private String medioPago;
    private String idProducto;
    private String status;

    public MarcasCompraBolsaTO(){}

    public String getIdProducto() {
        return idProducto;
    }

    public String getMedioPago() {
        return medioPago;
    }

    public String getMonto() {
        return monto;
    }

    public String getStatus() {
        return status;
    }

    public String getTipoTrafico() {
        return tipoTrafico;
    }

    public void setIdProducto(String idProducto) {
        this.idProducto = idProducto;
    }

    public void setMedioPago(String medioPago) {
        this.medioPago = medioPago;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTipoTrafico(String tipoTrafico) {
        this.tipoTrafico = tipoTrafico;
    }

    @Override
    public String toString() {
        return "MarcasCompraBolsaTO{" +
                "tipoTrafico='" + tipoTrafico + '\'' +
                ", monto='" + monto + '\'' +
                ", medioPago='" + medioPago + '\'' +
                ", idProducto='" + idProducto + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * This constructor leaves status null, which toString prints as status=null; the five-argument
     * constructor records it when the outcome is known.
     */
    public MarcasCompraBolsaTO(String tipoTrafico, String monto, String medioPago, String idProducto){
        this.tipoTrafico = tipoTrafico;
        this.monto = monto;
        this.medioPago = medioPago;
        this.idProducto = idProducto;
    }

    /**
     * Same as the four-argument constructor, but it also records status.
     */
    public MarcasCompraBolsaTO(String tipoTrafico, String monto, String medioPago, String idProducto,String status){
        this.tipoTrafico = tipoTrafico;
        this.monto = monto;
        this.medioPago = medioPago;
        this.idProducto = idProducto;
        this.status = status;
    }
}
