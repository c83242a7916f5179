/*
 * Carries the client-invoice-data reply in the same HEADER, ERRORES and RESULT layout as the
 * cost-centre reply, but uses the Header, Errores and Result types of its own package. Gson reads
 * the uppercase keys through @SerializedName. The class only stores the three parts, returns them
 * and prints them.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@Keep //Permite que las clases/métodos marcados con esta etiqueta no sea removido por R8/Proguard
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "HEADER",
        "ERRORES",
        "RESULT"
})
public class DatosClienteFacturaResponse {

    @SerializedName("HEADER")
    public Header header;
    @SerializedName("ERRORES")
    public Errores errores;
    @SerializedName("RESULT")
    public Result result;

    public Errores getErrores() {
        return errores;
    }

    public Header getHeader() {
        return header;
    }

    public Result getResult() {
        return result;
    }

    public void setErrores(Errores errores) {
        this.errores = errores;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    // Hands off to each part's own toString, so a null part prints as null.
    @Override
    public String toString() {
        return "DatosClienteFacturaResponse{" +
                "header=" + header +
                ", errores=" + errores +
                ", result=" + result +
                '}';
    }
}
