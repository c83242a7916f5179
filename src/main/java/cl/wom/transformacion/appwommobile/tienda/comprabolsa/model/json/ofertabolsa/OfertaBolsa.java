package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.AgrandaCombo;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodosPago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Secciones;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * One offer in the listing. Every scalar, including prices, balance and flags, is kept as the raw
 * text from the JSON; nothing here parses or checks it. marcaElegibilidad is absent from the order
 * list. Jackson writes unlisted properties after the listed ones, so it comes last in the output,
 * matching its place in toString.
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {
		"descripcionOferta",
		"codigoOferta",
		"nombreOferta",
		"precioVenta",
		"precioOferta",
		"codigoIPPDestacada",
		"descripcionIPPDestacada",
		"codigoIPPFenvoZa",
		"descripcionIPPFenvoZa",
		"secciones",
		"marcavisualizacionIPP",
		"balanceIPP",
		"ippRegalo",
		"ippLibre",
		"ippIlimitado",
		"ippRecurrente",
		"tipoTrafico",
		"tipoUso",
		"unidadMedidaIPP",
		"vigenciaIPP",
		"metodosPago",
		"marcaRollover",
		"orden",
		"agrandaCombo"
} )
@Keep
public class OfertaBolsa {
	// Null when the key is absent, and an empty JSON array gives an empty list. The same list
	// instance is stored and returned, so changes made through the getter affect this object.
	@JsonProperty( "agrandaCombo" )
	private List<AgrandaCombo> agrandaCombo;

	// The balance is text. Any arithmetic with it needs parsing first, and a non-numeric value
	// will fail at that point, not when the JSON is read.
	@JsonProperty( "balanceIPP" )
	private String balanceIPP;

	@JsonProperty( "codigoIPPFenvoZa" )
	private String codigoIPPFenvoZa;

	@JsonProperty( "codigoIPPDestacada" )
	private String codigoIPPDestacada;

	@JsonProperty( "codigoOferta" )
	private String codigoOferta;

	@JsonProperty( "descripcionIPPFenvoZa" )
	private String descripcionIPPFenvoZa;

	@JsonProperty( "descripcionIPPDestacada" )
	private String descripcionIPPDestacada;

	@JsonProperty( "descripcionOferta" )
	private String descripcionOferta;

	// The ipp flags are strings, not booleans. Their values are kept exactly as received, so
	// compare them as text, with case and spacing as sent.
	@JsonProperty( "ippIlimitado" )
	private String ippIlimitado;

	@JsonProperty( "ippLibre" )
	private String ippLibre;

	@JsonProperty( "ippRecurrente" )
	private String ippRecurrente;

	@JsonProperty( "ippRegalo" )
	private String ippRegalo;

	// Read and written under this name but not part of JsonPropertyOrder; see the class comment
	// for where it ends up.
	@JsonProperty( "marcaElegibilidad" )
	private String marcaElegibilidad;

	@JsonProperty( "marcaRollover" )
	private String marcaRollover;

	// The JSON name has a lower-case "v". The getter and setter follow the same spelling, and
	// changing the case of either breaks the match between them and the field.
	@JsonProperty( "marcavisualizacionIPP" )
	private String marcavisualizacionIPP;

	// Nested object that is null when the key is missing, and then omitted on output. The same
	// holds for secciones.
	@JsonProperty( "metodosPago" )
	private MetodosPago metodosPago;

	@JsonProperty( "nombreOferta" )
	private String nombreOferta;

	// The order value is text, so string comparison puts "10" before "2". Parse it when a numeric
	// order is needed.
	@JsonProperty( "orden" )
	private String orden;

	// Both prices are text as received, so separators or symbols remain in the string. No relation
	// between the sale price and the offer price is enforced here.
	@JsonProperty( "precioOferta" )
	private String precioOferta;

	@JsonProperty( "precioVenta" )
	private String precioVenta;

	@JsonProperty( "secciones" )
	private Secciones secciones;

	@JsonProperty( "tipoTrafico" )
	private String tipoTrafico;

	@JsonProperty( "tipoUso" )
	private String tipoUso;

	// Unit and validity are free text. No unit conversion or duration is derived from them here.
	@JsonProperty( "unidadMedidaIPP" )
	private String unidadMedidaIPP;

	@JsonProperty( "vigenciaIPP" )
	private String vigenciaIPP;

	/**
	 * Metodo que retorna un List de tipo AgrandaCombo con el valor de la variable agrandaCombo
	 *
	 * @return agrandaCombo
	 */
	public List<AgrandaCombo> getAgrandaCombo() {
		// The accessors below carry no annotation. Jackson matches them to the annotated fields by
		// bean name, so renaming a field means renaming its getter and setter in step.
		return this.agrandaCombo;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable balanceIPP
	 *
	 * @return balanceIPP
	 */
	public String getBalanceIPP() {
		return this.balanceIPP;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable codigoIPPFenvoZa
	 *
	 * @return codigoIPPFenvoZa
	 */
	public String getCodigoIPPFenvoZa() {
		return this.codigoIPPFenvoZa;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable codigoIPPDestacada
	 *
	 * @return codigoIPPDestacada
	 */
	public String getCodigoIPPDestacada() {
		return this.codigoIPPDestacada;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable codigoOferta
	 *
	 * @return codigoOferta
	 */
	public String getCodigoOferta() {
		return this.codigoOferta;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable descripcionIPPFenvoZa
	 *
	 * @return descripcionIPPFenvoZa
	 */
	public String getDescripcionIPPFenvoZa() {
		return this.descripcionIPPFenvoZa;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable descripcionIPPDestacada
	 *
	 * @return descripcionIPPDestacada
	 */
	public String getDescripcionIPPDestacada() {
		return this.descripcionIPPDestacada;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable descripcionOferta
	 *
	 * @return descripcionOferta
	 */
	public String getDescripcionOferta() {
		return this.descripcionOferta;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable ippIlimitado
	 *
	 * @return ippIlimitado
	 */
	public String getIppIlimitado() {
		return this.ippIlimitado;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable ippLibre
	 *
	 * @return ippLibre
	 */
	public String getIppLibre() {
		return this.ippLibre;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable ippRecurrente
	 *
	 * @return ippRecurrente
	 */
	public String getIppRecurrente() {
		return this.ippRecurrente;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable ippRegalo
	 *
	 * @return ippRegalo
	 */
	public String getIppRegalo() {
		return this.ippRegalo;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable marcaElegibilidad
	 *
	 * @return marcaElegibilidad
	 */
	public String getMarcaElegibilidad() {
		return this.marcaElegibilidad;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable marcaRollover
	 *
	 * @return marcaRollover
	 */
	public String getMarcaRollover() {
		return this.marcaRollover;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable marcavisualizacionIPP
	 *
	 * @return marcavisualizacionIPP
	 */
	public String getMarcavisualizacionIPP() {
		return this.marcavisualizacionIPP;
	}

	/**
	 * Metodo que retorna un MetodosPago con el valor de la variable metodosPago
	 *
	 * @return metodosPago
	 */
	public MetodosPago getMetodosPago() {
		return this.metodosPago;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable nombreOferta
	 *
	 * @return nombreOferta
	 */
	public String getNombreOferta() {
		return this.nombreOferta;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable orden
	 *
	 * @return orden
	 */
	public String getOrden() {
		return this.orden;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable precioOferta
	 *
	 * @return precioOferta
	 */
	public String getPrecioOferta() {
		return this.precioOferta;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable precioVenta
	 *
	 * @return precioVenta
	 */
	public String getPrecioVenta() {
		return this.precioVenta;
	}

	/**
	 * Metodo que retorna un Secciones con el valor de la variable secciones
	 *
	 * @return secciones
	 */
	public Secciones getSecciones() {
		return this.secciones;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable tipoTrafico
	 *
	 * @return tipoTrafico
	 */
	public String getTipoTrafico() {
		return this.tipoTrafico;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable tipoUso
	 *
	 * @return tipoUso
	 */
	public String getTipoUso() {
		return this.tipoUso;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable unidadMedidaIPP
	 *
	 * @return unidadMedidaIPP
	 */
	public String getUnidadMedidaIPP() {
		return this.unidadMedidaIPP;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable vigenciaIPP
	 *
	 * @return vigenciaIPP
	 */
	public String getVigenciaIPP() {
		return this.vigenciaIPP;
	}

	/**
	 * Metodo que graba un List de tipo AgrandaCombo en la variable agrandaCombo
	 *
	 * @param agrandaCombo valor a asignar.
	 */
	public void setAgrandaCombo( final List<AgrandaCombo> agrandaCombo ) {
		this.agrandaCombo = agrandaCombo;
	}

	/**
	 * Metodo que graba un String en la variable balanceIPP
	 *
	 * @param balanceIPP valor a asignar.
	 */
	public void setBalanceIPP( final String balanceIPP ) {
		this.balanceIPP = balanceIPP;
	}

	/**
	 * Metodo que graba un String en la variable codigoIPPFenvoZa
	 *
	 * @param codigoIPPFenvoZa valor a asignar.
	 */
	public void setCodigoIPPFenvoZa( final String codigoIPPFenvoZa ) {
		this.codigoIPPFenvoZa = codigoIPPFenvoZa;
	}

	/**
	 * Metodo que graba un String en la variable codigoIPPDestacada
	 *
	 * @param codigoIPPDestacada valor a asignar.
	 */
	public void setCodigoIPPDestacada( final String codigoIPPDestacada ) {
		this.codigoIPPDestacada = codigoIPPDestacada;
	}

	/**
	 * Metodo que graba un String en la variable codigoOferta
	 *
	 * @param codigoOferta valor a asignar.
	 */
	public void setCodigoOferta( final String codigoOferta ) {
		this.codigoOferta = codigoOferta;
	}

	/**
	 * Metodo que graba un String en la variable descripcionIPPFenvoZa
	 *
	 * @param descripcionIPPFenvoZa valor a asignar.
	 */
	public void setDescripcionIPPFenvoZa( final String descripcionIPPFenvoZa ) {
		this.descripcionIPPFenvoZa = descripcionIPPFenvoZa;
	}

	/**
	 * Metodo que graba un String en la variable descripcionIPPDestacada
	 *
	 * @param descripcionIPPDestacada valor a asignar.
	 */
	public void setDescripcionIPPDestacada( final String descripcionIPPDestacada ) {
		this.descripcionIPPDestacada = descripcionIPPDestacada;
	}

	/**
	 * Metodo que graba un String en la variable descripcionOferta
	 *
	 * @param descripcionOferta valor a asignar.
	 */
	public void setDescripcionOferta( final String descripcionOferta ) {
		this.descripcionOferta = descripcionOferta;
	}

	/**
	 * Metodo que graba un String en la variable ippIlimitado
	 *
	 * @param ippIlimitado valor a asignar.
	 */
	public void setIppIlimitado( final String ippIlimitado ) {
		this.ippIlimitado = ippIlimitado;
	}

	/**
	 * Metodo que graba un String en la variable ippLibre
	 *
	 * @param ippLibre valor a asignar.
	 */
	public void setIppLibre( final String ippLibre ) {
		this.ippLibre = ippLibre;
	}

	/**
	 * Metodo que graba un String en la variable ippRecurrente
	 *
	 * @param ippRecurrente valor a asignar.
	 */
	public void setIppRecurrente( final String ippRecurrente ) {
		this.ippRecurrente = ippRecurrente;
	}

	/**
	 * Metodo que graba un String en la variable ippRegalo
	 *
	 * @param ippRegalo valor a asignar.
	 */
	public void setIppRegalo( final String ippRegalo ) {
		this.ippRegalo = ippRegalo;
	}

	/**
	 * Metodo que graba un String en la variable marcaElegibilidad
	 *
	 * @param marcaElegibilidad valor a asignar.
	 */
	public void setMarcaElegibilidad( final String marcaElegibilidad ) {
		this.marcaElegibilidad = marcaElegibilidad;
	}

	/**
	 * Metodo que graba un String en la variable marcaRollover
	 *
	 * @param marcaRollover valor a asignar.
	 */
	public void setMarcaRollover( final String marcaRollover ) {
		this.marcaRollover = marcaRollover;
	}

	/**
	 * Metodo que graba un String en la variable marcavisualizacionIPP
	 *
	 * @param marcavisualizacionIPP valor a asignar.
	 */
	public void setMarcavisualizacionIPP( final String marcavisualizacionIPP ) {
		this.marcavisualizacionIPP = marcavisualizacionIPP;
	}

	/**
	 * Metodo que graba un MetodosPago en la variable metodosPago
	 *
	 * @param metodosPago valor a asignar.
	 */
	public void setMetodosPago( final MetodosPago metodosPago ) {
		this.metodosPago = metodosPago;
	}

	/**
	 * Metodo que graba un String en la variable nombreOferta
	 *
	 * @param nombreOferta valor a asignar.
	 */
	public void setNombreOferta( final String nombreOferta ) {
		this.nombreOferta = nombreOferta;
	}

	/**
	 * Metodo que graba un String en la variable orden
	 *
	 * @param orden valor a asignar.
	 */
	public void setOrden( final String orden ) {
		this.orden = orden;
	}

	/**
	 * Metodo que graba un String en la variable precioOferta
	 *
	 * @param precioOferta valor a asignar.
	 */
	public void setPrecioOferta( final String precioOferta ) {
		this.precioOferta = precioOferta;
	}

	/**
	 * Metodo que graba un String en la variable precioVenta
	 *
	 * @param precioVenta valor a asignar.
	 */
	public void setPrecioVenta( final String precioVenta ) {
		this.precioVenta = precioVenta;
	}

	/**
	 * Metodo que graba un Secciones en la variable secciones
	 *
	 * @param secciones valor a asignar.
	 */
	public void setSecciones( final Secciones secciones ) {
		this.secciones = secciones;
	}

	/**
	 * Metodo que graba un String en la variable tipoTrafico
	 *
	 * @param tipoTrafico valor a asignar.
	 */
	public void setTipoTrafico( final String tipoTrafico ) {
		this.tipoTrafico = tipoTrafico;
	}

	/**
	 * Metodo que graba un String en la variable tipoUso
	 *
	 * @param tipoUso valor a asignar.
	 */
	public void setTipoUso( final String tipoUso ) {
		this.tipoUso = tipoUso;
	}

	/**
	 * Metodo que graba un String en la variable unidadMedidaIPP
	 *
	 * @param unidadMedidaIPP valor a asignar.
	 */
	public void setUnidadMedidaIPP( final String unidadMedidaIPP ) {
		this.unidadMedidaIPP = unidadMedidaIPP;
	}

	/**
	 * Metodo que graba un String en la variable vigenciaIPP
	 *
	 * @param vigenciaIPP valor a asignar.
	 */
	public void setVigenciaIPP( final String vigenciaIPP ) {
		this.vigenciaIPP = vigenciaIPP;
	}

	// Nested objects and lists print through their own toString. marcaElegibilidad is printed
	// last, outside the JsonPropertyOrder sequence. A null string prints as 'null' inside quotes,
	// the same as the text "null".
	@Override
	public String toString() {
		return "OfertaBolsa{" +
				"descripcionOferta='" + this.descripcionOferta + '\'' +
				", codigoOferta='" + this.codigoOferta + '\'' +
				", nombreOferta='" + this.nombreOferta + '\'' +
				", precioVenta='" + this.precioVenta + '\'' +
				", precioOferta='" + this.precioOferta + '\'' +
				", codigoIPPDestacada='" + this.codigoIPPDestacada + '\'' +
				", descripcionIPPDestacada='" + this.descripcionIPPDestacada + '\'' +
				", codigoIPPFenvoZa='" + this.codigoIPPFenvoZa + '\'' +
				", descripcionIPPFenvoZa='" + this.descripcionIPPFenvoZa + '\'' +
				", secciones=" + this.secciones +
				", marcavisualizacionIPP='" + this.marcavisualizacionIPP + '\'' +
				", balanceIPP='" + this.balanceIPP + '\'' +
				", ippRegalo='" + this.ippRegalo + '\'' +
				", ippLibre='" + this.ippLibre + '\'' +
				", ippIlimitado='" + this.ippIlimitado + '\'' +
				", ippRecurrente='" + this.ippRecurrente + '\'' +
				", tipoTrafico='" + this.tipoTrafico + '\'' +
				", tipoUso='" + this.tipoUso + '\'' +
				", vigenciaIPP='" + this.vigenciaIPP + '\'' +
				", unidadMedidaIPP='" + this.unidadMedidaIPP + '\'' +
				", metodosPago=" + this.metodosPago +
				", marcaRollover='" + this.marcaRollover + '\'' +
				", orden='" + this.orden + '\'' +
				", agrandaCombo=" + this.agrandaCombo +
				", marcaElegibilidad='" + this.marcaElegibilidad + '\'' +
				'}';
	}
}
