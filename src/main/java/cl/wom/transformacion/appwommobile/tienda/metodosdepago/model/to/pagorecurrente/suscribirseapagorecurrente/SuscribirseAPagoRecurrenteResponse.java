/*
 * Maps the JSON answer to a subscription request: the identifiers, maxAmount, the active flag and
 * the Account entries, which use this package's Account with its type key. Jackson fills the
 * object through the setters and leaves any absent key null. The class holds no error fields and
 * no channel or fechaModificacion, and it has no @JsonIgnoreProperties, so whether such extra keys
 * are tolerated depends on the mapper's settings. On output, nulls are dropped and keys follow the
 * listed order.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rut",
        "customerID",
        "cardId",
        "maxAmount",
        "msisdn",
        "active",
        "accounts"
})

public class SuscribirseAPagoRecurrenteResponse {

        @JsonProperty("rut")
        private String rut;
        @JsonProperty("customerID")
        private String customerID;
        // This is an Integer, unlike the Double in the request, so copying a request value over
        // with intValue turns 15000.75 into 15000.
        @JsonProperty("maxAmount")
        private Integer maxAmount;
        @JsonProperty("msisdn")
        private String msisdn;
        // This is boxed and null when the key is absent, so unboxing it without a check throws
        // NullPointerException.
        @JsonProperty("active")
        private Boolean active;
        @JsonProperty("cardId")
        private String cardId;
        @JsonProperty("accounts")
        private List<Account> accounts = null;

        public List<Account> getAccounts() {
                return accounts;
        }

        public Boolean getActive() {
                return active;
        }

        public String getCardId() {
                return cardId;
        }

        public String getCustomerID() {
                return customerID;
        }

        public Integer getMaxAmount() {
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

        public void setActive(Boolean active) {
                this.active = active;
        }

        public void setCardId(String cardId) {
                this.cardId = cardId;
        }

        public void setCustomerID(String customerID) {
                this.customerID = customerID;
        }

        public void setMaxAmount(Integer maxAmount) {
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
                // cardId is printed before maxAmount, matching the JSON key order, and accounts is
                // printed through each Account's own toString.
                return "SuscribirseAPagoRecurrenteResponse{" +
                        "rut='" + rut + '\'' +
                        ", customerID='" + customerID + '\'' +
                        ", cardId='" + cardId + '\'' +
                        ", maxAmount=" + maxAmount +
                        ", msisdn='" + msisdn + '\'' +
                        ", active=" + active +
                        ", accounts=" + accounts +
                        '}';
        }
}
