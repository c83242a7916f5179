/*
 * Carries a list of recharge records plus an error code and description. Each field is bound to
 * its JSON key, and null fields are left out on output.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    {
        "recharge",
        "errorCode",
        "errorDescription"
    })
@Keep
public class Return implements Serializable {

    // Null when the payload has no recharge key, so callers must check it before iterating. An
    // empty JSON array gives an empty list.
    @JsonProperty("recharge")
    private List<Recharge>     recharge;

    // Stored as text, so numeric and alphanumeric codes are kept exactly as sent.
    @JsonProperty("errorCode")
    private String             errorCode;

    @JsonProperty("errorDescription")
    private String             errorDescription;

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDescription() {
        return this.errorDescription;
    }

    public List<Recharge> getRecharge() {
        return this.recharge;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setRecharge(List<Recharge> recharge) {
        this.recharge = recharge;
    }

	@Override
	public String toString() {
		return "Return{" +
				"recharge=" + recharge +
				", errorCode='" + errorCode + '\'' +
				", errorDescription='" + errorDescription + '\'' +
				'}';
	}
}
