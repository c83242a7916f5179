/*
 * Describes a product paired with an extra product, and all twelve fields are untyped objects that
 * every getter turns into text. Six getters (idProd, idProdYapa, valorProdYapa, vigenciaYapa,
 * valorExtra and vigenciaExtra) pass non-null values through the inherited validarFormatoNumero.
 * The other six use String.valueOf instead. A field that was never set reads back as "", and no
 * getter returns null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasyapa;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.firebase.FirebaseTO;

@Keep
public class YapaWom extends FirebaseTO {
    /**
     * Stored as Object so a setter can accept any type, such as a number or text; the getters
     * normalise the value to a String.
     */
    private Object idProd;
    private Object idPcrfProd;
    private Object idProdYapa;
    private Object idPcrfProdYapa;
    private Object nameProdYapa;
    private Object descProdYapa;
    private Object valorProdYapa;
    private Object vigenciaYapa;
    private Object tipoBolsaYapa;
    private Object nameExtra;
    private Object vigenciaExtra;
    private Object valorExtra;

    public YapaWom() {
        // Runs FirebaseTO's no-argument constructor, and the class adds no setup of its own.
        super();
    }

    public String getDescProdYapa() {
        // String.valueOf is used here, so a number such as 5 reads back as "5".
        return descProdYapa != null ? String.valueOf(descProdYapa) : "";
    }

    public String getIdPcrfProd() {
        return idPcrfProd != null ? String.valueOf(idPcrfProd) : "";
    }

    public String getIdPcrfProdYapa() {
        return idPcrfProdYapa != null ? String.valueOf(idPcrfProdYapa) : "";
    }

    public String getIdProd() {
        // A null value returns "" without calling validarFormatoNumero, and any non-null value is
        // passed to it as it was stored.
        return idProd != null ? validarFormatoNumero(idProd) : "";
    }

    public String getIdProdYapa() {
        return idProdYapa != null ? validarFormatoNumero(idProdYapa) : "";
    }

    public String getNameExtra() {
        return nameExtra != null ? String.valueOf(nameExtra) : "";
    }

    public String getNameProdYapa() {
        return nameProdYapa != null ? String.valueOf(nameProdYapa) : "";
    }

    public String getTipoBolsaYapa() {
        return tipoBolsaYapa != null ? String.valueOf(tipoBolsaYapa) : "";
    }

    public String getValorExtra() {
        return valorExtra != null ? validarFormatoNumero(valorExtra) : "";
    }

    public String getValorProdYapa() {
        return valorProdYapa != null ? validarFormatoNumero(valorProdYapa) : "";
    }

    public String getVigenciaExtra() {
        return vigenciaExtra != null ? validarFormatoNumero(vigenciaExtra) : "";
    }

    public String getVigenciaYapa() {
        return vigenciaYapa != null ? validarFormatoNumero(vigenciaYapa) : "";
    }

    public void setDescProdYapa(Object descProdYapa) {
        this.descProdYapa = descProdYapa;
    }

    public void setIdPcrfProd(Object idPcrfProd) {
        this.idPcrfProd = idPcrfProd;
    }

    public void setIdPcrfProdYapa(Object idPcrfProdYapa) {
        this.idPcrfProdYapa = idPcrfProdYapa;
    }

    public void setIdProd(Object idProd) {
        this.idProd = idProd;
    }

    public void setIdProdYapa(Object idProdYapa) {
        this.idProdYapa = idProdYapa;
    }

    public void setNameExtra(Object nameExtra) {
        this.nameExtra = nameExtra;
    }

    public void setNameProdYapa(Object nameProdYapa) {
        this.nameProdYapa = nameProdYapa;
    }

    public void setTipoBolsaYapa(Object tipoBolsaYapa) {
        this.tipoBolsaYapa = tipoBolsaYapa;
    }

    public void setValorExtra(Object valorExtra) {
        this.valorExtra = valorExtra;
    }

    public void setValorProdYapa(Object valorProdYapa) {
        this.valorProdYapa = valorProdYapa;
    }

    public void setVigenciaExtra(Object vigenciaExtra) {
        this.vigenciaExtra = vigenciaExtra;
    }

    public void setVigenciaYapa(Object vigenciaYapa) {
        this.vigenciaYapa = vigenciaYapa;
    }

    @Override
    public String toString() {
        // Prints the raw stored values, so a field that was never set shows as null here even
        // though its getter returns "".
        return "YapaWom{" +
                "idProd=" + idProd +
                ", idPcrfProd=" + idPcrfProd +
                ", idProdYapa=" + idProdYapa +
                ", idPcrfProdYapa=" + idPcrfProdYapa +
                ", nameProdYapa=" + nameProdYapa +
                ", descProdYapa=" + descProdYapa +
                ", valorProdYapa=" + valorProdYapa +
                ", vigenciaYapa=" + vigenciaYapa +
                ", tipoBolsaYapa=" + tipoBolsaYapa +
                ", nameExtra=" + nameExtra +
                ", vigenciaExtra=" + vigenciaExtra +
                ", valorExtra=" + valorExtra +
                '}';
    }
}
