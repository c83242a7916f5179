/*
 * Request body of five text fields that Jackson writes as ServiceNumber, OfferCode, CertType,
 * CertNo and ExtendMode, in that order. It shares the OfferCode, CertType and CertNo keys with the
 * request in the addtwpknbrex package, but it adds ExtendMode and has no fellow or charge fields.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.extendtwpkex;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Each JsonProperty name starts with a capital, and the matching getters and setters are tied to
 * the same renamed property, so the JSON carries ServiceNumber and not also serviceNumber.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "OfferCode",
        "CertType",
        "CertNo",
        "ExtendMode"
})
public class ExtendTwPkExRequest {
    // Atributos de resquest
    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("OfferCode")
    public String offerCode;
    @JsonProperty("CertType")
    public String certType;
    @JsonProperty("CertNo")
    public String certNo;
    @JsonProperty("ExtendMode")
    public String extendMode;

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getExtendMode() {
        return extendMode;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setExtendMode(String extendMode) {
        this.extendMode = extendMode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    @Override
    public String toString() {
        // Nulls appear as null inside the quotes, e.g. extendMode='null'.
        return "ExtendTwPkExRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", offerCode='" + offerCode + '\'' +
                ", certType='" + certType + '\'' +
                ", certNo='" + certNo + '\'' +
                ", extendMode='" + extendMode + '\'' +
                '}';
    }
}
