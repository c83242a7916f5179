/*
 * Holds one entry of the consumption list as Jackson maps it to and from JSON. It has twenty-three
 * properties, and each is pinned to its JSON key by @JsonProperty on the field, the getter and the
 * setter alike. Values are stored exactly as received, with no checks or conversions, so dates
 * stay strings and every counter is a plain int. ConsumosResponse carries a list of these objects
 * and follows the same mapping pattern.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.consumos_home;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops only null String properties when serializing. The int properties can never be
 * null, so they are always written, zeros included. The order list fixes the key order of the
 * output JSON and matches the field order below.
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
@Keep /* Para R8 */
public class Bolsa {
 
    // Each key is repeated on the field, the getter and the setter. Jackson matches by these
    // strings rather than by member names, so a Java member can be renamed without changing the
    // JSON as long as all three annotations keep the same string. If a key is absent from the
    // input, the int fields keep 0 and the String fields stay null.
    @JsonProperty("idCategoria")
    private int idCategoria;
    @JsonProperty("nombreCategoria")
    private String nombreCategoria;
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
    // Stored as received. Nothing in this class relates it to totalBolsa or to the other counters.
    @JsonProperty("limite")
    private int limite;
    @JsonProperty("red")
    private String red;
    @JsonProperty("aplicacion")
    private String aplicacion;
    // An int rather than a boolean, so any integer from the JSON is kept as is. How to read it is
    // left to the caller.
    @JsonProperty("muestraConsumo")
    private int muestraConsumo;
    // Kept as a plain int from the JSON, with no range check.
    @JsonProperty("horario")
    private int horario;
    @JsonProperty("plataforma")
    private String plataforma;
    // totalBolsa, vigenteBolsa and consumidoBolsa are independent values from the JSON. The class
    // neither computes one from the others nor checks that they agree. For example, 100, 40 and 70
    // would be stored unchanged.
    @JsonProperty("totalBolsa")
    private int totalBolsa;
    @JsonProperty("vigenteBolsa")
    private int vigenteBolsa;
    @JsonProperty("consumidoBolsa")
    private int consumidoBolsa;
    // Taken straight from the JSON rather than derived from fechaInicio or fechaTermino, so it can
    // disagree with them.
    @JsonProperty("diasRestantes")
    private int diasRestantes;
    // Both dates are kept as raw strings. Any parsing, and the format it expects, is left to the
    // caller.
    @JsonProperty("fechaInicio")
    private String fechaInicio;
    @JsonProperty("fechaTermino")
    private String fechaTermino;
    // An int like the other counters, so a missing key reads back as 0, the same as an explicit 0.
    @JsonProperty("tarifa")
    private int tarifa;
 
    // Getters return the stored values directly. The annotations here and on the setters make
    // Jackson use the same key whether it goes through the field or through the accessor.
    @JsonProperty("idCategoria")
    public int getIdCategoria() {
        return idCategoria;
    }
 
    @JsonProperty("nombreCategoria")
    public String getNombreCategoria() {
        return nombreCategoria;
    }
 
    @JsonProperty("idAgrupacion")
    public int getIdAgrupacion() {
        return idAgrupacion;
    }
 
    @JsonProperty("nombreAgrupacion")
    public String getNombreAgrupacion() {
        return nombreAgrupacion;
    }
 
    @JsonProperty("descripcionAgrupacion")
    public String getDescripcionAgrupacion() {
        return descripcionAgrupacion;
    }
 
    @JsonProperty("tipoAgrupacion")
    public String getTipoAgrupacion() {
        return tipoAgrupacion;
    }
 
    @JsonProperty("segmento")
    public String getSegmento() {
        return segmento;
    }
 
    @JsonProperty("icono")
    public String getIcono() {
        return icono;
    }
 
    @JsonProperty("codigoBolsa")
    public String getCodigoBolsa() {
        return codigoBolsa;
    }
 
    @JsonProperty("nombreComercial")
    public String getNombreComercial() {
        return nombreComercial;
    }
 
    @JsonProperty("limite")
    public int getLimite() {
        return limite;
    }
 
    @JsonProperty("red")
    public String getRed() {
        return red;
    }
 
    @JsonProperty("aplicacion")
    public String getAplicacion() {
        return aplicacion;
    }
 
    @JsonProperty("muestraConsumo")
    public int getMuestraConsumo() {
        return muestraConsumo;
    }
 
    @JsonProperty("horario")
    public int getHorario() {
        return horario;
    }
 
    @JsonProperty("plataforma")
    public String getPlataforma() {
        return plataforma;
    }
 
    @JsonProperty("totalBolsa")
    public int getTotalBolsa() {
        return totalBolsa;
    }
 
    @JsonProperty("vigenteBolsa")
    public int getVigenteBolsa() {
        return vigenteBolsa;
    }
 
    @JsonProperty("consumidoBolsa")
    public int getConsumidoBolsa() {
        return consumidoBolsa;
    }
 
    @JsonProperty("diasRestantes")
    public int getDiasRestantes() {
        return diasRestantes;
    }
 
    @JsonProperty("fechaInicio")
    public String getFechaInicio() {
        return fechaInicio;
    }
 
    @JsonProperty("fechaTermino")
    public String getFechaTermino() {
        return fechaTermino;
    }
 
    @JsonProperty("tarifa")
    public int getTarifa() {
        return tarifa;
    }
 
    // Setters assign without validation. Jackson uses them during deserialization, and null is
    // accepted for every String property.
    @JsonProperty("idCategoria")
    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }
 
    @JsonProperty("nombreCategoria")
    public void setNombreCategoria(String nombreCategoria) {
        this.nombreCategoria = nombreCategoria;
    }
 
    @JsonProperty("idAgrupacion")
    public void setIdAgrupacion(int idAgrupacion) {
        this.idAgrupacion = idAgrupacion;
    }
 
    @JsonProperty("nombreAgrupacion")
    public void setNombreAgrupacion(String nombreAgrupacion) {
        this.nombreAgrupacion = nombreAgrupacion;
    }
 
    @JsonProperty("descripcionAgrupacion")
    public void setDescripcionAgrupacion(String descripcionAgrupacion) {
        this.descripcionAgrupacion = descripcionAgrupacion;
    }
 
    @JsonProperty("tipoAgrupacion")
    public void setTipoAgrupacion(String tipoAgrupacion) {
        this.tipoAgrupacion = tipoAgrupacion;
    }
 
    @JsonProperty("segmento")
    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }
 
    @JsonProperty("icono")
    public void setIcono(String icono) {
        this.icono = icono;
    }
 
    @JsonProperty("codigoBolsa")
    public void setCodigoBolsa(String codigoBolsa) {
        this.codigoBolsa = codigoBolsa;
    }
 
    @JsonProperty("nombreComercial")
    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }
 
    @JsonProperty("limite")
    public void setLimite(int limite) {
        this.limite = limite;
    }
 
    @JsonProperty("red")
    public void setRed(String red) {
        this.red = red;
    }
 
    @JsonProperty("aplicacion")
    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }
 
    @JsonProperty("muestraConsumo")
    public void setMuestraConsumo(int muestraConsumo) {
        this.muestraConsumo = muestraConsumo;
    }
 
    @JsonProperty("horario")
    public void setHorario(int horario) {
        this.horario = horario;
    }
 
    @JsonProperty("plataforma")
    public void setPlataforma(String plataforma) {
        this.plataforma = plataforma;
    }
 
    @JsonProperty("totalBolsa")
    public void setTotalBolsa(int totalBolsa) {
        this.totalBolsa = totalBolsa;
    }
 
    @JsonProperty("vigenteBolsa")
    public void setVigenteBolsa(int vigenteBolsa) {
        this.vigenteBolsa = vigenteBolsa;
    }
 
    @JsonProperty("consumidoBolsa")
    public void setConsumidoBolsa(int consumidoBolsa) {
        this.consumidoBolsa = consumidoBolsa;
    }
 
    @JsonProperty("diasRestantes")
    public void setDiasRestantes(int diasRestantes) {
        this.diasRestantes = diasRestantes;
    }
 
    @JsonProperty("fechaInicio")
    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }
 
    @JsonProperty("fechaTermino")
    public void setFechaTermino(String fechaTermino) {
        this.fechaTermino = fechaTermino;
    }
 
    @JsonProperty("tarifa")
    public void setTarifa(int tarifa) {
        this.tarifa = tarifa;
    }
 
    // Lists all properties in declaration order. String values are wrapped in single quotes, so a
    // null String prints as 'null', which looks the same as the text null.
    @Override
    public String toString() {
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
