/*
 * Groups a ForzadoPreLogin, a Presentacion and a SegmentacionPostLogin into one holder with plain
 * accessors. The getters return the stored references unchanged. A part that was never set
 * therefore comes back as null, even though each part's own getters default to empty text or
 * false.
 */
package cl.wom.transformacion.model.firebase.hardupdate;

public class HardupdateAndroid {

    private ForzadoPreLogin forzadoPreLogin;
    private Presentacion presentacion;
    private SegmentacionPostLogin segmentacionPostLogin;

    public ForzadoPreLogin getForzadoPreLogin() { return forzadoPreLogin; }

    public Presentacion getPresentacion() { return presentacion; }

    public SegmentacionPostLogin getSegmentacionPostLogin() { return segmentacionPostLogin; }

    public void setForzadoPreLogin(ForzadoPreLogin forzadoPreLogin) { this.forzadoPreLogin = forzadoPreLogin; }

    public void setPresentacion(Presentacion presentacion) { this.presentacion = presentacion; }

    public void setSegmentacionPostLogin(SegmentacionPostLogin segmentacionPostLogin) { this.segmentacionPostLogin = segmentacionPostLogin; }

    @Override
    public String toString() {
        return "HardupdateAndroid{" +
                "forzadoPreLogin=" + forzadoPreLogin +
                ", presentacion=" + presentacion +
                ", segmentacionPostLogin=" + segmentacionPostLogin +
                '}';
    }
}
