/*
 * Holds the detail of one plan as Jackson maps it to and from JSON. It carries an identifier, a
 * description, a price, voice, SMS and data totals with their traffic types, and a list of
 * Promocione entries. NuevoPlan, NuevosPlanes and PlanActual each embed one instance under
 * "detallePlan", so the same shape describes a line's current plan and its proposed ones. Every
 * value, including the price and the totals, is kept as a String, so nothing here parses or
 * formats numbers.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Null fields are left out when JSON is written, so an unset price is dropped rather than written
 * as null. An empty promociones list is not null, so it is still written as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "identificador",
        "descripcion",
        "precio",
        "totalVoz",
        "tipoTraficoVoz",
        "totalSMS",
        "totalDatos",
        "tipoTraficoDatos",
        "promociones"
})

public class DetallePlan {

    @JsonProperty("descripcion")
    private String descripcion;
    @JsonProperty("identificador")
    private String identificador;
    @JsonProperty("precio")
    private String precio;

    @JsonProperty("tipoTraficoDatos")
    private String tipoTraficoDatos;
    @JsonProperty("tipoTraficoVoz")
    private String tipoTraficoVoz;

    @JsonProperty("totalDatos")
    private String totalDatos;

    @JsonProperty("totalSMS")
    private String totalSMS;

    @JsonProperty("totalVoz")
    private String totalVoz;
    // Starts as null, so the key is left out until a list is set. When present, each element is
    // written through Promocione's own mapping.
    @JsonProperty("promociones")
    private List<Promocione> promociones = null;

    public String getDescripcion() {
        return descripcion;
    }

    public String getIdentificador() {
        return identificador;
    }

    public String getPrecio() {
        return precio;
    }

    // Returns the stored list reference itself, so changes a caller makes to it show up in this
    // object and in any later serialization.
    public List<Promocione> getPromociones() {
        return promociones;
    }

    public String getTipoTraficoDatos() {
        return tipoTraficoDatos;
    }

    public String getTipoTraficoVoz() {
        return tipoTraficoVoz;
    }

    public String getTotalDatos() {
        return totalDatos;
    }

    public String getTotalSMS() {
        return totalSMS;
    }

    public String getTotalVoz() {
        return totalVoz;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public void setPromociones(List<Promocione> promociones) {
        this.promociones = promociones;
    }

    public void setTipoTraficoDatos(String tipoTraficoDatos) {
        this.tipoTraficoDatos = tipoTraficoDatos;
    }

    public void setTipoTraficoVoz(String tipoTraficoVoz) {
        this.tipoTraficoVoz = tipoTraficoVoz;
    }

    public void setTotalDatos(String totalDatos) {
        this.totalDatos = totalDatos;
    }

    public void setTotalSMS(String totalSMS) {
        this.totalSMS = totalSMS;
    }

    public void setTotalVoz(String totalVoz) {
        this.totalVoz = totalVoz;
    }

    @Override
    public String toString() {
        return "DetallePlan{" +
                "identificador='" + identificador + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", precio='" + precio + '\'' +
                ", totalVoz='" + totalVoz + '\'' +
                ", tipoTraficoVoz='" + tipoTraficoVoz + '\'' +
                ", totalSMS='" + totalSMS + '\'' +
                ", totalDatos='" + totalDatos + '\'' +
                ", tipoTraficoDatos='" + tipoTraficoDatos + '\'' +
                ", promociones=" + promociones +
                '}';
    }

}
