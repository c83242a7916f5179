/*
 * Serializes the card reference nested inside MiviRelRequest: a String card id and an Integer cvv,
 * dropping either one when it is null.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A stored card reference for MiviRelRequest, made of a card id and its cvv.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cardId",
        "cvv"
})
public class TokenizedCard {

    @JsonProperty("cardId")
    private String cardId;
    // Held as an Integer, so it is written as a bare JSON number, and a value with leading zeros
    // such as 012 becomes 12.
    @JsonProperty("cvv")
    private Integer cvv;

    public String getCardId() {
        return cardId;
    }

    public Integer getCvv() {
        return cvv;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCvv(Integer cvv) {
        this.cvv = cvv;
    }

    @Override
    public String toString() {
        return "TokenizedCard{" +
                "cardId='" + cardId + '\'' +
                ", cvv=" + cvv +
                '}';
    }

}
