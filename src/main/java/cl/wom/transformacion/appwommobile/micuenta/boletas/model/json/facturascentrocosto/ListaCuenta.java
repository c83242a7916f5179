/*
 * Holds one account from the newer cost-centre reply, with its code and its billing-cycle code,
 * and turns it into a Detalle for the older reply shape. Like Detalle, it offers a numeric order
 * by code through ORDEN_ASCENDENTE and a plain text order through compareTo.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import android.util.Log;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoCuenta",
        "codigoCicloBilling"
})
public class ListaCuenta implements Comparable<ListaCuenta>{

    @SerializedName("codigoCuenta")
    public String codigoCuenta;
    @SerializedName("codigoCicloBilling")
    public String codigoCicloBilling;

    // Removes the dots before parsing, so "12.345" and "12345" compare as equal. A code that is
    // not a whole number is logged and the pair returns 0. A null code is not caught here.
    private static int compararPorCodigo(final ListaCuenta lCuenta1, final ListaCuenta lCuenta2){
        int resultado = 0;

        try {
            int cuentaLCuenta1 = Integer.parseInt(lCuenta1.getCodigoCuenta().replace(".", ""));
            int cuentaLCuenta2 = Integer.parseInt(lCuenta2.getCodigoCuenta().replace(".", ""));

            resultado = cuentaLCuenta1 - cuentaLCuenta2;
        } catch(NumberFormatException e){
            Log.e("MobileApp", "[Detalle] Error al realizar sort", e);
        }

        return resultado;
    }

    public static final Comparator<ListaCuenta> ORDEN_ASCENDENTE = (lCuenta1, lCuenta2) -> compararPorCodigo(lCuenta1, lCuenta2);


    public String getCodigoCicloBilling() {
        return codigoCicloBilling;
    }

    public String getCodigoCuenta() {
        return codigoCuenta;
    }

    public void setCodigoCicloBilling(String codigoCicloBilling) {
        this.codigoCicloBilling = codigoCicloBilling;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
    }


    // Copies only codigoCuenta. linea is set to an empty string and codigoCicloBilling is dropped.
    public Detalle toListaCuenta() {

        Detalle detalle = new Detalle();

        detalle.setCuenta(codigoCuenta);
        detalle.setLinea("");

        return detalle;
    }

    @Override
    public String toString() {
        return "ListaCuenta{" +
                "codigoCuenta='" + codigoCuenta + '\'' +
                ", codigoCicloBilling='" + codigoCicloBilling + '\'' +
                '}';
    }

    // Orders by the text of codigoCuenta, so "10" sorts before "9". This object's code must not be
    // null.
    @Override
    public int compareTo(ListaCuenta o) {

        return codigoCuenta.compareTo(o.getCodigoCuenta());
    }
}
