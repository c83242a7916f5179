/*
 * Result of updating recurring payment data, read from JSON by Jackson. It holds the stored values
 * (rut, customer, card, maximum amount, phone, active flag, channel, modification date and
 * accounts) together with the error fields codigoError, mensajeError and subErrors. The class does
 * not decide whether the update succeeded, so callers inspect these fields themselves. On output
 * the keys follow @JsonPropertyOrder and null fields are dropped.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente;

import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SubError;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The three error keys are not in this list, so Jackson writes them after accounts.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rut",
        "customerId",
        "cardId",
        "maxAmount",
        "msisdn",
        "active",
        "channel",
        "fechaModificacion",
        "accounts"
})
public class ActualizarDataPagoRecurrenteResponse {
    @JsonProperty("active")
    private Boolean active;
    @JsonProperty("cardId")
    private String cardId;
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("codigoError")
    private String codigoError;
    @JsonProperty("customerId")
    private String customerId;
    // Kept as the raw string from the payload. No date parsing happens here, so the format is
    // whatever the source sends.
    @JsonProperty("fechaModificacion")
    private String fechaModificacion;
    // Single precision holds about seven significant digits. A value of 12345678 survives exactly,
    // but 123456789 is stored as 123456792.
    @JsonProperty("maxAmount")
    private Float maxAmount;
    @JsonProperty("mensajeError")
    private String mensajeError;
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("rut")
    private String rut;
    // Both lists start as null and stay null when their keys are missing from the JSON, so check
    // them before iterating.
    @JsonProperty("accounts")
    private List<Account> accounts = null;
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

    public String getCustomerId() {
        return customerId;
    }

    public Float getMaxAmount() {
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

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMaxAmount(Float maxAmount) {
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
        // Includes the error fields and prints channel and the lists without quotes.
        // fechaModificacion is not printed.
        return "ActualizarDataPagoRecurrenteResponse{" +
                "rut='" + rut + '\'' +
                ", customerId='" + customerId + '\'' +
                ", cardId='" + cardId + '\'' +
                ", maxAmount=" + maxAmount +
                ", msisdn='" + msisdn + '\'' +
                ", active=" + active +
                ", channel=" + channel +
                ", accounts=" + accounts +
                ", codigoError='" + codigoError + '\'' +
                ", mensajeError='" + mensajeError + '\'' +
                ", subErrors=" + subErrors +
                '}';
    }
}
