/*
 * Holds three text values in untyped fields. Each getter returns String.valueOf of its value, or
 * an empty string when the value is null, so callers can display them without null checks.
 */
package cl.wom.transformacion.model.firebase.hardupdate;

public class Presentacion {

    private Object bajada;
    private Object subtitulo;
    private Object titulo;

    public Presentacion() {
    }

    public String getBajada() { return bajada != null ? String.valueOf(bajada) : ""; }

    public String getSubtitulo() { return subtitulo != null ? String.valueOf(subtitulo) : ""; }

    public String getTitulo() { return titulo != null ? String.valueOf(titulo) : ""; }

    public void setBajada(String bajada) { this.bajada = bajada; }

    public void setSubtitulo(String subtitulo) { this.subtitulo = subtitulo; }

    public void setTitulo(String titulo) { this.titulo = titulo; }

    @Override
    public String toString() {
        return "Presentacion{" +
                "bajada='" + bajada + '\'' +
                ", subtitulo='" + subtitulo + '\'' +
                ", titulo='" + titulo + '\'' +
                '}';
    }
}
