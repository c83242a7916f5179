/*
 * Carries the customer block of the reply: a rut, three name strings, a customer code, a
 * payment-responsible value and a numeric account id. Jackson maps each JSON key through the
 * matching annotated setter and getter. On output it drops null values and writes keys in the
 * listed order. The class keeps no invariants: every field is public and can be read or replaced
 * directly as well as through its accessors.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rut",
        "ccFname",
        "ccLname",
        "ccName",
        "custCode",
        "paymentResp",
        "accountId"
})
@Keep
public class Customer {

    @JsonProperty("rut")
    public String rut;
    @JsonProperty("ccFname")
    public String ccFname;
    @JsonProperty("ccLname")
    public String ccLname;
    @JsonProperty("ccName")
    public String ccName;
    @JsonProperty("custCode")
    public String custCode;
    @JsonProperty("paymentResp")
    public String paymentResp;
    // This is a boxed Integer, unlike the String accountId in Billing and the int one in
    // SubscribersElement. A missing key therefore stays null here and is omitted on output instead
    // of becoming 0. Matching accounts across the three blocks needs a type conversion.
    @JsonProperty("accountId")
    public Integer accountId;

    @JsonProperty("accountId")
    public Integer getAccountId() {
        return accountId;
    }

    @JsonProperty("ccFname")
    public String getCcFname() {
        return ccFname;
    }

    @JsonProperty("ccLname")
    public String getCcLname() {
        return ccLname;
    }

    @JsonProperty("ccName")
    public String getCcName() {
        return ccName;
    }

    @JsonProperty("custCode")
    public String getCustCode() {
        return custCode;
    }

    @JsonProperty("paymentResp")
    public String getPaymentResp() {
        return paymentResp;
    }

    @JsonProperty("rut")
    public String getRut() {
        return rut;
    }

    @JsonProperty("accountId")
    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    @JsonProperty("ccFname")
    public void setCcFname(String ccFname) {
        this.ccFname = ccFname;
    }

    @JsonProperty("ccLname")
    public void setCcLname(String ccLname) {
        this.ccLname = ccLname;
    }

    @JsonProperty("ccName")
    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    @JsonProperty("custCode")
    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    @JsonProperty("paymentResp")
    public void setPaymentResp(String paymentResp) {
        this.paymentResp = paymentResp;
    }

    @JsonProperty("rut")
    public void setRut(String rut) {
        this.rut = rut;
    }

    // Wraps each string in single quotes, so a null field prints as 'null' and an empty one as ''.
    // accountId is printed bare.
    @Override
    public String toString() {
        return "Customer{" +
                "rut='" + rut + '\'' +
                ", ccFname='" + ccFname + '\'' +
                ", ccLname='" + ccLname + '\'' +
                ", ccName='" + ccName + '\'' +
                ", custCode='" + custCode + '\'' +
                ", paymentResp='" + paymentResp + '\'' +
                ", accountId=" + accountId +
                '}';
    }
}
