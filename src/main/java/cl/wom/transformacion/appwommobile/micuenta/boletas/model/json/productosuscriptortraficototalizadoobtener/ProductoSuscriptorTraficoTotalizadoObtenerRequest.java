/*
 * Request body with a single numeroSuscriptor key. When the field is null, NON_NULL makes Jackson
 * write an empty object {}.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "numeroSuscriptor"
})
public class ProductoSuscriptorTraficoTotalizadoObtenerRequest {

    // Kept as a string, so leading zeros or formatting in the number pass through unchanged.
    @JsonProperty("numeroSuscriptor")
    public String numeroSuscriptor;

    public String getNumeroSuscriptor() {
        return numeroSuscriptor;
    }

    public void setNumeroSuscriptor(String numeroSuscriptor) {
        this.numeroSuscriptor = numeroSuscriptor;
    }

    @Override
    public String toString() {
        return "ProductoSuscriptorTraficoTotalizadoObtenerRequest{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                '}';
    }
}
