/*
 * One billing account with accountNumber, type and billCycle. Jackson writes these in that order
 * and omits null fields. The recurring-payment request and response classes in this package each
 * hold a list of these accounts.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "accountNumber",
        "type",
        "billCycle"
})
public class Account {

    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("billCycle")
    private String billCycle;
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
        // Prints only accountNumber and billCycle, so type never appears in text built from
        // toString.
        return "Account{" +
                "accountNumber='" + accountNumber + '\'' +
                ", billCycle='" + billCycle + '\'' +
                '}';
    }
}
