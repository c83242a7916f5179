/*
 * Serializable, Jackson-mapped record with a cellnum, an authorization code, an expiry Date, a
 * float payment amount, a payment Date plus a separate text time, a promotion and sources. Jackson
 * binds each key through the annotated field and accessors, and nothing here combines or checks
 * the values.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_llamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cellnum",
        "codigoAutorizacion",
        "fechaExpiraRecarga",
        "paymentAmount",
        "paymentDate",
        "paymentHours",
        "promocion",
        "sources"
})
@Keep
public class DetalleLlamadosRecargas implements Serializable {
    // Fixed at 1, so older serialized copies still read as long as the field set stays compatible;
    // a changed field type breaks that reading.
    private static final long serialVersionUID = 1L;
    @JsonProperty("cellnum")
    private String cellnum;
    @JsonProperty("codigoAutorizacion")
    private String codigoAutorizacion;
    @JsonProperty("fechaExpiraRecarga")
    private Date fechaExpiraRecarga;
    // A float holds about seven significant digits and represents every whole number only up to
    // 16,777,216; 16,777,217 is stored as 16,777,216, and a value such as 0.1 is kept only
    // approximately.
    @JsonProperty("paymentAmount")
    private float paymentAmount;
    // paymentDate is a Date while paymentHours is a separate String, and nothing here merges them;
    // the Date's own time part is whatever Jackson parsed.
    @JsonProperty("paymentDate")
    private Date paymentDate;
    @JsonProperty("paymentHours")
    private String paymentHours;
    @JsonProperty("promocion")
    private String promocion;
    @JsonProperty("sources")
    private String sources;

    @JsonProperty("cellnum")
    public String getCellnum() {
        return cellnum;
    }

    @JsonProperty("cellnum")
    public void setCellnum(String cellnum) {
        this.cellnum = cellnum;
    }

    @JsonProperty("codigoAutorizacion")
    public String getCodigoAutorizacion() {
        return codigoAutorizacion;
    }

    @JsonProperty("codigoAutorizacion")
    public void setCodigoAutorizacion(String codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }

    @JsonProperty("fechaExpiraRecarga")
    public Date getFechaExpiraRecarga() {
        return fechaExpiraRecarga;
    }

    @JsonProperty("fechaExpiraRecarga")
    public void setFechaExpiraRecarga(Date fechaExpiraRecarga) {
        this.fechaExpiraRecarga = fechaExpiraRecarga;
    }

    @JsonProperty("paymentAmount")
    public float getPaymentAmount() {
        return paymentAmount;
    }

    @JsonProperty("paymentAmount")
    public void setPaymentAmount(float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    // Returns the stored Date itself, as does getFechaExpiraRecarga, so changes a caller makes
    // through setTime show in this object.
    @JsonProperty("paymentDate")
    public Date getPaymentDate() {
        return paymentDate;
    }

    @JsonProperty("paymentDate")
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    @JsonProperty("paymentHours")
    public String getPaymentHours() {
        return paymentHours;
    }

    @JsonProperty("paymentHours")
    public void setPaymentHours(String paymentHours) {
        this.paymentHours = paymentHours;
    }

    @JsonProperty("promocion")
    public String getPromocion() {
        return promocion;
    }

    @JsonProperty("promocion")
    public void setPromocion(String promocion) {
        this.promocion = promocion;
    }

    @JsonProperty("sources")
    public String getSources() {
        return sources;
    }

    @JsonProperty("sources")
    public void setSources(String sources) {
        this.sources = sources;
    }

    @Override
    public String toString() {
        // paymentAmount prints by Float.toString, so 1500 appears as 1500.0, and values from ten
        // million up switch to E notation, such as 1.0E7.
        return "DetalleLlamadosRecargas{" +
                "cellnum='" + cellnum + '\'' +
                ", codigoAutorizacion='" + codigoAutorizacion + '\'' +
                ", fechaExpiraRecarga=" + fechaExpiraRecarga +
                ", paymentAmount=" + paymentAmount +
                ", paymentDate=" + paymentDate +
                ", paymentHours='" + paymentHours + '\'' +
                ", promocion='" + promocion + '\'' +
                ", sources='" + sources + '\'' +
                '}';
    }
}
