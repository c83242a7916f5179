/*
 * Holds one feature's title and description for Jackson binding, leaving null fields out of the
 * output and writing titulo before descripcion.
 */
package cl.wom.transformacion.model.firebase.versionapp;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({
        "titulo",
        "descripcion"
})
public class Funcionalidad {

    @JsonProperty ("titulo")
    public Object titulo;

    @JsonProperty ("descripcion")
    public Object descripcion;

    // Returns "" when the field is null and otherwise uses String.valueOf, so a number such as 3
    // comes back as "3".
    public String getDescripcion() {
        return (descripcion!=null)?String.valueOf(descripcion):"";
    }

    public String getTitulo() {
        return (titulo!=null)?String.valueOf(titulo):"";
    }

    public void setDescripcion(Object descripcion) {
        this.descripcion = descripcion;
    }

    public void setTitulo(Object titulo) {
        this.titulo = titulo;
    }

    // Puts both raw values in quotes, so an unset field prints as 'null'.
    @Override
    public String toString() {
        return "Funcionalidad{" +
                "titulo='" + titulo + '\'' +
                ", descripcion='" + descripcion + '\'' +
                '}';
    }
}
