/*
 * Maps the JSON answer about an active recurring payment: customer and card identifiers, a
 * maxAmount cap, an active flag, a list of Account entries, and the error fields codigoError,
 * mensajeError and subErrors. Jackson fills whichever keys are present through the setters and
 * leaves every absent key null. One instance can therefore carry payment data, error data or both.
 * When written back out, null fields are dropped, the nine listed keys come first in the given
 * order, and the three error keys follow them.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo;

import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SubError;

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
        "accounts",
        "fechaModificacion",
        "channel"
})
public class PagoRecurrenteActivoResponse {

        @JsonProperty("rut")
        private String rut;
        // The key is "customerID" with a capital D, while the subscription request writes
        // "customerId". The annotation, not the field name, decides which JSON key is matched.
        @JsonProperty("customerID")
        private String customerID;
        // maxAmount is an Integer here but a Double in the subscription request, so code that
        // moves the value between the two must convert it. If it is null it stays null and is left
        // out on output.
        @JsonProperty("maxAmount")
        private Integer maxAmount;
        @JsonProperty("msisdn")
        private String msisdn;
        // active is a boxed Boolean and stays null when the key is missing, so callers that unbox
        // it into a boolean need a null check first.
        @JsonProperty("active")
        private Boolean active;
        @JsonProperty("cardId")
        private String cardId;
        @JsonProperty("fechaModificacion")
        private String fechaModificacion;
        @JsonProperty("channel")
        private String channel;
        // Because this starts as null, a response without "accounts" has no list at all rather
        // than an empty one, and the NON_NULL rule then leaves the key out on output.
        @JsonProperty("accounts")
        private List<Account> accounts = null;

        // codigoError, mensajeError and subErrors are not named in @JsonPropertyOrder, so when
        // written they come after the nine ordered keys.
        @JsonProperty("codigoError")
        private String codigoError;
        @JsonProperty("mensajeError")
        private String mensajeError;
        // SubError comes from the obderen model package, so changes there alter this payload
        // too.
        @JsonProperty("subErrors")
        private List<SubError> subErrors = null;


        public List<Account> getAccounts() {
                return accounts;
        }

        public Boolean getActive() {
                return active;
        }

        public String getCardId() {
                return cardId;
        }

        public String getChannel() {
                return channel;
        }

        public String getCodigoError() {
                return codigoError;
        }

        public String getCustomerID() {
                return customerID;
        }

        public String getFechaModificacion() {
                return fechaModificacion;
        }

        public Integer getMaxAmount() {
                return maxAmount;
        }

        public String getMensajeError() {
                return mensajeError;
        }

        public String getMsisdn() {
                return msisdn;
        }

        public String getRut() {
                return rut;
        }

        public List<SubError> getSubErrors() {
                return subErrors;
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

        public void setChannel(String channel) {
                this.channel = channel;
        }

        public void setCodigoError(String codigoError) {
                this.codigoError = codigoError;
        }

        public void setCustomerID(String customerID) {
                this.customerID = customerID;
        }

        public void setFechaModificacion(String fechaModificacion) {
                this.fechaModificacion = fechaModificacion;
        }

        public void setMaxAmount(Integer maxAmount) {
                this.maxAmount = maxAmount;
        }

        public void setMensajeError(String mensajeError) {
                this.mensajeError = mensajeError;
        }

        public void setMsisdn(String msisdn) {
                this.msisdn = msisdn;
        }

        public void setRut(String rut) {
                this.rut = rut;
        }

        public void setSubErrors(List<SubError> subErrors) {
                this.subErrors = subErrors;
        }

        @Override
        public String toString() {
                // cardId, fechaModificacion and channel are printed without quotes, unlike the
                // other strings, and accounts is printed through each Account's own toString.
                return "PagoRecurrenteActivoResponse{" +
                        "rut='" + rut + '\'' +
                        ", customerID='" + customerID + '\'' +
                        ", maxAmount=" + maxAmount +
                        ", msisdn='" + msisdn + '\'' +
                        ", active=" + active +
                        ", cardId=" + cardId +
                        ", fechaModificacion=" + fechaModificacion +
                        ", channel=" + channel +
                        ", accounts=" + accounts +
                        ", codigoError='" + codigoError + '\'' +
                        ", mensajeError='" + mensajeError + '\'' +
                        ", subErrors=" + subErrors +
                        '}';
        }
}
