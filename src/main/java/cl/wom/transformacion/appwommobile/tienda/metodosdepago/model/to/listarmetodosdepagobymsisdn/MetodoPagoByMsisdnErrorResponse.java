package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn;

/**
 * Error answer of the card listing, e.g. codigoError "404" with "NO existe suscripcion" when the
 * line has no enrolled card.
 */
public class MetodoPagoByMsisdnErrorResponse {
    private String codigoError;
    private String mensajeError;

    public String getCodigoError() {
        return codigoError;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public void setCodigoError(String codigoError) {
        this.codigoError = codigoError;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    @Override
    public String toString() {
        return "MetodoPagoByMsisdnErrorResponse{" +
                "codigoError='" + codigoError + '\'' +
                ", mensajeError='" + mensajeError + '\'' +
                '}';
    }
}
