/*
 * Carries the data for one consumption bag between the app's layers: strings for names, dates and
 * times, several flags, and three long counters, all read and written through plain accessors with
 * no checks. The only logic is the static comparator BY_FECHA_VENCIMIENTO, which parses
 * fechaVencimiento with the pattern yyyyMMddHHmmss and sorts bags from earliest to latest expiry.
 * CategoriaTO and TraficoClienteTO group lists of these objects. Because the class is
 * Serializable, the nested bolsasBFB object is written along with the other fields whenever an
 * instance is serialized.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.to;

import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBFB;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Mutable bean with only the implicit no-argument constructor, so every field is null, false or 0
 * until a setter runs. Java serialization of an instance throws NotSerializableException unless
 * bolsasBFB is null or holds a serializable object.
 */
public class BolsaConsumoTO implements Serializable {
    /**
     * animated and expand have setters but no getters in this class, so toString is their only
     * reader here.
     */
    private boolean animated;

    private String aplicacion;

    private BolsasBFB bolsasBFB;

    private String codigoOferta;

    private String duracionBolsa;

    private boolean expand;

    private String fechaActivacion;

    private String fechaInicio;

    private String fechaTermino;

    /**
     * BY_FECHA_VENCIMIENTO expects 14 digits here in the pattern yyyyMMddHHmmss: four for the
     * year, then two each for month, day, hour, minute and second. Text it cannot parse makes the
     * comparator treat the bag as expiring at the current time.
     */
    private String fechaVencimiento;

    private boolean bolsaPromoPlan;

    private String horaActivacion;

    private String horaTermino;

    private String iconoBolsa;

    private boolean ilimitada;

    private String marcaRollover;

    /**
     * muestraConsumo, nocturna and recurrente, like animated and expand, are set through setters
     * and read in this class only by toString.
     */
    private boolean muestraConsumo;

    private String nombreBolsa;

    private boolean nocturna;

    private boolean recurrente;

    private String plataforma;

    private String red;

    private String tipoBolsa;

    /**
     * The three counters are stored exactly as set. Nothing here ties totalBolsa to totalConsumido
     * plus totalVigente or rejects negative values.
     */
    private long totalBolsa;

    private long totalConsumido;

    private long totalVigente;

    private String vigencia;

    /**
     * Raw Comparator that sorts bags by expiry in ascending order. For example, bags that expire
     * last month, have no date, and expire next month sort as last month, then the undated one
     * (treated as now), then next month. Because the type is raw, passing anything other than a
     * BolsaConsumoTO throws ClassCastException, and a null element throws NullPointerException at
     * the getter call.
     */
    public static final Comparator BY_FECHA_VENCIMIENTO;

    static {
        // Assigned once in the static initializer. The cast supplies the parameterized target type
        // that the method reference needs, which the raw field type does not give.
        BY_FECHA_VENCIMIENTO = (Comparator<BolsaConsumoTO>) BolsaConsumoTO::compareByFechaVencimiento;
    }

    // Orders by expiry date; a missing or unparseable date counts as the current time.
    private static int compareByFechaVencimiento(BolsaConsumoTO first, BolsaConsumoTO second) {
        Date date1;
        // A new SimpleDateFormat is built on each call, so concurrent sorts never share one of
        // these unsynchronized instances. No time zone is set, so the text is read in the device's
        // default zone. In the default lenient mode, out-of-range fields roll over rather than
        // fail: month 13 becomes January of the following year.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        if (first.getFechaVencimiento() != null) {
            try {
                // parse reads from the start of the string and ignores any characters after a
                // complete match.
                date1 = simpleDateFormat.parse(first.getFechaVencimiento());
            } catch (ParseException exception) {
                date1 = new Date();
            }
        } else {
            date1 = new Date();
        }
        Date date2;
        if (second.getFechaVencimiento() != null) {
            try {
                date2 = simpleDateFormat.parse(second.getFechaVencimiento());
            } catch (ParseException exception) {
                date2 = new Date();
            }
        } else {
            date2 = new Date();
        }
        // Date.compareTo returns a negative, zero or positive value as date1 is before, equal to
        // or after date2, which gives the ascending order.
        return date1.compareTo(date2);
    }



    public boolean isBolsaPromoPlan() { return this.bolsaPromoPlan; }

    public boolean isIlimitada() { return this.ilimitada; }

    public String getAplicacion() { return this.aplicacion; }

    public BolsasBFB getBolsasBFB() { return this.bolsasBFB; }

    public String getCodigoOferta() { return this.codigoOferta; }

    public String getDuracionBolsa() { return this.duracionBolsa; }

    public String getFechaActivacion() { return this.fechaActivacion; }

    public String getFechaInicio() { return this.fechaInicio; }

    public String getFechaTermino() { return this.fechaTermino; }

    public String getFechaVencimiento() { return this.fechaVencimiento; }

    public String getHoraActivacion() { return this.horaActivacion; }

    public String getHoraTermino() { return this.horaTermino; }

    public String getIconoBolsa() { return this.iconoBolsa; }

    public String getMarcaRollover() { return this.marcaRollover; }

    public String getNombreBolsa() { return this.nombreBolsa; }

    public String getPlataforma() { return this.plataforma; }

    public String getRed() { return this.red; }

    public String getTipoBolsa() { return this.tipoBolsa; }

    public long getTotalBolsa() { return this.totalBolsa; }

    public long getTotalConsumido() { return this.totalConsumido; }

    public long getTotalVigente() { return this.totalVigente; }

    public String getVigencia() { return this.vigencia; }

    public void setAnimated(boolean animated) { this.animated = animated; }

    public void setAplicacion(String aplicacion) { this.aplicacion = aplicacion; }

    public void setBolsaPromoPlan(boolean bolsaPromoPlan) { this.bolsaPromoPlan = bolsaPromoPlan; }

    public void setBolsasBFB(BolsasBFB bolsasBFB) { this.bolsasBFB = bolsasBFB; }

    public void setCodigoOferta(String codigoOferta) { this.codigoOferta = codigoOferta; }

    public void setDuracionBolsa(String duracionBolsa) { this.duracionBolsa = duracionBolsa; }

    public void setExpand(boolean expand) { this.expand = expand; }

    public void setFechaActivacion(String fechaActivacion) { this.fechaActivacion = fechaActivacion; }

    public void setFechaInicio(String fechaInicio) { this.fechaInicio = fechaInicio; }

    public void setFechaTermino(String fechaTermino) { this.fechaTermino = fechaTermino; }

    /**
     * No format check happens here. A malformed value only takes effect when BY_FECHA_VENCIMIENTO
     * parses it during a sort.
     */
    public void setFechaVencimiento(String fechaVencimiento) { this.fechaVencimiento = fechaVencimiento; }

    public void setHoraActivacion(String horaActivacion) { this.horaActivacion = horaActivacion; }

    public void setHoraTermino(String horaTermino) { this.horaTermino = horaTermino; }

    public void setIconoBolsa(String iconoBolsa) { this.iconoBolsa = iconoBolsa; }

    public void setIlimitada(boolean ilimitada) { this.ilimitada = ilimitada; }

    public void setMarcaRollover(String marcaRollover) { this.marcaRollover = marcaRollover; }

    public void setMuestraConsumo(boolean muestraConsumo) { this.muestraConsumo = muestraConsumo; }

    public void setNocturna(boolean nocturna) { this.nocturna = nocturna; }

    public void setNombreBolsa(String nombreBolsa) { this.nombreBolsa = nombreBolsa; }

    public void setPlataforma(String plataforma) { this.plataforma = plataforma; }

    public void setRecurrente(boolean recurrente) { this.recurrente = recurrente; }

    public void setRed(String red) { this.red = red; }

    public void setTipoBolsa(String tipoBolsa) { this.tipoBolsa = tipoBolsa; }

    public void setTotalBolsa(long totalBolsa) { this.totalBolsa = totalBolsa; }

    public void setTotalConsumido(long totalConsumido) { this.totalConsumido = totalConsumido; }

    public void setTotalVigente(long totalVigente) { this.totalVigente = totalVigente; }

    public void setVigencia(String vigencia) { this.vigencia = vigencia; }

    @Override
    public String toString() {
        // Lists most fields in a fixed order for logging, but leaves out codigoOferta,
        // fechaVencimiento and bolsasBFB. A null string prints as the text null inside its quotes.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BolsaConsumoTO{nombreBolsa='");
        stringBuilder.append(this.nombreBolsa);
        stringBuilder.append('\'');
        stringBuilder.append(", duracionBolsa='");
        stringBuilder.append(this.duracionBolsa);
        stringBuilder.append('\'');
        stringBuilder.append(", vigencia='");
        stringBuilder.append(this.vigencia);
        stringBuilder.append('\'');
        stringBuilder.append(", fechaActivacion='");
        stringBuilder.append(this.fechaActivacion);
        stringBuilder.append('\'');
        // fechaInicio is the only string field printed without surrounding quotes.
        stringBuilder.append(", fechaInicio=");
        stringBuilder.append(this.fechaInicio);
        stringBuilder.append(", fechaTermino='");
        stringBuilder.append(this.fechaTermino);
        stringBuilder.append('\'');
        stringBuilder.append(", horaActivacion='");
        stringBuilder.append(this.horaActivacion);
        stringBuilder.append('\'');
        stringBuilder.append(", horaTermino='");
        stringBuilder.append(this.horaTermino);
        stringBuilder.append('\'');
        stringBuilder.append(", aplicacion='");
        stringBuilder.append(this.aplicacion);
        stringBuilder.append('\'');
        stringBuilder.append(", muestraConsumo=");
        stringBuilder.append(this.muestraConsumo);
        stringBuilder.append(", ilimitada=");
        stringBuilder.append(this.ilimitada);
        stringBuilder.append(", nocturna=");
        stringBuilder.append(this.nocturna);
        stringBuilder.append(", plataforma='");
        stringBuilder.append(this.plataforma);
        stringBuilder.append('\'');
        stringBuilder.append(", totalBolsa=");
        stringBuilder.append(this.totalBolsa);
        stringBuilder.append(", totalVigente=");
        stringBuilder.append(this.totalVigente);
        stringBuilder.append(", totalConsumido=");
        stringBuilder.append(this.totalConsumido);
        stringBuilder.append(", iconoBolsa='");
        stringBuilder.append(this.iconoBolsa);
        stringBuilder.append('\'');
        stringBuilder.append(", animated=");
        stringBuilder.append(this.animated);
        stringBuilder.append(", expand=");
        stringBuilder.append(this.expand);
        stringBuilder.append(", red='");
        stringBuilder.append(this.red);
        stringBuilder.append('\'');
        stringBuilder.append(", bolsaPromoPlan=");
        stringBuilder.append(this.bolsaPromoPlan);
        stringBuilder.append(", recurrente=");
        stringBuilder.append(this.recurrente);
        stringBuilder.append(", tipoBolsa='");
        stringBuilder.append(this.tipoBolsa);
        stringBuilder.append('\'');
        stringBuilder.append(", marcaRollover='");
        stringBuilder.append(this.marcaRollover);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
