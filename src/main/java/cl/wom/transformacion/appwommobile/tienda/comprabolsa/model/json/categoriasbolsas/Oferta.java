/*
 * Describes one bag offer, the shape CategoriasOfertas uses both for featured offers and for the
 * last bag. Ten String fields are bound one to one to JSON keys. Most keys are in snake_case,
 * while trafficType and recurrence keep their key names unchanged. Nothing is parsed or validated:
 * tariff, validity and recurrence stay as the text received, so callers who need numbers must
 * convert them themselves.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriasbolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"name_product", "desc_prod", "id_prod", "id_pcrf_product", "id_bscs_prod", "type_prod_bscs", "tariff_prod", "vigencia", "trafficType", "recurrence"})
@Keep
public class Oferta {

    // Each key string must match the JSON exactly, since Jackson binds by these names and not by
    // the Java field names.
    @JsonProperty("desc_prod")
    private String descProd;
    @JsonProperty("id_bscs_prod")
    private String idBscsProd;
    @JsonProperty("id_pcrf_product")
    private String idPcrfProduct;
    @JsonProperty("id_prod")
    private String idProd;
    @JsonProperty("name_product")
    private String nameProduct;
    @JsonProperty("recurrence")
    private String recurrence;
    // AgrandaCombo.getPrecio converts its price, but this tariff is returned as the raw string,
    // possibly null.
    @JsonProperty("tariff_prod")
    private String tariffProd;
    @JsonProperty("trafficType")
    private String trafficType;
    @JsonProperty("type_prod_bscs")
    private String typeProdBscs;
    @JsonProperty("vigencia")
    private String vigencia;

    public String getDescProd() {

        return descProd;
    }

    public String getIdBscsProd() {

        return idBscsProd;
    }

    public String getIdPcrfProduct() {

        return idPcrfProduct;
    }

    public String getIdProd() {

        return idProd;
    }

    public String getNameProduct() {

        return nameProduct;
    }

    public String getRecurrence() {

        return recurrence;
    }

    public String getTariffProd() {

        return tariffProd;
    }

    public String getTrafficType() {

        return trafficType;
    }

    public String getTypeProdBscs() {

        return typeProdBscs;
    }

    public String getVigencia() {

        return vigencia;
    }

    public void setDescProd(String descProd) {

        this.descProd = descProd;
    }

    public void setIdBscsProd(String idBscsProd) {

        this.idBscsProd = idBscsProd;
    }

    public void setIdPcrfProduct(String idPcrfProduct) {

        this.idPcrfProduct = idPcrfProduct;
    }

    public void setIdProd(String idProd) {

        this.idProd = idProd;
    }

    public void setNameProduct(String nameProduct) {

        this.nameProduct = nameProduct;
    }

    public void setRecurrence(String recurrence) {

        this.recurrence = recurrence;
    }

    public void setTariffProd(String tariffProd) {

        this.tariffProd = tariffProd;
    }

    public void setTrafficType(String trafficType) {

        this.trafficType = trafficType;
    }

    public void setTypeProdBscs(String typeProdBscs) {

        this.typeProdBscs = typeProdBscs;
    }

    public void setVigencia(String vigencia) {

        this.vigencia = vigencia;
    }

    // Includes every field, so a logged Oferta shows all of its product identifiers.
    @Override
    public String toString() {

        return "Oferta{" +
                "nameProduct='" + nameProduct + '\'' +
                ", descProd='" + descProd + '\'' +
                ", idProd='" + idProd + '\'' +
                ", idPcrfProduct='" + idPcrfProduct + '\'' +
                ", idBscsProd='" + idBscsProd + '\'' +
                ", typeProdBscs='" + typeProdBscs + '\'' +
                ", tariffProd='" + tariffProd + '\'' +
                ", vigencia='" + vigencia + '\'' +
                ", trafficType='" + trafficType + '\'' +
                ", recurrence='" + recurrence + '\'' +
                '}';
    }
}
