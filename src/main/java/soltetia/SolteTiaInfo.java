package soltetia;

/**
 * The remote configuration of "unlimited with a friend" (node configuracion_app/solteTia, cached
 * under FB_SOLTETIA): the offer's validity in days, the days left to activate it, its price, the
 * price of changing the friend's number, and the two home texts (format strings).
 */
public class SolteTiaInfo {

    private String vigencia;
    private String vigenciaActivacionDias;
    private String valor;
    private String valorModificacion;
    private String textoHome1;
    private String textoHome2;

    public SolteTiaInfo() {
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public String getVigenciaActivacionDias() {
        return vigenciaActivacionDias;
    }

    public void setVigenciaActivacionDias(String vigenciaActivacionDias) {
        this.vigenciaActivacionDias = vigenciaActivacionDias;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getValorModificacion() {
        return valorModificacion;
    }

    public void setValorModificacion(String valorModificacion) {
        this.valorModificacion = valorModificacion;
    }

    public String getTextoHome1() {
        return textoHome1;
    }

    public void setTextoHome1(String textoHome1) {
        this.textoHome1 = textoHome1;
    }

    public String getTextoHome2() {
        return textoHome2;
    }

    public void setTextoHome2(String textoHome2) {
        this.textoHome2 = textoHome2;
    }
}
