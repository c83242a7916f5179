/*
 * One section name under "nombreSeccion"; NON_NULL omits it on write while null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;


/**
 * Section of the app where an offer is shown.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"nombreSeccion"})
@Keep
public class Seccion {

    @JsonProperty("nombreSeccion")
    private String nombreSeccion;

    public String getNombreSeccion() {
        return nombreSeccion;
    }

    public void setNombreSeccion(String nombreSeccion) {
        this.nombreSeccion = nombreSeccion;
    }

    @Override
    public String toString() {
        // The name prints unquoted, so an unset one shows as Seccion{nombreSeccion=null}.
        return "Seccion{" +
                "nombreSeccion=" + nombreSeccion +
                '}';
    }
}
