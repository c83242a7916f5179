/*
 * Top-level JSON response that groups four usage sections, each its own class, plus an Estados
 * object. Jackson fills the public annotated fields, and the getters hand back those same objects.
 * Any section missing from the JSON stays null, so callers must null-check a section before
 * calling its getters, such as IntraRut's int conversion. On serialization, null sections are
 * skipped and the rest are written in the order mensajeSMS, voz, numerosDistintos, intraRut,
 * estados.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "mensajeSMS",
        "voz",
        "numerosDistintos",
        "intraRut",
        "estados"
})
@Keep
public class ProductoSuscriptorTraficoTotalizadoObtenerResponse {

    @JsonProperty("mensajeSMS")
    public MensajeSMS mensajeSMS;
    @JsonProperty("voz")
    public Voz voz;
    @JsonProperty("numerosDistintos")
    public NumerosDistintos numerosDistintos;
    @JsonProperty("intraRut")
    public IntraRut intraRut;
    @JsonProperty("estados")
    public Estados estados;

    public Estados getEstados() {
        return estados;
    }

    public IntraRut getIntraRut() {
        return intraRut;
    }

    public MensajeSMS getMensajeSMS() {
        return mensajeSMS;
    }

    public NumerosDistintos getNumerosDistintos() {
        return numerosDistintos;
    }

    public Voz getVoz() {
        return voz;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setIntraRut(IntraRut intraRut) {
        this.intraRut = intraRut;
    }

    public void setMensajeSMS(MensajeSMS mensajeSMS) {
        this.mensajeSMS = mensajeSMS;
    }

    public void setNumerosDistintos(NumerosDistintos numerosDistintos) {
        this.numerosDistintos = numerosDistintos;
    }

    public void setVoz(Voz voz) {
        this.voz = voz;
    }

    // Nested objects print through their own toString, so a missing section shows as the word
    // null.
    @Override
    public String toString() {
        return "ProductoSuscriptorTraficoTotalizadoObtenerResponse{" +
                "mensajeSMS=" + mensajeSMS +
                ", voz=" + voz +
                ", numerosDistintos=" + numerosDistintos +
                ", intraRut=" + intraRut +
                ", estados=" + estados +
                '}';
    }
}
