/*
 * Carries three text values for a roaming request into JSON through Jackson; it is filled through
 * its setters and read back unchanged through its getters. It also implements Serializable, so an
 * instance can go through standard Java serialization as well as JSON.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.roaming;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Fields that are still null are not written. For example, a request with only msisdn and
 * idProducto set serializes without a channel key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "msisdn", "idProducto", "channel" })
@Keep
public class RoamingRequest implements Serializable {
    @JsonProperty("msisdn")
    private String msisdn;

    @JsonProperty("idProducto")
    private String idProducto;

    @JsonProperty("channel")
    private String channel;

    public String getChannel() {
        return channel;
    }

    public String getIdProducto() {
        return idProducto;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIdProducto(String idProducto) {
        this.idProducto = idProducto;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public String toString() {
        return "RoamingRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", idProducto=" + idProducto +
                ", channel='" + channel + '\'' +
                '}';
    }
}
