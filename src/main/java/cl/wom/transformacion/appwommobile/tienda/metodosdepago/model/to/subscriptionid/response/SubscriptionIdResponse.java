/*
 * Holds one payment-card subscription record as Jackson maps it to and from JSON, with a getter
 * and setter per field and a toString that prints every field. The field annotations bind each
 * JSON key by name, and the class-level annotations decide which keys appear on output and in what
 * order. The class only stores and returns values.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL makes Jackson leave out any field that is still null when serialising, so a response
 * with only id and subscriptionId set yields just those two keys. The order list writes keys in
 * that sequence instead of the alphabetical order the fields are declared in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"id", "subscriptionId", "msisdn", "nombres", "apellidos", "bin", "lastFour", "tipoTarjeta", "claseTarjeta", "aliasName", "email", "cardDefault"})
public class SubscriptionIdResponse {
    @JsonProperty("aliasName")
    private String aliasName;
    @JsonProperty("apellidos")
    private String apellidos;
    @JsonProperty("bin")
    private String bin;
    @JsonProperty("cardDefault")
    private Boolean cardDefault;
    @JsonProperty("claseTarjeta")
    private String claseTarjeta;
    @JsonProperty("email")
    private String email;
    @JsonProperty("id")
    private String id;
    @JsonProperty("lastFour")
    private String lastFour;
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("nombres")
    private String nombres;
    @JsonProperty("subscriptionId")
    private String subscriptionId;
    @JsonProperty("tipoTarjeta")
    private String tipoTarjeta;

    public String getAliasName() {
        return aliasName;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getBin() {
        return bin;
    }

    public Boolean getCardDefault() {
        return cardDefault;
    }

    public String getClaseTarjeta() {
        return claseTarjeta;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNombres() {
        return nombres;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCardDefault(Boolean cardDefault) {
        this.cardDefault = cardDefault;
    }

    public void setClaseTarjeta(String claseTarjeta) {
        this.claseTarjeta = claseTarjeta;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    @Override
    public String toString() {
        // Prints the fields in the same sequence as the JSON property order, quoting string values
        // and printing cardDefault bare. A null field shows as the text null rather than throwing.
        return "SubscriptionIdResponse{" + "id='" + id + '\'' + ", subscriptionId='" + subscriptionId + '\'' + ", msisdn='" + msisdn + '\'' + ", nombres='" + nombres + '\'' + ", apellidos='" + apellidos + '\'' + ", bin='" + bin + '\'' + ", lastFour='" + lastFour + '\'' + ", tipoTarjeta='" + tipoTarjeta + '\'' + ", claseTarjeta='" + claseTarjeta + '\'' + ", aliasName='" + aliasName + '\'' + ", email='" + email + '\'' + ", cardDefault=" + cardDefault + '}';
    }
}
