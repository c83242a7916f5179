/*
 * Top-level payload: the rut it belongs to, an activo flag, start and end date strings, the
 * canalesOferta strings, and two nested trees. The lineas tree goes from Linea through
 * NuevosPlanes to DetallePlan. The ofertas tree goes from Oferta through LineaDetalle to
 * PlanActual and NuevoPlan, each of which ends in a DetallePlan. Every class in both trees uses
 * NON_NULL inclusion, so unset branches disappear from the written JSON.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * ofertas is not in this list, so Jackson writes it after the six named keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rut",
        "activo",
        "fechaInicioOferta",
        "fechaTerminoOferta",
        "canalesOferta",
        "lineas"
})
public class OfertaObdeRenResponse {

    // A boxed Boolean, so unlike Oferta.grupal it can be null and is then left out. This keeps an
    // absent value distinct from false.
    @JsonProperty("activo")
    private Boolean activo;

    @JsonProperty("canalesOferta")
    private List<String> canalesOferta = null;
    // Both dates are kept as raw strings; nothing here parses them or checks their format.
    @JsonProperty("fechaInicioOferta")
    private String fechaInicioOferta;
    @JsonProperty("fechaTerminoOferta")
    private String fechaTerminoOferta;
    @JsonProperty("lineas")
    private List<Linea> lineas = null;
    @JsonProperty("ofertas")
    private List<Oferta> ofertas = null;
    @JsonProperty("rut")
    private String rut;

    public Boolean getActivo() {
        return activo;
    }

    public List<String> getCanalesOferta() {
        return canalesOferta;
    }

    public String getFechaInicioOferta() {
        return fechaInicioOferta;
    }

    public String getFechaTerminoOferta() {
        return fechaTerminoOferta;
    }

    public List<Linea> getLineas() {
        return lineas;
    }

    public List<Oferta> getOfertas() {
        return ofertas;
    }

    public String getRut() {
        return rut;
    }

    public void setActivo(Boolean activo) {
        this.activo = activo;
    }

    public void setCanalesOferta(List<String> canalesOferta) {
        this.canalesOferta = canalesOferta;
    }

    public void setFechaInicioOferta(String fechaInicioOferta) {
        this.fechaInicioOferta = fechaInicioOferta;
    }

    public void setFechaTerminoOferta(String fechaTerminoOferta) {
        this.fechaTerminoOferta = fechaTerminoOferta;
    }

    public void setLineas(List<Linea> lineas) {
        this.lineas = lineas;
    }

    public void setOfertas(List<Oferta> ofertas) {
        this.ofertas = ofertas;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    @Override
    public String toString() {
        return "OfertaObdeRenResponse{" +
                "rut='" + rut + '\'' +
                ", activo=" + activo +
                ", fechaInicioOferta='" + fechaInicioOferta + '\'' +
                ", fechaTerminoOferta='" + fechaTerminoOferta + '\'' +
                ", canalesOferta=" + canalesOferta +
                ", lineas=" + lineas +
                '}';
    }
}
