/*
 * Jackson-bound groups of featured bags under six categories: data, minutes, SMS, mixed, exclusive
 * and roaming. Each list stays null unless its key appears in the JSON or a setter fills it, and
 * null lists are left out when serialised. The getters hand back the stored list itself, so
 * changes made through a returned list affect this object.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsadestacada;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "datos",
        "minutos",
        "sms",
        "mixtas",
        "exclusivas",
        "roaming"
})
@Keep
public class Categorias {
    // Each category field starts null, not empty, so a missing key in the JSON leaves it null.
    @JsonProperty("datos")
    public List<BolsaDestacada> datos = null;
    @JsonProperty("minutos")
    public List<BolsaDestacada> minutos = null;
    @JsonProperty("sms")
    public List<BolsaDestacada> sms = null;
    @JsonProperty("mixtas")
    public List<BolsaDestacada> mixtas = null;
    @JsonProperty("exclusivas")
    public List<BolsaDestacada> exclusivas = null;
    @JsonProperty("roaming")
    public List<BolsaDestacada> roaming = null;

    /**
     * No args constructor for use in serialization
     */
    public Categorias() {
    }

    // These getters may return null when the category was absent, so callers should check before
    // iterating.
    public List<BolsaDestacada> getDatos() {
        return datos;
    }

    public List<BolsaDestacada> getExclusivas() {
        return exclusivas;
    }

    public List<BolsaDestacada> getMinutos() {
        return minutos;
    }

    public List<BolsaDestacada> getMixtas() {
        return mixtas;
    }

    public List<BolsaDestacada> getRoaming() {
        return roaming;
    }

    public List<BolsaDestacada> getSms() {
        return sms;
    }

    public void setDatos(List<BolsaDestacada> datos) {
        this.datos = datos;
    }

    public void setExclusivas(List<BolsaDestacada> exclusivas) {
        this.exclusivas = exclusivas;
    }

    public void setMinutos(List<BolsaDestacada> minutos) {
        this.minutos = minutos;
    }

    public void setMixtas(List<BolsaDestacada> mixtas) {
        this.mixtas = mixtas;
    }

    public void setRoaming(List<BolsaDestacada> roaming) {
        this.roaming = roaming;
    }

    public void setSms(List<BolsaDestacada> sms) {
        this.sms = sms;
    }

    // Prints each list using its elements' own toString, so nested BolsaDestacada values appear
    // inline in the logs.
    @Override
    public String toString() {
        return "Categorias{" +
                "datos=" + datos +
                ", minutos=" + minutos +
                ", sms=" + sms +
                ", mixtas=" + mixtas +
                ", exclusivas=" + exclusivas +
                ", roaming=" + roaming +
                '}';
    }
}
