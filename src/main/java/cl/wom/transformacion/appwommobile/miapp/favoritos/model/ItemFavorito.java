package cl.wom.transformacion.appwommobile.miapp.favoritos.model;

/**
 * One shortcut on the favourites screen: the drawer item's id, name and icon, whether it may be
 * removed (CONSUMO may not), whether the list is in reorder mode, and whether it is only an empty
 * placeholder slot.
 */
public class ItemFavorito {
    private String id;
    private String nombre;
    private int icono;
    private boolean eliminable;
    private boolean reordenar;
    private boolean vacio;

    public ItemFavorito(String id, String nombre, int icono, boolean eliminable, boolean reordenar, boolean vacio) {
        this.id = id;
        this.nombre = nombre;
        this.icono = icono;
        this.eliminable = eliminable;
        this.reordenar = reordenar;
        this.vacio = vacio;
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public int getIcono() {
        return icono;
    }

    public boolean isEliminable() {
        return eliminable;
    }

    public boolean isReordenar() {
        return reordenar;
    }

    public void setReordenar(boolean reordenar) {
        this.reordenar = reordenar;
    }

    public boolean isEmpty() {
        return vacio;
    }
}
