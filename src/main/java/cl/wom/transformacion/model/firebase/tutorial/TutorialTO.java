/*
 * Carries a button label and a list of slide texts, and the list setter also strips null entries
 * from the list it receives.
 */
package cl.wom.transformacion.model.firebase.tutorial;

import cl.wom.transformacion.model.firebase.FirebaseTO;

import java.util.List;

public class TutorialTO extends FirebaseTO {

    private Object textoBoton;

    private List<String> textosSlides;

    public String getTextoBoton() {
        return returnStringValue(textoBoton);
    }

    public List<String> getTextosSlides() {
        return textosSlides;
    }

    public void setTextoBoton(String textoBoton) {
        this.textoBoton = textoBoton;
    }

    /**
     * Keeps the caller's own list object and then edits it in place, so the caller sees the
     * removals. Each remove(null) drops one null, so [a, null, b, null] becomes [a, b] after two
     * passes. A null argument throws NullPointerException.
     */
    public void setTextosSlides(List<String> textosSlides) {
        this.textosSlides = textosSlides;
        // Quita todas las entradas nulas de la lista
        while (textosSlides.remove( null )) ;
    }

    @Override
    public String toString() {
        return "TutorialTO{" +
                "textoBoton='" + textoBoton + '\'' +
                ", textosSlides=" + textosSlides +
                '}';
    }
}
