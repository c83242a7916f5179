/*
 * Jackson model for a three-field status result: a Boolean out plus an error code and description.
 * Output follows that property order and skips null values.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "out",
        "codError",
        "desError"
})
@Keep
public class EstadoOffTwPkResponse {

    // Boxed so a missing key reads as null rather than false. Unboxing it without a check fails on
    // null.
    @JsonProperty("out")
    public Boolean out;
    @JsonProperty("codError")
    public String codError;
    @JsonProperty("desError")
    public String desError;

    public String getCodError() {
        return codError;
    }

    public String getDesError() {
        return desError;
    }

    public Boolean getOut() {
        return out;
    }

    public void setCodError(String codError) {
        this.codError = codError;
    }

    public void setDesError(String desError) {
        this.desError = desError;
    }

    public void setOut(Boolean out) {
        this.out = out;
    }

    // Null string fields print inside quotes, so desError='null' means the value was absent, not
    // that it held the text null.
    @Override
    public String toString() {
        return "EstadoOffTwPkResponse{" +
                "out=" + out +
                ", codError='" + codError + '\'' +
                ", desError='" + desError + '\'' +
                '}';
    }
}
