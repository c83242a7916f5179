/*
 * Wraps the itm_product array of the catalog response as a list of ProductCatalogItmProduct that
 * Jackson fills element by element; ProductCatalogTO holds one of these under listProduct.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.catalogobolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonPropertyOrder({
        "itm_product"
})
@Keep
public class ProductCatalogListProduct implements Serializable
{

    // Starts as an empty ArrayList, so a new instance or a payload without itm_product gives an
    // empty list, but an explicit JSON null reaches the setter and leaves null.
    @JsonProperty("itm_product")
    private List<ProductCatalogItmProduct> itmProduct = new ArrayList<ProductCatalogItmProduct>();
    private final static long serialVersionUID = 1L;

    // Returns the live list, so changes made through it alter this object.
    @JsonProperty("itm_product")
    public List<ProductCatalogItmProduct> getItmProduct() {
        return itmProduct;
    }

    @JsonProperty("itm_product")
    public void setItmProduct(List<ProductCatalogItmProduct> itmProduct) {
        this.itmProduct = itmProduct;
    }

    @Override
    public String toString() {
        return "ProductCatalogListProduct{" +
                "itmProduct=" + itmProduct +
                '}';
    }

    // Replaces the list reference without copying and returns this for chaining.
    public ProductCatalogListProduct withItmProduct(List<ProductCatalogItmProduct> itmProduct) {
        this.itmProduct = itmProduct;
        return this;
    }

}
