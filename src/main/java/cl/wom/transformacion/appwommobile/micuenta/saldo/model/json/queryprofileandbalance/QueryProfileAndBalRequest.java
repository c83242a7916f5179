/*
 * Builds the request body for the profile-and-balance query: a service number and a password,
 * written as the ServiceNumber and UserPwd keys in that order.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unset fields are left out of the JSON, so a request with only serviceNumber set sends just the
 * ServiceNumber key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "UserPwd"
})
@Keep
public class QueryProfileAndBalRequest {

    // The public field and its setter write the same value, and either can fill the request before
    // serialization.
    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("UserPwd")
    public String userPwd;

    public String getServiceNumber() {
        return this.serviceNumber;
    }

    public String getUserPwd() {
        return this.userPwd;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    @Override
    public String toString() {
        return "QueryProfileAndBalRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", userPwd='" + userPwd + '\'' +
                '}';
    }
}
