/*
 * Holds the upselling bundle-purchase response that Jackson maps to and from JSON. It carries a
 * bundle amount string, an error code with its description, and a nested UpsellingListaBundles
 * whose item list holds the offered bundles. Jackson reads and writes the four keys through the
 * annotated getters and setters, and the with-methods let code fill the same fields in a chain.
 * The class does no validation, so each field stays null until the JSON or a caller sets it.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.upsellingbolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * The property order only affects written JSON. Unlike the two nested bundle types, this class has
 * no NON_NULL rule, so unset fields are written as explicit nulls unless the ObjectMapper is
 * configured otherwise.
 */
@JsonPropertyOrder({
    "bundleAmount",
    "listaBundles",
    "errorCode",
    "errorDescription"
})
@Keep
public class UpsellingCompraBolsasTO implements Serializable
{

    // A fixed serialVersionUID keeps the Java-serialized form stable. Changing it makes instances
    // serialized earlier fail to deserialize.
    private final static long serialVersionUID = 1L;
    @JsonProperty("bundleAmount")
    private String bundleAmount;
    // The field is boxed, so a response with no errorCode key or a null value leaves it null
    // rather than 0, and callers must null-check before unboxing.
    @JsonProperty("errorCode")
    private Integer errorCode;
    @JsonProperty("errorDescription")
    private String errorDescription;
    // Jackson builds this nested object from the listaBundles JSON object, and the bundles
    // themselves sit one level deeper in its item_bundle array.
    @JsonProperty("listaBundles")
    private UpsellingListaBundles listaBundles;

    /**

     @return
     The bundleAmount
     */
    @JsonProperty("bundleAmount")
    public String getBundleAmount() {
        return bundleAmount;
    }

    /**

     @return
     The errorCode
     */
    @JsonProperty("errorCode")
    public Integer getErrorCode() {
        return errorCode;
    }

    /**

     @return
     The errorDescription
     */
    @JsonProperty("errorDescription")
    public String getErrorDescription() {
        return errorDescription;
    }

    /**

     @return
     The listaBundles
     */
    @JsonProperty("listaBundles")
    public UpsellingListaBundles getListaBundles() {
        return listaBundles;
    }

    /**

     @param bundleAmount
     The bundleAmount
     */
    @JsonProperty("bundleAmount")
    public void setBundleAmount(String bundleAmount) {
        this.bundleAmount = bundleAmount;
    }

    /**

     @param errorCode
     The errorCode
     */
    @JsonProperty("errorCode")
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**

     @param errorDescription
     The errorDescription
     */
    @JsonProperty("errorDescription")
    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**

     @param listaBundles
     The listaBundles
     */
    @JsonProperty("listaBundles")
    public void setListaBundles(UpsellingListaBundles listaBundles) {
        this.listaBundles = listaBundles;
    }

    @Override
    public String toString() {
        // The nested list prints through its own toString, so the output expands every bundle
        // item.
        return "UpsellingCompraBolsasTO{" +
                "bundleAmount='" + bundleAmount + '\'' +
                ", listaBundles=" + listaBundles +
                ", errorCode=" + errorCode +
                ", errorDescription='" + errorDescription + '\'' +
                '}';
    }

    // Each with-method changes this instance and returns the same object, not a copy, so chained
    // calls and earlier references all see the change.
    public UpsellingCompraBolsasTO withBundleAmount(String bundleAmount) {
        this.bundleAmount = bundleAmount;
        return this;
    }

    public UpsellingCompraBolsasTO withErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public UpsellingCompraBolsasTO withErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
        return this;
    }

    public UpsellingCompraBolsasTO withListaBundles(UpsellingListaBundles listaBundles) {
        this.listaBundles = listaBundles;
        return this;
    }
}
