package cl.wom.transformacion.appwommobile.marcas.model;

/**
 * To class to manage the values of the timer
 */
public class ConceptoTimer {

    /**
     * Identifier of the timed concept.
     */
    private String id;
    /**
     * Start time of the timer.
     */
    private long init;
    /**
     * End time of the timer.
     */
    private long end;
    /**
     * No-arg form for mappers that fill fields through setters; id is null and both times are 0.
     */
    public ConceptoTimer(){

    }

    public long getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    public long getInit() {
        return init;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInit(long init) {
        this.init = init;
    }

    @Override
    public String toString() {
        return "ConceptoTimer{" +
                "id='" + id + '\'' +
                ", init=" + init +
                ", end=" + end +
                '}';
    }

    /**
     * Starts a timed concept; end stays 0 until setEnd is called.
     */
    public ConceptoTimer(String id,long init){
        this.id = id;
        this.init = init;
    }
}
