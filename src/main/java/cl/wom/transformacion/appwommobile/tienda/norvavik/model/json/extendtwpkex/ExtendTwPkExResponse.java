/*
 * Response with the same three keys as AddTwPkNbrExResponse: Result, Comment and CustOrderNbr.
 * Jackson sets each field from the matching key of the reply and leaves it null when that key is
 * absent.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.extendtwpkex;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL only matters if the object is serialized again, where null fields are then skipped.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Result",
        "Comment",
        "CustOrderNbr"
})
public class ExtendTwPkExResponse {
    // Atributos de response
    @JsonProperty("Result")
    public String result;
    @JsonProperty("Comment")
    public String comment;
    @JsonProperty("CustOrderNbr")
    public String custOrderNbr;

    public String getComment() {
        return comment;
    }

    public String getCustOrderNbr() {
        return custOrderNbr;
    }

    public String getResult() {
        return result;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCustOrderNbr(String custOrderNbr) {
        this.custOrderNbr = custOrderNbr;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Same format as the other responses, written on one line: a null result prints as
        // result='null'.
        return "ExtendTwPkExResponse{" + "result='" + result + '\'' + ", comment='" + comment + '\'' + ", custOrderNbr='" + custOrderNbr + '\'' + '}';
    }
}
