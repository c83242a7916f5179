/*
 * Top-level catalog response: a prod_number string, the nested listProduct holding the product
 * items, and error_code with err_description for an error reported in the body. Jackson fills all
 * four from the same JSON object, and nothing here checks the error fields against the list, so
 * reading code must inspect errorCode itself. Items are reached through getListProduct() then
 * getItmProduct(), and each level can be null depending on the payload.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.catalogobolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonPropertyOrder({
        "prod_number",
        "listProduct",
        "error_code",
        "err_description"
})
@Keep
public class ProductCatalogTO implements Serializable
{

    @JsonProperty("prod_number")
    private String prodNumber;
    // Unlike the list inside it, this field has no default, so it stays null when listProduct is
    // absent, for example in an error body; a null check is needed before calling getItmProduct().
    @JsonProperty("listProduct")
    private ProductCatalogListProduct listProduct;
    // Kept as a string; this class gives no meaning to its values and does not compare them with
    // any success code.
    @JsonProperty("error_code")
    private String errorCode;
    @JsonProperty("err_description")
    private String errDescription;
    private final static long serialVersionUID = 1L;

    @JsonProperty("err_description")
    public String getErrDescription() {
        return errDescription;
    }

    @JsonProperty("error_code")
    public String getErrorCode() {
        return errorCode;
    }

    @JsonProperty("listProduct")
    public ProductCatalogListProduct getListProduct() {
        return listProduct;
    }

    @JsonProperty("prod_number")
    public String getProdNumber() {
        return prodNumber;
    }

    @JsonProperty("err_description")
    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

    @JsonProperty("error_code")
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @JsonProperty("listProduct")
    public void setListProduct(ProductCatalogListProduct listProduct) {
        this.listProduct = listProduct;
    }

    @JsonProperty("prod_number")
    public void setProdNumber(String prodNumber) {
        this.prodNumber = prodNumber;
    }

    // The nested listProduct prints through its own toString, which prints each item in turn, so
    // one call renders the whole catalog and can grow long with many products.
    @Override
    public String toString() {
        return "ProductCatalogTO{" +
                "prodNumber='" + prodNumber + '\'' +
                ", listProduct=" + listProduct +
                ", errorCode='" + errorCode + '\'' +
                ", errDescription='" + errDescription + '\'' +
                '}';
    }

    // Like the item class, each with method mutates this instance and returns it, so chained calls
    // build one shared object rather than copies.
    public ProductCatalogTO withErrDescription(String errDescription) {
        this.errDescription = errDescription;
        return this;
    }

    public ProductCatalogTO withErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ProductCatalogTO withListProduct(ProductCatalogListProduct listProduct) {
        this.listProduct = listProduct;
        return this;
    }

    public ProductCatalogTO withProdNumber(String prodNumber) {
        this.prodNumber = prodNumber;
        return this;
    }

}
