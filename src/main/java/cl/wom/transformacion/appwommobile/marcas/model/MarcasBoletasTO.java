/*
 * Holds a single flag, pat, set through the one-argument constructor or through the setter; the
 * empty constructor leaves it false.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasBoletasTO {

    private boolean pat;

    public MarcasBoletasTO(){}

    public boolean isPat() {
        return pat;
    }

    public void setPat(boolean pat) {
        this.pat = pat;
    }

    @Override
    public String toString() {
        return "MarcasBoletasTO{" +
                "pat=" + pat +
                '}';
    }

    public MarcasBoletasTO(boolean pat) {
        this.pat = pat;
    }
}
