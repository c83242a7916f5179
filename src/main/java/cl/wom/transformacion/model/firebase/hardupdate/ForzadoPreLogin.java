/*
 * Stores a show flag and a version as untyped fields and converts them on read, so neither getter
 * ever returns null.
 */
package cl.wom.transformacion.model.firebase.hardupdate;

public class ForzadoPreLogin {

    private Object mostrar;
    private Object version;

    public ForzadoPreLogin() {
    }

    public String getVersion() {
        return version != null ? String.valueOf(version) : "";
    }

    /**
     * Any value whose text equals "true" ignoring case gives true, such as "TRUE"; null or "yes"
     * gives false.
     */
    public Boolean isMostrar() {
        return mostrar != null ? String.valueOf(mostrar).equalsIgnoreCase("true") : false;
    }

    public void setMostrar(Boolean mostrar) {
        this.mostrar = mostrar;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "ForzadoPreLogin{" +
                "mostrar=" + mostrar +
                ", version='" + version + '\'' +
                '}';
    }
}
