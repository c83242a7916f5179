/*
 * Response that Jackson fills from a reply carrying ten text keys: ExpDate, State, CertType,
 * EffDate, ActivationMode, ServiceNumber1, CertNo, ServiceNumber2, Comment and Result. The
 * CertType and CertNo keys match those sent in GetTwPkInforByDocRequest, and the Result and
 * Comment pair matches the other responses here. Every value stays the raw text from the JSON and
 * is not parsed, checked or converted, so callers must handle missing keys, which leave the field
 * null.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The listed order matters only when this object is serialized, and nulls are skipped at that
 * point; reading accepts the keys in any order.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ExpDate",
        "State",
        "CertType",
        "EffDate",
        "ActivationMode",
        "ServiceNumber1",
        "CertNo",
        "ServiceNumber2",
        "Comment",
        "Result"
})
public class GetTwPkInforResponse {
    // Atributos de response
    @JsonProperty("ExpDate")
    public String expDate;
    @JsonProperty("State")
    public String state;
    @JsonProperty("CertType")
    public String certType;
    // EffDate and ExpDate are kept as plain strings, so their format is whatever the reply sends,
    // and comparing them as dates needs parsing first.
    @JsonProperty("EffDate")
    public String effDate;
    @JsonProperty("ActivationMode")
    public String activationMode;
    // ServiceNumber1 and ServiceNumber2 are two separate keys; each maps only to its own field,
    // and either one may be null without the other.
    @JsonProperty("ServiceNumber1")
    public String serviceNumber1;
    @JsonProperty("CertNo")
    public String certNo;
    @JsonProperty("ServiceNumber2")
    public String serviceNumber2;
    @JsonProperty("Comment")
    public String comment;
    // Result is listed last in this JSON order, unlike the other responses, where it comes first.
    @JsonProperty("Result")
    public String result;

    public String getActivationMode() {
        return activationMode;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getComment() {
        return comment;
    }

    public String getEffDate() {
        return effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getResult() {
        return result;
    }

    public String getServiceNumber1() {
        return serviceNumber1;
    }

    public String getServiceNumber2() {
        return serviceNumber2;
    }

    public String getState() {
        return state;
    }

    public void setActivationMode(String activationMode) {
        this.activationMode = activationMode;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setServiceNumber1(String serviceNumber1) {
        this.serviceNumber1 = serviceNumber1;
    }

    public void setServiceNumber2(String serviceNumber2) {
        this.serviceNumber2 = serviceNumber2;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // The string lists the fields in the JSON order, each one quoted, with any absent field
        // shown as 'null'.
        return "GetTwPkInforResponse{" +
                "expDate='" + expDate + '\'' +
                ", state='" + state + '\'' +
                ", certType='" + certType + '\'' +
                ", effDate='" + effDate + '\'' +
                ", activationMode='" + activationMode + '\'' +
                ", serviceNumber1='" + serviceNumber1 + '\'' +
                ", certNo='" + certNo + '\'' +
                ", serviceNumber2='" + serviceNumber2 + '\'' +
                ", comment='" + comment + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
