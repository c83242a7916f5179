/*
 * Wraps a single list of ListaServiciosSuplementario entries under one JSON key. It starts from an
 * empty list, so a missing key leaves an empty list rather than null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("servicioSuplementarioTradicionales")
@Keep
public class ServicioSuplementarios {

    @JsonProperty("servicioSuplementarioTradicionales")
    private List<ListaServiciosSuplementario> servicioSuplementarioTradicionales;

    /**
     * NON_NULL skips only nulls, so this default empty list is still written out as an empty
     * array. With no entries the object serializes as {"servicioSuplementarioTradicionales":[]}.
     */
    public ServicioSuplementarios() {
        this.servicioSuplementarioTradicionales = new ArrayList<>();
    }

    public List<ListaServiciosSuplementario> getServicioSuplementarioTradicionales() {
        return servicioSuplementarioTradicionales;
    }

    public void setServicioSuplementarioTradicionales(List<ListaServiciosSuplementario> servicioSuplementarioTradicionales) {
        this.servicioSuplementarioTradicionales = servicioSuplementarioTradicionales;
    }

    @Override
    public String toString() {
        return "ServicioSuplementarios{" +
                "servicioSuplementarioTradicionales=" + servicioSuplementarioTradicionales +
                '}';
    }
}
