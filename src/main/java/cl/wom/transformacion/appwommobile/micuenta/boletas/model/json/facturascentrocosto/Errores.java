/*
 * Holds the error block of a reply: the method, class, namespace and message texts, plus a list of
 * events with untyped content. Gson maps the capitalised keys given in @SerializedName, and
 * Jackson leaves out null members. An Errores built by CentroCostoNewResponse has four empty texts
 * and a null eventos, so Jackson would write the texts and leave out Eventos.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "NombreMetodo",
        "Clase",
        "NameSpace",
        "Mensaje",
        "Eventos"
})
public class Errores {

    @SerializedName("NombreMetodo")
    public String nombreMetodo;
    @SerializedName("Clase")
    public String clase;
    @SerializedName("NameSpace")
    public String nameSpace;
    @SerializedName("Mensaje")
    public String mensaje;
    // The elements are typed Object, so Gson fills them with its default types for whatever JSON
    // values arrive, such as maps, strings or numbers.
    @SerializedName("Eventos")
    public List<Object> eventos = null;

    public String getClase() {
        return clase;
    }

    public List<Object> getEventos() {
        return eventos;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public String getNombreMetodo() {
        return nombreMetodo;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public void setEventos(List<Object> eventos) {
        this.eventos = eventos;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public void setNombreMetodo(String nombreMetodo) {
        this.nombreMetodo = nombreMetodo;
    }

    @Override
    public String toString() {
        return "Errores{" +
                "nombreMetodo='" + nombreMetodo + '\'' +
                ", clase='" + clase + '\'' +
                ", nameSpace='" + nameSpace + '\'' +
                ", mensaje='" + mensaje + '\'' +
                ", eventos=" + eventos +
                '}';
    }
}
