/*
 * Builds a seven-key JSON request in which six keys start from fixed constants and only contact
 * must be supplied by the caller. A new instance therefore needs just setContact before it is
 * serialized. Null values are dropped, and keys are written in the listed order.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "length","media","contact","contactType","channel","typeChallenger","transaction" })

public class SolicitarCodigoRequest {

    // The constants are copied into the fields when an instance is created. A setter changes that
    // one instance only and never the defaults seen by later instances.
    private static final String R_CHANNEL = "app";
    private static final String R_CONTACT_TYPE = "msisdn";
    // Length is kept as the string "6", so it is written as the JSON string "6", not the number 6.
    private static final String R_LENGTH = "6";
    private static final String R_MEDIA_SMS = "sms";
    private static final String R_TRANSACTION = "00";
    private static final String R_TYPECHALLENGER = "code";

    // contact has no default, so if it is never set, NON_NULL leaves the key out entirely. Setting
    // any other field to null removes its key the same way, even though it started with a
    // constant.
    @JsonProperty("contact")
    private String contact;

    @JsonProperty("length")
    private String length = R_LENGTH;

    @JsonProperty("media")
    private String media = R_MEDIA_SMS;

    @JsonProperty("channel")
    private String channel = R_CHANNEL;

    @JsonProperty("typeChallenger")
    private String typeChallenger = R_TYPECHALLENGER;

    @JsonProperty("contactType")
    private String contactType = R_CONTACT_TYPE;

    @JsonProperty("transaction")
    private String transaction = R_TRANSACTION;


    public String getChannel() {
        return channel;
    }

    public String getContact() {
        return contact;
    }

    public String getContactType() {
        return contactType;
    }

    public String getLength() {
        return length;
    }

    public String getMedia() {
        return media;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTypeChallenger() {
        return typeChallenger;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setTypeChallenger(String typeChallenger) {
        this.typeChallenger = typeChallenger;
    }


    @Override
    public String toString() {
        // The string omits contact and contactType, so log lines built from it never show the
        // contact value.
        return "SolicitarCodigoRequest{" +
                "length='" + length + '\'' +
                ", media='" + media + '\'' +
                ", channel='" + channel + '\'' +
                ", transaction='" + transaction + '\'' +
                ", typeChallenger='" + typeChallenger + '\'' +
                '}';
    }
}
