/*
 * Maps one recharge record to and from JSON through Jackson, binding each private field to its key
 * with @JsonProperty. On output the fields are written in the @JsonPropertyOrder sequence, and any
 * null field is left out. @Keep stops code shrinking from removing or renaming the class and its
 * members, which reflection-based binding relies on.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.Date;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    {
        "amount",
        "dateRecharge",
        "expired",
        "source",
        "telephoneNumber",
        "distribuidor",
        "tipoRecarga"
    })
@Keep
public class Recharge implements Serializable {

    // Boxed Integer, so a missing amount stays null instead of becoming 0, and is then skipped on
    // output.
    @JsonProperty("amount")
    private Integer amount;

    // Converted by Jackson's date handling instead of being kept as raw text like the other
    // fields.
    @JsonProperty("dateRecharge")
    private Date dateRecharge;

    @JsonProperty("expired")
    private String expired;

    @JsonProperty("source")
    private String source;

    @JsonProperty("telephoneNumber")
    private String telephoneNumber;

    @JsonProperty("distribuidor")
    private String distribuidor;

    @JsonProperty("tipoRecarga")
    private String tipoRecarga;

    public Integer getAmount() {
        return this.amount;
    }

    public Date getDateRecharge() {
        return this.dateRecharge;
    }

    public String getDistribuidor() {
        return this.distribuidor;
    }

    public String getExpired() {
        return this.expired;
    }

    public String getSource() {
        return this.source;
    }

    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    public String getTipoRecarga() {
        return tipoRecarga;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDateRecharge(Date dateRecharge) {

        this.dateRecharge = dateRecharge;
    }

    public void setDistribuidor(String distribuidor) {
        this.distribuidor = distribuidor;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setTipoRecarga(String tipoRecarga) {
        this.tipoRecarga = tipoRecarga;
    }

    @Override
    @NonNull
    public String toString() {
			// Prints null fields as the text null, and prints dateRecharge through Date.toString,
			// quoted like the string fields.
			return "Recharge{" +
					"amount=" + amount +
					", dateRecharge='" + dateRecharge + '\'' +
					", expired='" + expired + '\'' +
					", source='" + source + '\'' +
					", telephoneNumber='" + telephoneNumber + '\'' +
					", distribuidor='" + distribuidor + '\'' +
					", tipoRecarga='" + tipoRecarga + '\'' +
					'}';
    }
}
