/*
 * Holds the list of unlimited-bag categories as one unit, with a getter and a setter that hand the
 * same list in and out.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasilimitadas;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BolsasIlimitadas {

    private List<BolsasIlimitada> categoriasIlimitadas;

    /**
     * Starts with an empty list so callers can read it without a null check; only passing null to
     * the setter makes it null again.
     */
    public BolsasIlimitadas() {
        this.categoriasIlimitadas = new ArrayList<>();
    }

    public List<BolsasIlimitada> getCategoriasIlimitadas() {
        return categoriasIlimitadas;
    }

    public void setCategoriasIlimitadas(List<BolsasIlimitada> categoriasIlimitadas) {
        this.categoriasIlimitadas = categoriasIlimitadas;
    }

    @Override
    public String toString() {
        return "BolsasIlimitadas{" +
                "categoriasIlimitadas=" + categoriasIlimitadas +
                '}';
    }
}
