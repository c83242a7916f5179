/*
 * Holds the billing-period block of a customer-information reply: start and end dates, an account
 * id and a billing-cycle id, all kept as plain strings with no parsing or checks. Jackson fills it
 * through the annotated setters when it reads JSON. When it writes JSON, it emits the four keys in
 * the listed order.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are dropped on output, so a Billing with only accountId set serializes as a single
 * key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "startDate",
        "endDate",
        "accountId",
        "idBillingCycle"
})
@Keep
public class Billing {

    // Each field and its accessor pair share one JSON key, so Jackson treats them as one property.
    // The dates stay raw text, so any date format handling falls to the caller.
    @JsonProperty("startDate")
    public String startDate;
    @JsonProperty("endDate")
    public String endDate;
    @JsonProperty("accountId")
    public String accountId;
    @JsonProperty("idBillingCycle")
    public String idBillingCycle;

    @JsonProperty("accountId")
    public String getAccountId() {
        return accountId;
    }

    @JsonProperty("endDate")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("idBillingCycle")
    public String getIdBillingCycle() {
        return idBillingCycle;
    }

    @JsonProperty("startDate")
    public String getStartDate() {
        return startDate;
    }

    @JsonProperty("accountId")
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @JsonProperty("endDate")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("idBillingCycle")
    public void setIdBillingCycle(String idBillingCycle) {
        this.idBillingCycle = idBillingCycle;
    }

    @JsonProperty("startDate")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return "Billing{" +
                "starDate=" + startDate +
                ", endDate=" + endDate +
                ", accountId=" + accountId +
                ", idBillingCycle=" + idBillingCycle +
                '}';
    }
}
