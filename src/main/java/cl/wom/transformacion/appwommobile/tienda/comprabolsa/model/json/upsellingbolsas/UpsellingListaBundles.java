/*
 * Wraps the item_bundle JSON array so that Jackson can map it into a list of UpsellingItemBundle
 * objects, nested under the listaBundles key of the purchase response.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.upsellingbolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "item_bundle"
})
@Keep
public class UpsellingListaBundles implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Starting with an empty ArrayList means a new instance, or JSON without item_bundle, gives an
    // empty list rather than null. An explicit JSON null or a null passed to the setter still
    // stores null.
    @JsonProperty("item_bundle")
    private List<UpsellingItemBundle> itemBundle = new ArrayList<UpsellingItemBundle>();

    /**

     @return
     The itemBundle
     */
    @JsonProperty("item_bundle")
    public List<UpsellingItemBundle> getItemBundle() {
        // The getter returns the stored list itself, so callers that add or remove items change
        // this object's contents.
        return itemBundle;
    }

    /**

     @param itemBundle
     The item_bundle
     */
    @JsonProperty("item_bundle")
    public void setItemBundle(List<UpsellingItemBundle> itemBundle) {
        // The caller's list is stored by reference, not copied.
        this.itemBundle = itemBundle;
    }

    @Override
    public String toString() {
        return "UpsellingListaBundles{" +
                "itemBundle=" + itemBundle +
                '}';
    }

    public UpsellingListaBundles withItemBundle(List<UpsellingItemBundle> itemBundle) {
        this.itemBundle = itemBundle;
        return this;
    }

}
