/*
 * Describes one balance bucket from the customer balance reply as a Jackson-bound, Serializable
 * bean. Quantities, costs and dates are kept as the raw strings received, so nothing here checks
 * that remainingUnits is numeric or that limitDate is a date. Besides the JSON fields it holds
 * fechaValida, a flag with no JSON annotation and no logic here. It starts false until
 * setFechaValida is called and is not derived from any of the date fields in this class.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.saldocliente;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Keep protects the reflective binding from shrinking, and NON_NULL omits null strings on output.
 * The order list covers only the ten annotated fields.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"creationDate", "glCode", "initialCost", "initialQuantity", "limitDate", "remainingUnits", "rowIdentifier", "startDate", "usageLabelRef", "validity"})
public class ConsultaSaldoItem implements Serializable {

    // Each private field and its getter and setter carry the same JSON name, so all three resolve
    // to a single property.
    @JsonProperty("creationDate")
    private String creationDate;
    @JsonProperty("glCode")
    private String glCode;
    @JsonProperty("initialCost")
    private String initialCost;
    @JsonProperty("initialQuantity")
    private String initialQuantity;
    @JsonProperty("limitDate")
    private String limitDate;
    @JsonProperty("remainingUnits")
    private String remainingUnits;
    @JsonProperty("rowIdentifier")
    private String rowIdentifier;
    @JsonProperty("startDate")
    private String startDate;
    @JsonProperty("usageLabelRef")
    private String usageLabelRef;
    @JsonProperty("validity")
    private String validity;

    // Getters return the stored text unchanged. A key missing from the JSON leaves the value null.
    @JsonProperty("creationDate")
    public String getCreationDate() {
        return this.creationDate;
    }

    @JsonProperty("glCode")
    public String getGlCode() {
        return this.glCode;
    }

    @JsonProperty("initialCost")
    public String getInitialCost() {
        return this.initialCost;
    }

    @JsonProperty("initialQuantity")
    public String getInitialQuantity() {
        return this.initialQuantity;
    }

    @JsonProperty("limitDate")
    public String getLimitDate() {
        return this.limitDate;
    }

    @JsonProperty("remainingUnits")
    public String getRemainingUnits() {
        return this.remainingUnits;
    }

    @JsonProperty("rowIdentifier")
    public String getRowIdentifier() {
        return this.rowIdentifier;
    }

    @JsonProperty("startDate")
    public String getStartDate() {
        return this.startDate;
    }

    @JsonProperty("usageLabelRef")
    public String getUsageLabelRef() {
        return this.usageLabelRef;
    }

    @JsonProperty("validity")
    public String getValidity() {
        return this.validity;
    }

    // Setters store the argument as given, with no trimming or format check.
    @JsonProperty("creationDate")
    public void setCreationDate(String p_creationDate) {
        this.creationDate = p_creationDate;
    }

    @JsonProperty("glCode")
    public void setGlCode(String p_glCode) {
        this.glCode = p_glCode;
    }

    @JsonProperty("initialCost")
    public void setInitialCost(String p_initialCost) {
        this.initialCost = p_initialCost;
    }

    @JsonProperty("initialQuantity")
    public void setInitialQuantity(String p_initialQuantity) {
        this.initialQuantity = p_initialQuantity;
    }

    @JsonProperty("limitDate")
    public void setLimitDate(String p_limitDate) {
        this.limitDate = p_limitDate;
    }

    @JsonProperty("remainingUnits")
    public void setRemainingUnits(String p_remainingUnits) {
        this.remainingUnits = p_remainingUnits;
    }

    @JsonProperty("rowIdentifier")
    public void setRowIdentifier(String p_rowIdentifier) {
        this.rowIdentifier = p_rowIdentifier;
    }

    @JsonProperty("startDate")
    public void setStartDate(String p_startDate) {
        this.startDate = p_startDate;
    }

    @JsonProperty("usageLabelRef")
    public void setUsageLabelRef(String p_usageLabelRef) {
        this.usageLabelRef = p_usageLabelRef;
    }

    @JsonProperty("validity")
    public void setValidity(String p_validity) {
        this.validity = p_validity;
    }

    @Override
    public String toString() {
        // Also prints fechaValida, without quotes, e.g. fechaValida=false for a bucket whose flag
        // was never set.
        return "ConsultaSaldoItem{creationDate='" + this.creationDate + '\'' + ", glCode='" + this.glCode + '\'' + ", initialCost='" + this.initialCost + '\'' + ", initialQuantity='" + this.initialQuantity + '\'' + ", limitDate='" + this.limitDate + '\'' + ", remainingUnits='" + this.remainingUnits + '\'' + ", rowIdentifier='" + this.rowIdentifier + '\'' + ", startDate='" + this.startDate + '\'' + ", usageLabelRef='" + this.usageLabelRef + '\'' + ", validity='" + this.validity + '\'' + ", fechaValida=" + this.fechaValida + '}';
    }

    // The field is primitive, so it is never null and NON_NULL never suppresses it. It is not
    // listed in the property order.
    private boolean fechaValida;

    public boolean isFechaValida() {
        return fechaValida;
    }

    public void setFechaValida(boolean fechaValida) {
        this.fechaValida = fechaValida;
    }

    // Fixed at 1, so Java serialization accepts streams written by any build with this same value.
    // It must be changed deliberately when the fields change incompatibly.
    private static final long serialVersionUID = 1L;
}
