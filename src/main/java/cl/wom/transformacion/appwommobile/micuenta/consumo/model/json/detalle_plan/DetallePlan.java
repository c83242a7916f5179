/*
 * Carries a plan's details as plain text fields plus a list of promotions, filled by Jackson from
 * the detallePlan key of DetallePlanResponse. Every field is public, so code can read or write it
 * directly as well as through the accessors, which add no checks. Price and total values are kept
 * as String, so any number parsing happens in the code that reads them.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_plan;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Only null fields are dropped on writing. An empty string or an empty promotion list is still
 * written, in the listed key order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "shdesPlan",
    "descripcion",
    "precio",
    "totalvoz",
    "tipoTraficoVoz",
    "totalSMS",
    "totalDatos",
    "tipoTraficoDatos",
    "promociones"
})
@Keep
public class DetallePlan {

    @JsonProperty("shdesPlan")
    public String shdesPlan;
    @JsonProperty("descripcion")
    public String descripcion;
    // Jackson's default coercion lets a JSON number here arrive as its text form, so a value sent
    // as 9990 is stored as the string "9990".
    @JsonProperty("precio")
    public String precio;
    // The key is totalvoz in lower case, unlike totalSMS and totalDatos. The JSON name must match
    // exactly, so this spelling is what the mapping expects.
    @JsonProperty("totalvoz")
    public String totalvoz;
    @JsonProperty("tipoTraficoVoz")
    public String tipoTraficoVoz;
    @JsonProperty("totalSMS")
    public String totalSMS;
    @JsonProperty("totalDatos")
    public String totalDatos;
    @JsonProperty("tipoTraficoDatos")
    public String tipoTraficoDatos;
    // Explicitly null, so a response without promotions gives null rather than an empty list, and
    // callers must check it before iterating.
    @JsonProperty("promociones")
    public List<Promocion> promociones = null;

    public String getDescripcion() {
        return descripcion;
    }

    public String getPrecio() {
        return precio;
    }

    public List<Promocion> getPromociones() {
        return promociones;
    }

    public String getShdesPlan() {
        return shdesPlan;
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

    public String getTotalvoz() {
        return totalvoz;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public void setPromociones(List<Promocion> promociones) {
        this.promociones = promociones;
    }

    public void setShdesPlan(String shdesPlan) {
        this.shdesPlan = shdesPlan;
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

    public void setTotalvoz(String totalvoz) {
        this.totalvoz = totalvoz;
    }

    @Override
    public String toString() {
        // Wraps each String field in single quotes, so a null prints as 'null' and an empty string
        // as ''. Promotions print through each Promocion's toString.
        return "DetallePlan{" +
                "shdesPlan='" + shdesPlan + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", precio='" + precio + '\'' +
                ", totalvoz='" + totalvoz + '\'' +
                ", tipoTraficoVoz='" + tipoTraficoVoz + '\'' +
                ", totalSMS='" + totalSMS + '\'' +
                ", totalDatos='" + totalDatos + '\'' +
                ", tipoTraficoDatos='" + tipoTraficoDatos + '\'' +
                ", promociones=" + promociones +
                '}';
    }
}
