/*
 * Carries the account block of the client-information response: an account code, a payment form, a
 * payer number and an account state, each bound by Jackson as plain text from the key in its
 * @JsonProperty annotation.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL leaves out any of the four keys whose field is null when the object is serialized. The
 * order list fixes the remaining keys in the order codigoCuenta, formaPago, numeroPagador,
 * estadoCuenta.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoCuenta",
        "formaPago",
        "numeroPagador",
        "estadoCuenta"
})

@Keep
public class InformacionCuenta {

    @JsonProperty("codigoCuenta")
    public String codigoCuenta;
    @JsonProperty("formaPago")
    public String formaPago;
    @JsonProperty("numeroPagador")
    public String numeroPagador;
    // The state is kept as the raw string sent in the response, and no set of allowed values is
    // enforced here.
    @JsonProperty("estadoCuenta")
    public String estadoCuenta;

    public String getCodigoCuenta() {
        return codigoCuenta;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public String getNumeroPagador() {
        return numeroPagador;
    }

    public String getEstadoCuenta() {
        return estadoCuenta;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public void setNumeroPagador(String numeroPagador) {
        this.numeroPagador = numeroPagador;
    }

    public void setEstadoCuenta(String estadoCuenta) {
        this.estadoCuenta = estadoCuenta;
    }

    @Override
    public String toString() {
        return "InformacionCuenta{" + "codigoCuenta='" + codigoCuenta + '\'' + ", formaPago='" + formaPago + '\'' + ", numeroPagador='" + numeroPagador + '\'' + ", estadoCuenta='" + estadoCuenta + '\'' + '}';
    }
}
