/*
 * Same Jackson mapping as WompayPagoRecurrenteTO: merchantId and paraTodos are kept as raw Objects
 * and read through getters that normalize them, and null fields are left out when the object is
 * written.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Entidad se encarga de construir los objetos java a partir de un Json.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "merchantId",
        "paraTodos",
        "planes"
})
@Keep
public class WompayTO {

    @JsonProperty("merchantId")
    public Object merchantId;
    @JsonProperty("paraTodos")
    public Object paraTodos;

    // May stay null, so callers of getPlanes must check before iterating.
    @JsonProperty("planes")
    public List<String> planes = null;

    /**
     * No args constructor for use in serialization
     */
    public WompayTO() {
    }

    // A numeric id such as 12345 becomes "12345"; an absent value gives an empty string rather
    // than null.
    public String getMerchantId() {
        if(merchantId != null){
            return String.valueOf(merchantId);
        }
        return "";
    }

    public List<String> getPlanes() {
        return planes;
    }

    // Compares the text form, so both a JSON boolean true and the string "true" count, but "yes"
    // does not.
    public boolean isParaTodos() {
        return paraTodos != null && String.valueOf(paraTodos).equalsIgnoreCase("true");
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }

    public void setParaTodos(Object paraTodos) {
        this.paraTodos = paraTodos;
    }

    public void setPlanes(List<String> planes) {
        this.planes = planes;
    }

    @Override
    public String toString() {
        return "WompayTO{" +
                "merchantId=" + merchantId +
                ", paraTodos=" + paraTodos +
                ", planes=" + planes +
                '}';
    }

}
