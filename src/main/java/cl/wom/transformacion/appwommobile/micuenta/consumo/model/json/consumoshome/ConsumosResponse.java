/*
 * Jackson-bound response wrapper holding a list of Bolsa entries, a text message and two boolean
 * flags. Reading goes through the annotated setters, and the list and the message come back out
 * through their getters.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.consumoshome;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import cl.wom.token.domain.model.ErrorResponse;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "bolsas",
        "mensaje",
        "ofertas_plan_recurrete",
        "plan_recurente_activo"
})
public class ConsumosResponse {
    // Left as a raw List, but Jackson reads through setBolsas, whose List<Bolsa> parameter type
    // makes each array element become a Bolsa; getBolsas hands back this same list instance, so a
    // caller's changes show here.
    private List bolsas;
    private String mensaje;
    // Primitive flags stay false when their keys are absent, so false cannot be told apart from a
    // missing flag.
    private boolean ofertasPlanRecurrete;
    private boolean planRecurenteActivo;

    @JsonProperty("bolsas")
    public List<Bolsa> getBolsas() {
        return bolsas;
    }

    public ErrorResponse getErrorResponse() {
        return null;
    }

    @JsonProperty("mensaje")
    public String getMensaje() {
        return mensaje;
    }

    // An absent or null bolsas key leaves the field null, and getBolsas then returns null rather
    // than an empty list.
    @JsonProperty("bolsas")
    public void setBolsas(List<Bolsa> bolsas) {
        this.bolsas = bolsas;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
    }

    @JsonProperty("mensaje")
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    // These setters bind their bean names and also the snake_case keys declared in the property
    // order, ofertas_plan_recurrete and plan_recurente_activo.
    @JsonAlias("ofertas_plan_recurrete")
    public void setOfertasPlanRecurrete(boolean ofertasPlanRecurrete) {
        this.ofertasPlanRecurrete = ofertasPlanRecurrete;
    }

    @JsonAlias("plan_recurente_activo")
    public void setPlanRecurenteActivo(boolean planRecurenteActivo) {
        this.planRecurenteActivo = planRecurenteActivo;
    }

    @Override
    public String toString() {
        return "ConsumosResponse{" +
                "bolsas=" + bolsas +
                ", ofertasPlanRecurrete=" + ofertasPlanRecurrete +
                ", planRecurenteActivo=" + planRecurenteActivo +
                ", mensaje='" + mensaje + '\'' +
                ", errorResponse=" + null +
                '}';
    }
}
