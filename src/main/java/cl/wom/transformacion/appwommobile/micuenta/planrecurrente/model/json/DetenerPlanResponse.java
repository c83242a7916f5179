/*
 * Holds the reply to a stop-plan request as four nullable strings bound to the CustOrderNbr,
 * faultcode, faultstring and detail keys. A key that is absent from the JSON leaves its field
 * null, and null fields are omitted when the object is written back out.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"CustOrderNbr", "faultcode", "faultstring", "detail"})
public class DetenerPlanResponse {

    @JsonProperty("CustOrderNbr")
    private String custOrderNbr;

    @JsonProperty("faultcode")
    private String faultcode;

    @JsonProperty("faultstring")
    private String faultstring;

    // detail is bound as a plain String, so a JSON object under this key would not bind to it.
    @JsonProperty("detail")
    private String detail;

    public String getCustOrderNbr() {
        return this.custOrderNbr;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getFaultcode() {
        return this.faultcode;
    }

    public String getFaultstring() {
        return this.faultstring;
    }

    public void setCustOrderNbr(String custOrderNbr) {
        this.custOrderNbr = custOrderNbr;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFaultcode(String faultcode) {
        this.faultcode = faultcode;
    }

    public void setFaultstring(String faultstring) {
        this.faultstring = faultstring;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; an unset field prints as 'null'.
        return "DetenerPlanResponse{" +
                "custOrderNbr='" + this.custOrderNbr + '\'' +
                ", faultcode='" + this.faultcode + '\'' +
                ", faultstring='" + this.faultstring + '\'' +
                ", detail='" + this.detail + '\'' +
                '}';
    }
}
