/*
 * Holds the error block of a service response: method name, class, namespace, message and a list
 * of events, with each public field filled by Gson from the capitalized JSON key named in its
 * @SerializedName. Keys missing from the JSON leave the matching field null. The Jackson
 * annotations only shape output when Jackson writes the object, and they drop null fields. The
 * getters and setters only read and write the public fields, and @Keep holds the class through
 * code shrinking so reflective parsing still finds it.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Información sobre los errores
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "NombreMetodo",
        "Clase",
        "NameSpace",
        "Mensaje",
        "Eventos"
})
@Keep
public class Errores {

    /**
     * Nombre del Método que envió el error
     */
    @SerializedName("NombreMetodo")
    public String nombreMetodo;
    /**
     * Clase que manejo el error
     */
    @SerializedName("Clase")
    public String clase;
    /**
     * Espacio de nombres
     */
    @SerializedName("NameSpace")
    public String nameSpace;
    /**
     * Mensaje de error
     */
    @SerializedName("Mensaje")
    public String mensaje;
    /**
     * Eventos de error
     */
    @SerializedName("Eventos")
    public List<Object> eventos;

    public String getClase() {
        return clase;
    }

    // The elements are typed Object, so Gson builds them from the JSON itself: objects become
    // maps, arrays become lists, numbers become Double, and strings and booleans keep their own
    // types.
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
