/*
 * Jackson-mapped reply with Result, Comment and CustOrderNbr strings. It is laid out like
 * ModifyTwPkNbrExResponse but is a distinct type, so each call must name its own class as the
 * Jackson target.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.setsupservice;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * These annotations shape only the JSON this class writes: null fields are omitted and keys come
 * out in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Result",
        "Comment",
        "CustOrderNbr"
})
/**
 * POJO Response de modify services
 */
@Keep
public class SetSupServiceResponse {

    // The fields are public, so values can be set directly without the setters. Both routes hold
    // the same data.
    @JsonProperty("Result")
    public String result;
    @JsonProperty("Comment")
    public String comment;
    @JsonProperty("CustOrderNbr")
    public String custOrderNbr;

    public String getResult() {
        return result;
    }

    public String getComment() {
        return comment;
    }

    public String getCustOrderNbr() {
        return custOrderNbr;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCustOrderNbr(String custOrderNbr) {
        this.custOrderNbr = custOrderNbr;
    }

    @Override
    public String toString() {
        return "SetSupServiceResponse{" +
                "result='" + result + '\'' +
                ", comment='" + comment + '\'' +
                ", custOrderNbr='" + custOrderNbr + '\'' +
                '}';
    }
}
