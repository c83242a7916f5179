/*
 * Holds one BolsaTO per named category slot (data, minutes, mixed, roaming, SMS and thematic) plus
 * a list of BolsaTO values for a home list, all reached through plain getters and setters. The
 * category slots start null and the home list starts empty.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * It is Serializable with no declared serialVersionUID, so the runtime computes a version id from
 * the class shape, and adding or removing members changes that id.
 */
public class BolsasDestacadasTO implements Serializable{

    private BolsaTO categoriaDatos;
    private BolsaTO categoriaMinutos;
    private BolsaTO categoriaMixtas;
    private BolsaTO categoriaRoaming;
    private BolsaTO categoriaSMS;
    private BolsaTO categoriaTematicas;
    /**
     * Starts as an empty ArrayList so callers can add straight away. getListaHome returns this
     * same list, not a copy.
     */
    private List<BolsaTO> listaHome = new ArrayList<>();

    public BolsasDestacadasTO() {
    }

    public BolsaTO getCategoriaDatos() {
        return categoriaDatos;
    }

    public BolsaTO getCategoriaMinutos() {
        return categoriaMinutos;
    }

    public BolsaTO getCategoriaMixtas() {
        return categoriaMixtas;
    }

    public BolsaTO getCategoriaRoaming() {
        return categoriaRoaming;
    }

    public BolsaTO getCategoriaSMS() {
        return categoriaSMS;
    }

    public BolsaTO getCategoriaTematicas() {
        return categoriaTematicas;
    }

    public List<BolsaTO> getListaHome() {
        return listaHome;
    }

    public void setCategoriaDatos(BolsaTO categoriaDatos) {
        this.categoriaDatos = categoriaDatos;
    }

    public void setCategoriaMinutos(BolsaTO categoriaMinutos) {
        this.categoriaMinutos = categoriaMinutos;
    }

    public void setCategoriaMixtas(BolsaTO categoriaMixtas) {
        this.categoriaMixtas = categoriaMixtas;
    }

    public void setCategoriaRoaming(BolsaTO categoriaRoaming) {
        this.categoriaRoaming = categoriaRoaming;
    }

    public void setCategoriaSMS(BolsaTO categoriaSMS) {
        this.categoriaSMS = categoriaSMS;
    }

    public void setCategoriaTematicas(BolsaTO categoriaTematicas) {
        this.categoriaTematicas = categoriaTematicas;
    }

    public void setListaHome(List<BolsaTO> listaHome) {
        this.listaHome = listaHome;
    }

    @Override
    public String toString() {
        // Prints the home list first, then the category slots in an order that differs from their
        // declaration. Each nested BolsaTO contributes its full text, and empty slots print as
        // "null".
        return "BolsasDestacadasTO{" +
                "listaHome=" + listaHome +
                ", categoriaDatos=" + categoriaDatos +
                ", categoriaMinutos=" + categoriaMinutos +
                ", categoriaSMS=" + categoriaSMS +
                ", categoriaMixtas=" + categoriaMixtas +
                ", categoriaTematicas=" + categoriaTematicas +
                ", categoriaRoaming=" + categoriaRoaming +
                '}';
    }

}
