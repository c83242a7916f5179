package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais;

import java.util.ArrayList;
import java.util.List;

/**
 * The roaming countries gathered from the bag categories, cached under CACHE_PAISES.
 */
public class PaisTO {

    private List<Pais> paises = new ArrayList<>();

    public List<Pais> getPaises() {
        return paises;
    }

    public void setPaises(List<Pais> paises) {
        this.paises = paises;
    }
}
