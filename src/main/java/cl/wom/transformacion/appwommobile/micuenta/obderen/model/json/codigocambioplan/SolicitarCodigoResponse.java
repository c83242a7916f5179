/*
 * Maps a JSON reply that can hold challenge data, counters, a state, validity dates and error
 * details, all in one object. Numbers arrive as Integer and dates stay as raw strings, with no
 * parsing here. Nothing in the class ties the challenge fields to the error fields, so a caller
 * has to check which ones are non-null. toString dumps every field, including the nested lists,
 * for logging.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The order list names twelve keys. codigoError, mensajeError and subErrors are not in it, so when
 * serialized they follow the listed keys, and any null field is omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "length",
        "media",
        "contact",
        "channel",
        "transaction",
        "typeChallenger",
        "challenge",
        "count",
        "conditions",
        "state",
        "startDate",
        "endDate"
})
public class SolicitarCodigoResponse {


    // length and count are Integer wrappers rather than int, so a key missing from the JSON leaves
    // them null instead of 0. Callers must check for null before unboxing them.
    @JsonProperty("length")
    private Integer length;

    @JsonProperty("media")
    private String media;

    @JsonProperty("contact")
    private String contact;

    @JsonProperty("channel")
    private String channel;

    @JsonProperty("transaction")
    private String transaction;

    @JsonProperty("typeChallenger")
    private String typeChallenger;

    // The list starts as null, not empty: a missing "challenge" key leaves it null, while an empty
    // JSON array yields an empty list. Its element type is the same Challenge that
    // VerificarCodigoRequest holds, so a list read here can be set directly on that request.
    @JsonProperty("challenge")
    private List<Challenge> challenge = null;

    @JsonProperty("count")
    private Integer count;

    @JsonProperty("conditions")
    private String conditions;

    @JsonProperty("state")
    private String state;

    // startDate and endDate are kept exactly as received, with no date format assumed or checked.
    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("endDate")
    private String endDate;

    // The error code is text, not a number, so comparisons against it must use string equality.
    @JsonProperty("codigoError")
    private String codigoError;

    @JsonProperty("mensajeError")
    private String mensajeError;

    // subErrors also stays null until a "subErrors" key is read. The getter returns the list
    // itself, so changes made through it change this object.
    @JsonProperty("subErrors")
    private List<SubError> subErrors = null;


    public List<Challenge> getChallenge() {
        return challenge;
    }

    public String getChannel() {
        return channel;
    }

    public String getCodigoError() {
        return codigoError;
    }

    public String getConditions() {
        return conditions;
    }

    public String getContact() {
        return contact;
    }

    public Integer getCount() {
        return count;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getLength() {
        return length;
    }

    public String getMedia() {
        return media;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getState() {
        return state;
    }

    public List<SubError> getSubErrors() {
        return subErrors;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getTypeChallenger() {
        return typeChallenger;
    }

    public void setChallenge(List<Challenge> challenge) {
        this.challenge = challenge;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCodigoError(String codigoError) {
        this.codigoError = codigoError;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubErrors(List<SubError> subErrors) {
        this.subErrors = subErrors;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setTypeChallenger(String typeChallenger) {
        this.typeChallenger = typeChallenger;
    }

    @Override
    public String toString() {
        // length and count print as bare values, and the two lists print through their own
        // toString, so a list that was never set shows as null.
        return "SolicitarCodigoResponse{" +
                "length=" + length +
                ", media='" + media + '\'' +
                ", contact='" + contact + '\'' +
                ", channel='" + channel + '\'' +
                ", transaction='" + transaction + '\'' +
                ", typeChallenger='" + typeChallenger + '\'' +
                ", challenge=" + challenge +
                ", count=" + count +
                ", conditions='" + conditions + '\'' +
                ", state='" + state + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", codigoError='" + codigoError + '\'' +
                ", mensajeError='" + mensajeError + '\'' +
                ", subErrors=" + subErrors +
                '}';
    }
}
