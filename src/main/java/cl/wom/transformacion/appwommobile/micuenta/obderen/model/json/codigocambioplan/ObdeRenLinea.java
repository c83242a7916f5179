/*
 * Holds eleven values for one record: ten strings and a numeric subscriberId, each with a getter
 * and setter that apply no validation. Class-level rules drop null values from serialized JSON and
 * write the keys in a fixed order, from numeroLinea through accountNumber. toString lists the
 * fields in that same order, so log output and JSON line up.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, a String field that is never set is left out. For example, a record with only
 * numeroLinea and planNuevo set serializes to those two keys plus subscriberId, in that order.
 * Every field appears in the order list, so no key falls outside it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"numeroLinea","planActual","nombrePlanActual","planNuevo","nombrePlanNuevo","precioNuevoPlan","tipoCambio","subscriberId","custCode", "numeroCuenta","accountNumber"})
public class ObdeRenLinea{


    @JsonProperty("accountNumber")
    private String accountNumber;

    // custCode is public as well as having accessors, so code can assign it directly without going
    // through setCustCode. The same holds for numeroCuenta.
    @JsonProperty("custCode")
    public String custCode;

    @JsonProperty("nombrePlanActual")
    private String nombrePlanActual;

    @JsonProperty("nombrePlanNuevo")
    private String nombrePlanNuevo;

    @JsonProperty("numeroCuenta")
    public String numeroCuenta;

    @JsonProperty("numeroLinea")
    private String numeroLinea;

    @JsonProperty("planActual")
    private String planActual;

    @JsonProperty("planNuevo")
    private String planNuevo;

    // The price is text, not a number, so any formatting or arithmetic on it is left to callers.
    @JsonProperty("precioNuevoPlan")
    private String precioNuevoPlan;

    // subscriberId is a primitive long, so it defaults to 0 instead of null. NON_NULL therefore
    // never omits it, and a serialized record cannot show the difference between an unset id and
    // an id of 0.
    @JsonProperty("subscriberId")
    private long subscriberId;

    @JsonProperty("tipoCambio")
    private String tipoCambio;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getNombrePlanActual() {
        return nombrePlanActual;
    }

    public String getNombrePlanNuevo() {
        return nombrePlanNuevo;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public String getNumeroLinea() {
        return numeroLinea;
    }

    public String getPlanActual() {
        return planActual;
    }

    public String getPlanNuevo() {
        return planNuevo;
    }

    public String getPrecioNuevoPlan() {
        return precioNuevoPlan;
    }

    public long getSubscriberId() {
        return subscriberId;
    }

    public String getTipoCambio() {
        return tipoCambio;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setNombrePlanActual(String nombrePlanActual) {
        this.nombrePlanActual = nombrePlanActual;
    }

    public void setNombrePlanNuevo(String nombrePlanNuevo) {
        this.nombrePlanNuevo = nombrePlanNuevo;
    }

    public void setNumeroCuenta(String numeroCuenta) {
        this.numeroCuenta = numeroCuenta;
    }

    public void setNumeroLinea(String numeroLinea) {
        this.numeroLinea = numeroLinea;
    }

    public void setPlanActual(String planActual) {
        this.planActual = planActual;
    }

    public void setPlanNuevo(String planNuevo) {
        this.planNuevo = planNuevo;
    }

    public void setPrecioNuevoPlan(String precioNuevoPlan) {
        this.precioNuevoPlan = precioNuevoPlan;
    }

    public void setSubscriberId(long subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setTipoCambio(String tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    @Override
    public String toString() {
        // Every field is printed, including subscriberId as a bare number and the two public
        // fields, and any null String prints as 'null'.
        return "ObdeRenLinea{" +
                "numeroLinea='" + numeroLinea + '\'' +
                ", planActual='" + planActual + '\'' +
                ", nombrePlanActual='" + nombrePlanActual + '\'' +
                ", planNuevo='" + planNuevo + '\'' +
                ", nombrePlanNuevo='" + nombrePlanNuevo + '\'' +
                ", precioNuevoPlan='" + precioNuevoPlan + '\'' +
                ", tipoCambio='" + tipoCambio + '\'' +
                ", subscriberId=" + subscriberId +
                ", custCode='" + custCode + '\'' +
                ", numeroCuenta='" + numeroCuenta + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
