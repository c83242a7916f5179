/*
 * Describes one upselling bundle offer as Jackson maps it from an item_bundle array entry. It has
 * eight text fields: product, PCRF and BSCS codes, a name, a priority, a traffic type, a platform
 * bundle and a recurrent flag. Jackson fills them through the annotated setters, and the
 * with-methods offer chained assignment for most of them. All values are kept as raw strings, with
 * no parsing or checks.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.upsellingbolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * With NON_NULL, fields still null are left out when the object is written back to JSON, so a
 * partly filled bundle serializes only the keys it has.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cod_prod",
    "cod_pcrf",
    "cod_bscs",
    "bundleName",
    "priority",
    "trafic_type",
    "platform_bundle",
    "recurrent"
})
@Keep
public class UpsellingItemBundle implements Serializable
{

    // The fixed version id keeps Java-serialized bundles readable after field changes, as long as
    // the number stays the same.
    private final static long serialVersionUID = 1L;
    @JsonProperty("bundleName")
    private String bundleName;
    @JsonProperty("cod_bscs")
    private String codBscs;
    @JsonProperty("cod_pcrf")
    private String codPcrf;
    @JsonProperty("cod_prod")
    private String codProd;
    @JsonProperty("platform_bundle")
    private String platformBundle;
    @JsonProperty("priority")
    private String priority;
    // getRecurrent and setRecurrent carry no JsonProperty of their own. Jackson links them to this
    // annotated field by the shared property name, so the "recurrent" key still maps here.
    @JsonProperty("recurrent")
    private String recurrent;
    // The JSON key is spelled trafic_type. Renaming the annotation string stops the value from
    // being read from or written to that key.
    @JsonProperty("trafic_type")
    private String traficType;

    /**

     @return
     The bundleName
     */
    @JsonProperty("bundleName")
    public String getBundleName() {
        return bundleName;
    }

    /**

     @return
     The codBscs
     */
    @JsonProperty("cod_bscs")
    public Object getCodBscs() {
        // The field is a String, but this getter is declared to return Object, so callers need a
        // cast or toString() to use it as text. Jackson still writes the String value under
        // cod_bscs.
        return codBscs;
    }

    /**

     @return
     The codPcrf
     */
    @JsonProperty("cod_pcrf")
    public String getCodPcrf() {
        return codPcrf;
    }

    /**

     @return
     The codProd
     */
    @JsonProperty("cod_prod")
    public String getCodProd() {
        return codProd;
    }

    /**

     @return
     The platformBundle
     */
    @JsonProperty("platform_bundle")
    public String getPlatformBundle() {
        return platformBundle;
    }

    /**

     @return
     The priority
     */
    @JsonProperty("priority")
    public String getPriority() {
        // Priority stays text, so any ordering by it compares strings: "10" sorts before "9"
        // unless the caller parses it to a number first.
        return priority;
    }

    public String getRecurrent() {
        return recurrent;
    }

    /**

     @return
     The traficType
     */
    @JsonProperty("trafic_type")
    public String getTraficType() {
        return traficType;
    }

    /**

     @param bundleName
     The bundleName
     */
    @JsonProperty("bundleName")
    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    /**

     @param codBscs
     The cod_bscs
     */
    @JsonProperty("cod_bscs")
    public void setCodBscs(String codBscs) {
        this.codBscs = codBscs;
    }

    /**

     @param codPcrf
     The cod_pcrf
     */
    @JsonProperty("cod_pcrf")
    public void setCodPcrf(String codPcrf) {
        this.codPcrf = codPcrf;
    }

    /**

     @param codProd
     The cod_prod
     */
    @JsonProperty("cod_prod")
    public void setCodProd(String codProd) {
        this.codProd = codProd;
    }

    /**

     @param platformBundle
     The platform_bundle
     */
    @JsonProperty("platform_bundle")
    public void setPlatformBundle(String platformBundle) {
        this.platformBundle = platformBundle;
    }

    /**

     @param priority
     The priority
     */
    @JsonProperty("priority")
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRecurrent(String recurrent) {
        this.recurrent = recurrent;
    }

    /**

     @param traficType
     The trafic_type
     */
    @JsonProperty("trafic_type")
    public void setTraficType(String traficType) {
        this.traficType = traficType;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the literal text "null".
        return "UpsellingItemBundle{" +
                "codProd='" + codProd + '\'' +
                ", codPcrf='" + codPcrf + '\'' +
                ", codBscs='" + codBscs + '\'' +
                ", bundleName='" + bundleName + '\'' +
                ", priority='" + priority + '\'' +
                ", traficType='" + traficType + '\'' +
                ", platformBundle='" + platformBundle + '\'' +
                ", recurrent='" + recurrent + '\'' +
                '}';
    }

    // The with-methods assign the field on this same instance and return it, so a builder-style
    // chain changes the object in place.
    public UpsellingItemBundle withBundleName(String bundleName) {
        this.bundleName = bundleName;
        return this;
    }

    public UpsellingItemBundle withCodBscs(String codBscs) {
        this.codBscs = codBscs;
        return this;
    }

    public UpsellingItemBundle withCodPcrf(String codPcrf) {
        this.codPcrf = codPcrf;
        return this;
    }

    public UpsellingItemBundle withCodProd(String codProd) {
        this.codProd = codProd;
        return this;
    }

    public UpsellingItemBundle withPlatformBundle(String platformBundle) {
        this.platformBundle = platformBundle;
        return this;
    }

    public UpsellingItemBundle withPriority(String priority) {
        this.priority = priority;
        return this;
    }

    public UpsellingItemBundle withTraficType(String traficType) {
        this.traficType = traficType;
        return this;
    }

}
