/*
 * Lookup request that holds only CertType and CertNo, which Jackson writes as a two-key JSON
 * object in that order.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Since fields left null are dropped, sending the object with only certNo set produces just the
 * CertNo key, and sending it with neither set produces {}.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CertType",
        "CertNo"
})
public class GetTwPkInforByDocRequest {
    // Atributos de resquest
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

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    @Override
    public String toString() {
        // A null field prints as certType='null', the same as in the other request classes.
        return "GetTwPkInforByDocRequest{" +
                "certType='" + certType + '\'' +
                ", certNo='" + certNo + '\'' +
                '}';
    }
}
