/*
 * Carries whether a record exists and its state text, read from the JSON keys existe and estado.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"existe", "estado"})
public class ResultadoDB {

    // This is a primitive boolean, so a missing existe key leaves it false. It is always written
    // out, because NON_NULL only drops null values.
    @JsonProperty("existe")
    private boolean existe;

    @JsonProperty("estado")
    private String estado;

    public String getEstado() {
        return this.estado;
    }

    public boolean getExiste() {
        return this.existe;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setExiste(boolean existe) {
        this.existe = existe;
    }

    @Override
    public String toString() {
        return "ResultadoDBResponse{" +
                "existe=" + this.existe +
                ", estado='" + this.estado + '\'' +
                '}';
    }
}
