/*
 * Three strings written under firstName, lastName and email. NON_NULL drops any still null, so a
 * holder with only some setters called writes only those keys. No toString is declared, so logging
 * it prints the default Object form.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The cardholder of a card subscription.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactDetails {

    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
