package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

/**
 * Carries the same line and rate plan as LineaObdeRenTO, plus two status flags. The flags are
 * write-only and appear only in toString.
 */
public class SesionTO {

    private String linea;
    /**
     * Both flags are primitive booleans, so they are false until set.
     */
    private boolean obdeRenEnCurso;
    private String ratePlan;
    private boolean obdeRenRealizado;

    public String getLinea() {
        return linea;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public void setObdeRenEnCurso(boolean obdeRenEnCurso) {
        this.obdeRenEnCurso = obdeRenEnCurso;
    }

    public void setObdeRenRealizado(boolean obdeRenRealizado) {
        this.obdeRenRealizado = obdeRenRealizado;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    @Override
    public String toString() {
        return "SesionTO{" +
                "linea='" + linea + '\'' +
                ", obdeRenEnCurso=" + obdeRenEnCurso +
                ", ratePlan='" + ratePlan + '\'' +
                ", obdeRenRealizado=" + obdeRenRealizado +
                '}';
    }
}
