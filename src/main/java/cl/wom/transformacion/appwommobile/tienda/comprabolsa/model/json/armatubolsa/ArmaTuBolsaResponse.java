/*
 * Holds one product record as ten plain string fields that Jackson fills from JSON keys such as
 * idProd and vigencia, and writes back in the fixed key order of the annotation list, leaving out
 * any field that is still null. Each getter and setter only reads or writes its own field, with no
 * checks or conversions, so empty strings, nulls and numeric text pass through unchanged. toString
 * lists every field for logging.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.armatubolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * NON_NULL applies when writing only: an instance with just idProd set to "7" is written as
 * {"idProd":"7"}, while reading accepts missing keys and leaves those fields null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idProd",
        "idPcrfProd",
        "nameProd",
        "tariffProd",
        "descProd",
        "trafficType",
        "unitFree",
        "unitType",
        "vigencia",
        "recurrence"
})
@Keep
public class ArmaTuBolsaResponse implements Serializable {

    // The annotation on each field names the JSON key; the accessors carry none, and their bean
    // names resolve to the same property only because field names match the keys.
    @JsonProperty("idProd")
    private String idProd;
    @JsonProperty("idPcrfProd")
    private String idPcrfProd;
    @JsonProperty("nameProd")
    private String nameProd;
    @JsonProperty("tariffProd")
    private String tariffProd;
    @JsonProperty("descProd")
    private String descProd;
    @JsonProperty("trafficType")
    private String trafficType;
    @JsonProperty("unitFree")
    private String unitFree;
    @JsonProperty("unitType")
    private String unitType;
    // Stored as the raw payload string; no date or duration parsing happens here.
    @JsonProperty("vigencia")
    private String vigencia;
    @JsonProperty("recurrence")
    private String recurrence;

    /**
     * @return
     * The descProd
     */
    public String getDescProd() {
        // Getters return the stored reference as is, so an absent key yields null rather than an
        // empty string.
        return descProd;
    }

    /**
     * @return
     * The idPcrfProd
     */
    public String getIdPcrfProd() {
        return idPcrfProd;
    }

    /**
     * @return
     * The idProd
     */
    public String getIdProd() {
        return idProd;
    }

    /**
     * @return
     * The nameProd
     */
    public String getNameProd() {
        return nameProd;
    }

    /**
     * @return
     * The recurrence
     */
    public String getRecurrence() {
        return recurrence;
    }

    /**
     * @return
     * The tariffProd
     */
    public String getTariffProd() {
        return tariffProd;
    }

    /**
     * @return
     * The trafficType
     */
    public String getTrafficType() {
        return trafficType;
    }

    /**
     * @return
     * The unitFree
     */
    public String getUnitFree() {
        return unitFree;
    }

    /**
     * @return
     * The unitType
     */
    public String getUnitType() {
        return unitType;
    }

    /**
     * @return
     * The vigencia
     */
    public String getVigencia() {
        return vigencia;
    }

    /**
     * @param descProd
     * The descProd
     */
    public void setDescProd(String descProd) {
        // Setters store whatever they receive; passing null clears the field, which NON_NULL then
        // drops from the written JSON.
        this.descProd = descProd;
    }

    /**
     * @param idPcrfProd
     * The idPcrfProd
     */
    public void setIdPcrfProd(String idPcrfProd) {
        this.idPcrfProd = idPcrfProd;
    }

    /**
     * @param idProd
     * The idProd
     */
    public void setIdProd(String idProd) {
        this.idProd = idProd;
    }

    /**
     * @param nameProd
     * The nameProd
     */
    public void setNameProd(String nameProd) {
        this.nameProd = nameProd;
    }

    /**
     * @param recurrence
     * The recurrence
     */
    public void setRecurrence(String recurrence) {
        this.recurrence = recurrence;
    }

    /**
     * @param tariffProd
     * The tariffProd
     */
    public void setTariffProd(String tariffProd) {
        this.tariffProd = tariffProd;
    }

    /**
     * @param trafficType
     * The trafficType
     */
    public void setTrafficType(String trafficType) {
        this.trafficType = trafficType;
    }

    /**
     * @param unitFree
     * The unitFree
     */
    public void setUnitFree(String unitFree) {
        this.unitFree = unitFree;
    }

    /**
     * @param unitType
     * The unitType
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * @param vigencia
     * The vigencia
     */
    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    // Builds the text by plain concatenation, so a null field prints as 'null' inside quotes, e.g.
    // with only idProd set to "7" the output starts ArmaTuBolsaResponse{idProd='7',
    // idPcrfProd='null', and the result is meant for logs, not for parsing back.
    @Override
    public String toString() {
        return "ArmaTuBolsaResponse{" +
                "idProd='" + idProd + '\'' +
                ", idPcrfProd='" + idPcrfProd + '\'' +
                ", nameProd='" + nameProd + '\'' +
                ", tariffProd='" + tariffProd + '\'' +
                ", descProd='" + descProd + '\'' +
                ", trafficType='" + trafficType + '\'' +
                ", unitFree='" + unitFree + '\'' +
                ", unitType='" + unitType + '\'' +
                ", vigencia='" + vigencia + '\'' +
                ", recurrence='" + recurrence + '\'' +
                '}';
    }
}
