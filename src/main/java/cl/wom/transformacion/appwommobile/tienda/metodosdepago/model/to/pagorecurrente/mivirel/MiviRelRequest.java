/*
 * Builds the JSON body for the mivirel payment call: customer rut, channel, msisdn, an Integer
 * total, a type, a list of invoice Account entries and a TokenizedCard. Account and TokenizedCard
 * come from this same package, so each nested object is written with its own annotations and
 * order. Null fields, including an unset accounts list or card, are omitted on write.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rut",
        "channel",
        "channel",
        "msisdn",
        "totalAmount",
        "type",
        "accounts",
        "tokenizedCard"
})
public class MiviRelRequest {

    @JsonProperty("rut")
    private String rut;
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("msisdn")
    private String msisdn;
    // Whole units only. Nothing here checks that it equals the sum of the accounts' amounts, for
    // example 10000 + 5000 = 15000.
    @JsonProperty("totalAmount")
    private Integer totalAmount;
    @JsonProperty("type")
    private String type;
    // Starts null, so a request with no accounts set writes no accounts key rather than an empty
    // array. An empty list set explicitly is still written as [].
    @JsonProperty("accounts")
    private List<Account> accounts = null;
    @JsonProperty("tokenizedCard")
    private TokenizedCard tokenizedCard;

    public List<Account> getAccounts() {
        return accounts;
    }

    public String getChannel() {
        return channel;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRut() {
        return rut;
    }

    public TokenizedCard getTokenizedCard() {
        return tokenizedCard;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public void setTokenizedCard(TokenizedCard tokenizedCard) {
        this.tokenizedCard = tokenizedCard;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MiviRelRequest{" +
                "rut='" + rut + '\'' +
                ", channel='" + channel + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", totalAmount=" + totalAmount +
                ", accounts=" + accounts +
                ", tokenizedCard=" + tokenizedCard +
                '}';
    }

}
