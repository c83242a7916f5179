/*
 * Holds the "sobreconsumo" group of the debt reply as one list of documents, with the same shape
 * as Castigos; a null list is omitted on output.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "documentos"
})
public class Sobreconsumo {

    // List<Object> leaves the elements untyped, so JSON objects bind as maps and need casting or
    // conversion before use; a missing key leaves the field null.
    @JsonProperty("documentos")
    private List<Object> documentos = null;

    public Sobreconsumo() {
    }

    public List<Object> getDocumentos() {
        return documentos;
    }

    public void setDocumentos(List<Object> documentos) {
        this.documentos = documentos;
    }

    @Override
    public String toString() {
        return "Sobreconsumo{" +
                "documentos=" + documentos +
                '}';
    }
}
