/*
 * Jackson-mapped data holder for one entry of the list that ConsumosResponse exposes through
 * getBolsas and setBolsas. It carries category and grouping ids and names, a segment, icon and
 * code, a commercial name, network and application labels, integer totals and counters, and start
 * and end dates kept as text. Jackson fills it through the annotated setters when reading JSON and
 * reads it back through the annotated getters when writing. No method does more than store or
 * return one field, and toString is the only derived output.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.consumoshome;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops only null properties when writing, so a null String such as red or icono is left
 * out, while every int field is always written, as 0 when never set. The property order fixes the
 * key sequence on output to the list below rather than the declaration order of the accessors.
 * Keep shields the class from removal or renaming by code shrinking, which matters because Jackson
 * finds the accessors by reflection.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idCategoria",
        "nombreCategoria",
        "idAgrupacion",
        "nombreAgrupacion",
        "descripcionAgrupacion",
        "tipoAgrupacion",
        "segmento",
        "icono",
        "codigoBolsa",
        "nombreComercial",
        "limite",
        "red",
        "aplicacion",
        "muestraConsumo",
        "horario",
        "plataforma",
        "totalBolsa",
        "vigenteBolsa",
        "consumidoBolsa",
        "diasRestantes",
        "fechaInicio",
        "fechaTermino",
        "tarifa"
})
@Keep
public class Bolsa {
    // Each JSON key is written three times, on the field, its getter and its setter, and all three
    // name one property; a rename must change them together or Jackson sees the pieces as separate
    // or conflicting properties.
    @JsonProperty("idCategoria")
    private int idCategoria;
    @JsonProperty("nombreCategoria")
    private String nombreCategoria;
    // Integer ids hold 0 both when the key is absent and, under Jackson's default settings, when
    // it arrives as null, so 0 cannot be told apart from a missing id.
    @JsonProperty("idAgrupacion")
    private int idAgrupacion;
    @JsonProperty("nombreAgrupacion")
    private String nombreAgrupacion;
    @JsonProperty("descripcionAgrupacion")
    private String descripcionAgrupacion;
    @JsonProperty("tipoAgrupacion")
    private String tipoAgrupacion;
    @JsonProperty("segmento")
    private String segmento;
    @JsonProperty("icono")
    private String icono;
    @JsonProperty("codigoBolsa")
    private String codigoBolsa;
    @JsonProperty("nombreComercial")
    private String nombreComercial;
    // limite, muestraConsumo and horario are plain ints with no range check; any whole number in
    // int range, negative included, is stored as received.
    @JsonProperty("limite")
    private int limite;
    @JsonProperty("red")
    private String red;
    @JsonProperty("aplicacion")
    private String aplicacion;
    @JsonProperty("muestraConsumo")
    private int muestraConsumo;
    @JsonProperty("horario")
    private int horario;
    @JsonProperty("plataforma")
    private String plataforma;
    // A value above 2,147,483,647 does not fit an int, and Jackson rejects it while reading
    // instead of wrapping it, so reading the enclosing JSON throws.
    @JsonProperty("totalBolsa")
    private int totalBolsa;
    // No relation between the total, current and consumed amounts is checked: each setter stores
    // its value alone, so total 1000 with vigente 400 and consumido 700 is kept exactly as given.
    @JsonProperty("vigenteBolsa")
    private int vigenteBolsa;
    @JsonProperty("consumidoBolsa")
    private int consumidoBolsa;
    // diasRestantes is taken as sent and is not derived from fechaTermino; the two can disagree
    // and nothing here reconciles them.
    @JsonProperty("diasRestantes")
    private int diasRestantes;
    // Both dates stay plain Strings, so whatever format the JSON uses passes through unchanged and
    // unparsed; comparing them needs parsing first, since text order matches date order for
    // year-first patterns but not for day-first ones.
    @JsonProperty("fechaInicio")
    private String fechaInicio;
    @JsonProperty("fechaTermino")
    private String fechaTermino;
    // tarifa follows the same int rules: 0 when absent, and out-of-range numbers rejected on read.
    @JsonProperty("tarifa")
    private int tarifa;

    @JsonProperty("idCategoria")
    public int getIdCategoria() {
        return idCategoria;
    }

    @JsonProperty("idCategoria")
    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    @JsonProperty("nombreCategoria")
    public String getNombreCategoria() {
        return nombreCategoria;
    }

    @JsonProperty("nombreCategoria")
    public void setNombreCategoria(String nombreCategoria) {
        this.nombreCategoria = nombreCategoria;
    }

    @JsonProperty("idAgrupacion")
    public int getIdAgrupacion() {
        return idAgrupacion;
    }

    @JsonProperty("idAgrupacion")
    public void setIdAgrupacion(int idAgrupacion) {
        this.idAgrupacion = idAgrupacion;
    }

    @JsonProperty("nombreAgrupacion")
    public String getNombreAgrupacion() {
        return nombreAgrupacion;
    }

    @JsonProperty("nombreAgrupacion")
    public void setNombreAgrupacion(String nombreAgrupacion) {
        this.nombreAgrupacion = nombreAgrupacion;
    }

    @JsonProperty("descripcionAgrupacion")
    public String getDescripcionAgrupacion() {
        return descripcionAgrupacion;
    }

    @JsonProperty("descripcionAgrupacion")
    public void setDescripcionAgrupacion(String descripcionAgrupacion) {
        this.descripcionAgrupacion = descripcionAgrupacion;
    }

    @JsonProperty("tipoAgrupacion")
    public String getTipoAgrupacion() {
        return tipoAgrupacion;
    }

    @JsonProperty("tipoAgrupacion")
    public void setTipoAgrupacion(String tipoAgrupacion) {
        this.tipoAgrupacion = tipoAgrupacion;
    }

    @JsonProperty("segmento")
    public String getSegmento() {
        return segmento;
    }

    @JsonProperty("segmento")
    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    @JsonProperty("icono")
    public String getIcono() {
        return icono;
    }

    @JsonProperty("icono")
    public void setIcono(String icono) {
        this.icono = icono;
    }

    @JsonProperty("codigoBolsa")
    public String getCodigoBolsa() {
        return codigoBolsa;
    }

    @JsonProperty("codigoBolsa")
    public void setCodigoBolsa(String codigoBolsa) {
        this.codigoBolsa = codigoBolsa;
    }

    @JsonProperty("nombreComercial")
    public String getNombreComercial() {
        return nombreComercial;
    }

    @JsonProperty("nombreComercial")
    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    @JsonProperty("limite")
    public int getLimite() {
        return limite;
    }

    @JsonProperty("limite")
    public void setLimite(int limite) {
        this.limite = limite;
    }

    @JsonProperty("red")
    public String getRed() {
        return red;
    }

    @JsonProperty("red")
    public void setRed(String red) {
        this.red = red;
    }

    @JsonProperty("aplicacion")
    public String getAplicacion() {
        return aplicacion;
    }

    @JsonProperty("aplicacion")
    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }

    @JsonProperty("muestraConsumo")
    public int getMuestraConsumo() {
        return muestraConsumo;
    }

    @JsonProperty("muestraConsumo")
    public void setMuestraConsumo(int muestraConsumo) {
        this.muestraConsumo = muestraConsumo;
    }

    @JsonProperty("horario")
    public int getHorario() {
        return horario;
    }

    @JsonProperty("horario")
    public void setHorario(int horario) {
        this.horario = horario;
    }

    @JsonProperty("plataforma")
    public String getPlataforma() {
        return plataforma;
    }

    @JsonProperty("plataforma")
    public void setPlataforma(String plataforma) {
        this.plataforma = plataforma;
    }

    @JsonProperty("totalBolsa")
    public int getTotalBolsa() {
        return totalBolsa;
    }

    @JsonProperty("totalBolsa")
    public void setTotalBolsa(int totalBolsa) {
        this.totalBolsa = totalBolsa;
    }

    @JsonProperty("vigenteBolsa")
    public int getVigenteBolsa() {
        return vigenteBolsa;
    }

    @JsonProperty("vigenteBolsa")
    public void setVigenteBolsa(int vigenteBolsa) {
        this.vigenteBolsa = vigenteBolsa;
    }

    @JsonProperty("consumidoBolsa")
    public int getConsumidoBolsa() {
        return consumidoBolsa;
    }

    @JsonProperty("consumidoBolsa")
    public void setConsumidoBolsa(int consumidoBolsa) {
        this.consumidoBolsa = consumidoBolsa;
    }

    @JsonProperty("diasRestantes")
    public int getDiasRestantes() {
        return diasRestantes;
    }

    @JsonProperty("diasRestantes")
    public void setDiasRestantes(int diasRestantes) {
        this.diasRestantes = diasRestantes;
    }

    @JsonProperty("fechaInicio")
    public String getFechaInicio() {
        return fechaInicio;
    }

    @JsonProperty("fechaInicio")
    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    @JsonProperty("fechaTermino")
    public String getFechaTermino() {
        return fechaTermino;
    }

    @JsonProperty("fechaTermino")
    public void setFechaTermino(String fechaTermino) {
        this.fechaTermino = fechaTermino;
    }

    @JsonProperty("tarifa")
    public int getTarifa() {
        return tarifa;
    }

    @JsonProperty("tarifa")
    public void setTarifa(int tarifa) {
        this.tarifa = tarifa;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null red prints as
        // red='null' and an unset limite as limite=0; nothing here parses this text back.
        return "Bolsa{" +
                "idCategoria=" + idCategoria +
                ", nombreCategoria='" + nombreCategoria + '\'' +
                ", idAgrupacion=" + idAgrupacion +
                ", nombreAgrupacion='" + nombreAgrupacion + '\'' +
                ", descripcionAgrupacion='" + descripcionAgrupacion + '\'' +
                ", tipoAgrupacion='" + tipoAgrupacion + '\'' +
                ", segmento='" + segmento + '\'' +
                ", icono='" + icono + '\'' +
                ", codigoBolsa='" + codigoBolsa + '\'' +
                ", nombreComercial='" + nombreComercial + '\'' +
                ", limite=" + limite +
                ", red='" + red + '\'' +
                ", aplicacion='" + aplicacion + '\'' +
                ", muestraConsumo=" + muestraConsumo +
                ", horario=" + horario +
                ", plataforma='" + plataforma + '\'' +
                ", totalBolsa=" + totalBolsa +
                ", vigenteBolsa=" + vigenteBolsa +
                ", consumidoBolsa=" + consumidoBolsa +
                ", diasRestantes=" + diasRestantes +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", fechaTermino='" + fechaTermino + '\'' +
                ", tarifa=" + tarifa +
                '}';
    }
}
