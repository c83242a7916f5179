/*
 * Describes one account entry in the subscription request and response, and adds a "type" key to
 * accountNumber and billCycle. Null fields are dropped when written, and unlike the Account in the
 * active-payment package this class is not Serializable.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "accountNumber",
        "billCycle"
})

public class Account {

    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("billCycle")
    private String billCycle;
    // "type" is missing from @JsonPropertyOrder, so Jackson writes it after accountNumber and
    // billCycle, while toString prints it between those two.
    @JsonProperty("type")
    private String type;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public String getType() {
        return type;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBillCycle(String billCycle) {
        this.billCycle = billCycle;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Account{" +
                "accountNumber='" + accountNumber + '\'' +
                ", type='" + type + '\'' +
                ", billCycle='" + billCycle + '\'' +
                '}';
    }
}
