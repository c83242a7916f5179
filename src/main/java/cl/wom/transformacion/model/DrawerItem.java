/*
 * Holds the data for one menu entry: an icon int, label text, type code, position, id and section,
 * plus flags for view-pager use, favourite support, selection, favourite state, lock, divider
 * hiding and a new marker. Callers build an item with one of two constructors and then change the
 * flags through setters. The only method that computes a result rather than returning a stored
 * field is isHabilitado.
 */
package cl.wom.transformacion.model;

public class DrawerItem {

    private int iconItem;
    private String textoItem;
    private int tipoItem;
    private int position;
    private String id;
    private String seccion;
    private boolean aplicaViewPager;
    private boolean aplicaFavorito;
    /**
     * Neither constructor sets selected, favorito or lock, so each starts false until its setter
     * runs.
     */
    private boolean selected;
    private boolean favorito;
    private boolean lock;
    /**
     * hideDivider becomes true only through the nine-argument constructor or setHideDivider.
     * esNuevo likewise starts false and changes only through setEsNuevo.
     */
    private boolean hideDivider = false;
    private boolean esNuevo = false;

    /**
     * Leaves hideDivider, esNuevo, selected, favorito and lock at false.
     */
    public DrawerItem(int iconItem, String textoItem, int tipoItem, int position, String id, String seccion, boolean aplicaViewPager, boolean aplicaFavorito) {
        this.iconItem = iconItem;
        this.textoItem = textoItem;
        this.tipoItem = tipoItem;
        this.position = position;
        this.id = id;
        this.seccion = seccion;
        this.aplicaViewPager = aplicaViewPager;
        this.aplicaFavorito = aplicaFavorito;
    }

    /**
     * Repeats the eight-argument constructor's assignments and adds hideDivider. Neither
     * constructor calls the other, so a field added to one must be assigned in the other by hand.
     */
    public DrawerItem( int iconItem, String textoItem, int tipoItem, int position, String id, String seccion, boolean aplicaViewPager, boolean aplicaFavorito, boolean hideDivider) {
        this.iconItem = iconItem;
        this.textoItem = textoItem;
        this.tipoItem = tipoItem;
        this.position = position;
        this.id = id;
        this.seccion = seccion;
        this.aplicaViewPager = aplicaViewPager;
        this.aplicaFavorito = aplicaFavorito;
        this.hideDivider = hideDivider;
    }

    public boolean isEsNuevo() {
        return esNuevo;
    }

    public boolean isAplicaFavorito() {
        return aplicaFavorito;
    }

    public boolean isAplicaViewPager() {
        return aplicaViewPager;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public boolean isLock() {
        return lock;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getIconItem() {
        return iconItem;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getSeccion() {
        return seccion;
    }

    public String getTextoItem() {
        return textoItem;
    }

    public int getTipoItem() {
        return tipoItem;
    }

    public void setAplicaFavorito(boolean aplicaFavorito) {
        this.aplicaFavorito = aplicaFavorito;
    }

    public void setAplicaViewPager(boolean aplicaViewPager) {
        this.aplicaViewPager = aplicaViewPager;
    }

    public void setEsNuevo(boolean esNuevo) {
        this.esNuevo = esNuevo;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setIconItem(int iconItem) {
        this.iconItem = iconItem;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTextoItem(String textoItem) {
        this.textoItem = textoItem;
    }

    public void setTipoItem(int tipoItem) {
        this.tipoItem = tipoItem;
    }

    /**
     * Prints nine fields and leaves out aplicaFavorito, favorito, lock, hideDivider and
     * habilitado, so two items that differ only in those print the same text.
     */
    @Override
    public String toString() {
        return "DrawerItem{" +
                "iconItem=" + iconItem +
                ", textoItem='" + textoItem + '\'' +
                ", tipoItem=" + tipoItem +
                ", position=" + position +
                ", id='" + id + '\'' +
                ", seccion='" + seccion + '\'' +
                ", aplicaViewPager=" + aplicaViewPager +
                ", selected=" + selected +
                ", esNuevo=" + esNuevo +
                '}';
    }

    /** Whether the entry is enabled; a menu that does not say (null) has it enabled. */
    private Boolean habilitado;

    /**
     * The null test runs first, so a null habilitado is never unboxed. Null and TRUE give true;
     * only FALSE gives false.
     */
    public boolean isHabilitado() {
        return habilitado == null || habilitado;
    }

}
