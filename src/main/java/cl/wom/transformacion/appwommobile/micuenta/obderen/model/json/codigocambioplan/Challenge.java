package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of "challenge" in the activation-code request and response: the code, sent as the
 * SHA-256 hex digest of what the user typed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Challenge {

    @JsonProperty("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Challenge{" +
                "code='" + code + '\'' +
                '}';
    }
}
