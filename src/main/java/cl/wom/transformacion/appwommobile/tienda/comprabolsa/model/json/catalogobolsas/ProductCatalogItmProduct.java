/*
 * Represents one product of the catalog response, binding seventeen snake_case or mixed-case JSON
 * keys such as name_product and trafficType to string fields. Instances sit inside the list held
 * by ProductCatalogListProduct, which in turn hangs off ProductCatalogTO, so Jackson builds them
 * while reading that response. The same key is declared on each field, its getter and its setter,
 * and the with methods offer a chained way to fill those fields in code. No class-level inclusion
 * rule is set here, so nulls follow the mapper's own setting when written.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.catalogobolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Fixes the key order on serialization; a new field should be added here too so its position in
 * the output stays predictable.
 */
@JsonPropertyOrder({
        "name_product",
        "desc_prod",
        "id_prod",
        "id_pcrf_product",
        "id_bscs_prod",
        "level_pcrf_prod",
        "type_prod_bscs",
        "tariff_prod",
        "unit_free",
        "promo",
        "category_prod",
        "recurrence",
        "segment_prod",
        "family_plan",
        "status",
        "vigencia",
        "trafficType"
})
@Keep
public class ProductCatalogItmProduct implements Serializable
{

    // The key named on a field, its getter and its setter must stay identical; if one differs,
    // Jackson treats them as separate properties and the value may bind to one and be written
    // under another.
    @JsonProperty("name_product")
    private String nameProduct;
    @JsonProperty("desc_prod")
    private String descProd;
    @JsonProperty("id_prod")
    private String idProd;
    @JsonProperty("id_pcrf_product")
    private String idPcrfProduct;
    @JsonProperty("id_bscs_prod")
    private String idBscsProd;
    @JsonProperty("level_pcrf_prod")
    private String levelPcrfProd;
    @JsonProperty("type_prod_bscs")
    private String typeProdBscs;
    @JsonProperty("tariff_prod")
    private String tariffProd;
    // Kept as text exactly as received; any numeric meaning must be parsed by the caller.
    @JsonProperty("unit_free")
    private String unitFree;
    @JsonProperty("promo")
    private String promo;
    @JsonProperty("category_prod")
    private String categoryProd;
    @JsonProperty("recurrence")
    private String recurrence;
    @JsonProperty("segment_prod")
    private String segmentProd;
    @JsonProperty("family_plan")
    private String familyPlan;
    @JsonProperty("status")
    private String status;
    @JsonProperty("vigencia")
    private String vigencia;
    // The only key here not in snake_case; Jackson matches keys case-sensitively by default, so
    // the spelling must match the payload exactly.
    @JsonProperty("trafficType")
    private String trafficType;
    // A fixed serialization id keeps Java serialization of this class stable while the field
    // layout stays compatible.
    private final static long serialVersionUID = 1L;

    // Getters only return the field; a key missing from the payload leaves null, not an empty
    // string.
    @JsonProperty("name_product")
    public String getNameProduct() {
        return nameProduct;
    }

    @JsonProperty("desc_prod")
    public String getDescProd() {
        return descProd;
    }

    @JsonProperty("id_prod")
    public String getIdProd() {
        return idProd;
    }

    @JsonProperty("id_pcrf_product")
    public String getIdPcrfProduct() {
        return idPcrfProduct;
    }

    @JsonProperty("id_bscs_prod")
    public String getIdBscsProd() {
        return idBscsProd;
    }

    @JsonProperty("level_pcrf_prod")
    public String getLevelPcrfProd() {
        return levelPcrfProd;
    }

    // Declared to return Object while the setter and with method take String, so callers need a
    // cast or toString to use it as text; Jackson writes it by its runtime type, a string.
    @JsonProperty("type_prod_bscs")
    public Object getTypeProdBscs() {
        return typeProdBscs;
    }

    @JsonProperty("tariff_prod")
    public String getTariffProd() {
        return tariffProd;
    }

    @JsonProperty("unit_free")
    public String getUnitFree() {
        return unitFree;
    }

    @JsonProperty("promo")
    public String getPromo() {
        return promo;
    }

    @JsonProperty("category_prod")
    public String getCategoryProd() {
        return categoryProd;
    }

    @JsonProperty("recurrence")
    public String getRecurrence() {
        return recurrence;
    }

    @JsonProperty("segment_prod")
    public String getSegmentProd() {
        return segmentProd;
    }

    @JsonProperty("family_plan")
    public String getFamilyPlan() {
        return familyPlan;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("vigencia")
    public String getVigencia() {
        return vigencia;
    }

    @JsonProperty("trafficType")
    public String getTrafficType() {
        return trafficType;
    }

    // Setters store the argument unchanged, null included, with no trimming or validation.
    @JsonProperty("name_product")
    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    @JsonProperty("desc_prod")
    public void setDescProd(String descProd) {
        this.descProd = descProd;
    }

    @JsonProperty("id_prod")
    public void setIdProd(String idProd) {
        this.idProd = idProd;
    }

    @JsonProperty("id_pcrf_product")
    public void setIdPcrfProduct(String idPcrfProduct) {
        this.idPcrfProduct = idPcrfProduct;
    }

    @JsonProperty("id_bscs_prod")
    public void setIdBscsProd(String idBscsProd) {
        this.idBscsProd = idBscsProd;
    }

    @JsonProperty("level_pcrf_prod")
    public void setLevelPcrfProd(String levelPcrfProd) {
        this.levelPcrfProd = levelPcrfProd;
    }

    @JsonProperty("type_prod_bscs")
    public void setTypeProdBscs(String typeProdBscs) {
        this.typeProdBscs = typeProdBscs;
    }

    @JsonProperty("tariff_prod")
    public void setTariffProd(String tariffProd) {
        this.tariffProd = tariffProd;
    }

    @JsonProperty("unit_free")
    public void setUnitFree(String unitFree) {
        this.unitFree = unitFree;
    }

    @JsonProperty("promo")
    public void setPromo(String promo) {
        this.promo = promo;
    }

    @JsonProperty("category_prod")
    public void setCategoryProd(String categoryProd) {
        this.categoryProd = categoryProd;
    }

    @JsonProperty("recurrence")
    public void setRecurrence(String recurrence) {
        this.recurrence = recurrence;
    }

    @JsonProperty("segment_prod")
    public void setSegmentProd(String segmentProd) {
        this.segmentProd = segmentProd;
    }

    @JsonProperty("family_plan")
    public void setFamilyPlan(String familyPlan) {
        this.familyPlan = familyPlan;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("vigencia")
    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    @JsonProperty("trafficType")
    public void setTrafficType(String trafficType) {
        this.trafficType = trafficType;
    }

    // idBscsProd and typeProdBscs are printed without quotes, unlike the other fields, so a null
    // shows as idBscsProd=null and a value "12" as idBscsProd=12, while the rest show as
    // name='value'.
    @Override
    public String toString() {
        return "ProductCatalogItmProduct{" +
                "nameProduct='" + nameProduct + '\'' +
                ", descProd='" + descProd + '\'' +
                ", idProd='" + idProd + '\'' +
                ", idPcrfProduct='" + idPcrfProduct + '\'' +
                ", idBscsProd=" + idBscsProd +
                ", levelPcrfProd='" + levelPcrfProd + '\'' +
                ", typeProdBscs=" + typeProdBscs +
                ", tariffProd='" + tariffProd + '\'' +
                ", unitFree='" + unitFree + '\'' +
                ", promo='" + promo + '\'' +
                ", categoryProd='" + categoryProd + '\'' +
                ", recurrence='" + recurrence + '\'' +
                ", segmentProd='" + segmentProd + '\'' +
                ", familyPlan='" + familyPlan + '\'' +
                ", status='" + status + '\'' +
                ", vigencia='" + vigencia + '\'' +
                ", trafficType='" + trafficType + '\'' +
                '}';
    }

    // Each with method sets the field on this same instance and returns it, not a copy, so new
    // ProductCatalogItmProduct().withIdProd("1").withStatus("A") yields one object with both
    // fields set, and any other reference to that object sees the change.
    public ProductCatalogItmProduct withNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
        return this;
    }

    public ProductCatalogItmProduct withDescProd(String descProd) {
        this.descProd = descProd;
        return this;
    }

    public ProductCatalogItmProduct withIdProd(String idProd) {
        this.idProd = idProd;
        return this;
    }

    public ProductCatalogItmProduct withIdPcrfProduct(String idPcrfProduct) {
        this.idPcrfProduct = idPcrfProduct;
        return this;
    }

    public ProductCatalogItmProduct withIdBscsProd(String idBscsProd) {
        this.idBscsProd = idBscsProd;
        return this;
    }

    public ProductCatalogItmProduct withLevelPcrfProd(String levelPcrfProd) {
        this.levelPcrfProd = levelPcrfProd;
        return this;
    }

    // Takes a String like the setter, so a chain stores the same type the field holds.
    public ProductCatalogItmProduct withTypeProdBscs(String typeProdBscs) {
        this.typeProdBscs = typeProdBscs;
        return this;
    }

    public ProductCatalogItmProduct withTariffProd(String tariffProd) {
        this.tariffProd = tariffProd;
        return this;
    }

    public ProductCatalogItmProduct withUnitFree(String unitFree) {
        this.unitFree = unitFree;
        return this;
    }

    public ProductCatalogItmProduct withPromo(String promo) {
        this.promo = promo;
        return this;
    }

    public ProductCatalogItmProduct withCategoryProd(String categoryProd) {
        this.categoryProd = categoryProd;
        return this;
    }

    public ProductCatalogItmProduct withRecurrence(String recurrence) {
        this.recurrence = recurrence;
        return this;
    }

    public ProductCatalogItmProduct withSegmentProd(String segmentProd) {
        this.segmentProd = segmentProd;
        return this;
    }

    public ProductCatalogItmProduct withFamilyPlan(String familyPlan) {
        this.familyPlan = familyPlan;
        return this;
    }

    public ProductCatalogItmProduct withStatus(String status) {
        this.status = status;
        return this;
    }

    public ProductCatalogItmProduct withVigencia(String vigencia) {
        this.vigencia = vigencia;
        return this;
    }

    // Last link of the chain; order between with calls does not matter since each touches only its
    // own field.
    public ProductCatalogItmProduct withTrafficType(String trafficType) {
        this.trafficType = trafficType;
        return this;
    }

}
