/*
 * Describes one stored payment card: holder names, bin, lastFour, card type and class, alias,
 * email, the default-card flag and the ids. Jackson fills it from JSON, and the getters and
 * setters only hold the values. When the object is written back out, @JsonPropertyOrder fixes the
 * key order from id through email, which differs from the alphabetical order of the field
 * declarations. NON_NULL drops every field that is still null.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.eliminarmediodepago;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The order puts cardDefault before email. ListadoMetodoPagoByMisdnResponse has exactly the same
 * twelve fields but lists those two the other way round, so the two classes write their keys in
 * different orders.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "subscriptionId",
        "msisdn",
        "nombres",
        "apellidos",
        "bin",
        "lastFour",
        "tipoTarjeta",
        "claseTarjeta",
        "aliasName",
        "cardDefault",
        "email"
})
public class EliminarMedioPagoResponse {

    @JsonProperty("aliasName")
    private String aliasName;
    @JsonProperty("apellidos")
    private String apellidos;
    @JsonProperty("bin")
    private String bin;
    // This is the Boolean wrapper, not the primitive, so it stays null when the incoming JSON has
    // no cardDefault key, and NON_NULL then omits it on output. Unboxing it straight into a
    // boolean throws a NullPointerException in that case, so check it first.
    @JsonProperty("cardDefault")
    private Boolean cardDefault;
    @JsonProperty("claseTarjeta")
    private String claseTarjeta;
    @JsonProperty("email")
    private String email;
    @JsonProperty("id")
    private String id;
    // Kept as a String, so leading zeros survive: a value of "0042" stays four characters long,
    // while a numeric type would reduce it to 42.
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
        // Follows the JSON key order. Every string field is wrapped in quotes and cardDefault is
        // printed bare, so an unset string shows as 'null' and an unset flag shows as null.
        return "EliminarMedioPagoResponse{" +
                "id='" + id + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", nombres='" + nombres + '\'' +
                ", apellidos='" + apellidos + '\'' +
                ", bin='" + bin + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", tipoTarjeta='" + tipoTarjeta + '\'' +
                ", claseTarjeta='" + claseTarjeta + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", cardDefault=" + cardDefault +
                ", email='" + email + '\'' +
                '}';
    }
}
