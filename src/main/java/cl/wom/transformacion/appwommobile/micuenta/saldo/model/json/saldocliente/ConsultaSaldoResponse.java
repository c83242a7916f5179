/*
 * Models the customer balance reply: totals, an error code and description, and a list of
 * ConsultaSaldoItem buckets come from JSON. Two further lists reuse the profile-and-balance DTO
 * types but are excluded from JSON. They can only be filled through their setters and are never
 * read from or written to the wire. Every accessor only reads or assigns a field.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.saldocliente;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance.BalDtoList;
import cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance.PricePlanDtoList;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Only the five annotated properties take part in JSON. Their output follows this order, with
 * nulls omitted.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"totalBalance","balance","err_description","error_code","buckets"})
public class ConsultaSaldoResponse implements Serializable {

    @JsonProperty("totalBalance")
    private String totalBalance;
    @JsonProperty("balance")
    private String balance;
    // The reply uses snake_case keys here, so err_description and error_code map onto camel-case
    // fields. Renaming either annotation stops the error values from binding.
    @JsonProperty("err_description")
    private String errDescription;
    @JsonProperty("error_code")
    private String errorCode;
    // Null until set or bound, while an empty JSON array gives an empty list, so null and empty
    // reach callers as different cases.
    @JsonProperty("buckets")
    private List<ConsultaSaldoItem> buckets=null;

    // JsonIgnore on the field hides the whole property from Jackson, including its unannotated
    // getter and setter. The same holds for pricePlanDtoList below.
    @JsonIgnore
    public List<BalDtoList> balDtoList;
    @JsonIgnore
    public List<PricePlanDtoList> pricePlanDtoList;

    public List<BalDtoList> getBalDtoList() {
        return this.balDtoList;
    }

    @JsonProperty("balance")
    public String getBalance() {
        return this.balance;
    }

    @JsonProperty("buckets")
    public List<ConsultaSaldoItem> getBuckets() {
        return this.buckets;
    }

    @JsonProperty("err_description")
    public String getErrDescription() {
        return this.errDescription;
    }

    @JsonProperty("error_code")
    public String getErrorCode() {
        return this.errorCode;
    }

    public List<PricePlanDtoList> getPricePlanDtoList() {
        return this.pricePlanDtoList;
    }

    @JsonProperty("totalBalance")
    public String getTotalBalance() {
        return this.totalBalance;
    }

    public void setBalDtoList(List<BalDtoList> p_balDtoList) {
        this.balDtoList = p_balDtoList;
    }

    @JsonProperty("balance")
    public void setBalance(String p_balance) {
        this.balance = p_balance;
    }

    @JsonProperty("buckets")
    public void setBuckets(List<ConsultaSaldoItem> p_buckets) {
        this.buckets = p_buckets;
    }

    @JsonProperty("err_description")
    public void setErrDescription(String p_errDescription) {
        this.errDescription = p_errDescription;
    }

    @JsonProperty("error_code")
    public void setErrorCode(String p_errorCode) {
        this.errorCode = p_errorCode;
    }

    public void setPricePlanDtoList(List<PricePlanDtoList> p_pricePlanDtoList) {
        this.pricePlanDtoList = p_pricePlanDtoList;
    }

    @JsonProperty("totalBalance")
    public void setTotalBalance(String p_totalBalance) {
        this.totalBalance = p_totalBalance;
    }

    @Override
    public String toString() {
        // Prints the five JSON fields only. The two ignored lists are not shown.
        return "ConsultaSaldoResponse{totalBalance='" + this.totalBalance + '\'' + ", balance='" + this.balance + '\'' + ", errDescription='" + this.errDescription + '\'' + ", errorCode='" + this.errorCode + '\'' + ", buckets=" + this.buckets + '}';
    }

    // Fixed version id for Java serialization, under the same rule as in ConsultaSaldoItem.
    private static final long serialVersionUID = 1L;
}
