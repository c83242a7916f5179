/*
 * Request body with seven text fields that Jackson turns into a JSON object keyed ServiceNumber,
 * FellowType, FellowISDN, OfferCode, ChargeFlag, CertType and CertNo, written in that order. Each
 * value is filled through its setter or public field before the object is serialized; the class
 * holds no logic, checks or defaults of its own.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.addtwpknbrex;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Keep protects the class from code shrinking, which would otherwise rename the fields Jackson
 * reads by reflection; NON_NULL means any field never set is left out of the JSON rather than sent
 * as null.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "FellowType",
        "FellowISDN",
        "OfferCode",
        "ChargeFlag",
        "CertType",
        "CertNo"
})
public class AddTwPkNbrExRequest {
    // Atributos de resquest
    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("FellowType")
    public String fellowType;
    @JsonProperty("FellowISDN")
    public String fellowISDN;
    @JsonProperty("OfferCode")
    public String offerCode;
    // Every field is a String, so a code or flag such as ChargeFlag is sent quoted; a value of 1
    // goes out as "1", never as a JSON number.
    @JsonProperty("ChargeFlag")
    public String chargeFlag;
    @JsonProperty("CertType")
    public String certType;
    @JsonProperty("CertNo")
    public String certNo;

    public String getCertNo() {
        return certNo;
    }

    public String getCertType() {
        return certType;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public String getFellowISDN() {
        return fellowISDN;
    }

    public String getFellowType() {
        return fellowType;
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

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setFellowISDN(String fellowISDN) {
        this.fellowISDN = fellowISDN;
    }

    public void setFellowType(String fellowType) {
        this.fellowType = fellowType;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    @Override
    public String toString() {
        // Fields print in the same order as the JSON keys; a field left null shows as
        // certNo='null'.
        return "AddTwPkNbrExRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", fellowType='" + fellowType + '\'' +
                ", fellowISDN='" + fellowISDN + '\'' +
                ", offerCode='" + offerCode + '\'' +
                ", chargeFlag='" + chargeFlag + '\'' +
                ", certType='" + certType + '\'' +
                ", certNo='" + certNo + '\'' +
                '}';
    }
}
