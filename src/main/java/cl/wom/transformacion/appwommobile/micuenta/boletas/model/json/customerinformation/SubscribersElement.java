/*
 * Describes one subscriber line of the account: plan names and types, dates, state, payment form,
 * msisdn, imsi, usage quantities, balance and identifiers. Unlike the sibling classes its fields
 * are private, so Jackson reaches them through the annotated getters and setters, and other code
 * must do the same. Four fields are primitives: totalBalance, subscriberId, accountId and
 * cantidadLineas. They can never be null, so the NON_NULL rule never drops them and they are
 * always written, as 0 when the reply gave no value.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The listed key order drives serialization. The keys mix camelCase, snake_case and Spanish words,
 * and each must be kept exactly as written because the string is the wire name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "subscriberResp",
        "activationDate",
        "desactivationDate",
        "contractType",
        "descPlan",
        "familyPlan",
        "idFormaPago",
        "msisdn",
        "planType",
        "state",
        "shDesPlan",
        "segmentPlan",
        "totalBalance",
        "quantitySMS",
        "quantityMinutes",
        "quantityData",
        "subscriberId",
        "accountId",
        "ratePlan",
        "layout_app",
        "multilinea",
        "imsi",
        "cantidadLineas"
})
@Keep
public class SubscribersElement {

    @JsonProperty("subscriberResp")
    private String subscriberResp;
    // Both dates stay unparsed strings. Ordering or comparing them needs parsing by the caller,
    // since no date format is set here.
    @JsonProperty("activationDate")
    private String activationDate;
    @JsonProperty("desactivationDate")
    private String desactivationDate;
    @JsonProperty("contractType")
    private String contractType;
    @JsonProperty("descPlan")
    private String descPlan;
    @JsonProperty("familyPlan")
    private String familyPlan;
    @JsonProperty("idFormaPago")
    private String idFormaPago;
    // msisdn is kept as a string, which keeps leading zeros and long digit runs intact that a
    // numeric type would lose; imsi below is stored the same way.
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("planType")
    private String planType;
    @JsonProperty("state")
    private String state;
    @JsonProperty("shDesPlan")
    private String shDesPlan;
    @JsonProperty("segmentPlan")
    private String segmentPlan;
    // Held as a primitive long, so an absent key leaves 0 and a zero balance looks the same to
    // callers as a missing one.
    @JsonProperty("totalBalance")
    private long totalBalance;
    // The three quantity fields are strings, not numbers. Any arithmetic on SMS, minutes or data
    // needs parsing first, and a non-numeric value must be handled at that point.
    @JsonProperty("quantitySMS")
    private String quantitySMS;
    @JsonProperty("quantityMinutes")
    private String quantityMinutes;
    @JsonProperty("quantityData")
    private String quantityData;
    // A long rather than an int, so identifiers above 2147483647 still fit. As a primitive it
    // reads 0 when the key is absent.
    @JsonProperty("subscriberId")
    private long subscriberId;
    // An int here, unlike Billing's String and Customer's Integer. A value outside the int range
    // cannot be held in it, and an absent key gives 0.
    @JsonProperty("accountId")
    private int accountId;
    @JsonProperty("ratePlan")
    private String ratePlan;
    // The Java name drops the underscore, but the JSON key stays layout_app through the
    // annotations on the field, getter and setter. All three annotations must stay in step if the
    // key changes.
    @JsonProperty("layout_app")
    private String layoutApp;
    // multilinea is a string, not a boolean, so callers compare its text rather than test it. No
    // link to cantidadLineas is enforced here.
    @JsonProperty("multilinea")
    private String multilinea;
    @JsonProperty("imsi")
    private String imsi;
    // A primitive int, so a missing line count reads as 0, not null.
    @JsonProperty("cantidadLineas")
    private int cantidadLineas;

    // Each getter and setter repeats its field's JSON key. These accessors are the only route to
    // the private fields from other classes.
    @JsonProperty("subscriberResp")
    public String getSubscriberResp() {
        return subscriberResp;
    }

    @JsonProperty("activationDate")
    public String getActivationDate() {
        return activationDate;
    }

    @JsonProperty("desactivationDate")
    public String getDesactivationDate() {
        return desactivationDate;
    }

    @JsonProperty("contractType")
    public String getContractType() {
        return contractType;
    }

    @JsonProperty("descPlan")
    public String getDescPlan() {
        return descPlan;
    }

    @JsonProperty("familyPlan")
    public String getFamilyPlan() {
        return familyPlan;
    }

    @JsonProperty("idFormaPago")
    public String getIdFormaPago() {
        return idFormaPago;
    }

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("planType")
    public String getPlanType() {
        return planType;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("shDesPlan")
    public String getShDesPlan() {
        return shDesPlan;
    }

    @JsonProperty("segmentPlan")
    public String getSegmentPlan() {
        return segmentPlan;
    }

    @JsonProperty("totalBalance")
    public long getTotalBalance() {
        return totalBalance;
    }

    @JsonProperty("quantitySMS")
    public String getQuantitySMS() {
        return quantitySMS;
    }

    @JsonProperty("quantityMinutes")
    public String getQuantityMinutes() {
        return quantityMinutes;
    }

    @JsonProperty("quantityData")
    public String getQuantityData() {
        return quantityData;
    }

    @JsonProperty("subscriberId")
    public long getSubscriberId() {
        return subscriberId;
    }

    @JsonProperty("accountId")
    public int getAccountId() {
        return accountId;
    }

    @JsonProperty("ratePlan")
    public String getRatePlan() {
        return ratePlan;
    }

    @JsonProperty("layout_app")
    public String getLayoutApp() {
        return layoutApp;
    }

    @JsonProperty("multilinea")
    public String getMultilinea() {
        return multilinea;
    }

    @JsonProperty("imsi")
    public String getImsi() {
        return imsi;
    }

    @JsonProperty("cantidadLineas")
    public int getCantidadLineas() {
        return cantidadLineas;
    }

    // The setters do no validation or trimming: the value from the reply is stored as given. A
    // JSON null on a String field stores null, which NON_NULL then skips on output.
    @JsonProperty("subscriberResp")
    public void setSubscriberResp(String subscriberResp) {
        this.subscriberResp = subscriberResp;
    }

    @JsonProperty("activationDate")
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    @JsonProperty("desactivationDate")
    public void setDesactivationDate(String desactivationDate) {
        this.desactivationDate = desactivationDate;
    }

    @JsonProperty("contractType")
    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    @JsonProperty("descPlan")
    public void setDescPlan(String descPlan) {
        this.descPlan = descPlan;
    }

    @JsonProperty("familyPlan")
    public void setFamilyPlan(String familyPlan) {
        this.familyPlan = familyPlan;
    }

    @JsonProperty("idFormaPago")
    public void setIdFormaPago(String idFormaPago) {
        this.idFormaPago = idFormaPago;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("planType")
    public void setPlanType(String planType) {
        this.planType = planType;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @JsonProperty("shDesPlan")
    public void setShDesPlan(String shDesPlan) {
        this.shDesPlan = shDesPlan;
    }

    @JsonProperty("segmentPlan")
    public void setSegmentPlan(String segmentPlan) {
        this.segmentPlan = segmentPlan;
    }

    @JsonProperty("totalBalance")
    public void setTotalBalance(long totalBalance) {
        this.totalBalance = totalBalance;
    }

    @JsonProperty("quantitySMS")
    public void setQuantitySMS(String quantitySMS) {
        this.quantitySMS = quantitySMS;
    }

    @JsonProperty("quantityMinutes")
    public void setQuantityMinutes(String quantityMinutes) {
        this.quantityMinutes = quantityMinutes;
    }

    @JsonProperty("quantityData")
    public void setQuantityData(String quantityData) {
        this.quantityData = quantityData;
    }

    @JsonProperty("subscriberId")
    public void setSubscriberId(long subscriberId) {
        this.subscriberId = subscriberId;
    }

    @JsonProperty("accountId")
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    @JsonProperty("ratePlan")
    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    @JsonProperty("layout_app")
    public void setLayoutApp(String layoutApp) {
        this.layoutApp = layoutApp;
    }

    @JsonProperty("multilinea")
    public void setMultilinea(String multilinea) {
        this.multilinea = multilinea;
    }

    @JsonProperty("imsi")
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    @JsonProperty("cantidadLineas")
    public void setCantidadLineas(int cantidadLineas) {
        this.cantidadLineas = cantidadLineas;
    }

    // Most text fields are wrapped in single quotes, while activationDate, multilinea and the
    // numeric ids print bare, so a null in the quoted group shows as 'null'.
    @Override
    public String toString() {
        return "SubscribersElement{" +
                "subscriberResp='" + subscriberResp + '\'' +
                ", activationDate=" + activationDate +
                ", desactivationDate='" + desactivationDate + '\'' +
                ", contractType='" + contractType + '\'' +
                ", descPlan='" + descPlan + '\'' +
                ", familyPlan='" + familyPlan + '\'' +
                ", idFormaPago='" + idFormaPago + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", planType='" + planType + '\'' +
                ", state='" + state + '\'' +
                ", shDesPlan='" + shDesPlan + '\'' +
                ", segmentPlan='" + segmentPlan + '\'' +
                ", totalBalance=" + totalBalance +
                ", quantitySMS='" + quantitySMS + '\'' +
                ", quantityMinutes='" + quantityMinutes + '\'' +
                ", quantityData='" + quantityData + '\'' +
                ", subscriberId=" + subscriberId +
                ", accountId=" + accountId +
                ", ratePlan='" + ratePlan + '\'' +
                ", layoutApp='" + layoutApp + '\'' +
                ", multilinea=" + multilinea +
                ", imsi='" + imsi + '\'' +
                ", cantidadLineas='" + cantidadLineas + '\'' +
                '}';
    }
}
