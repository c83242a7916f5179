/*
 * Four-string body object that Jackson writes as JSON. With no @JsonProperty anywhere, the keys
 * come from the getter names: getMsisdn gives msisdn, getTmcode gives tmcode, and so on.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.consumoshome;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL leaves out any field never set, so setting only msisdn and channel yields an object
 * with just those two keys, and the property order puts msisdn first even though getChannel is
 * declared first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msisdn",
        "segmento",
        "tmcode",
        "channel"
})
public class ConsumoRequest {
    private String msisdn;
    private String segmento;
    private String tmcode;
    private String channel;

    public String getChannel() {
        return channel;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSegmento() {
        return segmento;
    }

    public String getTmcode() {
        return tmcode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    public void setTmcode(String tmcode) {
        this.tmcode = tmcode;
    }

    @Override
    public String toString() {
        return "ConsumoRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", segmento='" + segmento + '\'' +
                ", tmcode='" + tmcode + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
