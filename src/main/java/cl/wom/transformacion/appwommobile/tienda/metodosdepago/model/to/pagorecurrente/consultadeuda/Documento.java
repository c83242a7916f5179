/*
 * One billed account inside the debt reply, with the account, its total amount, the document type
 * and a list of invoice lines. Unlike the untyped lists in Castigos and Sobreconsumo, the detalle
 * elements bind to typed Detalle instances.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cuenta",
    "montoTotal",
    "tipoDocumento",
    "detalle"
})
public class Documento {

    @JsonProperty("cuenta")
    private String cuenta;
    // A JSON number bound to Integer; this class does not check it against the sum of the deuda
    // values in detalle.
    @JsonProperty("montoTotal")
    private Integer montoTotal;
    @JsonProperty("tipoDocumento")
    private String tipoDocumento;
    // Starts as null, not as an empty list, so a reply without "detalle" makes getDetalle() return
    // null and callers must guard before iterating; NON_NULL also omits it on output.
    @JsonProperty("detalle")
    private List<Detalle> detalle = null;

    public Documento() {
    }

    public String getCuenta() {
        return cuenta;
    }

    public List<Detalle> getDetalle() {
        return detalle;
    }

    public Integer getMontoTotal() {
        return montoTotal;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setDetalle(List<Detalle> detalle) {
        this.detalle = detalle;
    }

    public void setMontoTotal(Integer montoTotal) {
        this.montoTotal = montoTotal;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    @Override
    public String toString() {
        return "Documento{" +
                "cuenta='" + cuenta + '\'' +
                ", montoTotal=" + montoTotal +
                ", tipoDocumento='" + tipoDocumento + '\'' +
                ", detalle=" + detalle +
                '}';
    }
}
