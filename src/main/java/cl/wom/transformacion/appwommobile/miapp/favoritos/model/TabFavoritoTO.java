/*
 * Plain holder for the six view references of one tab, so they can be passed around and restyled
 * together. Every field starts null, and each getter returns null until its matching setter has
 * run. Nothing here inflates, finds or changes a view; it only stores and hands back whatever
 * references the caller gives it.
 */
package cl.wom.transformacion.appwommobile.miapp.favoritos.model;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one section tab of the favourites screen: indicator, background, corner, counter,
 * icon and name.
 */
public class TabFavoritoTO {
    private View indicador;
    private View background;
    private View corner;
    /**
     * Only the counter and the name are typed as TextView, so they are the only two whose text can
     * be set through this holder without a cast. The other four are plain View.
     */
    private TextView contador;
    private View icon;
    private TextView nombre;

    public View getIndicador() {
        return indicador;
    }

    public void setIndicador(View indicador) {
        this.indicador = indicador;
    }

    public View getBackground() {
        return background;
    }

    public void setBackground(View background) {
        this.background = background;
    }

    public View getCorner() {
        return corner;
    }

    public void setCorner(View corner) {
        this.corner = corner;
    }

    public TextView getContador() {
        return contador;
    }

    public void setContador(TextView contador) {
        this.contador = contador;
    }

    public View getIcon() {
        return icon;
    }

    public void setIcon(View icon) {
        this.icon = icon;
    }

    public TextView getNombre() {
        return nombre;
    }

    public void setNombre(TextView nombre) {
        this.nombre = nombre;
    }
}
