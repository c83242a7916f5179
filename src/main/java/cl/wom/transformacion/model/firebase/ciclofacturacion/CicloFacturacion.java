/*
 * Holds one billing cycle record with four loosely typed values and exposes them as safe results.
 * The three numeric values come out as ints and id comes out as a String, falling back to 0 or ""
 * when a value is unset or cannot be parsed.
 */
package cl.wom.transformacion.model.firebase.ciclofacturacion;

public class CicloFacturacion {

    /**
     * Fields are Object so the setters accept any type, such as a number or a string; only the
     * getters interpret them.
     */
    private Object emision;
    private Object id;
    private Object suspension;
    private Object vencimiento;

    public int getEmision() {
        int emision = 0;
        try {
            // The value's text is parsed as a float and then cast, so "15.7" gives 15 and "-2.9"
            // gives -2. Text such as "abc" throws, and the empty catch leaves 0.
            emision = this.emision != null ? (int) Float.parseFloat(String.valueOf(this.emision)) : emision;
        } catch (Exception e) {

        }
        return emision;
    }

    public String getId() {
        return this.id != null ? String.valueOf(this.id) : "";
    }

    public int getSuspension() {
        int suspension = 0;
        try {
            suspension = this.suspension != null ? (int) Float.parseFloat(String.valueOf(this.suspension)) : suspension;
        } catch (Exception e) {

        }
        return suspension;
    }

    public int getVencimiento() {
        int vencimiento = 0;
        try {
            vencimiento = this.vencimiento != null ? (int) Float.parseFloat(String.valueOf(this.vencimiento)) : vencimiento;
        } catch (Exception e) {

        }
        return vencimiento;
    }

    public void setEmision(Object emision) {
        this.emision = emision;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setSuspension(Object suspension) {
        this.suspension = suspension;
    }

    public void setVencimiento(Object vencimiento) {
        this.vencimiento = vencimiento;
    }

    @Override
    public String toString() {
        return "CicloFacturacion{" +
                "id=" + id +
                ", emision=" + emision +
                ", vencimiento=" + vencimiento +
                ", suspension=" + suspension +
                '}';
    }
}
