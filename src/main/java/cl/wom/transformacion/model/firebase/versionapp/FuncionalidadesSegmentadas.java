/*
 * Groups Funcionalidad lists under three keys, hybrid, postpaid and prepaid, for Jackson binding.
 * Null lists are left out of the output, and the rest are written in that order.
 */
package cl.wom.transformacion.model.firebase.versionapp;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({
        "hybrid",
        "postpaid",
        "prepaid"
})
public class FuncionalidadesSegmentadas {

    @JsonProperty ("hybrid")
    public List<Funcionalidad> hybrid;

    @JsonProperty ("postpaid")
    public List<Funcionalidad> postpaid;

    @JsonProperty ("prepaid")
    public List<Funcionalidad> prepaid;

    // Returns the stored list as is, so it is null when the key was absent from the input.
    public List<Funcionalidad> getHybrid() {
        return hybrid;
    }

    public List<Funcionalidad> getPostpaid() {
        return postpaid;
    }

    public List<Funcionalidad> getPrepaid() {
        return prepaid;
    }

    public void setHybrid(List<Funcionalidad> hybrid) {
        this.hybrid = hybrid;
    }

    public void setPostpaid(List<Funcionalidad> postpaid) {
        this.postpaid = postpaid;
    }

    public void setPrepaid(List<Funcionalidad> prepaid) {
        this.prepaid = prepaid;
    }

    // Lists prepaid first, which differs from the JSON property order, and nests each
    // Funcionalidad's own toString.
    @Override
    public String toString() {
        return "FuncionalidadesSegmentadas{" +
                "prepaid=" + prepaid +
                ", hybrid=" + hybrid +
                ", postpaid=" + postpaid +
                '}';
    }

}
