/*
 * Jackson-bound flags saying which of the six bag categories are enabled. The values are stored as
 * raw Object so the JSON may send booleans or strings, and each getter turns its value into a
 * boolean. Null fields are left out when serialised.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsadestacada;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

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
public class CategoriasDisponibles {
    // The fields are private but annotated, so Jackson binds them by property name and the getter
    // and setter names do not need to match.
    @JsonProperty("datos")
    private Object datos;
    @JsonProperty("minutos")
    private Object minutos;
    @JsonProperty("sms")
    private Object sms;
    @JsonProperty("mixtas")
    private Object mixtas;
    @JsonProperty("exclusivas")
    private Object exclusivas;
    @JsonProperty("roaming")
    private Object roaming;

    /**
     * No args constructor for use in serialization
     */
    public CategoriasDisponibles() {
    }

    // Each flag getter returns true only when the value's text equals "true" ignoring case, e.g.
    // "True" gives true, while "yes", "1" or a missing key give false.
    public boolean getDatos() {
        return datos != null && String.valueOf(datos).equalsIgnoreCase("true");
    }

    public boolean getExclusivas() {
        return exclusivas != null && String.valueOf(exclusivas).equalsIgnoreCase("true");
    }

    public boolean getMinutos() {
        return minutos != null && String.valueOf(minutos).equalsIgnoreCase("true");
    }

    public boolean getMixtas() {
        return mixtas != null && String.valueOf(mixtas).equalsIgnoreCase("true");
    }

    public boolean getRoaming() {
        return roaming != null && String.valueOf(roaming).equalsIgnoreCase("true");
    }

    public boolean getSms() {
        return sms != null && String.valueOf(sms).equalsIgnoreCase("true");
    }

    // The setters take any Object unchanged; the conversion to boolean happens only when read.
    public void setDatos(Object datos) {
        this.datos = datos;
    }

    public void setExclusivas(Object exclusivas) {
        this.exclusivas = exclusivas;
    }

    public void setMinutos(Object minutos) {
        this.minutos = minutos;
    }

    public void setMixtas(Object mixtas) {
        this.mixtas = mixtas;
    }

    public void setRoaming(Object roaming) {
        this.roaming = roaming;
    }

    public void setSms(Object sms) {
        this.sms = sms;
    }

    @Override
    public String toString() {
        return "CategoriasDisponibles{" +
                "datos=" + datos +
                ", minutos=" + minutos +
                ", sms=" + sms +
                ", mixtas=" + mixtas +
                ", exclusivas=" + exclusivas +
                ", roaming=" + roaming +
                '}';
    }
}
