/*
 * Represents one account line of the cost-centre result and defines two orderings over the account
 * code: a numeric one through ORDEN_ASCENDENTE and a text one through compareTo. Equality and the
 * hash both depend only on cuenta. Two entries with the same account but a different linea
 * therefore count as the same element in sets and maps.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Linea",
        "Cuenta"
})
public class Detalle implements Comparable<Detalle>{

    @SerializedName("Linea")
    public String linea;
    @SerializedName("Cuenta")
    public String cuenta;

    // Removes the dots and parses the rest as an int, so "1.234" becomes 1234 and sorts after
    // "987" (1234 - 987 = 247). If either code is not a whole number, the error is logged and the
    // pair counts as equal (0). A null code is not caught here.
    private  static int compararPorCuenta(final Detalle det1, final Detalle det2){
        int resultado = 0;
        try {
            int cuentaDet1 = Integer.parseInt(det1.getCuenta().replace(".", ""));
            int cuentaDet2 = Integer.parseInt(det2.getCuenta().replace(".", ""));

            resultado = cuentaDet1 - cuentaDet2;
        } catch(NumberFormatException e){
            Log.e("MobileApp", "[Detalle] Error al realizar sort", e);
        }

        return resultado;
    }
    public static final Comparator<Detalle> ORDEN_ASCENDENTE = (det1, det2)-> compararPorCuenta(det1, det2);

    @Override
    public boolean equals(Object object) {
        boolean sameSame = true;

        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Detalle otroDetalle = (Detalle) object;

        // Two null codes count as equal, while a null code and a non-null code do not.
        if (cuenta != null) {
            sameSame = cuenta.equals(otroDetalle.cuenta);
        } else if (otroDetalle.cuenta != null) {
            sameSame = false;
        }

        return sameSame;
    }

    public String getCuenta() {
        return cuenta;
    }

    public String getLinea() {
        return linea;
    }

    @Override
    public int hashCode() {
        return cuenta != null ? cuenta.hashCode() : 0;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    @Override
    public String toString() {
        return "Detalle{" +
                "linea='" + linea + '\'' +
                ", cuenta='" + cuenta + '\'' +
                '}';
    }

    // Compares the code text character by character, unlike ORDEN_ASCENDENTE. "1.234" comes before
    // "987" because '1' is less than '9'. This object's cuenta must not be null.
    @Override
    public int compareTo(@NonNull Detalle o) {
        final String cuentaOtroDetalle = o.getCuenta();
        return cuenta.compareTo(cuentaOtroDetalle);
    }

}
