package cl.wom.transformacion.model.firebase.frasescargando;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The loading phrases read from the app configuration, cached as {"frases": [...]}.
 */
@Keep
public class FrasesCargando {

    private List<String> frases;

    public List<String> getFrases() {
        return frases;
    }

    public void setFrases(List<String> frases) {
        this.frases = frases;
    }

    @Override
    public String toString() {
        return "FrasesCargando{" +
                "frases=" + frases +
                '}';
    }
}
