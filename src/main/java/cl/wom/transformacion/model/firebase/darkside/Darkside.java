/*
 * Groups a DarksidePrepago and a DarksidePlan in one holder with plain accessors. Neither part is
 * created by default, so each getter returns null until its setter is called.
 */
package cl.wom.transformacion.model.firebase.darkside;

public class Darkside {

    private DarksidePrepago prepago;
    private DarksidePlan plan;

    public DarksidePlan getPlan() {
        return plan;
    }

    public DarksidePrepago getPrepago() {
        return prepago;
    }

    public void setPlan(DarksidePlan plan) {
        this.plan = plan;
    }

    public void setPrepago(DarksidePrepago prepago) {
        this.prepago = prepago;
    }

    @Override
    public String toString() {
        return "Darkside{" +
                "prepago=" + prepago +
                ", plan=" + plan +
                '}';
    }
}
