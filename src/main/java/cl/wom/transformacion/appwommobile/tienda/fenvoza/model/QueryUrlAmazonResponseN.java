/*
 * Reads a single RegistSite string from a JSON reply into a public field. The getter and setter
 * read and write that same field.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"RegistSite"})
@Keep
public class QueryUrlAmazonResponseN {

    @JsonProperty("RegistSite")
    public String RegistSite;

    public String getRegistsite() {
        return RegistSite;
    }

    //region SETTERS
    public void setRegistsite(String registsite) {
        this.RegistSite = registsite;
    }
    //endregion
}
