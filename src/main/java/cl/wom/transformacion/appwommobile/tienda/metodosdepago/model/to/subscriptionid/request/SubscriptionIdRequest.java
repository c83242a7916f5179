/*
 * Builds the top-level JSON body for requesting a subscription id, with the line, the holder's
 * names and email, several card attributes, and a nested Subscription that in turn carries Amount,
 * ContactDetails and Metadata. A caller fills this object and its nested objects through setters
 * before Jackson writes it. Null fields at every level are dropped. Keys are written in the listed
 * order, with subscription last.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msisdn",
        "nombres",
        "apellidos",
        "bin",
        "lastFour",
        "tipoTarjeta",
        "claseTarjeta",
        "aliasName",
        "cardDefault",
        "email",
        "subscription"
})
public class SubscriptionIdRequest {

    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("nombres")
    private String nombres;
    @JsonProperty("apellidos")
    private String apellidos;
    // bin and lastFour are Strings, so leading zeros survive: "0123" is sent as "0123", where an
    // Integer would have been written as 123.
    @JsonProperty("bin")
    private String bin;
    @JsonProperty("lastFour")
    private String lastFour;

    @JsonProperty("tipoTarjeta")
    private String tipoTarjeta;
    @JsonProperty("claseTarjeta")
    private String claseTarjeta;
    @JsonProperty("aliasName")
    private String aliasName;
    // cardDefault is boxed, so a null value is omitted from the JSON while false is written as
    // false, and the receiver sees the two cases differently.
    @JsonProperty("cardDefault")
    private Boolean cardDefault;
    @JsonProperty("email")
    private String email;
    // If this is left null, no "subscription" key is written, and with it no token, plan or amount
    // reaches the JSON.
    @JsonProperty("subscription")
    private Subscription subscription;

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

    public String getLastFour() {
        return lastFour;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNombres() {
        return nombres;
    }

    public Subscription getSubscription() {
        return subscription;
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

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    @Override
    public String toString() {
        // Every field is printed, and the nested Subscription is printed through its own toString,
        // so the output covers the whole tree of objects.
        return "SubscriptionIdRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", nombres='" + nombres + '\'' +
                ", apellidos='" + apellidos + '\'' +
                ", bin='" + bin + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", tipoTarjeta='" + tipoTarjeta + '\'' +
                ", claseTarjeta='" + claseTarjeta + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", cardDefault=" + cardDefault +
                ", email='" + email + '\'' +
                ", subscription=" + subscription +
                '}';
    }
}
