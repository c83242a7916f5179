/*
 * Jackson-mapped holder for a merchantId, a paraTodos flag and a list of plan strings. The getters
 * turn the loosely typed fields into a String and a boolean, and null fields are left out when the
 * object is written.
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
public class WompayPagoRecurrenteTO {

    // Declared as Object so the JSON value may arrive as a string or a number; getMerchantId turns
    // either into text.
    @JsonProperty("merchantId")
    public Object merchantId;
    @JsonProperty("paraTodos")
    public Object paraTodos;

    @JsonProperty("planes")
    public List<String> planes = null;

    /**
     * No args constructor for use in serialization
     */
    public WompayPagoRecurrenteTO() {
    }

    public String getMerchantId() {
        if(merchantId != null){
            return String.valueOf(merchantId);
        }
        return "";
    }

    // Returns null when the JSON had no planes entry, because the field starts as null.
    public List<String> getPlanes() {
        return planes;
    }

    // True only when the text form equals true ignoring case; for example "TRUE" or a JSON boolean
    // true gives true, while 1 or null gives false.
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
