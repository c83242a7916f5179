/*
 * Serializable, Jackson-mapped holder for one usage summary: balance, consumed amount and quota as
 * text, validity start and end as Date, plan name, quota status and billing-cycle day. Jackson
 * fills it through the annotated setters and reads it through the getters, and toString gives a
 * one-line dump.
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
        "balance",
        "consumed",
        "fechaDesdeVigencia",
        "fechaHastaVigencia",
        "planName",
        "quota",
        "quotaStatus",
        "userBillCycleDay"
})
@Keep
public class ConsumoDatos implements Serializable {
    // Fixed at 1, so Java serialization accepts a stream written by any build of this class with
    // the same value; fields added later read back as null, and changing the value makes older
    // streams fail with InvalidClassException.
    private static final long serialVersionUID = 1L;

    // balance, consumed and quota are Strings, so numeric text passes through unchanged and any
    // arithmetic needs the caller to parse it first.
    @JsonProperty("balance")
    private String balance;
    @JsonProperty("consumed")
    private String consumed;
    // Under Jackson's default settings a Date reads from epoch milliseconds or an ISO-8601-style
    // string and is written back as epoch milliseconds; other text formats fail to parse unless
    // the mapper is configured for them.
    @JsonProperty("fechaDesdeVigencia")
    private Date fechaDesdeVigencia;
    @JsonProperty("fechaHastaVigencia")
    private Date fechaHastaVigencia;
    @JsonProperty("planName")
    private String planName;
    @JsonProperty("quota")
    private String quota;
    @JsonProperty("quotaStatus")
    private String quotaStatus;
    @JsonProperty("userBillCycleDay")
    private String userBillCycleDay;

    @JsonProperty("balance")
    public String getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @JsonProperty("consumed")
    public String getConsumed() {
        return consumed;
    }

    @JsonProperty("consumed")
    public void setConsumed(String consumed) {
        this.consumed = consumed;
    }

    // Returns the stored Date itself, not a copy, so a caller calling setTime on it also changes
    // this object.
    @JsonProperty("fechaDesdeVigencia")
    public Date getFechaDesdeVigencia() {
        return fechaDesdeVigencia;
    }

    @JsonProperty("fechaDesdeVigencia")
    public void setFechaDesdeVigencia(Date fechaDesdeVigencia) {
        this.fechaDesdeVigencia = fechaDesdeVigencia;
    }

    @JsonProperty("fechaHastaVigencia")
    public Date getFechaHastaVigencia() {
        return fechaHastaVigencia;
    }

    @JsonProperty("fechaHastaVigencia")
    public void setFechaHastaVigencia(Date fechaHastaVigencia) {
        this.fechaHastaVigencia = fechaHastaVigencia;
    }

    @JsonProperty("planName")
    public String getPlanName() {
        return planName;
    }

    @JsonProperty("planName")
    public void setPlanName(String planName) {
        this.planName = planName;
    }

    @JsonProperty("quota")
    public String getQuota() {
        return quota;
    }

    @JsonProperty("quota")
    public void setQuota(String quota) {
        this.quota = quota;
    }

    @JsonProperty("quotaStatus")
    public String getQuotaStatus() {
        return quotaStatus;
    }

    @JsonProperty("quotaStatus")
    public void setQuotaStatus(String quotaStatus) {
        this.quotaStatus = quotaStatus;
    }

    @JsonProperty("userBillCycleDay")
    public String getUserBillCycleDay() {
        return userBillCycleDay;
    }

    @JsonProperty("userBillCycleDay")
    public void setUserBillCycleDay(String userBillCycleDay) {
        this.userBillCycleDay = userBillCycleDay;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default time zone, so the same instant
        // logs differently on devices set to different zones.
        return "ConsumoDatos{" +
                "balance='" + balance + '\'' +
                ", consumed='" + consumed + '\'' +
                ", fechaDesdeVigencia=" + fechaDesdeVigencia +
                ", fechaHastaVigencia=" + fechaHastaVigencia +
                ", planName='" + planName + '\'' +
                ", quota='" + quota + '\'' +
                ", quotaStatus='" + quotaStatus + '\'' +
                ", userBillCycleDay='" + userBillCycleDay + '\'' +
                '}';
    }
}
