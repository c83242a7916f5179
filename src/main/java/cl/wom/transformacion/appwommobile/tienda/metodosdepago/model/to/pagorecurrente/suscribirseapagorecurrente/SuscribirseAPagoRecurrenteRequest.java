/*
 * Builds the JSON body that subscribes a customer to recurring payments, with person, line and
 * card identifiers, a maxAmount cap, a list of Account entries and a channel. The caller fills it
 * through setters, then Jackson writes it with null fields dropped. The keys come out in the order
 * rut, customerId, cardId, maxAmount, msisdn, accounts, channel, whatever the order the fields are
 * declared in.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rut",
        "customerId",
        "cardId",
        "maxAmount",
        "msisdn",
        "accounts",
        "channel"
})
public class SuscribirseAPagoRecurrenteRequest {

        @JsonProperty("rut")
        private String rut;
        // The key is spelled "customerId" here, while both response classes read "customerID".
        @JsonProperty("customerId")
        private String customerId;
        @JsonProperty("cardId")
        private String cardId;
        // This is a Double, so a cap set as 15000 is written as 15000.0, whereas both responses
        // read maxAmount as an Integer.
        @JsonProperty("maxAmount")
        private Double maxAmount;
        @JsonProperty("msisdn")
        private String msisdn;
        @JsonProperty("channel")
        private String channel;
        // This is null unless it is set, so a request built without accounts sends no "accounts"
        // key at all, while an empty list would be written as [].
        @JsonProperty("accounts")
        private List<Account> accounts = null;

        public List<Account> getAccounts() {
                return accounts;
        }

        public String getCardId() {
                return cardId;
        }

        public String getChannel() {
                return channel;
        }

        public String getCustomerId() {
                return customerId;
        }

        public Double getMaxAmount() {
                return maxAmount;
        }

        public String getMsisdn() {
                return msisdn;
        }

        public String getRut() {
                return rut;
        }

        public void setAccounts(List<Account> accounts) {
                this.accounts = accounts;
        }

        public void setCardId(String cardId) {
                this.cardId = cardId;
        }

        public void setChannel(String channel) {
                this.channel = channel;
        }

        public void setCustomerId(String customerId) {
                this.customerId = customerId;
        }

        public void setMaxAmount(Double maxAmount) {
                this.maxAmount = maxAmount;
        }

        public void setMsisdn(String msisdn) {
                this.msisdn = msisdn;
        }

        public void setRut(String rut) {
                this.rut = rut;
        }

        @Override
        public String toString() {
                // channel is printed without quotes, and accounts is printed through each
                // Account's toString, which shows type between accountNumber and billCycle.
                return "SuscribirseAPagoRecurrenteRequest{" +
                        "rut='" + rut + '\'' +
                        ", customerId='" + customerId + '\'' +
                        ", cardId='" + cardId + '\'' +
                        ", maxAmount=" + maxAmount +
                        ", msisdn='" + msisdn + '\'' +
                        ", accounts=" + accounts +
                        ", channel=" + channel +
                        '}';
        }
}
