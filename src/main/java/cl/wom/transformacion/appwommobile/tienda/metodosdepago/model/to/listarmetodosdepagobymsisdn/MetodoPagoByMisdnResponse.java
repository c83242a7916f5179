/*
 * Holds the result of a card listing: a list of ListadoMetodoPagoByMisdnResponse entries and an
 * error object, set independently by the caller. The class has no Jackson annotations, so default
 * Jackson mapping uses the getter and setter names.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn;

import java.util.List;

public class MetodoPagoByMisdnResponse {
    private MetodoPagoByMsisdnErrorResponse errorResponse;
    private List<ListadoMetodoPagoByMisdnResponse> listadoTarjetasEnroladas;

    public MetodoPagoByMsisdnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public List<ListadoMetodoPagoByMisdnResponse> getListadoTarjetasEnroladas() {
        return listadoTarjetasEnroladas;
    }

    public void setErrorResponse(MetodoPagoByMsisdnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setListadoTarjetasEnroladas(List<ListadoMetodoPagoByMisdnResponse> listadoTarjetasEnroladas) {
        this.listadoTarjetasEnroladas = listadoTarjetasEnroladas;
    }

    @Override
    public String toString() {
        // Uses the list's own toString, so each card is printed in its
        // ListadoMetodoPagoByMisdnResponse form inside brackets.
        return "MetodoPagoByMisdnResponse{" +
                "listadoTarjetasEnroladas=" + listadoTarjetasEnroladas +
                ", errorResponse=" + errorResponse +
                '}';
    }
}
