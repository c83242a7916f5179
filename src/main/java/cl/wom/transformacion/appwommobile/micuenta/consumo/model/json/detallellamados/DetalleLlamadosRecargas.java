/*
 * Holds one recharge record of a call-detail response, as listed in
 * RecuperaDetalleLlamados.detalleLlamadosRecargas. Jackson builds it with the no-args constructor
 * and the annotated setters and reads it through the annotated getters. Values are stored
 * untouched. The amount is a float and the two dates are java.util.Date, while paymentHours,
 * promocion and sources stay plain strings.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detallellamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.Date;

/**
 * NON_NULL omits null strings and dates on output. paymentAmount is a primitive float, so it is
 * always written, as 0.0 when unset.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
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

    private final static long serialVersionUID = 1L;
    @JsonProperty("cellnum")
    private String cellnum;
    @JsonProperty("codigoAutorizacion")
    private String codigoAutorizacion;
    @JsonProperty("fechaExpiraRecarga")
    private Date fechaExpiraRecarga;
    // A float keeps only about seven significant digits: an amount of 16777217 is stored as
    // 16777216.0, and 0.1 is not exact. A missing amount, or a null one under Jackson's defaults,
    // reads as 0.0.
    @JsonProperty("paymentAmount")
    private float paymentAmount;
    // The payment date and paymentHours are separate fields. The date is parsed as a Date, while
    // paymentHours stays raw text and is never combined with it here.
    @JsonProperty("paymentDate")
    private Date paymentDate;
    @JsonProperty("paymentHours")
    private String paymentHours;
    @JsonProperty("promocion")
    private String promocion;
    @JsonProperty("sources")
    private String sources;

    /**
     * No args constructor for use in serialization
     */
    public DetalleLlamadosRecargas() {
    }

    @JsonProperty("cellnum")
    public String getCellnum() {
        return cellnum;
    }

    @JsonProperty("codigoAutorizacion")
    public String getCodigoAutorizacion() {
        return codigoAutorizacion;
    }

    @JsonProperty("fechaExpiraRecarga")
    public Date getFechaExpiraRecarga() {
        return fechaExpiraRecarga;
    }

    @JsonProperty("paymentAmount")
    public float getPaymentAmount() {
        return paymentAmount;
    }

    @JsonProperty("paymentDate")
    public Date getPaymentDate() {
        return paymentDate;
    }

    @JsonProperty("paymentHours")
    public String getPaymentHours() {
        return paymentHours;
    }

    @JsonProperty("promocion")
    public String getPromocion() {
        return promocion;
    }

    @JsonProperty("sources")
    public String getSources() {
        return sources;
    }

    @JsonProperty("cellnum")
    public void setCellnum(String cellnum) {
        this.cellnum = cellnum;
    }

    @JsonProperty("codigoAutorizacion")
    public void setCodigoAutorizacion(String codigoAutorizacion) {
        this.codigoAutorizacion = codigoAutorizacion;
    }

    @JsonProperty("fechaExpiraRecarga")
    public void setFechaExpiraRecarga(Date fechaExpiraRecarga) {
        this.fechaExpiraRecarga = fechaExpiraRecarga;
    }

    @JsonProperty("paymentAmount")
    public void setPaymentAmount(float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    @JsonProperty("paymentDate")
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    @JsonProperty("paymentHours")
    public void setPaymentHours(String paymentHours) {
        this.paymentHours = paymentHours;
    }

    @JsonProperty("promocion")
    public void setPromocion(String promocion) {
        this.promocion = promocion;
    }

    @JsonProperty("sources")
    public void setSources(String sources) {
        this.sources = sources;
    }

    @Override
    public String toString() {
        // paymentAmount prints via Float.toString, so 1500 shows as 1500.0. Values of ten million
        // or more switch to exponent form, such as 1.0E7.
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
