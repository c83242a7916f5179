/*
 * Describes one payment option in the mediosDePago list of WebpayResponse as four strings. Jackson
 * fills them from the JSON keys named in the annotations.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "nombre",
        "url",
        "imagenUrl",
        "codigoEncriptado"
})
public class MediosDePago {

    // The fields are public as well as having getters and setters, so other code can change them
    // directly without going through the setters.
    @JsonProperty("nombre")
    public String nombre;
    @JsonProperty("url")
    public String url;
    @JsonProperty("imagenUrl")
    public String imagenUrl;
    @JsonProperty("codigoEncriptado")
    public String codigoEncriptado;

    // The getters carry no @JsonProperty. Jackson links them to the annotated fields by their
    // matching bean property names.
    public String getCodigoEncriptado() {
        return codigoEncriptado;
    }

    public String getImagenUrl() {
        return imagenUrl;
    }

    public String getNombre() {
        return nombre;
    }

    public String getUrl() {
        return url;
    }
    public void setCodigoEncriptado(String codigoEncriptado){this.codigoEncriptado= codigoEncriptado;}

    public void setImagenUrl(String imagenUrl){this.imagenUrl= imagenUrl;}

    public void setNombre(String nombre){this.nombre= nombre;}

    public void setUrl(String url){this.url= url;}
}
