/*
 * Response object that Jackson fills from a JSON reply with the text keys Result, Comment and
 * CustOrderNbr; a key missing from the reply leaves its field null.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.addtwpknbrex;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The property order only shapes the output when the object is written back out; when reading, the
 * keys may arrive in any order.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Result",
        "Comment",
        "CustOrderNbr"
})
public class AddTwPkNbrExResponse {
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
        // Each value prints in quotes, so a missing CustOrderNbr appears as custOrderNbr='null'.
        return "AddTwPkNbrExResponse{" +
                "result='" + result + '\'' +
                ", comment='" + comment + '\'' +
                ", custOrderNbr='" + custOrderNbr + '\'' +
                '}';
    }
}
