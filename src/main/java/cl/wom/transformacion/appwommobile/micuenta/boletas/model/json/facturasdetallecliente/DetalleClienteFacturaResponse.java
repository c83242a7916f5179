/*
 * Wraps the invoice detail reply in three parts, HEADER, ERRORES and RESULT, each filled by Gson
 * through @SerializedName. Any part whose key is absent stays null, so callers must null-check
 * header, errores and result before use. It reuses the Errores and Header types from the
 * facturasdatoscliente package, so both replies share one error shape.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.Errores;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "HEADER",
        "ERRORES",
        "RESULT"
})
@Keep
public class DetalleClienteFacturaResponse {

    // Header is named by its full path in facturasdatoscliente, the same package Errores comes
    // from.
    @SerializedName("HEADER")
    public cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.Header header;

    @SerializedName("ERRORES")
    public Errores errores;

    @SerializedName("RESULT")
    public ResultDetalleFactura result;

    public Errores getErrores() {
        return errores;
    }

    public cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.Header getHeader() {
        return header;
    }

    public ResultDetalleFactura getResult() {
        return result;
    }

    public void setErrores(Errores errores) {
        this.errores = errores;
    }

    public void setHeader(cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.Header header) {
        this.header = header;
    }

    public void setResult(ResultDetalleFactura result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DetalleClienteFacturaResponse{" +
                "header=" + header +
                ", errores=" + errores +
                ", result=" + result +
                '}';
    }
}
