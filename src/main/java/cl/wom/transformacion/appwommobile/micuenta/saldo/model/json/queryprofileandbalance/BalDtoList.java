/*
 * Maps one balance record of a profile-and-balance response to Java fields, all kept as text. Each
 * field's JSON name is the capitalised key in its @JsonProperty, so Jackson reads and writes those
 * keys rather than the Java field names. On output, @JsonInclude(NON_NULL) omits any field left
 * null, and @JsonPropertyOrder fixes the order of the keys that remain. No value is parsed or
 * checked: dates, amounts and flags arrive and leave exactly as the strings sent.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, a record that has only Balance and BalID set serializes to just those two keys,
 * in the order listed below, so BalID comes before Balance.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "RewardFlag",
        "BalID",
        "EffDate",
        "UsageType",
        "InitialBalance",
        "SubsID",
        "AcctResName",
        "UpdateDate",
        "UnlimitedFlag",
        "ExpDate",
        "Balance",
        "AcctResCode",
        "TrafficType",
        "PricePlanType",
        "PricePlanName",
        "CreatedDate"
})
@Keep
public class BalDtoList {

    // Fields are public and also have accessors. Jackson binds through the @JsonProperty name
    // either way, so renaming a Java field does not change its JSON key, but changing the
    // annotation value does.
    @JsonProperty("RewardFlag")
    public String rewardFlag;
    @JsonProperty("BalID")
    public String balID;
    // EffDate, ExpDate, UpdateDate and CreatedDate are plain strings, in whatever format the
    // response sends.
    @JsonProperty("EffDate")
    public String effDate;
    @JsonProperty("UsageType")
    public String usageType;
    // InitialBalance and Balance are both strings, so any arithmetic on them needs the caller to
    // parse them first. A missing key leaves them null.
    @JsonProperty("InitialBalance")
    public String initialBalance;
    @JsonProperty("SubsID")
    public String subsID;
    @JsonProperty("AcctResName")
    public String acctResName;
    @JsonProperty("UpdateDate")
    public String updateDate;
    // UnlimitedFlag and RewardFlag are kept as raw text and are not turned into booleans here.
    @JsonProperty("UnlimitedFlag")
    public String unlimitedFlag;
    @JsonProperty("ExpDate")
    public String expDate;
    @JsonProperty("Balance")
    public String balance;
    @JsonProperty("AcctResCode")
    public String acctResCode;
    @JsonProperty("TrafficType")
    public String trafficType;
    // PricePlanType and PricePlanName share their JSON names with the matching fields of
    // PricePlanDtoList, though nothing here links the two objects.
    @JsonProperty("PricePlanType")
    public String pricePlanType;
    @JsonProperty("PricePlanName")
    public String pricePlanName;
    @JsonProperty("CreatedDate")
    public String createdDate;

    public String getAcctResCode() {
        return this.acctResCode;
    }

    public String getAcctResName() {
        return this.acctResName;
    }

    public String getBalID() {
        return this.balID;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getEffDate() {
        return this.effDate;
    }

    public String getExpDate() {
        return this.expDate;
    }

    public String getInitialBalance() {
        return this.initialBalance;
    }

    public String getPricePlanName() {
        return this.pricePlanName;
    }

    public String getPricePlanType() {
        return this.pricePlanType;
    }

    public String getRewardFlag() {
        return this.rewardFlag;
    }

    public String getSubsID() {
        return this.subsID;
    }

    public String getTrafficType() {
        return this.trafficType;
    }

    public String getUnlimitedFlag() {
        return this.unlimitedFlag;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public String getUsageType() {
        return this.usageType;
    }

    public void setAcctResCode(String acctResCode) {
        this.acctResCode = acctResCode;
    }

    public void setAcctResName(String acctResName) {
        this.acctResName = acctResName;
    }

    public void setBalID(String balID) {
        this.balID = balID;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setInitialBalance(String initialBalance) {
        this.initialBalance = initialBalance;
    }

    public void setPricePlanName(String pricePlanName) {
        this.pricePlanName = pricePlanName;
    }

    public void setPricePlanType(String pricePlanType) {
        this.pricePlanType = pricePlanType;
    }

    public void setRewardFlag(String rewardFlag) {
        this.rewardFlag = rewardFlag;
    }

    public void setSubsID(String subsID) {
        this.subsID = subsID;
    }

    public void setTrafficType(String trafficType) {
        this.trafficType = trafficType;
    }

    public void setUnlimitedFlag(String unlimitedFlag) {
        this.unlimitedFlag = unlimitedFlag;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    @Override
    public String toString() {
        return "BalDtoList{" +
                "rewardFlag='" + rewardFlag + '\'' +
                ", balID='" + balID + '\'' +
                ", effDate='" + effDate + '\'' +
                ", usageType='" + usageType + '\'' +
                ", initialBalance='" + initialBalance + '\'' +
                ", subsID='" + subsID + '\'' +
                ", acctResName='" + acctResName + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", unlimitedFlag='" + unlimitedFlag + '\'' +
                ", expDate='" + expDate + '\'' +
                ", balance='" + balance + '\'' +
                ", acctResCode='" + acctResCode + '\'' +
                ", trafficType='" + trafficType + '\'' +
                ", pricePlanType='" + pricePlanType + '\'' +
                ", pricePlanName='" + pricePlanName + '\'' +
                ", createdDate='" + createdDate + '\'' +
                '}';
    }
}
