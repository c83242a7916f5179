/*
 * Full status record read from the "return" key of GetAllTwPkResponse. It holds nine data
 * properties plus the out/codError/desError trio used by the smaller Estado classes. Every
 * property is optional, so any of them may be null after parsing, and @JsonPropertyOrder fixes
 * only the order keys are written in. Reading accepts the keys in any order.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "docIden",
        "estado",
        "fecAlta",
        "msisdnAsociado",
        "msisdnRut",
        "mtoAlta",
        "mtoModif",
        "origen",
        "tipIden",
        "out",
        "codError",
        "desError"
})
@Keep
public class EstadoSolteTiaResponse {

    // docIden and the other text properties are copied as raw JSON strings, with no trimming or
    // validation.
    @JsonProperty("docIden")
    public String docIden;
    @JsonProperty("estado")
    public String estado;
    // fecAlta stays a String; nothing here parses it as a date, so whatever format the server
    // sends passes through unchanged.
    @JsonProperty("fecAlta")
    public String fecAlta;
    @JsonProperty("msisdnAsociado")
    public String msisdnAsociado;
    @JsonProperty("msisdnRut")
    public String msisdnRut;
    // mtoAlta and mtoModif are boxed Integers: a missing key leaves null, and a JSON number
    // outside the int range makes Jackson fail the whole binding.
    @JsonProperty("mtoAlta")
    public Integer mtoAlta;
    @JsonProperty("mtoModif")
    public Integer mtoModif;
    @JsonProperty("origen")
    public String origen;
    @JsonProperty("tipIden")
    public String tipIden;
    // Same status trio as the other Estado classes, so the same null-before-unboxing rule applies
    // to getOut().
    @JsonProperty("out")
    public Boolean out;
    @JsonProperty("codError")
    public String codError;
    @JsonProperty("desError")
    public String desError;

    public String getCodError() {
        return codError;
    }

    public String getDesError() {
        return desError;
    }

    public String getDocIden() {
        return docIden;
    }

    public String getEstado() {
        return estado;
    }

    public String getFecAlta() {
        return fecAlta;
    }

    public String getMsisdnAsociado() {
        return msisdnAsociado;
    }

    public String getMsisdnRut() {
        return msisdnRut;
    }

    public Integer getMtoAlta() {
        return mtoAlta;
    }

    public Integer getMtoModif() {
        return mtoModif;
    }

    public String getOrigen() {
        return origen;
    }

    public Boolean getOut() {
        return out;
    }

    public String getTipIden() {
        return tipIden;
    }

    public void setCodError(String codError) {
        this.codError = codError;
    }

    public void setDesError(String desError) {
        this.desError = desError;
    }

    public void setDocIden(String docIden) {
        this.docIden = docIden;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFecAlta(String fecAlta) {
        this.fecAlta = fecAlta;
    }

    public void setMsisdnAsociado(String msisdnAsociado) {
        this.msisdnAsociado = msisdnAsociado;
    }

    public void setMsisdnRut(String msisdnRut) {
        this.msisdnRut = msisdnRut;
    }

    public void setMtoAlta(Integer mtoAlta) {
        this.mtoAlta = mtoAlta;
    }

    public void setMtoModif(Integer mtoModif) {
        this.mtoModif = mtoModif;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setOut(Boolean out) {
        this.out = out;
    }

    public void setTipIden(String tipIden) {
        this.tipIden = tipIden;
    }

    @Override
    public String toString() {
        // Strings print quoted and the Integer and Boolean fields unquoted. A response with only
        // out=false would print out=false with every string shown as 'null' and both amounts as
        // null.
        return "EstadoSolteTiaResponse{" +
                "docIden='" + docIden + '\'' +
                ", estado='" + estado + '\'' +
                ", fecAlta='" + fecAlta + '\'' +
                ", msisdnAsociado='" + msisdnAsociado + '\'' +
                ", msisdnRut='" + msisdnRut + '\'' +
                ", mtoAlta=" + mtoAlta +
                ", mtoModif=" + mtoModif +
                ", origen='" + origen + '\'' +
                ", tipIden='" + tipIden + '\'' +
                ", out=" + out +
                ", codError='" + codError + '\'' +
                ", desError='" + desError + '\'' +
                '}';
    }
}
