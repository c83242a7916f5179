package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The roaming countries gathered from every bag category, cached under "CACHE_PAISES". The list
 * starts empty so that callers can add to it directly.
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
