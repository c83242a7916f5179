/*
 * Jackson-mapped request body carrying a service number, an old and a new peer number and an
 * extend mode, each a string written under a capitalised JSON name. Callers fill it through the
 * setters or the public fields, then serialize it.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.modifytwpknbrex;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops any field still null from the JSON, so a request with only ServiceNumber set
 * serializes as {"ServiceNumber":"..."}. The property order fixes the sequence of keys in the
 * output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "OldPeerNumber",
        "NewPeerNumber",
        "ExtendMode"
})
/**
 * Clase request de modify twin package number
 */
@Keep
public class ModifyTwPkNbrExRequest {

    // The public fields and the getters and setters reach the same values. The JsonProperty names,
    // not the Java names, decide the JSON keys.
    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("OldPeerNumber")
    public String oldPeerNumber;
    @JsonProperty("NewPeerNumber")
    public String newPeerNumber;
    @SuppressWarnings("CanBeFinal")
    @JsonProperty("ExtendMode")
    public String extendMode;

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getOldPeerNumber() {
        return oldPeerNumber;
    }

    public String getNewPeerNumber() {
        return newPeerNumber;
    }

    public String getExtendMode() {
        return extendMode;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setOldPeerNumber(String oldPeerNumber) {
        this.oldPeerNumber = oldPeerNumber;
    }

    public void setNewPeerNumber(String newPeerNumber) {
        this.newPeerNumber = newPeerNumber;
    }

    public void setExtendMode(String extendMode) {
        this.extendMode = extendMode;
    }

    @Override
    public String toString() {
        return "ModifyTwPkNbrExRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", oldPeerNumber='" + oldPeerNumber + '\'' +
                ", newPeerNumber='" + newPeerNumber + '\'' +
                ", extendMode='" + extendMode + '\'' +
                '}';
    }
}
