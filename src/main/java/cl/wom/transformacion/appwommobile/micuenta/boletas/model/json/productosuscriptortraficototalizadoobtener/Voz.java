/*
 * Holds four voice-minute counts as raw JSON strings. Only the EnRed and FueraRed values are read
 * back as ints, through getters that fall back to 0. The minutosUtilizados and
 * minutosUtilizadosVolte values are returned as untouched strings. So getters that look alike
 * return different types, and callers must convert the string ones themselves.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "minutosUtilizados",
        "minutosUtilizadosEnRed",
        "minutosUtilizadosFueraRed",
        "minutosUtilizadosVolte"
})
@Keep
public class Voz {

    @JsonProperty("minutosUtilizados")
    public String minutosUtilizados;
    @JsonProperty("minutosUtilizadosEnRed")
    public String minutosUtilizadosEnRed;
    @JsonProperty("minutosUtilizadosFueraRed")
    public String minutosUtilizadosFueraRed;
    @JsonProperty("minutosUtilizadosVolte")
    public String minutosUtilizadosVolte;

    // Returns the raw text, null included; no parsing happens here, unlike the EnRed and FueraRed
    // getters.
    public String getMinutosUtilizados() {
        return minutosUtilizados;
    }

    // Parses minutosUtilizadosEnRed. For example, "120" gives 120, while null, "", "12,5" or a
    // value past Integer.MAX_VALUE give 0. The catch swallows the parse failure, so this getter
    // never throws.
    public int getMinutosUtilizadosEnRed() {
        int ret = 0; //DEV: valor por defecto
        try{
            if(minutosUtilizadosEnRed != null) {
                ret = Integer.parseInt(minutosUtilizadosEnRed);
            }
        }catch (Exception e){
        }
        return ret;
    }

    // Uses the same fallback as the EnRed getter. Because both return 0 on bad input, a caller
    // adding them still gets a number: "30" and "x" sum to 30.
    public int getMinutosUtilizadosFueraRed() {
        int ret = 0; //DEV: valor por defecto
        try{
            if(minutosUtilizadosFueraRed != null) {
                ret = Integer.parseInt(minutosUtilizadosFueraRed);
            }
        }catch (Exception e){
        }
        return ret;
    }

    public String getMinutosUtilizadosVolte() {
        return minutosUtilizadosVolte;
    }

    public void setMinutosUtilizados(String minutosUtilizados) {
        this.minutosUtilizados = minutosUtilizados;
    }

    public void setMinutosUtilizadosEnRed(String minutosUtilizadosEnRed) {
        this.minutosUtilizadosEnRed = minutosUtilizadosEnRed;
    }

    public void setMinutosUtilizadosFueraRed(String minutosUtilizadosFueraRed) {
        this.minutosUtilizadosFueraRed = minutosUtilizadosFueraRed;
    }

    public void setMinutosUtilizadosVolte(String minutosUtilizadosVolte) {
        this.minutosUtilizadosVolte = minutosUtilizadosVolte;
    }

    @Override
    public String toString() {
        return "Voz{" +
                "minutosUtilizados='" + minutosUtilizados + '\'' +
                ", minutosUtilizadosEnRed='" + minutosUtilizadosEnRed + '\'' +
                ", minutosUtilizadosFueraRed='" + minutosUtilizadosFueraRed + '\'' +
                ", minutosUtilizadosVolte='" + minutosUtilizadosVolte + '\'' +
                '}';
    }
}
