/*
 * Groups four string values: linea, tipo, segmento and tipoPlan. They can be set together through
 * the four-argument constructor, or one at a time after the empty constructor. toString prints all
 * four in quotes, so a null field shows as 'null'.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasBaseTO {

    private String linea;
    private String tipo;
    private String segmento;
    private String tipoPlan;

    public MarcasBaseTO(){}

    public String getLinea() {
        return linea;
    }

    public String getSegmento() {
        return segmento;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTipoPlan() {
        return tipoPlan;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTipoPlan(String tipoPlan) {
        this.tipoPlan = tipoPlan;
    }

    @Override
    public String toString() {
        return "MarcasBaseTO{" +
                "linea='" + linea + '\'' +
                ", tipo='" + tipo + '\'' +
                ", segmento='" + segmento + '\'' +
                ", tipoPlan='" + tipoPlan + '\'' +
                '}';
    }

    /**
     * Assigns the arguments in declaration order; because all four are Strings, swapping tipo and
     * segmento at a call site would not be caught by the compiler.
     */
    public MarcasBaseTO(String linea, String tipo, String segmento, String tipoPlan){
        this.linea = linea;
        this.tipo = tipo;
        this.segmento = segmento;
        this.tipoPlan = tipoPlan;
    }
}
