/*
 * Maps the JSON reply of the debt query: a response code and message, client and tracking fields,
 * an amount and a day count, and a Docs tree that splits documents into sobreconsumo, deudas and
 * castigos. Every scalar here is a String, including the amount and the day count, so callers must
 * parse them before doing arithmetic. The fields are declared alphabetically, but
 * @JsonPropertyOrder fixes the order on output, and NON_NULL omits any that are absent.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id_cli",
    "fectr",
    "dias_por_vencer",
    "minimo_pagar",
    "track_id",
    "permite_abono",
    "docs",
    "codigo_respuesta",
    "mensaje_respuesta"
})
public class ConsultaDeudaResponse {

    // codigo_respuesta and mensaje_respuesta carry the status of the reply as text; this class
    // does not interpret either one.
    @JsonProperty("codigo_respuesta")
    private String codigoRespuesta;
    @JsonProperty("dias_por_vencer")
    private String diasPorVencer;
    // Nested object that stays null when the reply has no "docs" key, so callers must check
    // getDocs() for null before reaching its groups.
    @JsonProperty("docs")
    private Docs docs;
    @JsonProperty("fectr")
    private String fectr;
    @JsonProperty("id_cli")
    private String idCli;
    @JsonProperty("mensaje_respuesta")
    private String mensajeRespuesta;
    // Kept as text, so a value such as "15000" must be parsed before any calculation, and an empty
    // or non-numeric value would make that parse fail.
    @JsonProperty("minimo_pagar")
    private String minimoPagar;
    @JsonProperty("permite_abono")
    private String permiteAbono;
    @JsonProperty("track_id")
    private String trackId;

    public ConsultaDeudaResponse() {
    }

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public String getDiasPorVencer() {
        return diasPorVencer;
    }

    public Docs getDocs() {
        return docs;
    }

    public String getFectr() {
        return fectr;
    }

    public String getIdCli() {
        return idCli;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public String getMinimoPagar() {
        return minimoPagar;
    }

    public String getPermiteAbono() {
        return permiteAbono;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public void setDiasPorVencer(String diasPorVencer) {
        this.diasPorVencer = diasPorVencer;
    }

    public void setDocs(Docs docs) {
        this.docs = docs;
    }

    public void setFectr(String fectr) {
        this.fectr = fectr;
    }

    public void setIdCli(String idCli) {
        this.idCli = idCli;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public void setMinimoPagar(String minimoPagar) {
        this.minimoPagar = minimoPagar;
    }

    public void setPermiteAbono(String permiteAbono) {
        this.permiteAbono = permiteAbono;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public String toString() {
        // Output follows the JSON property order rather than the field declaration order, and Docs
        // is nested through its own toString.
        return "ConsultaDeudaResponse{" +
                "idCli='" + idCli + '\'' +
                ", fectr='" + fectr + '\'' +
                ", diasPorVencer='" + diasPorVencer + '\'' +
                ", minimoPagar='" + minimoPagar + '\'' +
                ", trackId='" + trackId + '\'' +
                ", permiteAbono='" + permiteAbono + '\'' +
                ", docs=" + docs +
                ", codigoRespuesta='" + codigoRespuesta + '\'' +
                ", mensajeRespuesta='" + mensajeRespuesta + '\'' +
                '}';
    }
}
