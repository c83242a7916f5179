/*
 * Models one bag category, with its code, name and display order all bound from JSON as Strings.
 * Two orderings coexist. The natural compareTo sorts by name without regard to case, while the
 * static ORDEN_CATEGORIA comparator sorts by the numeric value of ordenCategoria. equals and
 * hashCode both use all three fields, so two categories are equal only when code, name and order
 * text all match, with null matching null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Comparator;
import java.util.Locale;

/**
 * Patron POJO Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>categoria</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"codigoCategoria", "nombreCategoria", "ordenCategoria"})
@Keep
public class Categoria implements Comparable<Categoria> {

    // Pass this to a sort to order by numeric position instead of by name.
    public static final Comparator<Categoria> ORDEN_CATEGORIA = (lhs, rhs) -> compararOrdenCategoria(lhs, rhs);

    @JsonProperty("codigoCategoria")
    private String codigoCategoria;
    @JsonProperty("nombreCategoria")
    private String nombreCategoria;
    @JsonProperty("ordenCategoria")
    private String ordenCategoria;

    // Parses each side on its own, so one bad value does not discard the other. A null or
    // non-numeric order makes Integer.parseInt throw NumberFormatException, which is logged and
    // counted as 0. Such categories sort together with those whose order is "0".
    private static int compararOrdenCategoria(Categoria lhs, Categoria rhs) {

        int izquierda;
        int derecha;
        try {

            izquierda = Integer.parseInt(lhs.getOrdenCategoria());

        } catch (NumberFormatException e) {

            izquierda = 0;
            Log.e("AppWomMobile", "Error orden de categoria", e);
        }

        try {

            derecha = Integer.parseInt(rhs.getOrdenCategoria());
        } catch (NumberFormatException e) {

            derecha = 0;
            Log.e("AppWomMobile", "Error orden de categoria", e);
        }

        // A negative result puts lhs first. For orders "3" and "10" this gives 3 - 10 = -7, so "3"
        // comes first, although as text "10" would sort earlier.
        return izquierda - derecha;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Categoria categoria = (Categoria) o;

        // Fields are compared as text, so orders "1" and "01" make two objects unequal even though
        // ORDEN_CATEGORIA ranks them the same.
        if (codigoCategoria != null ? !codigoCategoria.equals(categoria.codigoCategoria) : categoria.codigoCategoria != null)
            return false;
        if (nombreCategoria != null ? !nombreCategoria.equals(categoria.nombreCategoria) : categoria.nombreCategoria != null)
            return false;
        return ordenCategoria != null ? ordenCategoria.equals(categoria.ordenCategoria) : categoria.ordenCategoria == null;
    }

    public String getCodigoCategoria() {

        return codigoCategoria;
    }

    public String getNombreCategoria() {

        return nombreCategoria;
    }

    public String getOrdenCategoria() {

        return ordenCategoria;
    }

    @Override
    public int hashCode() {

        int result = codigoCategoria != null ? codigoCategoria.hashCode() : 0;
        result = 31 * result + (nombreCategoria != null ? nombreCategoria.hashCode() : 0);
        result = 31 * result + (ordenCategoria != null ? ordenCategoria.hashCode() : 0);
        return result;
    }

    public void setCodigoCategoria(String codigoCategoria) {

        this.codigoCategoria = codigoCategoria;
    }

    public void setNombreCategoria(String nombreCategoria) {

        this.nombreCategoria = nombreCategoria;
    }

    public void setOrdenCategoria(String ordenCategoria) {

        this.ordenCategoria = ordenCategoria;
    }

    @Override
    public String toString() {

        return "Categoria{" +
                "codigoCategoria='" + codigoCategoria + '\'' +
                ", nombreCategoria='" + nombreCategoria + '\'' +
                ", ordenCategoria='" + ordenCategoria + '\'' +
                '}';
    }

    @Override
    public int compareTo(@NonNull Categoria another) {

        // Both names must be non-null. Uppercasing with Locale.US makes the result independent of
        // the device's default locale.
        return this.nombreCategoria.toUpperCase(Locale.US).compareTo(another.getNombreCategoria().toUpperCase(Locale.US));
    }
}
