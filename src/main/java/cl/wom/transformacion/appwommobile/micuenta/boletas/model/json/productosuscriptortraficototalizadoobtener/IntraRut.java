/*
 * Carries the minutosUtilizados JSON value as raw text and exposes it as an int through a getter
 * that falls back to 0 when the value is missing or unreadable.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "minutosUtilizados"
})
@Keep
public class IntraRut {

    @JsonProperty("minutosUtilizados")
    public String minutosUtilizados;

    // A null or text that parseInt rejects yields 0. For example, "45" gives 45, but "4.5", " 45"
    // or "3000000000" all give 0.
    public int getMinutosUtilizados() {
        int ret = 0; //DEV: valor por defecto
        try{
            if(minutosUtilizados != null) {
                ret = Integer.parseInt(minutosUtilizados);
            }
        }catch (Exception e){
        }
        return ret;
    }

    public void setMinutosUtilizados(String minutosUtilizados) {
        this.minutosUtilizados = minutosUtilizados;
    }

    @Override
    public String toString() {
        return "IntraRut{" +
                "minutosUtilizados='" + minutosUtilizados + '\'' +
                '}';
    }
}
