/*
 * Holds the amount block that Subscription nests under "amount": four whole-number figures plus a
 * currency string. Jackson writes only the fields that are set, in the listed order.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "subtotalIva",
        "subtotalIva0",
        "ice",
        "iva",
        "currency"
})
public class Amount {

    // All four figures are Integers, so they hold whole units only. None is derived from another,
    // so the caller must set each one. For example, setting only subtotalIva to 1000 writes
    // {"subtotalIva":1000}.
    @JsonProperty("subtotalIva")
    private Integer subtotalIva;
    @JsonProperty("subtotalIva0")
    private Integer subtotalIva0;

    @JsonProperty("ice")
    private Integer ice;

    @JsonProperty("iva")
    private Integer iva;

    @JsonProperty("currency")
    private String currency;


    public String getCurrency() {
        return currency;
    }

    public Integer getIce() {
        return ice;
    }

    public Integer getIva() {
        return iva;
    }

    public Integer getSubtotalIva() {
        return subtotalIva;
    }

    public Integer getSubtotalIva0() {
        return subtotalIva0;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIce(Integer ice) {
        this.ice = ice;
    }

    public void setIva(Integer iva) {
        this.iva = iva;
    }

    public void setSubtotalIva(Integer subtotalIva) {
        this.subtotalIva = subtotalIva;
    }

    public void setSubtotalIva0(Integer subtotalIva0) {
        this.subtotalIva0 = subtotalIva0;
    }

    @Override
    public String toString() {
        // Unset figures print as null here, while the JSON output leaves them out.
        return "Amount{" +
                "subtotalIva=" + subtotalIva +
                ", subtotalIva0=" + subtotalIva0 +
                ", ice=" + ice +
                ", iva=" + iva +
                ", currency='" + currency + '\'' +
                '}';
    }
}
