/*
 * Maps the top-level JSON response with Jackson: a list of Bolsa entries under "bolsas" plus a
 * "mensaje" string. Keys are pinned on fields and accessors as in Bolsa.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.consumos_home;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "bolsas",
    "mensaje"
})
@Keep /* Para R8 */
public class ConsumosResponse {
 
    // Starts null, so when the key is absent getBolsas returns null rather than an empty list.
    // NON_NULL then leaves the key out when serializing.
    @JsonProperty("bolsas")
    private List<Bolsa> bolsas = null;
    @JsonProperty("mensaje")
    private String mensaje;
 
    @JsonProperty("bolsas")
    public List<Bolsa> getBolsas() {
        return bolsas;
    }
 
    @JsonProperty("mensaje")
    public String getMensaje() {
        return mensaje;
    }
 
    @JsonProperty("bolsas")
    public void setBolsas(List<Bolsa> bolsas) {
        this.bolsas = bolsas;
    }
 
    @JsonProperty("mensaje")
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    // Prints the list through List.toString, which calls Bolsa.toString on each entry.
    @Override
    public String toString() {
        return "ConsumosResponse{" +
                "bolsas=" + bolsas +
                ", mensaje='" + mensaje + '\'' +
                '}';
    }
}
