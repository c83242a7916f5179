/*
 * Describes one offer in the eligible-debit response. Eight String fields are read from and
 * written to JSON under PascalCase keys. Four @JsonIgnore fields hold values for a popup that
 * other code computes and sets after parsing. Null fields are left out when the object is written
 * back to JSON, and the listed key order covers only the eight mapped fields. It implements
 * Serializable, so whole offers, popup values included, can go through Java serialization.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "OfferName",
        "ECMoney",
        "OfferCode",
        "Commission",
        "ReturnAmount",
        "ValidityDays",
        "ECLocalData",
        "ECLocalVoice"
})
@Keep
public class OfferDtoList implements Serializable {

    // Amounts and day counts such as ECMoney, Commission, ReturnAmount and ValidityDays arrive as
    // Strings, so any arithmetic on them needs parsing first.
    @JsonProperty("OfferName")
    public String offerName;
    @JsonProperty("ECMoney")
    public String eCMoney;
    @JsonProperty("OfferCode")
    public String offerCode;
    @JsonProperty("Commission")
    public String commission;
    @JsonProperty("ReturnAmount")
    public String returnAmount;
    @JsonProperty("ValidityDays")
    public String validityDays;
    @JsonProperty("ECLocalData")
    public String eCLocalData;
    @JsonProperty("ECLocalVoice")
    public String eCLocalVoice;

    // Stays 0 after parsing until the popup logic stores a drawable id, because JSON never fills
    // it.
    @JsonIgnore
    public int iconIdPopup; // Atributo para setear el id del drawable segun la logica

    @JsonIgnore
    public String tituloPopup; // Atributo para setear el titulo segun la logica

    // Like the other ignored fields, it is neither read from nor written to JSON, so it starts
    // null on every parsed offer.
    @JsonIgnore
    public String textoCantidad; // Atributo para setear la cantidad a mostrar segun la logica

    @JsonIgnore
    public String valorTotalOferta; // Atributo para setear el valor total de la oferta

    public String getCommission() {
        return commission;
    }

    public int getIconIdPopup() {
        return iconIdPopup;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getTextoCantidad() {
        return textoCantidad;
    }

    public String getTituloPopup() {
        return tituloPopup;
    }

    public String getValidityDays() {
        return validityDays;
    }

    public String getValorTotalOferta() {
        return valorTotalOferta;
    }

    public String geteCLocalData() {
        return eCLocalData;
    }

    public String geteCLocalVoice() {
        return eCLocalVoice;
    }

    public String geteCMoney() {
        return eCMoney;
    }

    public void setCommission(
            String commission
    ) {
        this.commission = commission;
    }

    public void setIconIdPopup(
            int iconIdPopup
    ) {
        this.iconIdPopup = iconIdPopup;
    }

    public void setOfferCode(
            String offerCode
    ) {
        this.offerCode = offerCode;
    }

    public void setOfferName(
            String offerName
    ) {
        this.offerName = offerName;
    }

    public void setReturnAmount(
            String returnAmount
    ) {
        this.returnAmount = returnAmount;
    }

    public void setTextoCantidad(
            String textoCantidad
    ) {
        this.textoCantidad = textoCantidad;
    }

    public void setTituloPopup(
            String tituloPopup
    ) {
        this.tituloPopup = tituloPopup;
    }

    public void setValidityDays(
            String validityDays
    ) {
        this.validityDays = validityDays;
    }

    public void setValorTotalOferta(
            String valorTotalOferta
    ) {
        this.valorTotalOferta = valorTotalOferta;
    }

    public void seteCLocalData(
            String eCLocalData
    ) {
        this.eCLocalData = eCLocalData;
    }

    public void seteCLocalVoice(
            String eCLocalVoice
    ) {
        this.eCLocalVoice = eCLocalVoice;
    }

    public void seteCMoney(
            String eCMoney
    ) {
        this.eCMoney = eCMoney;
    }

    // Lists both the mapped fields and the popup fields, so a log line shows whether the popup
    // values were filled in.
    @Override
    public String toString() {
        return "OfferDtoList{" +
                "offerName='" + offerName + '\'' +
                ", eCMoney='" + eCMoney + '\'' +
                ", offerCode='" + offerCode + '\'' +
                ", commission='" + commission + '\'' +
                ", returnAmount='" + returnAmount + '\'' +
                ", validityDays='" + validityDays + '\'' +
                ", eCLocalData='" + eCLocalData + '\'' +
                ", eCLocalVoice='" + eCLocalVoice + '\'' +
                ", iconIdPopup=" + iconIdPopup +
                ", tituloPopup='" + tituloPopup + '\'' +
                ", textoCantidad='" + textoCantidad + '\'' +
                ", valorTotalOferta='" + valorTotalOferta + '\'' +
                '}';
    }
}
