/*
 * Pairs a linea with its ratePlan as plain strings, with no checks. ObdeRenGrupal holds a list of
 * these.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

public class LineaObdeRenTO {

    private String linea;
    private String ratePlan;

    public String getLinea() {
        return linea;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    @Override
    public String toString() {
        // Prints both values quoted, so a null prints as 'null'.
        return "ObdeRenTO{" +
                "linea='" + linea + '\'' +
                ", ratePlan='" + ratePlan + '\'' +
                '}';
    }
}
