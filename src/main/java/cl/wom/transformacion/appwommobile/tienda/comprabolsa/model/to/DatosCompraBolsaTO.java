/*
 * Carries the summary of one bag purchase: the bag's type, name, amount and product code, plus the
 * marcaFirebase string and a multi-line flag. These are plain fields with getters and setters and
 * no logic.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

public class DatosCompraBolsaTO {

    private String tipoBolsa;
    private String nombreBolsa;
    /**
     * The amount is a String, not a number, so no arithmetic or format check happens here.
     * BolsaTO, by contrast, keeps both a text value and an int price.
     */
    private String montoBolsa;
    private String codProducto;
    private String marcaFirebase;
    /**
     * Stays false when the no-argument constructor is used and the setter never runs.
     */
    private boolean multilinea;

    public DatosCompraBolsaTO() {
    }

    public String getCodProducto() {
        return codProducto;
    }

    public String getMarcaFirebase() {
        return marcaFirebase;
    }

    public String getMontoBolsa() {
        return montoBolsa;
    }

    public String getNombreBolsa() {
        return nombreBolsa;
    }

    public String getTipoBolsa() {
        return tipoBolsa;
    }

    public boolean isMultilinea() {
        return multilinea;
    }

    public void setCodProducto(String codProducto) {
        this.codProducto = codProducto;
    }

    public void setMarcaFirebase(String marcaFirebase) {
        this.marcaFirebase = marcaFirebase;
    }

    public void setMontoBolsa(String montoBolsa) {
        this.montoBolsa = montoBolsa;
    }

    public void setMultilinea(boolean multilinea) {
        this.multilinea = multilinea;
    }

    public void setNombreBolsa(String nombreBolsa) {
        this.nombreBolsa = nombreBolsa;
    }

    public void setTipoBolsa(String tipoBolsa) {
        this.tipoBolsa = tipoBolsa;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null one prints as 'null' inside its
        // quotes. The boolean prints bare.
        return "DatosCompraBolsaTO{" +
                "tipoBolsa='" + tipoBolsa + '\'' +
                ", nombreBolsa='" + nombreBolsa + '\'' +
                ", montoBolsa='" + montoBolsa + '\'' +
                ", codProducto='" + codProducto + '\'' +
                ", marcaFirebase='" + marcaFirebase + '\'' +
                ", multilinea=" + multilinea +
                '}';
    }
}
