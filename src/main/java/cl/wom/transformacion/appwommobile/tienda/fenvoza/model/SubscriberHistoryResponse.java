/*
 * Holds a purchase history reply: a response code, a message and the list of purchases, with each
 * element read into a Listacompra. Jackson binds the keys responseCode, responseMessage and
 * listacompras, skips null fields when writing, and keeps that order.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "responseCode",
        "responseMessage",
        "listacompras"
})
@Keep
public class SubscriberHistoryResponse {

    @JsonProperty("responseCode")
    public String responseCode;
    @JsonProperty("responseMessage")
    public String responseMessage;
    // Starts as null, so a reply without listacompras leaves it null rather than empty, and
    // callers must check before iterating.
    @JsonProperty("listacompras")
    public List<Listacompra> listacompras = null;

    public List<Listacompra> getListacompras()
    {
        return listacompras;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    //region SETTERS
    public void setListacompras(List<Listacompra> listacompras) {
        this.listacompras = listacompras;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
    //endregion

    @Override
    public String toString() {
        // The list prints through its own toString, which calls Listacompra.toString for every
        // element, so a long history produces a very long line.
        return "SubscriberHistoryResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", listacompras=" + listacompras +
                '}';
    }
}
