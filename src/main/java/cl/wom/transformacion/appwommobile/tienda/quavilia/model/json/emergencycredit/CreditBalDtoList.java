/*
 * Maps one credit balance entry of the emergency-credit JSON through Jackson. Each field is bound
 * to a PascalCase key such as AcctResCode, and every value, including amounts and dates, is kept
 * as a String that callers must parse. On serialization null fields are dropped and the remaining
 * keys are written in the listed order. The @Keep annotation stops Android code shrinking from
 * removing or renaming a class that Jackson reaches by reflection.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.emergencycredit;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "AcctResCode",
        "BeforeBal",
        "SucAmount",
        "AfterBal",
        "EffDate",
        "ExpDate",
        "AddDays"
})
@Keep
public class CreditBalDtoList {

    // Key names are matched with their exact case, so a payload that sends acctResCode instead of
    // AcctResCode leaves this field null.
    @JsonProperty("AcctResCode")
    public String acctResCode;
    @JsonProperty("BeforeBal")
    public String beforeBal;
    @JsonProperty("SucAmount")
    public String sucAmount;
    @JsonProperty("AfterBal")
    public String afterBal;
    // Dates arrive as raw strings and no format is checked here.
    @JsonProperty("EffDate")
    public String effDate;
    @JsonProperty("ExpDate")
    public String expDate;
    @JsonProperty("AddDays")
    public String addDays;

    public String getAcctResCode() {
        return acctResCode;
    }

    public String getAddDays() {
        return addDays;
    }

    public String getAfterBal() {
        return afterBal;
    }

    public String getBeforeBal() {
        return beforeBal;
    }

    public String getEffDate() {
        return effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getSucAmount() {
        return sucAmount;
    }

    public void setAcctResCode(String acctResCode) {
        this.acctResCode = acctResCode;
    }

    public void setAddDays(String addDays) {
        this.addDays = addDays;
    }

    public void setAfterBal(String afterBal) {
        this.afterBal = afterBal;
    }

    public void setBeforeBal(String beforeBal) {
        this.beforeBal = beforeBal;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setSucAmount(String sucAmount) {
        this.sucAmount = sucAmount;
    }

    // Null fields print as the text null inside quotes, for example acctResCode='null'.
    @Override
    public String toString() {
        return "CreditBalDtoList{" +
                "acctResCode='" + acctResCode + '\'' +
                ", beforeBal='" + beforeBal + '\'' +
                ", sucAmount='" + sucAmount + '\'' +
                ", afterBal='" + afterBal + '\'' +
                ", effDate='" + effDate + '\'' +
                ", expDate='" + expDate + '\'' +
                ", addDays='" + addDays + '\'' +
                '}';
    }
}
