/*
 * Maps a flat JSON object with fourteen keys, all held as text, whose spellings mix snake_case and
 * camelCase, and exposes each key through a plain getter and setter with no checks or conversion.
 * The annotations on the fields fix the key names, so a Java field or method spelling does not
 * decide the JSON key. Only firstName carries an inclusion rule, so under default mapper settings
 * any other field left null is still written out as a JSON null. toString gives a readable dump in
 * the same order as the key list attached to firstName.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

public class NextelInformacionResponse{

    /**
     * Key strings are matched exactly, including case and underscores. Renaming a field alone
     * leaves its JSON key unchanged, while editing an annotation value changes which key is read
     * or written.
     */
    @JsonProperty("begin_cycle")
    private String begin_cycle;

    @JsonProperty("billCycle")
    private String billCycle;

    @JsonProperty("billingCustomerCode")
    private String billingCustomerCode;

    @JsonProperty("Desc_IDPlan")
    private String Desc_IDPlan;

    @JsonProperty("end_cycle")
    private String end_cycle;

    @JsonProperty("err_description")
    private String err_description;

    /**
     * error_code and err_description are plain strings that nothing in this class interprets, so
     * deciding whether a reply describes a failure is left to the caller.
     */
    @JsonProperty("error_code")
    private String error_code;

    /**
     * NON_NULL here covers this one field only: a null firstName is left out of the serialized
     * JSON, while the other null fields are still written.
     */
    @JsonProperty("firstName")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({"firstName", "lastName", "technology", "segment_client", "billingCustomerCode", "billCycle",
            "iDPlan", "Desc_IDPlan", "status", "begin_cycle", "end_cycle", "iDFormPago", "error_code",
            "err_description"})
    private String firstName;

    @JsonProperty("iDFormPago")
    private String iDFormPago;

    @JsonProperty("iDPlan")
    private String iDPlan;

    @JsonProperty("lastName")
    private String lastName;

    @JsonProperty("segment_client")
    private String segment_client;

    @JsonProperty("status")
    private String status;

    @JsonProperty("technology")
    private String technology;

    public String getBegin_cycle() {
        return begin_cycle;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public String getBillingCustomerCode() {
        return billingCustomerCode;
    }

    public String getDesc_IDPlan() {
        return Desc_IDPlan;
    }

    public String getEnd_cycle() {
        return end_cycle;
    }

    public String getErr_description() {
        return err_description;
    }

    public String getError_code() {
        return error_code;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSegment_client() {
        return segment_client;
    }

    public String getStatus() {
        return status;
    }

    public String getTechnology() {
        return technology;
    }

    public String getiDFormPago() {
        return iDFormPago;
    }

    public String getiDPlan() {
        return iDPlan;
    }

    public void setBegin_cycle(String begin_cycle) {
        this.begin_cycle = begin_cycle;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public void setBillingCustomerCode(String billingCustomerCode) {
        this.billingCustomerCode = billingCustomerCode;
    }

    /**
     * The assignment has no "this." because the parameter desc_IDPlan differs from the field
     * Desc_IDPlan only in case. If the parameter took the field's exact name, it would shadow the
     * field and the assignment would do nothing.
     */
    public void setDesc_IDPlan(String desc_IDPlan) {
        Desc_IDPlan = desc_IDPlan;
    }

    public void setEnd_cycle(String end_cycle) {
        this.end_cycle = end_cycle;
    }

    public void setErr_description(String err_description) {
        this.err_description = err_description;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSegment_client(String segment_client) {
        this.segment_client = segment_client;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public void setiDFormPago(String iDFormPago) {
        this.iDFormPago = iDFormPago;
    }

    public void setiDPlan(String iDPlan) {
        this.iDPlan = iDPlan;
    }

    @Override
    public String toString() {
        // Each value is concatenated as it is, so a null field prints as the text null. firstName,
        // iDPlan and Desc_IDPlan print without surrounding quotes.
        return "NextelInformacionResponse{" +
                "firstName=" + firstName +
                ", lastName='" + lastName + '\'' +
                ", technology='" + technology + '\'' +
                ", segment_client='" + segment_client + '\'' +
                ", billingCustomerCode='" + billingCustomerCode + '\'' +
                ", billCycle='" + billCycle + '\'' +
                ", iDPlan=" + iDPlan +
                ", Desc_IDPlan=" + Desc_IDPlan +
                ", status='" + status + '\'' +
                ", begin_cycle='" + begin_cycle + '\'' +
                ", end_cycle='" + end_cycle + '\'' +
                ", iDFormPago='" + iDFormPago + '\'' +
                ", error_code='" + error_code + '\'' +
                ", err_description='" + err_description +
                '}';
    }
}
