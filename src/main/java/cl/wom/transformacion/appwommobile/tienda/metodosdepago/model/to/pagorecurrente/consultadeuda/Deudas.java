/*
 * Wraps the list of Documento entries under the "documentos" key; the setter stores the caller's
 * list as given.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Wrapper for the debt documents, one per account with its unpaid invoices.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "documentos"
})
public class Deudas {

    // The null initializer is the same as the default; the list stays null when "documentos" is
    // absent, so callers must check before iterating.
    @JsonProperty("documentos")
    private List<Documento> documentos = null;

    public List<Documento> getDocumentos() {
        return documentos;
    }

    public void setDocumentos(List<Documento> documentos) {
        this.documentos = documentos;
    }

    @Override
    public String toString() {
        return "Deudas{" +
                "documentos=" + documentos +
                '}';
    }
}
