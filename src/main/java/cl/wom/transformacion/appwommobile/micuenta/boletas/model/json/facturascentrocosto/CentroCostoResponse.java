/*
 * Carries the cost-centre reply in the HEADER, ERRORES and RESULT layout. Gson reads those
 * uppercase keys through @SerializedName, and Jackson writes them in the same order and leaves out
 * null members. CentroCostoNewResponse.toCentroCostoResponse fills all three parts, and the
 * getters and setters only pass the references through.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "HEADER",
        "ERRORES",
        "RESULT"
})
public class CentroCostoResponse {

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

    @Override
    public String toString() {
        return "CentroCostoResponse{" +
                "header=" + header +
                ", errores=" + errores +
                ", result=" + result +
                '}';
    }
}
