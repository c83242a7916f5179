/*
 * Groups one customer's Billing, Customer and Subscribers objects, read from the JSON keys of
 * those capitalized names and written back in that order with nulls skipped. It adds no logic of
 * its own. Each block arrives whole from Jackson, or stays null if its key is absent from the
 * reply.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@SuppressWarnings("ALL")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Billing",
        "Customer",
        "Subscribers"
})
@Keep
public class CustomerInformationFullServiceRespElement {

    @JsonProperty("Billing")
    public Billing billing;
    @JsonProperty("Customer")
    public Customer customer;
    @JsonProperty("Subscribers")
    public Subscribers subscribers;

    @JsonProperty("Billing")
    public Billing getBilling() {
        return billing;
    }

    @JsonProperty("Customer")
    public Customer getCustomer() {
        return customer;
    }

    @JsonProperty("Subscribers")
    public Subscribers getSubscribers() {
        return subscribers;
    }

    @JsonProperty("Billing")
    public void setBilling(Billing billing) {
        this.billing = billing;
    }

    @JsonProperty("Customer")
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    @JsonProperty("Subscribers")
    public void setSubscribers(Subscribers subscribers) {
        this.subscribers = subscribers;
    }

    // Builds its text by concatenating the three blocks, which calls each block's own toString.
    // The printout therefore nests the full tree, and a null block prints as the word null rather
    // than failing.
    @Override
    public String toString() {
        return "CustomerInformationFullServiceRespElement{" +
                "billing=" + billing +
                ", customer=" + customer +
                ", subscribers=" + subscribers +
                '}';
    }
}
