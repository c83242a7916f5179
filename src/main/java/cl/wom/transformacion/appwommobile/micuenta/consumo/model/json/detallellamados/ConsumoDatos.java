/*
 * Holds one data-usage record of a call-detail response as a plain Jackson bean. Jackson creates
 * it with the no-args constructor, fills it through the annotated setters and reads it back
 * through the annotated getters. Nothing is parsed or checked, so callers must convert the text
 * amounts and the bill-cycle day themselves.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detallellamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.Date;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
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

    // Fixed stream version for Java serialization. Instances written with a different value fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 1L;
    // Balance, consumption and quota are kept as raw strings. Under Jackson's default scalar
    // coercion a JSON number sent here is accepted as its text, and no numeric check happens.
    @JsonProperty("balance")
    private String balance;
    @JsonProperty("consumed")
    private String consumed;
    // Start of the validity window. With Jackson's default settings a Date is read from epoch
    // milliseconds or an ISO-8601 string and written back as epoch milliseconds, unless the
    // ObjectMapper is configured otherwise.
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
    // Kept as a string, so callers must parse it before doing any date arithmetic. It stays null
    // when the key is absent from the JSON.
    @JsonProperty("userBillCycleDay")
    private String userBillCycleDay;

    /**
     * No args constructor for use in serialization
     */
    public ConsumoDatos() {
    }

    @JsonProperty("balance")
    public String getBalance() {
        return balance;
    }

    @JsonProperty("consumed")
    public String getConsumed() {
        return consumed;
    }

    @JsonProperty("fechaDesdeVigencia")
    public Date getFechaDesdeVigencia() {
        return fechaDesdeVigencia;
    }

    @JsonProperty("fechaHastaVigencia")
    public Date getFechaHastaVigencia() {
        return fechaHastaVigencia;
    }

    @JsonProperty("planName")
    public String getPlanName() {
        return planName;
    }

    @JsonProperty("quota")
    public String getQuota() {
        return quota;
    }

    @JsonProperty("quotaStatus")
    public String getQuotaStatus() {
        return quotaStatus;
    }

    @JsonProperty("userBillCycleDay")
    public String getUserBillCycleDay() {
        return userBillCycleDay;
    }

    @JsonProperty("balance")
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @JsonProperty("consumed")
    public void setConsumed(String consumed) {
        this.consumed = consumed;
    }

    @JsonProperty("fechaDesdeVigencia")
    public void setFechaDesdeVigencia(Date fechaDesdeVigencia) {
        this.fechaDesdeVigencia = fechaDesdeVigencia;
    }

    @JsonProperty("fechaHastaVigencia")
    public void setFechaHastaVigencia(Date fechaHastaVigencia) {
        this.fechaHastaVigencia = fechaHastaVigencia;
    }

    @JsonProperty("planName")
    public void setPlanName(String planName) {
        this.planName = planName;
    }

    @JsonProperty("quota")
    public void setQuota(String quota) {
        this.quota = quota;
    }

    @JsonProperty("quotaStatus")
    public void setQuotaStatus(String quotaStatus) {
        this.quotaStatus = quotaStatus;
    }

    @JsonProperty("userBillCycleDay")
    public void setUserBillCycleDay(String userBillCycleDay) {
        this.userBillCycleDay = userBillCycleDay;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and null is not special-cased, so a null planName
        // prints as planName='null'. Dates print through Date.toString in the default time zone.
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
