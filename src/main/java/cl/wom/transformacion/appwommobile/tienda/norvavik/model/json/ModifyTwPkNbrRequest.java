/*
 * Request body with three text fields that Jackson writes as the JSON keys ServiceNumber,
 * OldPeerNumber and NewPeerNumber, in that order; callers fill it through the setters or the
 * public fields and read it back through the getters.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Keep stops code shrinking from removing or renaming the class, which Jackson reaches by
 * reflection; NON_NULL drops any field left null from the output, while an empty string is still
 * written.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "OldPeerNumber",
        "NewPeerNumber"
})
public class ModifyTwPkNbrRequest {
    // Atributos de resquest
    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("OldPeerNumber")
    public String oldPeerNumber;
    @JsonProperty("NewPeerNumber")
    public String newPeerNumber;

    public String getNewPeerNumber() {
        return newPeerNumber;
    }

    public String getOldPeerNumber() {
        return oldPeerNumber;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setNewPeerNumber(String newPeerNumber) {
        this.newPeerNumber = newPeerNumber;
    }

    public void setOldPeerNumber(String oldPeerNumber) {
        this.oldPeerNumber = oldPeerNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, e.g. oldPeerNumber='null', so this
        // output can't tell null from the string "null".
        return "ModifyTwPkNbrRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", oldPeerNumber='" + oldPeerNumber + '\'' +
                ", newPeerNumber='" + newPeerNumber + '\'' +
                '}';
    }
}
