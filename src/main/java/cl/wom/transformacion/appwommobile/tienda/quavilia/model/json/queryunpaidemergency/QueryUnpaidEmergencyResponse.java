/*
 * Holds one unpaid-emergency query result. Jackson binds the JSON keys ServiceNumber, Amount and
 * CreateDate to the three public fields, and the getters and setters only read and write those
 * same fields. When the object is written back to JSON, null fields are left out and the remaining
 * keys follow the listed order.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryunpaidemergency;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "Amount",
        "CreateDate"
})
@Keep
public class QueryUnpaidEmergencyResponse {

    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("Amount")
    public Integer amount;
    @JsonProperty("CreateDate")
    public String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    @Override
    public String toString() {
        // The string fields are wrapped in quotes even when null. For example, serviceNumber "5",
        // amount null and createDate null print as QueryUnpaidEmergencyResponse{serviceNumber='5',
        // amount=null, createDate='null'}.
        return "QueryUnpaidEmergencyResponse{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", amount=" + amount +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
