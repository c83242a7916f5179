/*
 * Collects a call-detail result: usage lists for data, SMS and voice, a recharge list, voice
 * totals, data consumption entries, four minute counters and a count. Jackson fills it from the
 * payload wrapped by RecuperaDetalleLlamadosResponse and creates each list element as its own
 * bean. The data, SMS and voice lists all share DetalleLlamadosDatos as their element type. Every
 * field except detalleLlamadosVoz stays null until the JSON supplies it.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detallellamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only six properties get a fixed output position, and the other list properties follow them in
 * Jackson's default order. NON_NULL drops absent lists and counters, but an empty list is not null
 * and is still written as [].
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "countIlimitados",
        "detalleLlamadosVoz",
        "minutosIlimitados",
        "minutosIntraRut",
        "minutosOffNet",
        "minutosOnNet"
})
@Keep
public class RecuperaDetalleLlamados implements Serializable {

    private final static long serialVersionUID = 1L;

    // These lists are bound through their annotated fields. Their getters and setters carry no
    // annotation and are matched to the same property by name.
    @JsonProperty("consumoDatos")
    private List<ConsumoDatos> consumoDatos;
    // The counters are boxed Integers, so a missing key stays null. Unboxing one, as in int n =
    // getMinutosOnNet(), then throws NullPointerException.
    @JsonProperty("countIlimitados")
    private Integer countIlimitados;
    @JsonProperty("detalleLlamadosDatos")
    private List<DetalleLlamadosDatos> detalleLlamadosDatos;
    @JsonProperty("detalleLlamadosRecargas")
    private List<DetalleLlamadosRecargas> detalleLlamadosRecargas;
    @JsonProperty("detalleLlamadosSms")
    private List<DetalleLlamadosDatos> detalleLlamadosSms;
    @JsonProperty("minutosIlimitados")
    private Integer minutosIlimitados;
    @JsonProperty("minutosIntraRut")
    private Integer minutosIntraRut;
    @JsonProperty("minutosOffNet")
    private Integer minutosOffNet;
    @JsonProperty("minutosOnNet")
    private Integer minutosOnNet;
    @JsonProperty("totalMinutosVoz")
    private List<TotalMinutosVoz> totalMinutosVoz;
    // This is the only list with a default. If the JSON omits detalleLlamadosVoz, the getter
    // returns an empty list and serializing writes "detalleLlamadosVoz":[]. An explicit JSON null
    // goes through the setter and replaces the list with null, so callers still cannot assume a
    // non-null value.
    @JsonProperty("detalleLlamadosVoz")
    private List<DetalleLlamadosDatos> detalleLlamadosVoz = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     */
    public RecuperaDetalleLlamados() {
    }

    // Each getter returns the stored list itself, not a copy, so a caller that adds or removes
    // elements changes this object.
    public List<ConsumoDatos> getConsumoDatos() {
        return consumoDatos;
    }

    @JsonProperty("countIlimitados")
    public Integer getCountIlimitados() {
        return countIlimitados;
    }

    public List<DetalleLlamadosDatos> getDetalleLlamadosDatos() {
        return detalleLlamadosDatos;
    }

    public List<DetalleLlamadosRecargas> getDetalleLlamadosRecargas() {
        return detalleLlamadosRecargas;
    }

    public List<DetalleLlamadosDatos> getDetalleLlamadosSms() {
        return detalleLlamadosSms;
    }

    @JsonProperty("detalleLlamadosVoz")
    public List<DetalleLlamadosDatos> getDetalleLlamadosVoz() {
        return detalleLlamadosVoz;
    }

    @JsonProperty("minutosIlimitados")
    public Integer getMinutosIlimitados() {
        return minutosIlimitados;
    }

    @JsonProperty("minutosIntraRut")
    public Integer getMinutosIntraRut() {
        return minutosIntraRut;
    }

    @JsonProperty("minutosOffNet")
    public Integer getMinutosOffNet() {
        return minutosOffNet;
    }

    @JsonProperty("minutosOnNet")
    public Integer getMinutosOnNet() {
        return minutosOnNet;
    }

    public List<TotalMinutosVoz> getTotalMinutosVoz() {
        return totalMinutosVoz;
    }

    public void setConsumoDatos(List<ConsumoDatos> consumoDatos) {
        this.consumoDatos = consumoDatos;
    }

    @JsonProperty("countIlimitados")
    public void setCountIlimitados(Integer countIlimitados) {
        this.countIlimitados = countIlimitados;
    }

    public void setDetalleLlamadosDatos(List<DetalleLlamadosDatos> detalleLlamadosDatos) {
        this.detalleLlamadosDatos = detalleLlamadosDatos;
    }

    public void setDetalleLlamadosRecargas(List<DetalleLlamadosRecargas> detalleLlamadosRecargas) {
        this.detalleLlamadosRecargas = detalleLlamadosRecargas;
    }

    public void setDetalleLlamadosSms(List<DetalleLlamadosDatos> detalleLlamadosSms) {
        this.detalleLlamadosSms = detalleLlamadosSms;
    }

    @JsonProperty("detalleLlamadosVoz")
    public void setDetalleLlamadosVoz(List<DetalleLlamadosDatos> detalleLlamadosVoz) {
        this.detalleLlamadosVoz = detalleLlamadosVoz;
    }

    @JsonProperty("minutosIlimitados")
    public void setMinutosIlimitados(Integer minutosIlimitados) {
        this.minutosIlimitados = minutosIlimitados;
    }

    @JsonProperty("minutosIntraRut")
    public void setMinutosIntraRut(Integer minutosIntraRut) {
        this.minutosIntraRut = minutosIntraRut;
    }

    @JsonProperty("minutosOffNet")
    public void setMinutosOffNet(Integer minutosOffNet) {
        this.minutosOffNet = minutosOffNet;
    }

    @JsonProperty("minutosOnNet")
    public void setMinutosOnNet(Integer minutosOnNet) {
        this.minutosOnNet = minutosOnNet;
    }

    public void setTotalMinutosVoz(List<TotalMinutosVoz> totalMinutosVoz) {
        this.totalMinutosVoz = totalMinutosVoz;
    }

    @Override
    public String toString() {
        // Nested lists print through List.toString, which calls each element's toString. A
        // response with many records therefore yields a very long string.
        return "RecuperaDetalleLlamados{" +
                "consumoDatos=" + consumoDatos +
                ", countIlimitados=" + countIlimitados +
                ", detalleLlamadosDatos=" + detalleLlamadosDatos +
                ", detalleLlamadosRecargas=" + detalleLlamadosRecargas +
                ", detalleLlamadosSms=" + detalleLlamadosSms +
                ", detalleLlamadosVoz=" + detalleLlamadosVoz +
                ", minutosIlimitados=" + minutosIlimitados +
                ", minutosIntraRut=" + minutosIntraRut +
                ", minutosOffNet=" + minutosOffNet +
                ", minutosOnNet=" + minutosOnNet +
                ", totalMinutosVoz=" + totalMinutosVoz +
                '}';
    }
}
