/*
 * Holds the subscription block that SubscriptionIdRequest nests under "subscription". It has a few
 * plain string settings and three nested objects, ContactDetails, Amount and Metadata. Jackson
 * writes each nested object through that object's own annotations and leaves out a null one
 * entirely because of NON_NULL. Keys come out in the listed order, starting with token.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "token",
        "planName",
        "periodicity",
        "contactDetails",
        "amount",
        "startDate",
        "language",
        "metadata"
})
public class Subscription {

    @JsonProperty("token")
    private String token;
    @JsonProperty("planName")
    private String planName;
    @JsonProperty("periodicity")
    private String periodicity;
    // ContactDetails and Metadata come from this same package, since no import names them.
    @JsonProperty("contactDetails")
    private ContactDetails contactDetails;
    @JsonProperty("amount")
    private Amount amount;
    // startDate is a plain String, so Jackson writes it exactly as the caller set it, and no date
    // format is applied or checked here.
    @JsonProperty("startDate")
    private String startDate;
    @JsonProperty("language")
    private String language;
    @JsonProperty("metadata")
    private Metadata metadata;

    public Amount getAmount() {
        return amount;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public String getLanguage() {
        return language;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public String getPlanName() {
        return planName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getToken() {
        return token;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString methods, and a null one prints as
        // null.
        return "Subscription{" +
                "token='" + token + '\'' +
                ", planName='" + planName + '\'' +
                ", periodicity='" + periodicity + '\'' +
                ", contactDetails=" + contactDetails +
                ", amount=" + amount +
                ", startDate='" + startDate + '\'' +
                ", language='" + language + '\'' +
                ", metadata=" + metadata +
                '}';
    }
}
