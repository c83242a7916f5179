/*
 * Carries the reply of the recurring-payment removal call as a Jackson-mapped bean: card and
 * customer data, the linked accounts, and error fields. Jackson reads and writes each value
 * through its annotated field or its getter and setter, with no logic between them. Null values
 * are left out when written, and the listed order fixes the key order of the rest.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.eliminopagorecurrente;

import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SubError;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente.Account;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Properties named in the order list are written first, in that order. codigoError, mensajeError
 * and subErrors are not listed, so they follow after accounts. With NON_NULL, a reply that leaves
 * those three fields null writes none of them.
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
public class EliminoDataPagoRecurrenteResponse {

    @JsonProperty("rut")
    private String rut;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("cardId")
    private String cardId;
    // Held as a Float, so a fractional JSON number such as 15000.5 is read in, and a whole value
    // such as 15000 is written back as 15000.0.
    @JsonProperty("maxAmount")
    private Float maxAmount;
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("active")
    private Boolean active;
    @JsonProperty("channel")
    private String channel;
    // fechaModificacion has no getter or setter. Jackson reaches it through the annotated private
    // field, so it is still read and written, but Java code outside the class can neither set nor
    // see it.
    @JsonProperty("fechaModificacion")
    private String fechaModificacion;

    // This Account comes from the actualizardatapagorecurrente package, not the mivirel Account
    // with the same simple name. Swapping the import changes the JSON shape of each entry.
    @JsonProperty("accounts")
    private List<Account> accounts = null;

    @JsonProperty("codigoError")
    private String codigoError;
    @JsonProperty("mensajeError")
    private String mensajeError;
    // SubError is the obderen model, so each sub-error entry follows that class's JSON shape.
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

    // Builds a log line by plain concatenation, so a null field shows as null. The accounts and
    // subErrors lists print through each element's own toString.
    @Override
    public String toString() {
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
