/*
 * Holds the details of a payment as strings: traffic type, amount, payment method, product id,
 * status, and an error code with its message. It has only an empty constructor, so every value is
 * set through its setter. toString prints all seven in quotes, with null fields shown as 'null'.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasWompayTO {

    private String tipoTrafico;
    /**
     * The amount is stored as text, with no parsing or validation.
     */
    private String monto;
    private String medioPago;
    private String idProducto;
    private String status;
    /**
     * The error code and the message are independent fields; nothing here checks that they are set
     * together, or only when status reports a failure.
     */
    private String codigoError;
    private String mensajeError;

    //Empty constructor
    public MarcasWompayTO(){}

    public String getCodigoError() {
        return codigoError;
    }

    public String getIdProducto() {
        return idProducto;
    }

    public String getMedioPago() {
        return medioPago;
    }

    public String getMensajeError() {
        return mensajeError;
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

    public void setCodigoError(String codigoError) {
        this.codigoError = codigoError;
    }

    public void setIdProducto(String idProducto) {
        this.idProducto = idProducto;
    }

    public void setMedioPago(String medioPago) {
        this.medioPago = medioPago;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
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
        return "MarcasWompayTO{" +
                "tipoTrafico='" + tipoTrafico + '\'' +
                ", monto='" + monto + '\'' +
                ", medioPago='" + medioPago + '\'' +
                ", idProducto='" + idProducto + '\'' +
                ", status='" + status + '\'' +
                ", codigoError='" + codigoError + '\'' +
                ", mensajeError='" + mensajeError + '\'' +
                '}';
    }
}
