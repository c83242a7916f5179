/*
 * Wraps the item_result array of ValidaVentaBolsaItem entries so that it can sit under
 * listaResults in ValidaVentaBolsaResponse. Jackson reads and writes it through the annotated
 * accessors.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validaventabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "item_result"
})

public class ValidaVentaBolsaListItem implements Serializable {
    private final static long serialVersionUID = 1L;

    // Starts as an empty ArrayList, so a new instance, or JSON without item_result, gives an empty
    // list rather than null. Only setItemResult(null) makes it null, and NON_NULL then omits the
    // key.
    @JsonProperty("item_result")
   private List<ValidaVentaBolsaItem> itemResult = new ArrayList<ValidaVentaBolsaItem>();

    /**
     *
     * @return
     * The itemResult
     */

    @JsonProperty("item_result")
    public List<ValidaVentaBolsaItem> getItemResult() {
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // object.
        return itemResult;
    }

    /**
     *
     * @param itemResult
     * The item_result
     */
    @JsonProperty("item_result")
    public void setItemResult(List<ValidaVentaBolsaItem> itemResult) {
        this.itemResult = itemResult;
    }

    @Override
    public String toString() {
            return "ValidaVentaBolsaListItem{" +
                    "itemResult=" + itemResult +
                    '}';
    }
}
