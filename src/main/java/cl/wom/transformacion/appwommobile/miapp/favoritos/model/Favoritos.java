package cl.wom.transformacion.appwommobile.miapp.favoritos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite shortcut ids (drawer item ids, in order) kept for one line.
 */
public class Favoritos {
    private String numero;
    private List<String> favoritos = new ArrayList<>();

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public List<String> getFavoritos() {
        return favoritos;
    }

    public void setFavoritos(List<String> favoritos) {
        this.favoritos = favoritos;
    }
}
