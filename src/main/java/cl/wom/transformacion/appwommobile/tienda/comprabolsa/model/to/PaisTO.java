package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais;

/**
 * The roaming countries gathered from the bag categories' offers, cached under "CACHE_PAISES".
 */
public class PaisTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<Pais> paises = new ArrayList<>();

    public List<Pais> getPaises() {
        return paises;
    }

    public void setPaises(List<Pais> paises) {
        this.paises = paises;
    }
}
