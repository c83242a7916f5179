/*
 * Wraps one unlimited-bag category whose scalar fields are stored as loosely typed objects and
 * converted only when read: the order is parsed to an int, the title becomes text, and the default
 * flag becomes a boolean. Equality and hashing look only at the raw order value, while compareTo
 * and ORDEN_ASCENDENTE sort by the parsed order, so these two notions of "same order" can
 * disagree.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasilimitadas;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

@Keep
public class BolsasIlimitada implements Serializable, Comparable<BolsasIlimitada> {

    private List<Bucket> buckets;
    /**
     * These three fields take any value type through their setters, and their getters turn null
     * into false, "" or 0.
     */
    private Object pordefecto;
    private Object titulo;
    private Object orden;
    private List<Pais> paises;
    private List<BolsaTO> ofertasIlimitadas;

    /**
     * Sorts by subtracting parsed orders, giving the same result as compareTo: orders 2 and 5 give
     * -3, so the first sorts before the second.
     */
    public static final Comparator<BolsasIlimitada> ORDEN_ASCENDENTE = (first, second) -> first.getOrden() - second.getOrden();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BolsasIlimitada ilimitada = (BolsasIlimitada) o;

        // Only orden decides equality, so entries with different titles but the same orden are
        // equal, and a Long 3 is not equal to a String "3".
        return orden != null ? orden.equals(ilimitada.orden) : ilimitada.orden == null;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public List<BolsaTO> getOfertasIlimitadas() {
        return ofertasIlimitadas;
    }

    public int getOrden() {
        // Goes through text and float, then truncates: 3L gives 3, "2.7" gives 2, null gives 0,
        // and non-numeric text makes parseFloat throw NumberFormatException.
        return orden != null ? (int) Float.parseFloat(String.valueOf(orden)) : 0;
    }

    public List<Pais> getPaises() {
        return paises;
    }

    public String getTitulo() {
        return titulo != null ? String.valueOf(titulo) : "";
    }

    @Override
    public int hashCode() {
        // Uses the same raw orden as equals, so equal objects share a hash.
        return orden != null ? orden.hashCode() : 0;
    }

    public boolean isPordefecto() {
        if (pordefecto != null) {
            // Only the text "true" in any letter case counts, so Boolean.TRUE and "TRUE" give
            // true, while "1" gives false.
            return String.valueOf(pordefecto).equalsIgnoreCase("true");
        } else {
            return false;
        }
    }

    public void setBuckets(List<Bucket> buckets) {
        this.buckets = buckets;
    }

    public void setOfertasIlimitadas(List<BolsaTO> ofertasIlimitadas) {
        this.ofertasIlimitadas = ofertasIlimitadas;
    }

    public void setOrden(Object orden) {
        this.orden = orden;
    }

    public void setPaises(List<Pais> paises) {
        this.paises = paises;
    }

    public void setPordefecto(Object pordefecto) {
        this.pordefecto = pordefecto;
    }

    public void setTitulo(Object titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        return "BolsasIlimitada{" +
                "buckets=" + buckets +
                ", titulo=" + titulo +
                ", orden=" + orden +
                ", ofertasIlimitadas=" + ofertasIlimitadas +
                '}';
    }

    @Override
    public int compareTo(@NonNull BolsasIlimitada o) {
        return getOrden() - o.getOrden();
    }
}
