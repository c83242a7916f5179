package cl.wom.transformacion.appwommobile.miapp.favoritos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites cache (CACHE_FAVORITOS): one Favoritos entry per line used on this device.
 */
public class Lineas {
    private List<Favoritos> favoritos = new ArrayList<>();

    public List<Favoritos> getFavoritos() {
        return favoritos;
    }

    public void setFavoritos(List<Favoritos> favoritos) {
        this.favoritos = favoritos;
    }
}
