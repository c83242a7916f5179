/*
 * Holds fourteen public string fields that make up a JSON request body, filled by callers through
 * the setters or directly. Jackson writes the object as JSON, skips null fields, and orders the
 * output by @JsonPropertyOrder. Unlike the validaventabolsa models, this class does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The order lists twelve properties. campaignID and treatmentInstID are not among them, so Jackson
 * writes those two after the listed twelve.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "canal",
        "numero",
        "rut",
        "nombre",
        "email",
        "direccion",
        "region",
        "segmento",
        "ratePlan",
        "idProd",
        "idPcrfProd",
        "idBscsProd"
})

public class WebpayRequest {

    // Each field is public, so it can be read or set without the accessors. The setters below only
    // assign the value and do no checking.
    @JsonProperty("canal")
    public String canal;
    @JsonProperty("numero")
    public String numero;
    @JsonProperty("rut")
    public String rut;
    @JsonProperty("nombre")
    public String nombre;
    @JsonProperty("email")
    public String email;
    @JsonProperty("direccion")
    public String direccion;
    @JsonProperty("region")
    public String region;
    @JsonProperty("segmento")
    public String segmento;
    @JsonProperty("ratePlan")
    public String ratePlan;
    @JsonProperty("idProd")
    public String idProd;
    @JsonProperty("idPcrfProd")
    public String idPcrfProd;
    @JsonProperty("idBscsProd")
    public String idBscsProd;
    // Stays null unless set, and then NON_NULL drops the campaignID key from the body. The same
    // holds for treatmentInstID and every other field here.
    @JsonProperty("campaignID")
    public String campaignID;
    @JsonProperty("treatmentInstID")
    public String treatmentInstID;
    //Getters

    public String getCampaignID() {
        return campaignID;
    }

    public String getCanal() {
        return canal;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEmail() {
        return email;
    }

    public String getIdBscsProd() {
        return idBscsProd;
    }

    public String getIdPcrfProd() {
        return idPcrfProd;
    }

    public String getIdProd() {
        return idProd;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumero() {
        return numero;
    }

    public String getRatePlan() {
        return ratePlan;
    }


    public String getRegion() {
        return region;
    }

    public String getRut() {
        return rut;
    }


    public String getSegmento() {
        return segmento;
    }

    public String getTreatmentInstID() {
        return treatmentInstID;
    }

    //Setters

    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdBscsProd(String idBscsProd) {
        this.idBscsProd = idBscsProd;
    }

    public void setIdPcrfProd(String idPcrfProd) {
        this.idPcrfProd = idPcrfProd;
    }

    public void setIdProd(String idProd) {
        this.idProd = idProd;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }


    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    public void setTreatmentInstID(String treatmentInstID) {
        this.treatmentInstID = treatmentInstID;
    }
}
