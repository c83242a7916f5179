/*
 * Maps the complementary-services reply used in roaming validation. It carries a maximum-purchases
 * value, a roaming flag, plan and name values, and an error code with its description. Jackson
 * reads the upper-case SN_ keys through the annotated setters, and callers read the results
 * through the getters. Unlike the other model classes, this one offers no with-methods.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validacionroaming;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL omits null reference fields on output, but the int error code is always written because
 * a primitive is never null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "SN_MAXCOMPRAS",
    "SN_TIENE_ROA",
    "SN_PLAN",
    "SN_NOMBRE",
    "SN_COD_ERROR",
    "SN_DES_ERROR"
})
@Keep
public class GetServiciosComplementariosResponse {

    // The purchase limit and the roaming flag are kept as raw strings, so callers must parse or
    // compare them as text.
    @JsonProperty("SN_MAXCOMPRAS")
    private String sNMAXCOMPRAS;
    @JsonProperty("SN_TIENE_ROA")
    private String sNTIENEROA;
    // These three fields are typed Object, but their setters accept only String. Jackson
    // deserializes through those setters, so after reading JSON they hold strings, which callers
    // must cast to use.
    @JsonProperty("SN_PLAN")
    private Object sNPLAN;
    @JsonProperty("SN_NOMBRE")
    private Object sNNOMBRE;
    // As a primitive int, the error code reads 0 when SN_COD_ERROR is absent from the JSON. Under
    // Jackson's default settings, an explicit null also becomes 0, so a missing code cannot be
    // told apart from 0.
    @JsonProperty("SN_COD_ERROR")
    private int sNCODERROR;
    @JsonProperty("SN_DES_ERROR")
    private Object sNDESERROR;

    /**
     * 
     * @return
     *     The sNCODERROR
     */
    @JsonProperty("SN_COD_ERROR")
    public int getSNCODERROR() {
        return sNCODERROR;
    }

    /**
     * 
     * @return
     *     The sNDESERROR
     */
    @JsonProperty("SN_DES_ERROR")
    public Object getSNDESERROR() {
        return sNDESERROR;
    }

    /**
     * 
     * @return
     *     The sNMAXCOMPRAS
     */
    @JsonProperty("SN_MAXCOMPRAS")
    public String getSNMAXCOMPRAS() {
        return sNMAXCOMPRAS;
    }

    /**
     * 
     * @return
     *     The sNNOMBRE
     */
    @JsonProperty("SN_NOMBRE")
    public Object getSNNOMBRE() {
        return sNNOMBRE;
    }

    /**
     * 
     * @return
     *     The sNPLAN
     */
    @JsonProperty("SN_PLAN")
    public Object getSNPLAN() {
        return sNPLAN;
    }

    /**
     * 
     * @return
     *     The sNTIENEROA
     */
    @JsonProperty("SN_TIENE_ROA")
    public String getSNTIENEROA() {
        return sNTIENEROA;
    }


    /**
     *
     * @param sNCODERROR
     *     The sNCODERROR
     */
    @JsonProperty("SN_COD_ERROR")
    public void setSNCODERROR(int sNCODERROR) {
        this.sNCODERROR = sNCODERROR;
    }

    /**
     *
     * @param sNDESERROR
     *     The sNDESERROR
     */
    @JsonProperty("SN_DES_ERROR")
    public void setSNDESERROR(Object sNDESERROR) {
        this.sNDESERROR = sNDESERROR;
    }


    /**
     * 
     * @param sNMAXCOMPRAS
     *     The sNMAXCOMPRAS
     */
    @JsonProperty("SN_MAXCOMPRAS")
    public void setSNMAXCOMPRAS(String sNMAXCOMPRAS) {
        this.sNMAXCOMPRAS = sNMAXCOMPRAS;
    }

    /**
     * 
     * @param sNNOMBRE
     *     The sNNOMBRE
     */
    @JsonProperty("SN_NOMBRE")
    public void setSNNOMBRE(String sNNOMBRE) {
        // The String parameter is what Jackson uses to convert SN_NOMBRE, even though the field
        // and getter use Object. The same pattern holds for SN_PLAN below.
        this.sNNOMBRE = sNNOMBRE;
    }

    /**
     * 
     * @param sNPLAN
     *     The sNPLAN
     */
    @JsonProperty("SN_PLAN")
    public void setSNPLAN(String sNPLAN) {
        this.sNPLAN = sNPLAN;
    }

    /**
     * 
     * @param sNTIENEROA
     *     The sNTIENEROA
     */
    @JsonProperty("SN_TIENE_ROA")
    public void setSNTIENEROA(String sNTIENEROA) {
        this.sNTIENEROA = sNTIENEROA;
    }


    @Override
    public String toString() {
        // The int error code is quoted like the text fields, so a code of 0 prints as
        // sNCODERROR='0'.
        return "GetServiciosComplementariosResponse{" +
                "sNMAXCOMPRAS='" + sNMAXCOMPRAS + '\'' +
                ", sNTIENEROA='" + sNTIENEROA + '\'' +
                ", sNPLAN='" + sNPLAN + '\'' +
                ", sNNOMBRE='" + sNNOMBRE + '\'' +
                ", sNCODERROR='" + sNCODERROR + '\'' +
                ", sNDESERROR='" + sNDESERROR + '\'' +
                '}';
    }
}
