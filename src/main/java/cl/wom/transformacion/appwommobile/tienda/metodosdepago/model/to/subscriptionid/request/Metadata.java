/*
 * A pair written as {"codigo": ..., "valor": ...}; either key is left out while its field is null,
 * so an empty pair writes as {}.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A code/value pair attached to a card subscription.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Metadata {

    @JsonProperty("codigo")
    private String codigo;
    @JsonProperty("valor")
    private String valor;

    public String getCodigo() {
        return codigo;
    }

    public String getValor() {
        return valor;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
