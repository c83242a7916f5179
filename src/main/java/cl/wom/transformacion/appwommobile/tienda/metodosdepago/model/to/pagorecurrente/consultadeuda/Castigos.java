/*
 * Holds the "castigos" group of a debt-query JSON reply as one list of documents, read and written
 * by Jackson; a null list is left out of the output.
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
public class Castigos {

    // List<Object> leaves the elements untyped, so each JSON object binds as a map rather than a
    // Documento, and a missing key leaves the field null.
    @JsonProperty("documentos")
    private List<Object> documentos = null;

    public List<Object> getDocumentos() {
        return documentos;
    }

    public void setDocumentos(List<Object> documentos) {
        this.documentos = documentos;
    }

    @Override
    public String toString() {
        return "Castigos{" +
                "documentos=" + documentos +
                '}';
    }
}
