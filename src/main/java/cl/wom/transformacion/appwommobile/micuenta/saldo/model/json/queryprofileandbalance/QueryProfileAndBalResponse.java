/*
 * Holds the profile-and-balance reply for one service number as a plain data object that Jackson
 * fills and writes through the @JsonProperty names. Every scalar, including the three dates and
 * MainBalance, stays the raw String received, so callers must parse or compare them themselves.
 * The three lists carry nested DTOs. No method does more than read or assign a field, and nothing
 * is validated, so any field is null when the JSON lacks its key.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "CustType",
        "PreFlag",
        "SubsPlanCode",
        "AgreementExpDate",
        "BalDtoList",
        "CustCode",
        "AgreementEffDate",
        "ActiveDate",
        "DefLang",
        "ProdAttrDtoList",
        "MainBalance",
        "State",
        "SubsPlanName",
        "AccountCode",
        "StateSet"
})
public class QueryProfileAndBalResponse {
    // The fields are public and carry the upper-case JSON key names, so the annotation is what
    // ties, e.g., the key ServiceNumber to serviceNumber.
    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("CustType")
    public String custType;
    @JsonProperty("PreFlag")
    public String preFlag;
    @JsonProperty("SubsPlanCode")
    public String subsPlanCode;
    @JsonProperty("AgreementExpDate")
    public String agreementExpDate;
    // The explicit null equals the default. A reply without BalDtoList leaves this null rather
    // than empty, so callers must check before iterating.
    @JsonProperty("BalDtoList")
    public List<BalDtoList> balDtoList = null;
    // Bound like the other lists, but left out of both the property order and toString.
    @JsonProperty("PricePlanDtoList")
    public List<PricePlanDtoList> pricePlanDtoList;
    @JsonProperty("CustCode")
    public String custCode;
    @JsonProperty("AgreementEffDate")
    public String agreementEffDate;
    @JsonProperty("ActiveDate")
    public String activeDate;
    @JsonProperty("DefLang")
    public String defLang;
    // Same rule as balDtoList: a missing key leaves null, while an empty JSON array gives an empty
    // list.
    @JsonProperty("ProdAttrDtoList")
    public List<ProdAttrDtoList> prodAttrDtoList = null;
    // The main balance arrives as text, and no numeric conversion happens here.
    @JsonProperty("MainBalance")
    public String mainBalance;
    @JsonProperty("State")
    public String state;
    @JsonProperty("SubsPlanName")
    public String subsPlanName;
    @JsonProperty("AccountCode")
    public String accountCode;
    @JsonProperty("StateSet")
    public String stateSet;

    public String getAccountCode() {
        return this.accountCode;
    }

    public String getActiveDate() {
        return this.activeDate;
    }

    public String getAgreementEffDate() {
        return this.agreementEffDate;
    }

    public String getAgreementExpDate() {
        return this.agreementExpDate;
    }

    // Lists are returned by reference, not copied, so changes made through the returned list show
    // up in this object.
    public List<BalDtoList> getBalDtoList() {
        return this.balDtoList;
    }

    public String getCustCode() {
        return this.custCode;
    }

    public String getCustType() {
        return this.custType;
    }

    public String getDefLang() {
        return this.defLang;
    }

    public String getMainBalance() {
        return this.mainBalance;
    }

    public String getPreFlag() {
        return this.preFlag;
    }

    public List<PricePlanDtoList> getPricePlanDtoList() {
        return this.pricePlanDtoList;
    }

    public List<ProdAttrDtoList> getProdAttrDtoList() {
        return this.prodAttrDtoList;
    }

    public String getServiceNumber() {
        return this.serviceNumber;
    }

    public String getState() {
        return this.state;
    }

    public String getStateSet() {
        return this.stateSet;
    }

    public String getSubsPlanCode() {
        return this.subsPlanCode;
    }

    public String getSubsPlanName() {
        return this.subsPlanName;
    }

    // Setters assign the argument as is, null included, with no format check.
    public void setAccountCode(String p_accountCode) {
        this.accountCode = p_accountCode;
    }

    public void setActiveDate(String p_activeDate) {
        this.activeDate = p_activeDate;
    }

    public void setAgreementEffDate(String p_agreementEffDate) {
        this.agreementEffDate = p_agreementEffDate;
    }

    public void setAgreementExpDate(String p_agreementExpDate) {
        this.agreementExpDate = p_agreementExpDate;
    }

    public void setBalDtoList(List<BalDtoList> p_balDtoList) {
        this.balDtoList = p_balDtoList;
    }

    public void setCustCode(String p_custCode) {
        this.custCode = p_custCode;
    }

    public void setCustType(String p_custType) {
        this.custType = p_custType;
    }

    public void setDefLang(String p_defLang) {
        this.defLang = p_defLang;
    }

    public void setMainBalance(String p_mainBalance) {
        this.mainBalance = p_mainBalance;
    }

    public void setPreFlag(String p_preFlag) {
        this.preFlag = p_preFlag;
    }

    public void setPricePlanDtoList(List<PricePlanDtoList> p_pricePlanDtoList) {
        this.pricePlanDtoList = p_pricePlanDtoList;
    }

    public void setProdAttrDtoList(List<ProdAttrDtoList> p_prodAttrDtoList) {
        this.prodAttrDtoList = p_prodAttrDtoList;
    }

    public void setServiceNumber(String p_serviceNumber) {
        this.serviceNumber = p_serviceNumber;
    }

    public void setState(String p_state) {
        this.state = p_state;
    }

    public void setStateSet(String p_stateSet) {
        this.stateSet = p_stateSet;
    }

    public void setSubsPlanCode(String p_subsPlanCode) {
        this.subsPlanCode = p_subsPlanCode;
    }

    public void setSubsPlanName(String p_subsPlanName) {
        this.subsPlanName = p_subsPlanName;
    }

    @Override
    public String toString() {
        // Concatenates every field except pricePlanDtoList. Strings are wrapped in single quotes,
        // lists use their own toString, and an unset string prints as, e.g., serviceNumber='null'.
        return "QueryProfileAndBalResponse{serviceNumber='" + this.serviceNumber + '\'' + ", custType='" + this.custType + '\'' + ", preFlag='" + this.preFlag + '\'' + ", subsPlanCode='" + this.subsPlanCode + '\'' + ", agreementExpDate='" + this.agreementExpDate + '\'' + ", balDtoList=" + this.balDtoList + ", custCode='" + this.custCode + '\'' + ", agreementEffDate='" + this.agreementEffDate + '\'' + ", activeDate='" + this.activeDate + '\'' + ", defLang='" + this.defLang + '\'' + ", prodAttrDtoList=" + this.prodAttrDtoList + ", mainBalance='" + this.mainBalance + '\'' + ", state='" + this.state + '\'' + ", subsPlanName='" + this.subsPlanName + '\'' + ", accountCode='" + this.accountCode + '\'' + ", stateSet='" + this.stateSet + '\'' + '}';
    }
}
