/*
 * Holds the request body for client invoice data, with the RUT, QDOCTOS, CUENTA and APLICAFACTURA
 * values all kept as strings. The uppercase keys come from Jackson's @JsonProperty, which also
 * writes them in the listed order and leaves out null fields. Unlike the response classes, this
 * class has no Gson @SerializedName keys.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "RUT",
        "QDOCTOS",
        "CUENTA",
        "APLICAFACTURA"
})
public class DatosClienteFacturaRequest {

    @JsonProperty("RUT")
    public String rut;
    @JsonProperty("QDOCTOS")
    public String qdoctos;
    @JsonProperty("CUENTA")
    public String cuenta;
    @JsonProperty("APLICAFACTURA")
    public String aplicaFactura;

    public String getAplicaFactura() {
        return aplicaFactura;
    }

    public String getCuenta() {
        return cuenta;
    }

    public String getQdoctos() {
        return qdoctos;
    }

    public String getRut() {
        return rut;
    }

    public void setAplicaFactura(String aplicaFactura) {
        this.aplicaFactura = aplicaFactura;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setQdoctos(String qdoctos) {
        this.qdoctos = qdoctos;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    // Lists all four fields in the same order as the JSON keys, and prints null fields as null.
    @Override
    public String toString() {
        return "DatosClienteFacturaRequest{" +
                "rut='" + rut + '\'' +
                ", qdoctos='" + qdoctos + '\'' +
                ", cuenta='" + cuenta + '\'' +
                ", aplicaFactura='" + aplicaFactura + '\'' +
                '}';
    }
}
