/*
 * Holds one account entry, accountNumber and billCycle, inside the active recurring-payment
 * response, and Jackson reads and writes it as JSON. When it is written, null fields are dropped
 * and the two keys keep the listed order.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "accountNumber",
        "billCycle"
})
public class Account implements Serializable {

    @JsonProperty("accountNumber")
    public String accountNumber;
    @JsonProperty("billCycle")
    public String billCycle;


    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    @Override
    public String toString() {
        // Both values are wrapped in single quotes, so an unset field prints as 'null' instead of
        // being skipped as it is in the JSON output.
        return "Account{" +
                "accountNumber='" + accountNumber + '\'' +
                ", billCycle='" + billCycle + '\'' +
                '}';
    }
}
