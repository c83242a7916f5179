/*
 * Carries the RUT, account and document number sent to request one invoice's detail lines. Only
 * Jackson annotations are present, so the uppercase keys RUT, CUENTA and DOCUMENTO, in that order,
 * appear only when Jackson writes it. Gson would use the field names instead.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are left out of the JSON, so an unset DOCUMENTO is omitted rather than sent as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "RUT",
        "CUENTA",
        "DOCUMENTO"
})
@Keep
public class DetalleClienteFacturaRequest {

    @JsonProperty("RUT")
    public String rut;

    @JsonProperty("CUENTA")
    public String cuenta;

    @JsonProperty("DOCUMENTO")
    public String documento;

    public String getCuenta() {
        return cuenta;
    }

    public String getDocumento() {
        return documento;
    }

    public String getRut() {
        return rut;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    @Override
    public String toString() {
        return "DetalleClienteFacturaRequest{" +
                "rut='" + rut + '\'' +
                ", cuenta='" + cuenta + '\'' +
                ", documento='" + documento + '\'' +
                '}';
    }
}
