/*
 * Describes a button with a title, a URL and two flags. Jackson binds each named JSON key to an
 * untyped field, so the source may send strings or native booleans. Getters turn these into text
 * or boolean, with defaults for missing keys.
 */
package cl.wom.transformacion.model.firebase.mantencion;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Boton {

    @JsonProperty("esWhatsapp")
    private Object esWhatsapp;
    @JsonProperty("estado")
    private Object estado;
    @JsonProperty("titulo")
    private Object titulo;
    @JsonProperty("url")
    private Object url;

    public Boton() {
    }

    public String getTitulo() {
        return titulo != null ? String.valueOf(titulo) : "";
    }

    public String getUrl() {
        return url != null ? String.valueOf(url) : "";
    }

    /**
     * Both flag getters treat Boolean true or the text "true" in any case as true; null, false,
     * "1" or any other text gives false.
     */
    public boolean isEsWhatsapp() {
        return esWhatsapp != null && String.valueOf(esWhatsapp).equalsIgnoreCase("true");
    }

    public boolean isEstado() {
        return estado != null && String.valueOf(estado).equalsIgnoreCase("true");
    }

    /**
     * Setters take Object and store it unchanged, leaving interpretation to the getters.
     */
    public void setEsWhatsapp(Object esWhatsapp) {
        this.esWhatsapp = esWhatsapp;
    }

    public void setEstado(Object estado) {
        this.estado = estado;
    }

    public void setTitulo(Object titulo) {
        this.titulo = titulo;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    /**
     * Prints the raw stored values rather than the converted ones, so an unset field shows as
     * null.
     */
    @Override
    public String toString() {
        return "Boton{" +
                "esWhatsapp=" + esWhatsapp +
                ", estado=" + estado +
                ", titulo=" + titulo +
                ", url=" + url +
                '}';
    }
}
